package com.afollestad.materialdialogs;

/**
 * Stand-in for material-dialogs 0.9: which button of a dialog was pressed.
 */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}

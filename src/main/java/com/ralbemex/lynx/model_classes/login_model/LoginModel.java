package com.ralbemex.lynx.model_classes.login_model;

import com.ralbemex.lynx.model_classes.reset_pass.ResetModel;

/**
 * Answer of loginapi: a success flag and the server's message, as ResetModel holds them.
 */
public class LoginModel extends ResetModel {
}

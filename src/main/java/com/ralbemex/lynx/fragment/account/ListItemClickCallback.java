/*
 * Lets a row hand back its nested list and position when clicked.
 */
package com.ralbemex.lynx.fragment.account;

import androidx.recyclerview.widget.RecyclerView;

public interface ListItemClickCallback {
    void onListItemClick(Object object, RecyclerView rowList, int position);
}

/*
 * Callback reporting a clicked list item, its RecyclerView and position.
 */
package com.ralbemex.lynx.fragment;

import androidx.recyclerview.widget.RecyclerView;

public interface ListItemClickCallback {
    void onListItemClick(Object obj, RecyclerView mRecyclerView, int position);
}

/*
 * Holds typed references to a fragment layout's root, its list and its included header binding,
 * which the subclass takes from the mapped view slots.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_open_quotes: the report header (included as secondary) and the list of open quotes.
 */
public abstract class FragmentOpenQuotesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchHeaderBinding secondary;

  protected FragmentOpenQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainLayout, RecyclerView recyclerView, SearchHeaderBinding secondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.secondary = secondary;
    // Makes this binding the header's container, so the header's rebind requests are routed
    // through this binding and the header refreshes with it.
    setContainedBinding(this.secondary);
  }
}

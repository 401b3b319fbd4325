/*
 * Holds typed references to a fragment layout's root, its no-data text, its list and its included
 * header binding, each taken by the subclass from the slots mapBindings built.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_kvssaccount: the report header (included as secondary), the no-data notice and the list of account entries.
 */
public abstract class FragmentKvssaccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchHeaderBinding secondary;

  protected FragmentKvssaccountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mainLayout, AppCompatTextView noData, RecyclerView recyclerView, SearchHeaderBinding secondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.secondary = secondary;
    // Registering the header as contained makes this binding its parent, so the header's rebind
    // requests and pending work are handled through this binding.
    setContainedBinding(this.secondary);
  }
}

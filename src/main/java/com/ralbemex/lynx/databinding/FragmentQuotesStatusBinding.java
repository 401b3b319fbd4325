/*
 * Holds typed references to a fragment layout's header binding, root and list, set by the subclass
 * from the mapped view slots.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_quotes_status: the header and the list of quotes.
 */
public abstract class FragmentQuotesStatusBinding extends ViewDataBinding {
  @NonNull
  public final SearchHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentQuotesStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchHeaderBinding headerLayout, LinearLayout mainLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    // The header is registered as contained right after assignment, so this binding becomes its
    // parent and forwards its rebinds.
    setContainedBinding(this.headerLayout);
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
  }
}

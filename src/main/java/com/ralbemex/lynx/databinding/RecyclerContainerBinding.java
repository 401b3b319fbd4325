/*
 * Declares the binding for the recycler_container layout, which exposes a single RecyclerView as
 * recyclerViewContainer. It provides static inflate and bind entry points for that layout. Other
 * bindings use this type as an included layout and hold it in a secondaryLayout field. Overloads
 * without a component use the default DataBindingComponent and delegate to the ones that take one.
 */
package com.ralbemex.lynx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewContainer;

  /**
   * A subclass passes the RecyclerView it mapped from the inflated tree, and the constructor
   * stores it as a final field.
   */
  protected RecyclerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewContainer = recyclerViewContainer;
  }

  @NonNull
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates recycler_container and lets the framework create the matching binding. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<RecyclerContainerBinding>inflateInternal(inflater, R.layout.recycler_container, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<RecyclerContainerBinding>inflateInternal(inflater, R.layout.recycler_container, null, false, component);
  }

  @NonNull
  public static RecyclerContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from recycler_container and casts the result to this type.
    return (RecyclerContainerBinding)bind(component, view, R.layout.recycler_container);
  }
}

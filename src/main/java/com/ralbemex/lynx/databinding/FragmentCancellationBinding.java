/*
 * Declares the typed binding for the cancellation layout: a LinearLayout plus two included
 * layouts, a search header and a recycler container, each exposed as a final field. Callers obtain
 * an instance through the inflate or bind factories, which all resolve to the
 * fragment_cancellation layout and cast the result to this type.
 */
package com.ralbemex.lynx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbemex.lynx.R;

public abstract class FragmentCancellationBinding extends ViewDataBinding {
  @NonNull
  public final SearchHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerContainerBinding secondaryLayout;

  protected FragmentCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchHeaderBinding headerLayout, LinearLayout mainLayout,
      RecyclerContainerBinding secondaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    // Registering the include as contained routes its rebind requests through this parent. It must
    // run after the field is assigned, or a null would be registered; the same holds for
    // secondaryLayout below.
    setContainedBinding(this.headerLayout);
    this.mainLayout = mainLayout;
    this.secondaryLayout = secondaryLayout;
    setContainedBinding(this.secondaryLayout);
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component and lets the four-argument overload do the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and the new view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCancellationBinding>inflateInternal(inflater, R.layout.fragment_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentCancellationBinding>inflateInternal(inflater, R.layout.fragment_cancellation, null, false, component);
  }

  public static FragmentCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancellationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // fragment_cancellation.
    return (FragmentCancellationBinding)bind(component, view, R.layout.fragment_cancellation);
  }
}

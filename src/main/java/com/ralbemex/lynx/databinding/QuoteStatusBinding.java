/*
 * Declares the binding type for the quote_status layout, which exposes no view fields. It also
 * offers static inflate and bind entry points for that layout. Overloads without a component use
 * the default DataBindingComponent and delegate to the ones that take one, which go through the
 * framework with the quote_status layout id.
 */
package com.ralbemex.lynx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbemex.lynx.R;

public abstract class QuoteStatusBinding extends ViewDataBinding {
  /**
   * Passes only the component, the root and the local field count, because the layout exposes no
   * views as fields.
   */
  protected QuoteStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QuoteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates quote_status and lets the framework pick the binding class registered for it. When
    // attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<QuoteStatusBinding>inflateInternal(inflater, R.layout.quote_status, root, attachToRoot, component);
  }

  @NonNull
  public static QuoteStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<QuoteStatusBinding>inflateInternal(inflater, R.layout.quote_status, null, false, component);
  }

  @NonNull
  public static QuoteStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from quote_status and casts the result to this type.
    return (QuoteStatusBinding)bind(component, view, R.layout.quote_status);
  }
}

package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for custom_cost_report, one line of a cost report list: what the cost is for and its amount.
 */
public abstract class CustomCostReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView costFor;

  @NonNull
  public final TextView costVal;

  protected CustomCostReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView costFor, TextView costVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costFor = costFor;
    this.costVal = costVal;
  }
}

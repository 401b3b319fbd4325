/*
 * Declares the view fields of the refund report main layout: an included search header, an
 * included recycler container, a root LinearLayout and a noData text view. It also offers static
 * inflate and bind entry points for layout_refund_report_main. The protected constructor stores
 * the views a subclass passes in and registers both includes as contained bindings. The overloads
 * without a component use the default DataBindingComponent and delegate to the ones that take one.
 */
package com.ralbemex.lynx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbemex.lynx.R;

public abstract class LayoutRefundReportMainBinding extends ViewDataBinding {
  @NonNull
  public final SearchHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView noData;

  @NonNull
  public final RecyclerContainerBinding secondaryLayout;

  /**
   * Parameters follow the alphabetical order of the fields. The subclass maps array slots onto
   * them.
   */
  protected LayoutRefundReportMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchHeaderBinding headerLayout, LinearLayout mainLayout,
      AppCompatTextView noData, RecyclerContainerBinding secondaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    // Each include is registered only after its field is assigned, because the call reads that
    // field.
    setContainedBinding(this.headerLayout);
    this.mainLayout = mainLayout;
    this.noData = noData;
    this.secondaryLayout = secondaryLayout;
    setContainedBinding(this.secondaryLayout);
  }

  @NonNull
  public static LayoutRefundReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_refund_report_main through the framework. If attachToRoot is false, root
    // only provides layout parameters.
    return ViewDataBinding.<LayoutRefundReportMainBinding>inflateInternal(inflater, R.layout.layout_refund_report_main, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefundReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is not attached anywhere.
    return ViewDataBinding.<LayoutRefundReportMainBinding>inflateInternal(inflater, R.layout.layout_refund_report_main, null, false, component);
  }

  @NonNull
  public static LayoutRefundReportMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundReportMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (LayoutRefundReportMainBinding)bind(component, view, R.layout.layout_refund_report_main);
  }
}

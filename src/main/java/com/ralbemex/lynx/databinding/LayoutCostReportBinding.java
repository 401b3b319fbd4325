/*
 * Declares the view fields of the cost report layout and the static ways to inflate it or bind it
 * to existing views. The fields hold three groups of title, list and total views: one for cost,
 * one for city and one for paid. They also hold a root LinearLayout and an included search header.
 * A subclass supplies the concrete views through the protected constructor. Each inflate and bind
 * overload that takes no component uses the default DataBindingComponent and passes it to the
 * overload that does.
 */
package com.ralbemex.lynx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbemex.lynx.R;

public abstract class LayoutCostReportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cityReportMain;

  @NonNull
  public final AppCompatTextView cityReportTitle;

  @NonNull
  public final TextView costReport;

  @NonNull
  public final TextView costReportCity;

  @NonNull
  public final LinearLayout costReportMain;

  @NonNull
  public final TextView costReportPaid;

  @NonNull
  public final AppCompatTextView costReportTitle;

  /**
   * This is the layout's only included binding and the only field the constructor registers as
   * contained.
   */
  @NonNull
  public final SearchHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerViewCityReport;

  @NonNull
  public final RecyclerView recyclerViewCostFor;

  @NonNull
  public final RecyclerView recyclerViewPaid;

  @NonNull
  public final LinearLayout totalPaidMain;

  @NonNull
  public final AppCompatTextView totalPaidTitle;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceCity;

  @NonNull
  public final TextView totalPricePaid;

  @NonNull
  public final TextView totalPricePaidVal;

  @NonNull
  public final TextView totalPriceVal;

  @NonNull
  public final TextView totalPriceValCity;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order. Matching array
   * slots to these parameters is left to the subclass.
   */
  protected LayoutCostReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cityReportMain, AppCompatTextView cityReportTitle, TextView costReport,
      TextView costReportCity, LinearLayout costReportMain, TextView costReportPaid,
      AppCompatTextView costReportTitle, SearchHeaderBinding headerLayout, LinearLayout mainLayout,
      RecyclerView recyclerViewCityReport, RecyclerView recyclerViewCostFor,
      RecyclerView recyclerViewPaid, LinearLayout totalPaidMain, AppCompatTextView totalPaidTitle,
      TextView totalPrice, TextView totalPriceCity, TextView totalPricePaid,
      TextView totalPricePaidVal, TextView totalPriceVal, TextView totalPriceValCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityReportMain = cityReportMain;
    this.cityReportTitle = cityReportTitle;
    this.costReport = costReport;
    this.costReportCity = costReportCity;
    this.costReportMain = costReportMain;
    this.costReportPaid = costReportPaid;
    this.costReportTitle = costReportTitle;
    this.headerLayout = headerLayout;
    // This registers the include as contained by this binding. It reads the field, so it must come
    // after the assignment above.
    setContainedBinding(this.headerLayout);
    this.mainLayout = mainLayout;
    this.recyclerViewCityReport = recyclerViewCityReport;
    this.recyclerViewCostFor = recyclerViewCostFor;
    this.recyclerViewPaid = recyclerViewPaid;
    this.totalPaidMain = totalPaidMain;
    this.totalPaidTitle = totalPaidTitle;
    this.totalPrice = totalPrice;
    this.totalPriceCity = totalPriceCity;
    this.totalPricePaid = totalPricePaid;
    this.totalPricePaidVal = totalPricePaidVal;
    this.totalPriceVal = totalPriceVal;
    this.totalPriceValCity = totalPriceValCity;
  }

  @NonNull
  public static LayoutCostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null, and inflates through the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_cost_report and lets the framework create the binding registered for that
    // layout id. When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutCostReportBinding>inflateInternal(inflater, R.layout.layout_cost_report, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCostReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<LayoutCostReportBinding>inflateInternal(inflater, R.layout.layout_cost_report, null, false, component);
  }

  @NonNull
  public static LayoutCostReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCostReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from layout_cost_report instead of inflating a new one, and
    // casts the result to this type.
    return (LayoutCostReportBinding)bind(component, view, R.layout.layout_cost_report);
  }
}

/*
 * Declares the typed binding for the dashboard layout. It holds final references to its report
 * text views, two pie charts, two AppCompatTextView no-data fields, the LinearLayout mainLayout
 * and the included search header. A subclass resolves each view and passes them all to the
 * protected constructor. Callers reach an instance only through the inflate or bind factories,
 * which all use the fragment_dash_board layout.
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

import com.ralbemex.lynx.R;
import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentDashBoardBinding extends ViewDataBinding {
  @NonNull
  public final TextView ausCost;

  @NonNull
  public final TextView ausFreshMoving;

  @NonNull
  public final TextView cancellBooking;

  /**
   * chart1 and chart2 are PieChart views from the MPAndroidChart library.
   */
  @NonNull
  public final PieChart chart1;

  @NonNull
  public final PieChart chart2;

  @NonNull
  public final TextView costBooking;

  @NonNull
  public final TextView costQuotes;

  @NonNull
  public final TextView dropCall;

  @NonNull
  public final TextView duplicateQuotes;

  @NonNull
  public final TextView freshBooking;

  @NonNull
  public final SearchHeaderBinding headerLayout;

  @NonNull
  public final TextView invalidQuotes;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView noData1;

  @NonNull
  public final AppCompatTextView noData2;

  @NonNull
  public final TextView oldBooking;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final TextView totalBooking;

  @NonNull
  public final TextView totalCalls;

  @NonNull
  public final TextView totalChats;

  @NonNull
  public final TextView totalEmail;

  @NonNull
  public final TextView totalQuotes;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass each view in that order;
   * swapping two views of the same type still compiles but wires the wrong view to a field.
   */
  protected FragmentDashBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ausCost, TextView ausFreshMoving, TextView cancellBooking, PieChart chart1,
      PieChart chart2, TextView costBooking, TextView costQuotes, TextView dropCall,
      TextView duplicateQuotes, TextView freshBooking, SearchHeaderBinding headerLayout,
      TextView invalidQuotes, LinearLayout mainLayout, AppCompatTextView noData1,
      AppCompatTextView noData2, TextView oldBooking, TextView reportTitle, TextView totalBooking,
      TextView totalCalls, TextView totalChats, TextView totalEmail, TextView totalQuotes) {
    // _localFieldCount tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ausCost = ausCost;
    this.ausFreshMoving = ausFreshMoving;
    this.cancellBooking = cancellBooking;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.costBooking = costBooking;
    this.costQuotes = costQuotes;
    this.dropCall = dropCall;
    this.duplicateQuotes = duplicateQuotes;
    this.freshBooking = freshBooking;
    this.headerLayout = headerLayout;
    // Registering the header as contained routes its rebind requests through this binding; it runs
    // only after the field is assigned.
    setContainedBinding(this.headerLayout);
    this.invalidQuotes = invalidQuotes;
    this.mainLayout = mainLayout;
    this.noData1 = noData1;
    this.noData2 = noData2;
    this.oldBooking = oldBooking;
    this.reportTitle = reportTitle;
    this.totalBooking = totalBooking;
    this.totalCalls = totalCalls;
    this.totalChats = totalChats;
    this.totalEmail = totalEmail;
    this.totalQuotes = totalQuotes;
  }

  @NonNull
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is returned
    // unattached.
    return ViewDataBinding.<FragmentDashBoardBinding>inflateInternal(inflater, R.layout.fragment_dash_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout params are taken from a container.
    return ViewDataBinding.<FragmentDashBoardBinding>inflateInternal(inflater, R.layout.fragment_dash_board, null, false, component);
  }

  public static FragmentDashBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for an existing view; the view must have been inflated from
    // fragment_dash_board.
    return (FragmentDashBoardBinding)bind(component, view, R.layout.fragment_dash_board);
  }
}

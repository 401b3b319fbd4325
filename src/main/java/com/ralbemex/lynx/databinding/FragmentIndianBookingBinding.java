/*
 * Declares the typed binding for the Indian booking layout. It exposes report text views, two pie
 * charts, two AppCompatTextView no-data fields, a RecyclerView, the LinearLayouts mainLayout and
 * mainVisibleLayout, and the included search header. Subclasses resolve each view and hand it to
 * the protected constructor. Callers get instances through the inflate or bind factories, all tied
 * to fragment_indian_booking.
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
import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentIndianBookingBinding extends ViewDataBinding {
  @NonNull
  public final TextView ausCost;

  @NonNull
  public final TextView cancellBooking;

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
  public final TextView freshBooking;

  @NonNull
  public final SearchHeaderBinding headerLayout;

  @NonNull
  public final TextView indiaFreshStatus;

  @NonNull
  public final TextView invalidQuotes;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout mainVisibleLayout;

  @NonNull
  public final AppCompatTextView noData1;

  @NonNull
  public final AppCompatTextView noData2;

  @NonNull
  public final TextView oldBooking;

  @NonNull
  public final RecyclerView recyclerView;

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
   * Parameters follow alphabetical field order, so a subclass must pass views in that order; two
   * views of the same type passed in swapped positions would still compile.
   */
  protected FragmentIndianBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ausCost, TextView cancellBooking, PieChart chart1,
      PieChart chart2, TextView costBooking, TextView costQuotes, TextView dropCall,
      TextView freshBooking, SearchHeaderBinding headerLayout, TextView indiaFreshStatus,
      TextView invalidQuotes, LinearLayout mainLayout, LinearLayout mainVisibleLayout,
      AppCompatTextView noData1, AppCompatTextView noData2, TextView oldBooking,
      RecyclerView recyclerView, TextView totalBooking, TextView totalCalls, TextView totalChats,
      TextView totalEmail, TextView totalQuotes) {
    // The base class tracks _localFieldCount observed fields; the header is the only contained
    // binding registered below.
    super(_bindingComponent, _root, _localFieldCount);
    this.ausCost = ausCost;
    this.cancellBooking = cancellBooking;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.costBooking = costBooking;
    this.costQuotes = costQuotes;
    this.dropCall = dropCall;
    this.freshBooking = freshBooking;
    this.headerLayout = headerLayout;
    // This must follow the assignment so the header itself, not null, is registered; after this,
    // the header's rebind requests go through this binding.
    setContainedBinding(this.headerLayout);
    this.indiaFreshStatus = indiaFreshStatus;
    this.invalidQuotes = invalidQuotes;
    this.mainLayout = mainLayout;
    this.mainVisibleLayout = mainVisibleLayout;
    this.noData1 = noData1;
    this.noData2 = noData2;
    this.oldBooking = oldBooking;
    this.recyclerView = recyclerView;
    this.totalBooking = totalBooking;
    this.totalCalls = totalCalls;
    this.totalChats = totalChats;
    this.totalEmail = totalEmail;
    this.totalQuotes = totalQuotes;
  }

  @NonNull
  public static FragmentIndianBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndianBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and the view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentIndianBookingBinding>inflateInternal(inflater, R.layout.fragment_indian_booking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndianBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndianBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view gets no container layout params and is not attached.
    return ViewDataBinding.<FragmentIndianBookingBinding>inflateInternal(inflater, R.layout.fragment_indian_booking, null, false, component);
  }

  public static FragmentIndianBookingBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from fragment_indian_booking for the cast in
    // the overload to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndianBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new one.
    return (FragmentIndianBookingBinding)bind(component, view, R.layout.fragment_indian_booking);
  }
}

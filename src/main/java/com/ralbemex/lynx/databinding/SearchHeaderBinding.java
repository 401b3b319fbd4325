/*
 * Holds one final, non-null reference to each control of the report search header, so screens
 * reach these views through the binding. The abstract class only stores what its constructor
 * receives. SearchHeaderBindingImpl collects the views through mapBindings and passes them in,
 * along with the binding component, root view and local field count that ViewDataBinding takes.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for search_header, the report header: the from and to dates, the country and location pickers, the type picker, and the submit and download controls.
 */
public abstract class SearchHeaderBinding extends ViewDataBinding {
  /**
   * The fields pair a LinearLayout with a TextView: allLocation with allLocationVal, fromDate with
   * fillFromDate, toDate with toDateFill, and movingLayout with moving.
   */
  @NonNull
  public final LinearLayout allLocation;

  @NonNull
  public final TextView allLocationVal;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView downloadReport;

  @NonNull
  public final TextView fillFromDate;

  @NonNull
  public final LinearLayout fromDate;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final TextView moving;

  @NonNull
  public final LinearLayout movingLayout;

  /**
   * submit is the only Button. downloadReport is typed as a TextView.
   */
  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout toDate;

  @NonNull
  public final TextView toDateFill;

  /**
   * The view parameters follow the field order, not the slot order in mapBindings. Swapping two
   * arguments of the same type still compiles but wires the wrong view into that field.
   */
  protected SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout allLocation, TextView allLocationVal, TextView countryText, TextView downloadReport, TextView fillFromDate, LinearLayout fromDate, LinearLayout layoutCountry, LinearLayout location, TextView moving, LinearLayout movingLayout, Button submit, LinearLayout toDate, TextView toDateFill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLocation = allLocation;
    this.allLocationVal = allLocationVal;
    this.countryText = countryText;
    this.downloadReport = downloadReport;
    this.fillFromDate = fillFromDate;
    this.fromDate = fromDate;
    this.layoutCountry = layoutCountry;
    this.location = location;
    this.moving = moving;
    this.movingLayout = movingLayout;
    this.submit = submit;
    this.toDate = toDate;
    this.toDateFill = toDateFill;
  }
}

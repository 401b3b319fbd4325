package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_booking_reports_main, the screen shared by the business, driver, agent and
 * booking reports: the report header (headerLayout), the list (secondaryLayout) and the title,
 * inside mainLayout.
 */
public abstract class LayoutBookingReportsMainBinding extends ViewDataBinding {
  @NonNull
  public final SearchHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerContainerBinding secondaryLayout;

  @NonNull
  public final TextView title;

  protected LayoutBookingReportsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchHeaderBinding headerLayout, LinearLayout mainLayout,
      RecyclerContainerBinding secondaryLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    setContainedBinding(this.headerLayout);
    this.mainLayout = mainLayout;
    this.secondaryLayout = secondaryLayout;
    setContainedBinding(this.secondaryLayout);
    this.title = title;
  }
}

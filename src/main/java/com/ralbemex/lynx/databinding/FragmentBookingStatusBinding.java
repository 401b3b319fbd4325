/*
 * Holds typed references to fragment_booking_status: the search header as a nested binding, and
 * for each of the AUS, NZ and UK sections a title, a LinearLayout and a RecyclerView. The AUS list
 * is the plain recyclerView; the other two carry an Nz or Uk suffix.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_booking_status: the header, and one title and list for each of the AUS, NZ and UK sections.
 */
public abstract class FragmentBookingStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ausTitle;

  /**
   * A binding of its own for the included header rather than a single view.
   */
  @NonNull
  public final SearchHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout layoutAusMoving;

  @NonNull
  public final LinearLayout layoutNzMoving;

  @NonNull
  public final LinearLayout layoutUkMoving;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView nzTitle;

  /**
   * The AUS section's list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewNz;

  @NonNull
  public final RecyclerView recyclerViewUk;

  @NonNull
  public final AppCompatTextView ukTitle;

  /**
   * Parameters follow the field order, so a subclass must pass views in exactly this sequence.
   */
  protected FragmentBookingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView ausTitle, SearchHeaderBinding headerLayout, LinearLayout layoutAusMoving, LinearLayout layoutNzMoving, LinearLayout layoutUkMoving, LinearLayout mainLayout, AppCompatTextView nzTitle, RecyclerView recyclerView, RecyclerView recyclerViewNz, RecyclerView recyclerViewUk, AppCompatTextView ukTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ausTitle = ausTitle;
    this.headerLayout = headerLayout;
    // Makes this binding the container of the header's, so the header's rebind requests go through
    // this binding.
    setContainedBinding(this.headerLayout);
    this.layoutAusMoving = layoutAusMoving;
    this.layoutNzMoving = layoutNzMoving;
    this.layoutUkMoving = layoutUkMoving;
    this.mainLayout = mainLayout;
    this.nzTitle = nzTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewNz = recyclerViewNz;
    this.recyclerViewUk = recyclerViewUk;
    this.ukTitle = ukTitle;
  }
}

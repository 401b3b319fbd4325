/*
 * Holds typed references to a fragment layout's header binding, root, list and title text, which
 * the subclass fills from the mapped view slots.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_upcoming_jobs_moving: the header, the report title and the list of upcoming moving jobs.
 */
public abstract class FragmentUpcomingJobsMovingBinding extends ViewDataBinding {
  @NonNull
  public final SearchHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  protected FragmentUpcomingJobsMovingBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchHeaderBinding headerLayout, LinearLayout mainLayout, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    // Registering the header as contained makes this binding its parent. A rebind the header
    // requests then runs through here, and the header refreshes with this binding.
    setContainedBinding(this.headerLayout);
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.title = title;
  }
}

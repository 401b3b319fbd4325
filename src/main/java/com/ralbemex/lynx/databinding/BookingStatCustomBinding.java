package com.ralbemex.lynx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for booking_stat_custom, the column headings of a booking-status city list. It has no views with ids and no variables.
 */
public abstract class BookingStatCustomBinding extends ViewDataBinding {
  protected BookingStatCustomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

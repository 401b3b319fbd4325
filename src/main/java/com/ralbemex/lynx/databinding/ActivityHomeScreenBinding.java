/*
 * Holds typed references to the views of activity_home_screen. HomeScreen uses drawerLayout for
 * the drawer and menu for the toggle, and puts fragments into the frame_layout and nav_view
 * containers.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Binding for activity_home_screen: the drawer, the control that opens it, the page frame and the drawer's frame.
 */
public abstract class ActivityHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView menu;

  @NonNull
  public final FrameLayout navView;

  /**
   * Only stores the views the subclass passes in; the parameter order is the field order.
   */
  protected ActivityHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, FrameLayout frameLayout, TextView menu, FrameLayout navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.menu = menu;
    this.navView = navView;
  }
}

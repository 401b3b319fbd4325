/*
 * Holds typed references to the views of activity_login_screen: the user and password fields, the
 * login button and mainLayout, which LoginScreen uses as the snackbar anchor.
 */
package com.ralbemex.lynx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_login_screen: the user and password fields and the login button.
 */
public abstract class ActivityLoginScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText userName;

  /**
   * Only stores the views passed in, in the same order as the fields.
   */
  protected ActivityLoginScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button login, LinearLayout mainLayout, EditText password, EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.mainLayout = mainLayout;
    this.password = password;
    this.userName = userName;
  }
}

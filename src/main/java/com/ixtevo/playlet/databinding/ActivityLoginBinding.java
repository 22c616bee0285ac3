/*
 * Typed handle for the activity_login layout, exposing seven views, from viewImmersion to
 * agreementText, as final fields that the subclass sets once. The static inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.activity_login, and the bind overloads call
 * ViewDataBinding.bind with the same id. Forms without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtevo.playlet.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final View viewImmersion;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final LinearLayout phoneButton;

  @NonNull
  public final LinearLayout googleButton;

  @NonNull
  public final ConstraintLayout clFacebook;

  @NonNull
  public final TextView quickLoginText;

  @NonNull
  public final TextView agreementText;

  /**
   * The seven views are stored in the order the subclass passes them. Three are TextViews and two
   * are LinearLayouts, so a swap within either group would still compile and bind the wrong view
   * to a field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewImmersion, TextView skipText, LinearLayout phoneButton, LinearLayout googleButton, ConstraintLayout clFacebook, TextView quickLoginText, TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewImmersion = viewImmersion;
    this.skipText = skipText;
    this.phoneButton = phoneButton;
    this.googleButton = googleButton;
    this.clFacebook = clFacebook;
    this.quickLoginText = quickLoginText;
    this.agreementText = agreementText;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for a view from activity_login; the result is cast to this abstract
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

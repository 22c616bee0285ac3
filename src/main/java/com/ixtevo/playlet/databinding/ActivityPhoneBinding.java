/*
 * Holds the phone-binding layout's two EditText and two TextView references, with static factories
 * that inflate the layout or bind to an existing view. The overloads without a component pass
 * DataBindingUtil's default one onward, and every path names the same layout resource id.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; instances come from inflate, bind or a subclass that supplies the four views.
 */
public abstract class ActivityPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText bindPhoneEtCode;

  @NonNull
  public final EditText bindPhoneEtPhone;

  @NonNull
  public final TextView bindPhoneTvGetCode;

  @NonNull
  public final TextView bindPhoneTvSure;

  /**
   * editCode and editPhone are both EditText, so swapping them in a call still compiles but stores
   * each view in the other's field.
   */
  public ActivityPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editCode, EditText editPhone, TextView getCode,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhoneEtCode = editCode;
    this.bindPhoneEtPhone = editPhone;
    this.bindPhoneTvGetCode = getCode;
    this.bindPhoneTvSure = sure;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the layout is also
   * added to it.
   */
  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id is used by the other inflate overload and by bind; all three must match.
    return ViewDataBinding.<ActivityPhoneBinding>inflateInternal(inflater, 2131558450, root, attachToRoot, component);
  }

  /**
   * With a null parent, the root view gets no parent-derived layout parameters.
   */
  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneBinding>inflateInternal(inflater, 2131558450, null, false, component);
  }

  public static ActivityPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the layout named by this id.
    return (ActivityPhoneBinding)bind(component, view, 2131558450);
  }
}

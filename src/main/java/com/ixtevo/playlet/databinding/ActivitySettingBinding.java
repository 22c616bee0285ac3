/*
 * Gives typed access to the views of a settings screen and offers static factories that either
 * inflate that layout or wrap a view tree that already exists. Each factory ends in
 * ViewDataBinding.inflateInternal or bind, always with the same integer constant, and the result
 * is cast to this type. The class declares no binding variables, so callers can read the public
 * fields as soon as a factory returns.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountSafe;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final LinearLayout language;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final View viewAccountSafe;

  @NonNull
  public final View viewUserinfo;

  /**
   * Stores views that a subclass has already looked up and does no lookup of its own. Because
   * several parameters share a type, swapping two arguments of the same type would silently attach
   * a field to the wrong view.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountSafe, TextView cacheSize, LinearLayout clearCache, LinearLayout language,
      TextView languageText, LinearLayout privacyPolicy, TextView signOut,
      LinearLayout userAgreement, LinearLayout userInfo, View viewAccountSafe,
      View viewUserinfo) {
    // The superclass gets the component, the root and the count of observed fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSafe = accountSafe;
    this.cacheSize = cacheSize;
    this.clearCache = clearCache;
    this.language = language;
    this.languageText = languageText;
    this.privacyPolicy = privacyPolicy;
    this.signOut = signOut;
    this.userAgreement = userAgreement;
    this.userInfo = userInfo;
    this.viewAccountSafe = viewAccountSafe;
    this.viewUserinfo = viewUserinfo;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload, so both
   * overloads inflate the same layout.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives this constant as its layout argument. It must match the value in
    // the other inflate overload and in bind, or the factories would produce different trees.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, 2131558459, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the new tree detached. No parent layout
    // params are applied, so the caller must add the root to a container or set it as content.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, 2131558459, null, false, component);
  }

  /**
   * Wraps views that are already inflated instead of creating new ones, using the default
   * component.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind on ViewDataBinding returns the base type, so the result is cast to this
    // class.
    return (ActivitySettingBinding)bind(component, view, 2131558459);
  }
}

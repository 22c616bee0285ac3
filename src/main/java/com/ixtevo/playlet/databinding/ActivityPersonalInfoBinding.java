/*
 * Holds typed references to the views of the personal-info layout and provides static factories
 * that either inflate that layout or bind to a view already inflated from it. The overloads that
 * take no component pass DataBindingUtil's default component to the overloads that do. Those
 * overloads hand one fixed layout resource id to ViewDataBinding. A concrete subclass finds the
 * sixteen views and passes them to the constructor, which stores each in a final field once.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.widget.roundview.SmartRoundLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so instances come from inflate or bind, or from a subclass that has already located
 * every view; callers never build one directly.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout birthdayLayout;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final ConstraintLayout nickNameLayout;

  @NonNull
  public final FrameLayout personLayout;

  @NonNull
  public final AppCompatImageView personalInfoBack;

  @NonNull
  public final AppCompatImageView personalInfoVipCenter;

  @NonNull
  public final SmartRoundLinearLayout personalInfoVipLayout;

  @NonNull
  public final LinearLayout personalInfoVipTitleLayout;

  @NonNull
  public final ShapeableImageView personalShapeAvatar;

  @NonNull
  public final AppCompatTextView personalTvBirthday;

  @NonNull
  public final AppCompatTextView personalTvChangeSignature;

  @NonNull
  public final AppCompatTextView personalTvGender;

  @NonNull
  public final AppCompatTextView personalTvPersonalSignature;

  @NonNull
  public final AppCompatTextView personalTvUserName;

  @NonNull
  public final AppCompatTextView personalTvShortId;

  @NonNull
  public final View statusBar;

  /**
   * Views arrive by position, and each is stored in the field at the same position even where the
   * names differ: clUserName becomes nickNameLayout, linearInfo becomes personalInfoVipLayout and
   * userId becomes personalTvShortId. A caller that swaps two same-typed neighbours, such as any
   * of the six AppCompatTextView parameters, still compiles but wires the wrong view to the field.
   */
  public ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBirthday, ConstraintLayout clGender,
      ConstraintLayout clUserName, FrameLayout flAvatar, AppCompatImageView imgBack,
      AppCompatImageView imgVipLabel, SmartRoundLinearLayout linearInfo,
      LinearLayout linearTitle, ShapeableImageView shapeAvatar,
      AppCompatTextView tvBirthday, AppCompatTextView tvEditSignature,
      AppCompatTextView tvGender, AppCompatTextView tvSignature,
      AppCompatTextView tvUserName, AppCompatTextView userId, View viewStatusBar) {
    // The base constructor must run first; _localFieldCount is the number of observable fields the
    // binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayLayout = clBirthday;
    this.genderLayout = clGender;
    this.nickNameLayout = clUserName;
    this.personLayout = flAvatar;
    this.personalInfoBack = imgBack;
    this.personalInfoVipCenter = imgVipLabel;
    this.personalInfoVipLayout = linearInfo;
    this.personalInfoVipTitleLayout = linearTitle;
    this.personalShapeAvatar = shapeAvatar;
    this.personalTvBirthday = tvBirthday;
    this.personalTvChangeSignature = tvEditSignature;
    this.personalTvGender = tvGender;
    this.personalTvPersonalSignature = tvSignature;
    this.personalTvUserName = tvUserName;
    this.personalTvShortId = userId;
    this.statusBar = viewStatusBar;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters for the layout's root view.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The same layout resource id appears in the other inflate overload and in bind, and all three
    // must stay equal for inflate and bind to describe one layout.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, 2131558448, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view gets no layout parameters derived from a parent until it is
   * added to one.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, 2131558448, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from the layout named by
    // this id.
    return (ActivityPersonalInfoBinding)bind(component, view, 2131558448);
  }
}

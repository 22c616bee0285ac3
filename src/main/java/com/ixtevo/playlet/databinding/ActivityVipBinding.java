/*
 * Declares the typed view holder for a layout with three parallel option groups. Each group,
 * marked by no suffix, a Paypal suffix or a Zhuanzhang suffix, has a LinearLayout, a RecyclerView,
 * a SmartRoundLinearLayout and two ImageViews, alongside header and footer views. Its 25 final
 * fields are filled once by the constructor, in parameter order, from views that a subclass such
 * as ActivityVipBindingImpl finds in the hierarchy. The static inflate and bind overloads all
 * reach ViewDataBinding through one layout constant and cast the result back to this type, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.widget.roundview.SmartRoundLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract: instances come from a subclass, normally obtained via inflate or bind rather than
 * constructed directly.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  /**
   * Filled from the constructor parameter dingyueDes; the field name and the parameter name
   * differ.
   */
  @NonNull
  public final TextView dingyueDescription;

  @NonNull
  public final ImageView googlePay;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCustomer;

  @NonNull
  public final ImageView imgPaypalSelPay;

  @NonNull
  public final ImageView imgSelPay;

  @NonNull
  public final ImageView imgZhuanzhangSelPay;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipPaypal;

  @NonNull
  public final LinearLayout llVipZhuanzhang;

  @NonNull
  public final ImageView paypalPay;

  @NonNull
  public final TextView playType;

  /**
   * Filled from the parameter rv, and the two RecyclerViews below are filled from rvPaypal and
   * rvZhuanzhang. Position, not name, links parameter to field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPaypal;

  @NonNull
  public final RecyclerView recyclerViewZhuanzhang;

  @NonNull
  public final ShapeableImageView shapeAvatarNo1;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVipTime;

  @NonNull
  public final View viewStatusBar;

  /**
   * These three layouts are filled from the 22nd to 24th arguments, each paired by suffix with the
   * googlePay, paypalPay and zhuanzhangPay image views.
   */
  @NonNull
  public final SmartRoundLinearLayout vipGooglePayLayout;

  @NonNull
  public final SmartRoundLinearLayout vipPaypalLayout;

  @NonNull
  public final SmartRoundLinearLayout vipZhuanzhangLayout;

  @NonNull
  public final ImageView zhuanzhangPay;

  /**
   * The 25 views must be passed in this exact order, because a subclass supplies them positionally
   * from its bindings array. Swapping two arguments of the same type compiles but binds the wrong
   * view.
   */
  public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dingyueDes, ImageView googlePay, AppCompatImageView imgBack,
      AppCompatImageView imgCustomer, ImageView imgPaypalSelPay, ImageView imgSelPay,
      ImageView imgZhuanzhangSelPay, LinearLayout llVip, LinearLayout llVipPaypal,
      LinearLayout llVipZhuanzhang, ImageView paypalPay, TextView playType,
      RecyclerView rv, RecyclerView rvPaypal,
      RecyclerView rvZhuanzhang, ShapeableImageView shapeAvatarNo1,
      AppCompatTextView tvPay, AppCompatTextView tvRecord, AppCompatTextView tvTitle,
      AppCompatTextView tvVipTime, View viewStatusBar, SmartRoundLinearLayout vipGooglePayLayout,
      SmartRoundLinearLayout vipPaypalLayout, SmartRoundLinearLayout vipZhuanzhangLayout,
      ImageView zhuanzhangPay) {
    // ViewDataBinding stores the component and root and sizes its observer tracking from
    // _localFieldCount. It must run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dingyueDescription = dingyueDes;
    this.googlePay = googlePay;
    this.imgBack = imgBack;
    this.imgCustomer = imgCustomer;
    this.imgPaypalSelPay = imgPaypalSelPay;
    this.imgSelPay = imgSelPay;
    this.imgZhuanzhangSelPay = imgZhuanzhangSelPay;
    this.llVip = llVip;
    this.llVipPaypal = llVipPaypal;
    this.llVipZhuanzhang = llVipZhuanzhang;
    this.paypalPay = paypalPay;
    this.playType = playType;
    this.recyclerView = rv;
    this.recyclerViewPaypal = rvPaypal;
    this.recyclerViewZhuanzhang = rvZhuanzhang;
    this.shapeAvatarNo1 = shapeAvatarNo1;
    this.tvPay = tvPay;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.tvVipTime = tvVipTime;
    this.viewStatusBar = viewStatusBar;
    this.vipGooglePayLayout = vipGooglePayLayout;
    this.vipPaypalLayout = vipPaypalLayout;
    this.vipZhuanzhangLayout = vipZhuanzhangLayout;
    this.zhuanzhangPay = zhuanzhangPay;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and continues in the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so null root and false attachToRoot behave as in the
    // four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views join root. The cast throws ClassCastException
    // if the binding built for the constant is not of this type.
    return (ActivityVipBinding)ViewDataBinding.inflateInternal(inflater, 2131558464, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return (ActivityVipBinding)ViewDataBinding.inflateInternal(inflater, 2131558464, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    // For a view that is already inflated: the view must be the root of this same layout,
    // otherwise the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same constant as the inflate overloads, so inflate and bind always agree on the
    // layout.
    return (ActivityVipBinding)bind(component, view, 2131558464);
  }
}

/*
 * Exposes the recharge layout's views as typed fields: a balance text, six lists, three
 * LinearLayout rows each paired with an image, coin texts, a row with the give-coins text, and a
 * pay text. The inflate and bind overloads resolve R.layout.activity_recharge through
 * ViewDataBinding, filling in DataBindingUtil's default component when none is given. The
 * constructor takes every view already resolved, in the same order as the implementation's slots 1
 * to 18.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtevo.playlet.R;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBalance;

  /**
   * The lists come in two sets of three: the First set at slots 2 to 4 and the other at 5 to 7,
   * each set ordered google, paypal, zhuanzhang.
   */
  @NonNull
  public final RecyclerView rvGoogleFirst;

  @NonNull
  public final RecyclerView rvPaypalFirst;

  @NonNull
  public final RecyclerView rvZhuanzhangFirst;

  @NonNull
  public final RecyclerView rvGoogle;

  @NonNull
  public final RecyclerView rvPaypal;

  @NonNull
  public final RecyclerView rvZhuanzhang;

  /**
   * Each row LinearLayout is followed by its AppCompatImageView, at slots 8 to 13: llGooglePay
   * with imgSelGoogle, llPaypal with imgSelPaypal, llZhuanzhang with imgSelZhuanzhang.
   */
  @NonNull
  public final LinearLayout llGooglePay;

  @NonNull
  public final AppCompatImageView imgSelGoogle;

  @NonNull
  public final LinearLayout llPaypal;

  @NonNull
  public final AppCompatImageView imgSelPaypal;

  @NonNull
  public final LinearLayout llZhuanzhang;

  @NonNull
  public final AppCompatImageView imgSelZhuanzhang;

  @NonNull
  public final AppCompatTextView tvTotalCoins;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final LinearLayout llGiveCoins;

  @NonNull
  public final AppCompatTextView tvGiveCoins;

  @NonNull
  public final AppCompatTextView tvPay;

  /**
   * Eighteen view parameters follow the three base ones. Several share a type, so reordering them,
   * for instance rvGoogle and rvPaypal, would still compile but would cross the fields.
   */
  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvBalance, RecyclerView rvGoogleFirst, RecyclerView rvPaypalFirst, RecyclerView rvZhuanzhangFirst, RecyclerView rvGoogle, RecyclerView rvPaypal, RecyclerView rvZhuanzhang, LinearLayout llGooglePay, AppCompatImageView imgSelGoogle, LinearLayout llPaypal, AppCompatImageView imgSelPaypal, LinearLayout llZhuanzhang, AppCompatImageView imgSelZhuanzhang, AppCompatTextView tvTotalCoins, AppCompatTextView tvCoins, LinearLayout llGiveCoins, AppCompatTextView tvGiveCoins, AppCompatTextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.rvGoogleFirst = rvGoogleFirst;
    this.rvPaypalFirst = rvPaypalFirst;
    this.rvZhuanzhangFirst = rvZhuanzhangFirst;
    this.rvGoogle = rvGoogle;
    this.rvPaypal = rvPaypal;
    this.rvZhuanzhang = rvZhuanzhang;
    this.llGooglePay = llGooglePay;
    this.imgSelGoogle = imgSelGoogle;
    this.llPaypal = llPaypal;
    this.imgSelPaypal = imgSelPaypal;
    this.llZhuanzhang = llZhuanzhang;
    this.imgSelZhuanzhang = imgSelZhuanzhang;
    this.tvTotalCoins = tvTotalCoins;
    this.tvCoins = tvCoins;
    this.llGiveCoins = llGiveCoins;
    this.tvGiveCoins = tvGiveCoins;
    this.tvPay = tvPay;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_recharge; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_recharge layout.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}

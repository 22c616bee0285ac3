/*
 * Holds typed, final references to the views of the activity_discount_package layout: three
 * CardViews, three LinearLayouts and three RecyclerViews, plus image, text and plain views, 21 in
 * all. A concrete subclass finds the views and passes them to the constructor, which sets each
 * field once. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads end in the library's bind call with the same id. Overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDiscountPackageBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding never points at a
   * different view later.
   */
  @NonNull
  public final TextView dingyueDes;

  @NonNull
  public final AppCompatImageView googlePay;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCustomer;

  @NonNull
  public final AppCompatImageView imgPaypalSelPay;

  @NonNull
  public final AppCompatImageView imgSelPay;

  @NonNull
  public final AppCompatImageView imgZhuanzhangSelPay;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVipPaypal;

  @NonNull
  public final LinearLayout llVipZhuanzhang;

  @NonNull
  public final AppCompatImageView paypalPay;

  @NonNull
  public final AppCompatTextView playType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPaypal;

  @NonNull
  public final RecyclerView recyclerViewZhuanzhang;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final View viewImmersion;

  @NonNull
  public final CardView vipGooglePayLayout;

  @NonNull
  public final CardView vipPaypalLayout;

  @NonNull
  public final CardView vipZhuanzhangLayout;

  @NonNull
  public final AppCompatImageView zhuanzhangPay;

  /**
   * Views arrive by position. Eight parameters share the type AppCompatImageView, so swapping two
   * of them in a caller still compiles but points fields at the wrong views. The parameters rv,
   * rvPaypal and rvZhuanzhang are stored as recyclerView, recyclerViewPaypal and
   * recyclerViewZhuanzhang.
   */
  public ActivityDiscountPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dingyueDes, AppCompatImageView googlePay,
      AppCompatImageView imgBack, AppCompatImageView imgCustomer,
      AppCompatImageView imgPaypalSelPay, AppCompatImageView imgSelPay,
      AppCompatImageView imgZhuanzhangSelPay, LinearLayout llVip, LinearLayout llVipPaypal,
      LinearLayout llVipZhuanzhang, AppCompatImageView paypalPay, AppCompatTextView playType,
      RecyclerView rv, RecyclerView rvPaypal, RecyclerView rvZhuanzhang,
      AppCompatTextView tvPay, View viewImmersion, CardView vipGooglePayLayout,
      CardView vipPaypalLayout, CardView vipZhuanzhangLayout, AppCompatImageView zhuanzhangPay) {
    // Must run before any field is set; _localFieldCount tells ViewDataBinding how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dingyueDes = dingyueDes;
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
    this.tvPay = tvPay;
    this.viewImmersion = viewImmersion;
    this.vipGooglePayLayout = vipGooglePayLayout;
    this.vipPaypalLayout = vipPaypalLayout;
    this.vipZhuanzhangLayout = vipZhuanzhangLayout;
    this.zhuanzhangPay = zhuanzhangPay;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityDiscountPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, through the component overload below, which passes null and false.
   */
  @NonNull
  public static ActivityDiscountPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload: inflateInternal inflates
   * R.layout.activity_discount_package and returns its binding, typed by the type argument.
   */
  @NonNull
  @Deprecated
  public static ActivityDiscountPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscountPackageBinding>inflateInternal(inflater, com.ixtevo.playlet.R.layout.activity_discount_package, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDiscountPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiscountPackageBinding>inflateInternal(inflater, com.ixtevo.playlet.R.layout.activity_discount_package, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component as
   * inflate does.
   */
  public static ActivityDiscountPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscountPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which layout the view comes from; the result is cast to this
    // type.
    return (ActivityDiscountPackageBinding)bind(component, view, com.ixtevo.playlet.R.layout.activity_discount_package);
  }
}

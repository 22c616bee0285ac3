/*
 * Exposes the fragment_mine layout as a data-binding object whose public fields hold the layout's
 * containers, icons, text views, scroll view, list, banner image and plain views, each under its
 * own field name. The concrete instance comes from the data binding library: each inflate overload
 * passes R.layout.fragment_mine to ViewDataBinding.inflateInternal, and each bind overload passes
 * it to ViewDataBinding.bind. Overloads without a component use DataBindingUtil's default
 * component. The class only holds references; all view behaviour lives in the widgets themselves.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.conner.TipView;
import com.android.baselib.widget.roundview.SmartRoundConstraintLayout;
import com.ixtevo.playlet.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so the same view objects stay in
   * place for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout clAutoBuy;

  @NonNull
  public final ConstraintLayout clBangzhuFankui;

  @NonNull
  public final ConstraintLayout clFirstLoginFloat;

  @NonNull
  public final ConstraintLayout clLianXiKeFu;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clMyDrama;

  @NonNull
  public final ConstraintLayout clQiandao;

  @NonNull
  public final ConstraintLayout clShezhi;

  @NonNull
  public final TipView fmMsgDot;

  @NonNull
  public final AppCompatImageView imgEye;

  @NonNull
  public final AppCompatImageView imgFloatClose;

  @NonNull
  public final AppCompatImageView imgMessage;

  @NonNull
  public final AppCompatImageView ivAutoBuy;

  @NonNull
  public final AppCompatImageView ivContactService;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivQianDao;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivWatchHistory;

  @NonNull
  public final LinearLayout linearDiscountPackage;

  @NonNull
  public final LinearLayout linearHistoryMore;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final AppCompatTextView loginText2;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView shapeBanner;

  @NonNull
  public final SmartRoundConstraintLayout srlCoin;

  @NonNull
  public final SmartRoundConstraintLayout srlVip;

  @NonNull
  public final LinearLayout toRefund;

  @NonNull
  public final LinearLayout toZhuanzhangRecord;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvFirstLoginCoins;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvVipTime;

  @NonNull
  public final ShapeableImageView userImage;

  /**
   * These two are plain View fields, so without a cast callers can use only the methods of View on
   * them.
   */
  @NonNull
  public final View viewGuide;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final AppCompatImageView vipIcon;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAutoBuy, ConstraintLayout clBangzhuFankui,
      ConstraintLayout clFirstLoginFloat, ConstraintLayout clLianXiKeFu,
      ConstraintLayout clMessage, ConstraintLayout clMyDrama, ConstraintLayout clQiandao,
      ConstraintLayout clShezhi, TipView fmMsgDot, AppCompatImageView imgEye,
      AppCompatImageView imgFloatClose, AppCompatImageView imgMessage, AppCompatImageView ivAutoBuy,
      AppCompatImageView ivContactService, AppCompatImageView ivFeedback,
      AppCompatImageView ivQianDao, AppCompatImageView ivSettings,
      AppCompatImageView ivWatchHistory, LinearLayout linearDiscountPackage,
      LinearLayout linearHistoryMore, LinearLayout linearShare, LinearLayout linearTitle,
      AppCompatTextView loginText, AppCompatTextView loginText2, NestedScrollView nestScrollView,
      RecyclerView recyclerView, ShapeableImageView shapeBanner,
      SmartRoundConstraintLayout srlCoin, SmartRoundConstraintLayout srlVip,
      LinearLayout toRefund, LinearLayout toZhuanzhangRecord, AppCompatTextView tvCoins,
      AppCompatTextView tvCoupon, AppCompatTextView tvFirstLoginCoins,
      AppCompatTextView tvLogin, AppCompatTextView tvVipTime, ShapeableImageView userImage,
      View viewGuide, View viewStatusBar, AppCompatImageView vipIcon) {
    // The base class receives the binding component, the root and the number of local fields it
    // should track for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAutoBuy = clAutoBuy;
    this.clBangzhuFankui = clBangzhuFankui;
    this.clFirstLoginFloat = clFirstLoginFloat;
    this.clLianXiKeFu = clLianXiKeFu;
    this.clMessage = clMessage;
    this.clMyDrama = clMyDrama;
    this.clQiandao = clQiandao;
    this.clShezhi = clShezhi;
    this.fmMsgDot = fmMsgDot;
    this.imgEye = imgEye;
    this.imgFloatClose = imgFloatClose;
    this.imgMessage = imgMessage;
    this.ivAutoBuy = ivAutoBuy;
    this.ivContactService = ivContactService;
    this.ivFeedback = ivFeedback;
    this.ivQianDao = ivQianDao;
    this.ivSettings = ivSettings;
    this.ivWatchHistory = ivWatchHistory;
    this.linearDiscountPackage = linearDiscountPackage;
    this.linearHistoryMore = linearHistoryMore;
    this.linearShare = linearShare;
    this.linearTitle = linearTitle;
    this.loginText = loginText;
    this.loginText2 = loginText2;
    this.nestScrollView = nestScrollView;
    this.recyclerView = recyclerView;
    this.shapeBanner = shapeBanner;
    this.srlCoin = srlCoin;
    this.srlVip = srlVip;
    this.toRefund = toRefund;
    this.toZhuanzhangRecord = toZhuanzhangRecord;
    this.tvCoins = tvCoins;
    this.tvCoupon = tvCoupon;
    this.tvFirstLoginCoins = tvFirstLoginCoins;
    this.tvLogin = tvLogin;
    this.tvVipTime = tvVipTime;
    this.userImage = userImage;
    this.viewGuide = viewGuide;
    this.viewStatusBar = viewStatusBar;
    this.vipIcon = vipIcon;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the layout is inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. With attachToRoot true, the inflated hierarchy goes into
    // root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A single call inflates fragment_mine and builds its binding, so every field of the returned
    // object already refers to a view in the new hierarchy.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller has to add getRoot() to a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Resolves the default component at call time, so a default set later through DataBindingUtil
    // also applies to later bind calls.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_mine layout; the cast relies on the
    // library returning a binding of this class for that layout ID.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

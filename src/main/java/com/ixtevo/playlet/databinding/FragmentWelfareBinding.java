/*
 * Declares nine typed view references for a data-binding layout: four LinearLayouts, three
 * RecyclerViews and two text views. Every inflate and bind overload ends in ViewDataBinding's
 * layout-keyed factories for R.layout.fragment_welfare, and the caller gets back whichever
 * concrete binding the library resolves for that layout. The class is abstract, so it never
 * creates views itself; a subclass maps the inflated tree and passes the views to the constructor.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.playlet.R;

public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearCoins;

  @NonNull
  public final LinearLayout linearDailyAds;

  @NonNull
  public final LinearLayout linearFoldBannerAd;

  @NonNull
  public final LinearLayout llNewTask;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvDailyAd;

  @NonNull
  public final RecyclerView rvNewComer;

  @NonNull
  public final AppCompatTextView tvSignCoins;

  @NonNull
  public final AppCompatTextView viewTaskReview;

  /**
   * _localFieldCount is the number of observable slots the binding tracks; the implementation in
   * this package passes 0 because it observes nothing.
   */
  public FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearCoins, LinearLayout linearDailyAds, LinearLayout linearFoldBannerAd,
      LinearLayout llNewTask, RecyclerView rvDaily, RecyclerView rvDailyAd,
      RecyclerView rvNewComer, AppCompatTextView tvSignCoins, AppCompatTextView viewTaskReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearCoins = linearCoins;
    this.linearDailyAds = linearDailyAds;
    this.linearFoldBannerAd = linearFoldBannerAd;
    this.llNewTask = llNewTask;
    this.rvDaily = rvDaily;
    this.rvDailyAd = rvDailyAd;
    this.rvNewComer = rvNewComer;
    this.tvSignCoins = tvSignCoins;
    this.viewTaskReview = viewTaskReview;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null when none has been set; the overloads
    // below accept one explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, inflation and attachment to root are both
    // left to inflateInternal, which also selects the binding for the layout id.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  public static FragmentWelfareBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_welfare tree, since the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding for this layout; the layout id passed is
    // what ties the view to this class.
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }
}

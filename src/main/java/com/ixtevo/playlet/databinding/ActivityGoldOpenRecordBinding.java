/*
 * Holds typed references to the activity_gold_open_record layout: a nested ItemTopTitleBinding for
 * an included layout, a TabLayout and a ViewPager2. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the library's bind call, both with
 * this layout id. DataBindingUtil.getDefaultComponent() is filled in where no component is given.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityGoldOpenRecordBinding extends ViewDataBinding {
  /**
   * A binding, not a view: the included layout's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final ItemTopTitleBinding includedTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The include2 parameter is stored as includedTitle; all fields are set once, after the super
   * call.
   */
  public ActivityGoldOpenRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemTopTitleBinding include2, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitle = include2;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityGoldOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoldOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the next overload, which passes a null parent and false.
   */
  @NonNull
  @Deprecated
  public static ActivityGoldOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldOpenRecordBinding>inflateInternal(inflater, com.ixtevo.playlet.R.layout.activity_gold_open_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoldOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldOpenRecordBinding>inflateInternal(inflater, com.ixtevo.playlet.R.layout.activity_gold_open_record, null, false, component);
  }

  public static ActivityGoldOpenRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldOpenRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, passing its layout id and casting the result
    // to this type.
    return (ActivityGoldOpenRecordBinding)bind(component, view, com.ixtevo.playlet.R.layout.activity_gold_open_record);
  }
}

/*
 * Exposes the fragment_auto_pay_manager layout as a data-binding object holding its tab layout and
 * its ViewPager2. Every inflate overload funnels into ViewDataBinding.inflateInternal with that
 * layout ID, and both bind overloads funnel into ViewDataBinding.bind, so the data binding library
 * builds the concrete instance. Overloads without a component argument pass DataBindingUtil's
 * default component.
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

import com.ixtevo.playlet.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentAutoPayManagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout autoPayTablayout;

  @NonNull
  public final ViewPager2 autoPayViewpager;

  /**
   * Since the class is abstract, only a subclass constructor can call this; it stores both views
   * as given, without checking them.
   */
  public FragmentAutoPayManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout autoPayTablayout, ViewPager2 autoPayViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPayTablayout = autoPayTablayout;
    this.autoPayViewpager = autoPayViewpager;
  }

  @NonNull
  public static FragmentAutoPayManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutoPayManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoPayManagerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoPayManagerBinding>inflateInternal(inflater, R.layout.fragment_auto_pay_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAutoPayManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must add the
    // returned root to a view hierarchy itself.
    return ViewDataBinding.<FragmentAutoPayManagerBinding>inflateInternal(inflater, R.layout.fragment_auto_pay_manager, null, false, component);
  }

  public static FragmentAutoPayManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoPayManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_auto_pay_manager layout; the cast relies
    // on the library returning a binding of this class for that layout ID.
    return (FragmentAutoPayManagerBinding)bind(component, view, R.layout.fragment_auto_pay_manager);
  }
}

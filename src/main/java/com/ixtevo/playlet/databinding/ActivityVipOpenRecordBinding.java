/*
 * Declares the typed holder for a list layout: a LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and a nested ItemTopTitleBinding for an included layout. The four final
 * fields are set once by the constructor. The static inflate and bind overloads reach
 * ViewDataBinding with one shared layout constant, cast the result to this type, and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVipOpenRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Holds a binding rather than a view: the included layout's views are reached through this
   * object. It is filled from the constructor parameter named include.
   */
  @NonNull
  public final ItemTopTitleBinding itemTopTitle;

  @NonNull
  public final RecyclerView rvVipOpenRecord;

  @NonNull
  public final SmartRefreshLayout sRefreshLayout;

  /**
   * Arguments are taken positionally. A subclass must pass the included layout's binding, not its
   * root view, as the fifth argument.
   */
  public ActivityVipOpenRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, ItemTopTitleBinding include, RecyclerView rvVipOpenRecord,
      SmartRefreshLayout sRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.itemTopTitle = include;
    this.rvVipOpenRecord = rvVipOpenRecord;
    this.sRefreshLayout = sRefreshLayout;
  }

  @NonNull
  public static ActivityVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root. The cast throws
    // ClassCastException if the created binding is another type.
    return (ActivityVipOpenRecordBinding)ViewDataBinding.inflateInternal(inflater, 2131558465, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return (ActivityVipOpenRecordBinding)ViewDataBinding.inflateInternal(inflater, 2131558465, null, false, component);
  }

  public static ActivityVipOpenRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipOpenRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Same constant as inflate, so a view bound here must come from this layout.
    return (ActivityVipOpenRecordBinding)bind(component, view, 2131558465);
  }
}

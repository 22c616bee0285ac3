/*
 * Holds three views of one layout as final fields and supplies static factories that inflate the
 * layout or bind an existing view. All of these end in ViewDataBinding calls with layout id
 * 2131558575. The overloads without a component use DataBindingUtil's default one, and the
 * concrete subclass provides the views through the constructor.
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

public abstract class FragmentVideoAutoPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final RecyclerView autoPayList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentVideoAutoPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noContentLayout, RecyclerView autoPayList, SmartRefreshLayout refreshLayout) {
    // The fields are assigned once, after the superclass is set up with the component, root and
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.noContentLayout = noContentLayout;
    this.autoPayList = autoPayList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentVideoAutoPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot values go unchanged to inflateInternal.
    return ViewDataBinding.<FragmentVideoAutoPayBinding>inflateInternal(inflater, 2131558575, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoAutoPayBinding>inflateInternal(inflater, 2131558575, null, false, component);
  }

  public static FragmentVideoAutoPayBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoAutoPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate overloads before casting the result.
    return (FragmentVideoAutoPayBinding)bind(component, view, 2131558575);
  }
}

/*
 * Exposes the fragment_consume_list layout as a data-binding object with typed fields for a
 * time-selection container, two text views, an empty-state layout, a SmartRefreshLayout and the
 * RecyclerView inside it. Each inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout ID, and each bind overload ends in ViewDataBinding.bind, so the library creates the
 * concrete instance. The overloads that take no component pass DataBindingUtil's default
 * component.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.playlet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentConsumeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTimeSel;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout sRefreshLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the alphabetical order of the field names, not the slot order of the
   * layout's ID table, so whoever calls super must pick each view from its own slot; nothing here
   * checks the order or the values.
   */
  public FragmentConsumeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTimeSel, LinearLayout emptyLayout, RecyclerView rv,
      SmartRefreshLayout sRefreshLayout, TextView textView3, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTimeSel = clTimeSel;
    this.emptyLayout = emptyLayout;
    this.rv = rv;
    this.sRefreshLayout = sRefreshLayout;
    this.textView3 = textView3;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentConsumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConsumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds only the default component; attachToRoot true needs a root to
    // attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsumeListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A single call both inflates the layout and builds the binding, so the returned object's
    // fields already point into the new hierarchy.
    return ViewDataBinding.<FragmentConsumeListBinding>inflateInternal(inflater, R.layout.fragment_consume_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConsumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is inflated without layout parameters from a container and the
    // caller must attach it.
    return ViewDataBinding.<FragmentConsumeListBinding>inflateInternal(inflater, R.layout.fragment_consume_list, null, false, component);
  }

  public static FragmentConsumeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsumeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_consume_list layout; the cast assumes the
    // library maps that layout ID to this class.
    return (FragmentConsumeListBinding)bind(component, view, R.layout.fragment_consume_list);
  }
}

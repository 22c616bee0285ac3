/*
 * Holds typed references to six views of one layout and offers static factories that either
 * inflate that layout or attach to an already inflated view. Every inflate and bind overload ends
 * in a ViewDataBinding call with the same layout id, 2131558571, so all paths yield a binding for
 * the same layout. The concrete subclass supplies the six views through the constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRechargeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTimeSel;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView timeSelectText;

  @NonNull
  public final TextView timeText;

  public FragmentRechargeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTimeSel, LinearLayout emptyLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView timeSelectText, TextView timeText) {
    // Each view field is final and assigned only here, so it keeps the view handed in at
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTimeSel = clTimeSel;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.timeSelectText = timeSelectText;
    this.timeText = timeText;
  }

  @NonNull
  public static FragmentRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the two-argument overload, which inflates with no parent and with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag, and the type
    // argument fixes the returned binding type.
    return ViewDataBinding.<FragmentRechargeListBinding>inflateInternal(inflater, 2131558571, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRechargeListBinding>inflateInternal(inflater, 2131558571, null, false, component);
  }

  public static FragmentRechargeListBinding bind(@NonNull View view) {
    // Uses the same default component that the inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding with the same layout id that the inflate paths use, then casts
    // the result to this binding type.
    return (FragmentRechargeListBinding)bind(component, view, 2131558571);
  }
}

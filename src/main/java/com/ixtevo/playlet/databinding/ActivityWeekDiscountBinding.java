/*
 * Base binding for the weekly-discount screen, exposing eight views: an empty-state layout, a
 * close icon, a list, three SmartRoundTextView fields tvHour, tvMinute and tvSecond, a title and a
 * plain viewImmersion view. The static inflate overloads inflate R.layout.activity_week_discount
 * under a parent or detached, and bind wraps a view already built from that layout. Overloads
 * without a component pass DataBindingUtil's default.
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
import com.android.baselib.widget.roundview.SmartRoundTextView;
import com.ixtevo.playlet.R;

public abstract class ActivityWeekDiscountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRoundTextView type comes from the com.android.baselib roundview package rather than
   * the platform widgets.
   */
  @NonNull
  public final SmartRoundTextView tvHour;

  @NonNull
  public final SmartRoundTextView tvMinute;

  @NonNull
  public final SmartRoundTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so only generic View methods apply.
   */
  @NonNull
  public final View viewImmersion;

  /**
   * Assigns the parameters to fields in declaration order; a subclass must pass the views in
   * exactly this sequence, since nothing here looks them up by id.
   */
  protected ActivityWeekDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyLayout, AppCompatImageView ivClose, RecyclerView recyclerView, SmartRoundTextView tvHour, SmartRoundTextView tvMinute, SmartRoundTextView tvSecond, AppCompatTextView tvTitle, View viewImmersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.viewImmersion = viewImmersion;
  }

  @NonNull
  public static ActivityWeekDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeekDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityWeekDiscountBinding>inflateInternal(inflater, R.layout.activity_week_discount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeekDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeekDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeekDiscountBinding>inflateInternal(inflater, R.layout.activity_week_discount, null, false, component);
  }

  public static ActivityWeekDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeekDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component and view to ViewDataBinding.bind with this layout id, then casts the
    // result to this type.
    return (ActivityWeekDiscountBinding)bind(component, view, R.layout.activity_week_discount);
  }
}

/*
 * Holds typed, final references to the activity_history_game_rank layout: a LinearLayout, an
 * AppCompatImageView, a RecyclerView, a SmartRefreshLayout and a plain View. A concrete subclass
 * supplies the views to the constructor, which sets each field once. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the library's bind call, both with
 * this layout id. Where no component is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHistoryGameRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View viewStatusBar;

  /**
   * The refresh parameter is stored as smartRefreshLayout. The views arrive by position, so the
   * order of arguments in a caller decides which field gets which view.
   */
  public ActivityHistoryGameRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyLayout, AppCompatImageView imgBack,
      RecyclerView recyclerView, SmartRefreshLayout refresh, View viewStatusBar) {
    // Must precede the field assignments; _localFieldCount sizes ViewDataBinding's
    // observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = refresh;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityHistoryGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, through the component overload below, which passes null and false.
   */
  @NonNull
  public static ActivityHistoryGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate paths end here or in the next overload; inflateInternal inflates
   * R.layout.activity_history_game_rank and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryGameRankBinding>inflateInternal(inflater, com.ixtevo.playlet.R.layout.activity_history_game_rank, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryGameRankBinding>inflateInternal(inflater, com.ixtevo.playlet.R.layout.activity_history_game_rank, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static ActivityHistoryGameRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryGameRankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library knows the view's layout; the result is cast to this
    // type.
    return (ActivityHistoryGameRankBinding)bind(component, view, com.ixtevo.playlet.R.layout.activity_history_game_rank);
  }
}

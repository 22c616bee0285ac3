/*
 * Declares the typed view holder for a video search layout: sixteen final view fields, each set
 * once by the constructor, plus static factories that inflate or bind the layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in the static
 * ViewDataBinding.bind. Both receive the same layout constant, and each overload casts the result
 * to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass such as ActivityVideoSearchBindingImpl locates
 * the views and supplies them through the constructor.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Being abstract, the class can only be instantiated through a subclass. Callers go through
 * inflate or bind rather than a constructor.
 */
public abstract class ActivityVideoSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ChipGroup historyGroup;

  @NonNull
  public final ChipGroup hotSearchGroup;

  @NonNull
  public final ImageView imgSearchDelete;

  @NonNull
  public final LinearLayout llHistorySearch;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlHasContent;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvOtherSearch;

  @NonNull
  public final RecyclerView rvSearchContent;

  @NonNull
  public final SmartRefreshLayout sRefreshLayout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewLayout;

  /**
   * The views must arrive in exactly this parameter order, since subclasses pass them
   * positionally. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public ActivityVideoSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ChipGroup historyGroup, ChipGroup hotSearchGroup,
      ImageView imgSearchDelete, LinearLayout llHistorySearch, LinearLayout llHot,
      LinearLayout llOther, RelativeLayout rlBack, RelativeLayout rlHasContent,
      RecyclerView rvHotSearch, RecyclerView rvOtherSearch, RecyclerView rvSearchContent,
      SmartRefreshLayout sRefreshLayout, TextView tvClear, TextView tvSearch, View viewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.historyGroup = historyGroup;
    this.hotSearchGroup = hotSearchGroup;
    this.imgSearchDelete = imgSearchDelete;
    this.llHistorySearch = llHistorySearch;
    this.llHot = llHot;
    this.llOther = llOther;
    this.rlBack = rlBack;
    this.rlHasContent = rlHasContent;
    this.rvHotSearch = rvHotSearch;
    this.rvOtherSearch = rvOtherSearch;
    this.rvSearchContent = rvSearchContent;
    this.sRefreshLayout = sRefreshLayout;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
    this.viewLayout = viewLayout;
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument deprecated overload. The component used is whatever
    // DataBindingUtil.setDefaultComponent last set, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload above, but lets the caller supply a parent and choose whether to
    // attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated views. The
    // cast throws ClassCastException if the binding created for this constant is not of this type.
    return (ActivityVideoSearchBinding)ViewDataBinding.inflateInternal(inflater, 2131558463, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root element's layout params stay unresolved
    // until the caller adds the view to a container.
    return (ActivityVideoSearchBinding)ViewDataBinding.inflateInternal(inflater, 2131558463, null, false, component);
  }

  public static ActivityVideoSearchBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one. view should be the root of
    // this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same constant as the inflate overloads, so both paths produce a binding for one
    // layout.
    return (ActivityVideoSearchBinding)bind(component, view, 2131558463);
  }
}

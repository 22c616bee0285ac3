/*
 * Abstract data-binding base for the fragment_video_consume_list layout; it keeps public final
 * references to six child views and offers static bind and inflate entry points. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those overloads call the library's bind or inflateInternal with this layout's
 * resource id and cast the result to this type.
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

public abstract class FragmentVideoConsumeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTimeSel;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass in this
   * package passes 0.
   */
  public FragmentVideoConsumeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTimeSel, LinearLayout emptyLayout, RecyclerView recyclerView,
      SmartRefreshLayout refresh, TextView textView3, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTimeSel = clTimeSel;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.textView3 = textView3;
    this.tvTime = tvTime;
  }

  /**
   * Supplies the default component, so callers need not pass one.
   */
  public static FragmentVideoConsumeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoConsumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root parameter is the parent container, and attachToRoot decides whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoConsumeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the library maps this layout id to a binding of this type.
    return (FragmentVideoConsumeListBinding)bind(component, view, R.layout.fragment_video_consume_list);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoConsumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step; the library uses root and attachToRoot as
    // LayoutInflater does.
    return (FragmentVideoConsumeListBinding)inflateInternal(inflater, R.layout.fragment_video_consume_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoConsumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoConsumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root is returned detached.
    return (FragmentVideoConsumeListBinding)inflateInternal(inflater, R.layout.fragment_video_consume_list, null, false, component);
  }
}

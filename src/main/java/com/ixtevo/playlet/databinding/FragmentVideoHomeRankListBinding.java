/*
 * Exposes the single RecyclerView of fragment_video_home_rank_list as a typed field. Every static
 * inflate and bind overload goes through ViewDataBinding, which inflates or resolves the layout
 * and creates the concrete subclass. Overloads without a component use DataBindingUtil's default
 * component. The constructor only stores the list view it is given.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.playlet.R;

public abstract class FragmentVideoHomeRankListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvHomeRank;

  public FragmentVideoHomeRankListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvHomeRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHomeRank = rvHomeRank;
  }

  @NonNull
  public static FragmentVideoHomeRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHomeRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true. In that case the inflated
    // layout is also added to root.
    return ViewDataBinding.<FragmentVideoHomeRankListBinding>inflateInternal(inflater, R.layout.fragment_video_home_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoHomeRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHomeRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoHomeRankListBinding>inflateInternal(inflater, R.layout.fragment_video_home_rank_list, null, false, component);
  }

  public static FragmentVideoHomeRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoHomeRankListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_video_home_rank_list, since the
    // layout id picks the binding class.
    return (FragmentVideoHomeRankListBinding)bind(component, view, R.layout.fragment_video_home_rank_list);
  }
}

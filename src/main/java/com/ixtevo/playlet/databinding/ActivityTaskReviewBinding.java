/*
 * Gives typed access to a screen made of an included title binding, a layout for the no-content
 * state, a RecyclerView and a SmartRefreshLayout. Static factories either inflate the layout or
 * bind an existing tree. Every factory passes one shared integer constant to
 * ViewDataBinding.inflateInternal or bind and casts the result to this type.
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

public abstract class ActivityTaskReviewBinding extends ViewDataBinding {
  /**
   * This field holds a nested binding, not a view, so the title's own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final ItemTopTitleBinding itemTopTitle;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Values are stored exactly as given. The subclass supplies them already resolved from the
   * mapped view array.
   */
  public ActivityTaskReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopTitleBinding itemTopTitle, LinearLayout noContentLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopTitle = itemTopTitle;
    this.noContentLayout = noContentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityTaskReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant must match the one in the other overloads and in bind, or inflating and
    // binding would disagree about the layout.
    return ViewDataBinding.<ActivityTaskReviewBinding>inflateInternal(inflater, 2131558460, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is attached to nothing.
    return ViewDataBinding.<ActivityTaskReviewBinding>inflateInternal(inflater, 2131558460, null, false, component);
  }

  public static ActivityTaskReviewBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by the library call.
    return (ActivityTaskReviewBinding)bind(component, view, 2131558460);
  }
}

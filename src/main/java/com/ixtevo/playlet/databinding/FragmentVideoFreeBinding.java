/*
 * Abstract data-binding base for the fragment_video_free layout; it holds four child views: an
 * empty-state layout, a list, a refresh layout and a status-bar spacer. Its static bind and
 * inflate methods without a component argument use DataBindingUtil.getDefaultComponent(). They
 * delegate to deprecated overloads that call the library with this layout's resource id and cast
 * the result to this type.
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

import com.ixtevo.playlet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentVideoFreeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final View viewStatusBar;

  /**
   * The subclass passes 0 for _localFieldCount, since it observes no fields.
   */
  public FragmentVideoFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refresh,
      View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Binds an already inflated root of this layout using the default component.
   */
  public static FragmentVideoFreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoFreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps fragment_video_free to a binding of this type.
    return (FragmentVideoFreeBinding)bind(component, view, R.layout.fragment_video_free);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: when attachToRoot is true, the inflated
    // view is added to root.
    return (FragmentVideoFreeBinding)inflateInternal(inflater, R.layout.fragment_video_free, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached.
    return (FragmentVideoFreeBinding)inflateInternal(inflater, R.layout.fragment_video_free, null, false, component);
  }
}

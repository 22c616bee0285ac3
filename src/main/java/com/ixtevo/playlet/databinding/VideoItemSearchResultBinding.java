/*
 * Binds the video_item_search_result layout: its static methods either inflate that layout or
 * attach to a view already inflated from it, and return the binding. The overloads without a
 * component fill in DataBindingUtil's default component and pass it to the deprecated overloads.
 * Those overloads hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The layout declares no variables, so the binding carries no fields.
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
import com.ixtevo.playlet.R;

public abstract class VideoItemSearchResultBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields to track, passed through unchanged.
   */
  protected VideoItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VideoItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. The
    // returned binding still wraps the layout, not root.
    return ViewDataBinding.<VideoItemSearchResultBinding>inflateInternal(inflater, R.layout.video_item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static VideoItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add getRoot() to a view tree.
    return ViewDataBinding.<VideoItemSearchResultBinding>inflateInternal(inflater, R.layout.video_item_search_result, null, false, component);
  }

  public static VideoItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id. The cast holds only when the view was inflated from
    // video_item_search_result.
    return (VideoItemSearchResultBinding)bind(component, view, R.layout.video_item_search_result);
  }
}

/*
 * Declares the data-binding base for the video_item_hot_search layout: public references to a rank
 * icon, a rank-number FrameLayout and a position TextView, a bindable VideoInfo item, and static
 * factories. A generated subclass supplies the three views and implements setItem. Inflate
 * overloads route to ViewDataBinding.inflateInternal and bind overloads to ViewDataBinding.bind
 * with this layout, using DataBindingUtil's default component when none is given.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.VideoInfo;

public abstract class VideoItemHotSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final FrameLayout rankNumber;

  @NonNull
  public final TextView positionText;

  /**
   * getItem returns this field; storing it is left to the abstract setItem.
   */
  @Bindable
  protected VideoInfo mItem;

  /**
   * Stores views the subclass has already looked up; no lookup happens here.
   */
  protected VideoItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView rankIcon, FrameLayout rankNumber, TextView positionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankIcon = rankIcon;
    this.rankNumber = rankNumber;
    this.positionText = positionText;
  }

  public abstract void setItem(@Nullable VideoInfo item);

  @Nullable
  public VideoInfo getItem() {
    return mItem;
  }

  @NonNull
  public static VideoItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the component overload below inflate; the others add the default
    // component.
    return ViewDataBinding.<VideoItemHotSearchBinding>inflateInternal(inflater, R.layout.video_item_hot_search, root, attachToRoot, component);
  }

  @NonNull
  public static VideoItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false give a detached view.
    return ViewDataBinding.<VideoItemHotSearchBinding>inflateInternal(inflater, R.layout.video_item_hot_search, null, false, component);
  }

  public static VideoItemHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoItemHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from video_item_hot_search.
    return (VideoItemHotSearchBinding)bind(component, view, R.layout.video_item_hot_search);
  }
}

/*
 * Typed handle for the activity_complete_watch layout, holding its back image and share layout as
 * final fields. All inflate and bind overloads reach ViewDataBinding with
 * R.layout.activity_complete_watch. The overloads without a component supply DataBindingUtil's
 * default one and forward to the deprecated forms.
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
import com.ixtevo.playlet.R;

public abstract class ActivityCompleteWatchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout shareLayout;

  /**
   * Both views are passed in already cast by the subclass and are stored as given.
   */
  protected ActivityCompleteWatchBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, LinearLayout shareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareLayout = shareLayout;
  }

  @NonNull
  public static ActivityCompleteWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteWatchBinding>inflateInternal(inflater, R.layout.activity_complete_watch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is detached and lacks parent layout parameters.
    return ViewDataBinding.<ActivityCompleteWatchBinding>inflateInternal(inflater, R.layout.activity_complete_watch, null, false, component);
  }

  public static ActivityCompleteWatchBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteWatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (ActivityCompleteWatchBinding)bind(component, view, R.layout.activity_complete_watch);
  }
}

/*
 * Typed handle for the activity_category layout, holding its status-bar spacer view, back image
 * and list as final fields that the subclass constructor sets once. Every inflate and bind
 * overload resolves to ViewDataBinding with R.layout.activity_category. The forms without a
 * component argument forward DataBindingUtil's default component.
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
import com.ixtevo.playlet.R;

public abstract class ActivityCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ViewDataBinding receives the root and local field count first, then each field is set from the
   * argument in the same position. viewStatusBar is typed as a plain View, so any view passed in
   * that slot compiles.
   */
  protected ActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewStatusBar, AppCompatImageView imgBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStatusBar = viewStatusBar;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_category into the given parent when attachToRoot is true;
    // otherwise the parent only supplies layout parameters.
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, null, false, component);
  }

  public static ActivityCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding through ViewDataBinding for a view from activity_category and casts it
    // to this abstract type.
    return (ActivityCategoryBinding)bind(component, view, R.layout.activity_category);
  }
}

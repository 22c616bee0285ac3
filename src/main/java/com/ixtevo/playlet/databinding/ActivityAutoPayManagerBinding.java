/*
 * Typed handle for the activity_auto_pay_manager layout, exposing its checkbox, refresh container,
 * list and empty-state layout as final fields that the concrete subclass fills once in its
 * constructor. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.activity_auto_pay_manager. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtevo.playlet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAutoPayManagerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox allAutoPayCheckBox;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView autoPayRecycler;

  @NonNull
  public final LinearLayout noContentLayout;

  /**
   * The four views arrive already looked up and cast by the subclass. The local field count goes
   * straight to ViewDataBinding, and each view is stored in the field of the same position.
   */
  protected ActivityAutoPayManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox allAutoPayCheckBox, SmartRefreshLayout refreshLayout, RecyclerView autoPayRecycler, LinearLayout noContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allAutoPayCheckBox = allAutoPayCheckBox;
    this.refreshLayout = refreshLayout;
    this.autoPayRecycler = autoPayRecycler;
    this.noContentLayout = noContentLayout;
  }

  @NonNull
  public static ActivityAutoPayManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoPayManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityAutoPayManagerBinding>inflateInternal(inflater, R.layout.activity_auto_pay_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoPayManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoPayManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityAutoPayManagerBinding>inflateInternal(inflater, R.layout.activity_auto_pay_manager, null, false, component);
  }

  public static ActivityAutoPayManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoPayManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding through ViewDataBinding for a view inflated from
    // activity_auto_pay_manager; the layout id tells the library which binding class to build.
    return (ActivityAutoPayManagerBinding)bind(component, view, R.layout.activity_auto_pay_manager);
  }
}

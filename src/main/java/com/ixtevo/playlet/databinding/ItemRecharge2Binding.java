/*
 * Declares the binding type for item_recharge2. It exposes no view fields and no variables, so the
 * binding only gives access to the inflated root. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with the item_recharge2 layout id, and the bind overloads reach
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil's default one.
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

public abstract class ItemRecharge2Binding extends ViewDataBinding {
  protected ItemRecharge2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecharge2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecharge2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so with a non-null root and true the view is
    // added to root.
    return ViewDataBinding.<ItemRecharge2Binding>inflateInternal(inflater, R.layout.item_recharge2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecharge2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecharge2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ItemRecharge2Binding>inflateInternal(inflater, R.layout.item_recharge2, null, false, component);
  }

  public static ItemRecharge2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecharge2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type.
    return (ItemRecharge2Binding)bind(component, view, R.layout.item_recharge2);
  }
}

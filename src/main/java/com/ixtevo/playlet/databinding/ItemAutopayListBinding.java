/*
 * Declares the binding type for item_autopay_list. It exposes the item LinearLayout and its
 * CheckBox and holds one bindable VideoInfo variable. setItem is left to subclasses; the subclass
 * in this document stores the value in mItem and schedules a rebind, and getItem reads the field
 * back. The static inflate and bind overloads resolve through ViewDataBinding with the
 * item_autopay_list layout id, using the default binding component when none is given.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.VideoInfo;

public abstract class ItemAutopayListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Set through setItem and read when bindings execute; null is allowed and leaves the bound text
   * empty.
   */
  @Bindable
  protected VideoInfo mItem;

  protected ItemAutopayListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.checkBox = checkBox;
  }

  public abstract void setItem(@Nullable VideoInfo item);

  @Nullable
  public VideoInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAutopayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutopayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged to inflateInternal.
    return ViewDataBinding.<ItemAutopayListBinding>inflateInternal(inflater, R.layout.item_autopay_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAutopayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutopayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAutopayListBinding>inflateInternal(inflater, R.layout.item_autopay_list, null, false, component);
  }

  public static ItemAutopayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutopayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type.
    return (ItemAutopayListBinding)bind(component, view, R.layout.item_autopay_list);
  }
}

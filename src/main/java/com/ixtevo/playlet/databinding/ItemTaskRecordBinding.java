/*
 * Declares the data-binding base for the item_task_record layout: a bindable TaskRecordInfo item,
 * an abstract setter that a generated subclass implements, and static factories. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout, and each bind overload ends
 * in ViewDataBinding.bind. DataBindingUtil's default component is filled in when the caller gives
 * none.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.TaskRecordInfo;

public abstract class ItemTaskRecordBinding extends ViewDataBinding {
  /**
   * getItem returns this field; ItemTaskRecordBindingImpl assigns it in setItem and reads it when
   * rebinding.
   */
  @Bindable
  protected TaskRecordInfo mItem;

  protected ItemTaskRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TaskRecordInfo item);

  @Nullable
  public TaskRecordInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the component overload below are the only ones that inflate; the others
    // just add the default component.
    return ViewDataBinding.<ItemTaskRecordBinding>inflateInternal(inflater, R.layout.item_task_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false give a view that is not attached to any parent.
    return ViewDataBinding.<ItemTaskRecordBinding>inflateInternal(inflater, R.layout.item_task_record, null, false, component);
  }

  public static ItemTaskRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from item_task_record.
    return (ItemTaskRecordBinding)bind(component, view, R.layout.item_task_record);
  }
}

/*
 * Declares the data-binding base for the item_video_autopay_list layout: public references to an
 * item LinearLayout and an autopay SwitchCompat, a bindable VideoInfo item, and static factories.
 * A generated subclass supplies both views through the constructor and implements setItem. The
 * inflate and bind overloads route to ViewDataBinding with this layout, using DataBindingUtil's
 * default component when none is given.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.VideoInfo;

public abstract class ItemVideoAutopayListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final SwitchCompat autopaySwitch;

  /**
   * getItem returns this field; ItemVideoAutopayListBindingImpl assigns it in setItem and reads it
   * when rebinding.
   */
  @Bindable
  protected VideoInfo mItem;

  /**
   * The two views arrive already looked up by the subclass, so this constructor only stores them.
   */
  protected ItemVideoAutopayListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout, SwitchCompat autopaySwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.autopaySwitch = autopaySwitch;
  }

  public abstract void setItem(@Nullable VideoInfo item);

  @Nullable
  public VideoInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVideoAutopayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoAutopayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the component overload below are the only ones that inflate; the others
    // add the default component.
    return ViewDataBinding.<ItemVideoAutopayListBinding>inflateInternal(inflater, R.layout.item_video_autopay_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoAutopayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoAutopayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false give a view that is not attached to any parent.
    return ViewDataBinding.<ItemVideoAutopayListBinding>inflateInternal(inflater, R.layout.item_video_autopay_list, null, false, component);
  }

  public static ItemVideoAutopayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoAutopayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_video_autopay_list.
    return (ItemVideoAutopayListBinding)bind(component, view, R.layout.item_video_autopay_list);
  }
}

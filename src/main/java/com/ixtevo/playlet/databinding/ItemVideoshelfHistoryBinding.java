/*
 * Declares the data-binding base for the item_videoshelf_history layout: four public view
 * references, a bindable VideoInfo item, and static factories that create or attach the binding. A
 * generated subclass passes the views through the constructor and implements setItem. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout and each bind overload ends in
 * ViewDataBinding.bind, with DataBindingUtil's default component filled in when the caller gives
 * none.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.VideoInfo;

public abstract class ItemVideoshelfHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView checkImage;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * This field is typed as a TextView, so code using it gets TextView methods.
   */
  @NonNull
  public final TextView thumbImage;

  /**
   * getItem returns this field; setItem is abstract here, so storing the item is left to the
   * subclass.
   */
  @Bindable
  protected VideoInfo mItem;

  /**
   * The views arrive already looked up by the subclass; this constructor only stores them.
   */
  protected ItemVideoshelfHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ShapeableImageView checkImage, LinearLayout contentLayout, TextView thumbImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.checkImage = checkImage;
    this.contentLayout = contentLayout;
    this.thumbImage = thumbImage;
  }

  public abstract void setItem(@Nullable VideoInfo item);

  @Nullable
  public VideoInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVideoshelfHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoshelfHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through; this overload and the component overload below are where
    // inflating happens.
    return ViewDataBinding.<ItemVideoshelfHistoryBinding>inflateInternal(inflater, R.layout.item_videoshelf_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoshelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoshelfHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false give a detached view.
    return ViewDataBinding.<ItemVideoshelfHistoryBinding>inflateInternal(inflater, R.layout.item_videoshelf_history, null, false, component);
  }

  public static ItemVideoshelfHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoshelfHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_videoshelf_history.
    return (ItemVideoshelfHistoryBinding)bind(component, view, R.layout.item_videoshelf_history);
  }
}

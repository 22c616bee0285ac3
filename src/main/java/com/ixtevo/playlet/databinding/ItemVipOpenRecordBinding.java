/*
 * Abstract data-binding base for a VIP purchase record row. It holds four TextViews and the
 * bindable VipOpenRecordInfo item. The static bind and inflate methods tie the
 * item_vip_open_record layout to the ViewDataBinding helpers and cast the result to this type. The
 * shorter overloads fill in DataBindingUtil's default component and forward to the deprecated
 * overloads that take one explicitly.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.VipOpenRecordInfo;

public abstract class ItemVipOpenRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView expiresText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getItem and by the subclass when it formats the row's texts.
   */
  @Bindable
  public VipOpenRecordInfo mItem;

  /**
   * Parameter names differ from the fields: PurchaseItem goes to titleText, getTime to
   * createdText, status to statusText and termOfValidity to expiresText. A subclass must pass
   * views in this order.
   */
  public ItemVipOpenRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView PurchaseItem, TextView getTime, TextView status, TextView termOfValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = PurchaseItem;
    this.createdText = getTime;
    this.statusText = status;
    this.expiresText = termOfValidity;
  }

  /**
   * Abstract so that the concrete subclass can mark its dirty flag and schedule a rebind when the
   * item changes.
   */
  public abstract void setItem(@Nullable VipOpenRecordInfo item);

  @Nullable
  public VipOpenRecordInfo getItem() {
    return mItem;
  }

  public static ItemVipOpenRecordBinding bind(@NonNull View view) {
    // Uses the app-wide default component from DataBindingUtil, which is null when none has been
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipOpenRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against this layout id and casts the result to the
    // row type.
    return (ItemVipOpenRecordBinding)bind(component, view, R.layout.item_vip_open_record);
  }

  @NonNull
  public static ItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the XML root's layout params are not resolved
    // against any container.
    return (ItemVipOpenRecordBinding)inflateInternal(inflater, R.layout.item_vip_open_record, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, with the same layout id as the bind path.
    return (ItemVipOpenRecordBinding)inflateInternal(inflater, R.layout.item_vip_open_record, root, attachToRoot, component);
  }
}

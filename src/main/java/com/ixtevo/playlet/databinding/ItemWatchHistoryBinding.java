/*
 * Abstract data-binding base for a watch-history row. It holds the row's views and the bindable
 * VideoInfo item. The static bind and inflate methods tie the item_watch_history layout to the
 * ViewDataBinding helpers and cast the result to this type. The shorter overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones that take it explicitly.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemWatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterNum;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView vipText;

  /**
   * Read by getItem and by the subclass when it loads the name and thumbnail.
   */
  @Bindable
  public VideoInfo mItem;

  /**
   * Parameter names differ from the fields: finishTxt goes to finishText, imgSel to imageSelect,
   * llData to dataLayout, tvName to nameText and tvVideoShelfVip to vipText. Subclasses pass views
   * in this order.
   */
  public ItemWatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapterNum, TextView finishTxt, ImageView imgSel, LinearLayout llData,
      TextView tvName, TextView tvVideoShelfVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterNum = chapterNum;
    this.finishText = finishTxt;
    this.imageSelect = imgSel;
    this.dataLayout = llData;
    this.nameText = tvName;
    this.vipText = tvVideoShelfVip;
  }

  /**
   * Abstract so that the concrete subclass can mark its dirty flag and request a rebind when the
   * item changes.
   */
  public abstract void setItem(@Nullable VideoInfo item);

  @Nullable
  public VideoInfo getItem() {
    return mItem;
  }

  public static ItemWatchHistoryBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWatchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view against this layout id and casts it.
    return (ItemWatchHistoryBinding)bind(component, view, R.layout.item_watch_history);
  }

  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the XML root's layout params are not resolved against a
    // container.
    return (ItemWatchHistoryBinding)inflateInternal(inflater, R.layout.item_watch_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemWatchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, using the same layout id as bind.
    return (ItemWatchHistoryBinding)inflateInternal(inflater, R.layout.item_watch_history, root, attachToRoot, component);
  }
}

/*
 * Declares the load-more text view and the bindable loadState value of the item_load_more layout,
 * plus the static methods that create bindings for it. setLoadState is abstract and left to a
 * concrete subclass; getLoadState only reads the stored field. The non-deprecated inflate and bind
 * overloads pass the library's default component to the deprecated ones, which hand the layout
 * resource to ViewDataBinding to create the binding.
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

public abstract class ItemLoadMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadMoreText;

  /**
   * A boxed Integer, so it stays null until a state is set.
   */
  @Bindable
  public Integer loadState;

  /**
   * Stored as loadMoreText, which is final and fixed for the binding's life.
   */
  public ItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreText = text;
  }

  public abstract void setLoadState(@Nullable Integer loadState);

  @Nullable
  public Integer getLoadState() {
    // Reads the field directly and starts no binding work.
    return loadState;
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLoadMoreBinding>inflateInternal(inflater, R.layout.item_load_more, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLoadMoreBinding>inflateInternal(inflater, R.layout.item_load_more, null, false, component);
  }

  @Deprecated
  public static ItemLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_load_more.
    return (ItemLoadMoreBinding)bind(component, view, R.layout.item_load_more);
  }
}

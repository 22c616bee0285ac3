/*
 * Declares the single tab text view of the item_layout_tab layout and the static methods that
 * create bindings for it. The non-deprecated inflate and bind overloads pass the library's default
 * binding component to the deprecated ones. Those hand the layout resource to ViewDataBinding so
 * it can build the concrete subclass, ItemLayoutTabBindingImpl. The layout has no bindable
 * variables.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.playlet.R;

public abstract class ItemLayoutTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabText;

  /**
   * The subclass passes slot 1 of its mapped view array as text, the layout's one ID-mapped child.
   */
  public ItemLayoutTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = text;
  }

  @NonNull
  public static ItemLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLayoutTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutTabBinding>inflateInternal(inflater, R.layout.item_layout_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutTabBinding>inflateInternal(inflater, R.layout.item_layout_tab, null, false, component);
  }

  @Deprecated
  public static ItemLayoutTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_layout_tab.
    return (ItemLayoutTabBinding)bind(component, view, R.layout.item_layout_tab);
  }
}

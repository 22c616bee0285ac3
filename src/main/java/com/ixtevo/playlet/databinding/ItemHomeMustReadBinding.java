/*
 * Declares the view fields of the item_home_must_read layout (a RecyclerView, a category text and
 * two plain views) and the static entry points that create bindings for it. The two- and
 * three-argument inflate methods and the one-argument bind pass the library's default binding
 * component to the deprecated overloads. Those overloads hand the layout resource to
 * ViewDataBinding, which builds the concrete subclass, ItemHomeMustReadBindingImpl.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.playlet.R;

public abstract class ItemHomeMustReadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mustReadList;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final View firstLayout;

  @NonNull
  public final View secondLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * ItemHomeMustReadBindingImpl passes 0.
   */
  public ItemHomeMustReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMustRead, TextView tvCategory, View firstLayout, View secondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mustReadList = rvMustRead;
    this.categoryText = tvCategory;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @NonNull
  public static ItemHomeMustReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeMustReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeMustReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeMustReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call. The layout ID selects which binding class the
    // library creates.
    return ViewDataBinding.<ItemHomeMustReadBinding>inflateInternal(inflater, R.layout.item_home_must_read, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeMustReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMustReadBinding>inflateInternal(inflater, R.layout.item_home_must_read, null, false, component);
  }

  @Deprecated
  public static ItemHomeMustReadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must have been inflated from item_home_must_read. The cast
    // assumes the library returns a binding for that layout.
    return (ItemHomeMustReadBinding)bind(component, view, R.layout.item_home_must_read);
  }
}

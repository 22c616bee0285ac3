/*
 * Wraps the item_hot_search_new layout: a LinearLayout root holding one required content text
 * view. inflate inflates the layout without attaching, adds the root to the parent when asked,
 * then calls bind. bind looks up the text view and throws NullPointerException with the resource
 * name if it is absent.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.playlet.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHotSearchNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Performs no checks. bind is the path that verifies the child exists.
   */
  public ItemHotSearchNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText) {
    this.rootLayout = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHotSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root is returned rather than the parent. addView
    // attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.item_hot_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchNewBinding bind(@NonNull View rootView) {
    // If ViewBindings.findChildViewById returns null for the content view, the NullPointerException names its resource. The
    // root cast assumes a LinearLayout.
    int id;
    missingId: {
      id = 2131362394;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemHotSearchNewBinding((LinearLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

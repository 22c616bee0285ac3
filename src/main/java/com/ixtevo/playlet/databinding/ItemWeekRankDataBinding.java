/*
 * Binds the two child views of a weekly-rank row without data binding. inflate creates the
 * item_week_rank_data layout, attaches it to the parent if asked, and then calls bind. bind finds
 * each required child by id and throws if one is absent, naming the id that failed.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixtevo.playlet.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWeekRankDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemWeekRankDataBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView shapeImage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.shapeImage = shapeImage;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekRankDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekRankDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_week_rank_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekRankDataBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the error after the block names the child that was not
    // found.
    int id;
    // Breaking out of this labelled block skips the return and goes to the error path.
    missingId: {
      id = R.id.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ItemWeekRankDataBinding((LinearLayout) rootView, shapeImage, tvTitle);
    }
    // For example, if tv_title is absent, id still holds R.id.tv_title and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

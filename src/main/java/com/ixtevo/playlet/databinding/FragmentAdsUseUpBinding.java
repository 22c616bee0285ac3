/*
 * Wraps the children of the fragment_ads_use_up layout in one object, so callers reach each view
 * through a typed field instead of looking it up again. Both inflate paths end in bind, which
 * resolves every required child by ID under the given root and fails on the first one it cannot
 * find, naming that ID's resource. The object holds only the view references captured when it is
 * built and keeps no other state.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtevo.playlet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentAdsUseUpBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that class, so a layout whose
   * root is anything else fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout linearImage;

  @NonNull
  public final ShapeableImageView shapeImage1;

  @NonNull
  public final ShapeableImageView shapeImage2;

  @NonNull
  public final ShapeableImageView shapeImage3;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView tvVip;

  /**
   * Performs no lookups or checks of its own; bind does both before it calls here.
   */
  public FragmentAdsUseUpBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout linearImage, @NonNull ShapeableImageView shapeImage1,
      @NonNull ShapeableImageView shapeImage2, @NonNull ShapeableImageView shapeImage3,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvGo,
      @NonNull AppCompatTextView tvVip) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.linearImage = linearImage;
    this.shapeImage1 = shapeImage1;
    this.shapeImage2 = shapeImage2;
    this.shapeImage3 = shapeImage3;
    this.tvContent = tvContent;
    this.tvGo = tvGo;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdsUseUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdsUseUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout itself rather
    // than the parent, which is what bind must search and cast; a non-null parent still supplies
    // the layout parameters.
    View root = inflater.inflate(R.layout.fragment_ads_use_up, parent, false);
    // Adding the view afterwards gives the same result as letting the inflater attach it; a true
    // flag therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdsUseUpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call, and id
    // keeps the last ID tried, so after a break it holds exactly the missing view's ID.
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linear_image;
      LinearLayout linearImage = ViewBindings.findChildViewById(rootView, id);
      if (linearImage == null) {
        break missingId;
      }

      id = R.id.shape_image1;
      ShapeableImageView shapeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage1 == null) {
        break missingId;
      }

      id = R.id.shape_image2;
      ShapeableImageView shapeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage2 == null) {
        break missingId;
      }

      id = R.id.shape_image3;
      ShapeableImageView shapeImage3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage3 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      return new FragmentAdsUseUpBinding((LinearLayout) rootView, imgClose, linearImage,
          shapeImage1, shapeImage2, shapeImage3, tvContent, tvGo, tvVip);
    }
    // Example: if img_close is found but linear_image is not, the break leaves id at
    // R.id.linear_image, and the exception message is "Missing required view with ID: " followed
    // by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

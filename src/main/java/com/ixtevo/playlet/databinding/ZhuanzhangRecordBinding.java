/*
 * Binds the zhuanzhang_record layout: a LinearLayout root and six required children, one ImageView
 * and five TextViews. inflate builds the view tree and passes it to bind. bind looks up each child
 * by id, in a fixed order, and either returns the filled binding or throws for the first child it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtevo.playlet.R;

public final class ZhuanzhangRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailButton;

  private ZhuanzhangRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsImage, @NonNull TextView goodsNameText, @NonNull TextView remarkText, @NonNull TextView createdText, @NonNull TextView statusText, @NonNull TextView detailButton) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsNameText = goodsNameText;
    this.remarkText = remarkText;
    this.createdText = createdText;
    this.statusText = statusText;
    this.detailButton = detailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuanzhangRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuanzhangRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the layout's own root comes back rather than the
    // parent. It is then added by hand below.
    View root = inflater.inflate(R.layout.zhuanzhang_record, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhuanzhangRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the exception after the block names the child that
    // failed.
    int id;
    // Any missing child breaks out of this block and skips the return. For example, if remark_text
    // is absent, id is still R.id.remark_text when the exception is thrown.
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_name_text;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.created_text;
      TextView createdText = ViewBindings.findChildViewById(rootView, id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detail_button;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ZhuanzhangRecordBinding((LinearLayout) rootView, goodsImage, goodsNameText, remarkText, createdText, statusText, detailButton);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

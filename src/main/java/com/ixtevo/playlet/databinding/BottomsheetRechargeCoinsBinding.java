/*
 * View binding for the bottomsheet_recharge_coins layout that holds the root LinearLayout, a coins
 * text view, a close image and a recharge text view. Both inflate paths end in bind. bind looks
 * each child up by id and builds the instance only when all three are found; otherwise it throws a
 * NullPointerException that names the missing id. There are no variables or rebinds, so callers
 * read the fields directly.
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

public final class BottomsheetRechargeCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatTextView tvRecharge;

  private BottomsheetRechargeCoinsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvCoins, @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvRecharge) {
    this.rootView = rootView;
    this.tvCoins = tvCoins;
    this.imgClose = imgClose;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRechargeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRechargeCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params; attaching
    // happens below, which guarantees that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_recharge_coins, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRechargeCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id names the view that was not
    // found. For example, if tv_coins and img_close exist but tv_recharge does not, id is
    // R.id.tv_recharge when the exception is built.
    missingId: {
      id = R.id.tv_coins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      AppCompatTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new BottomsheetRechargeCoinsBinding((LinearLayout) rootView, tvCoins, imgClose, tvRecharge);
    }
    // Turns the numeric id into its resource name so the exception message says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

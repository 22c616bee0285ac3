/*
 * Gives typed access to the header views of R.layout.header_video_home: an XBanner carousel, three
 * RecyclerViews, seven LinearLayouts and a ConstraintLayout, under a LinearLayout root. inflate
 * creates the tree, attaches it only when asked and hands the root to bind. bind looks up all
 * eleven children in a fixed order and returns a binding only if every one is found. Otherwise it
 * throws, naming the first id that has no view. The fields are final, so one instance always
 * refers to the same inflated tree.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtevo.playlet.R;
import com.stx.xhb.androidx.XBanner;

public final class HeaderVideoHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so inflating this class
   * against a layout with another root type fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clListTitle;

  @NonNull
  public final LinearLayout linearRank;

  @NonNull
  public final LinearLayout linearRankMore;

  @NonNull
  public final LinearLayout linearReplace;

  @NonNull
  public final LinearLayout linearVip;

  @NonNull
  public final LinearLayout linearVipMore;

  @NonNull
  public final LinearLayout linearWeek;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final XBanner xbanner;

  /**
   * Performs no checks; the non-null guarantee comes from bind, which calls this only after every
   * lookup has succeeded.
   */
  public HeaderVideoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clListTitle, @NonNull LinearLayout linearRank,
      @NonNull LinearLayout linearRankMore, @NonNull LinearLayout linearReplace,
      @NonNull LinearLayout linearVip, @NonNull LinearLayout linearVipMore,
      @NonNull LinearLayout linearWeek, @NonNull RecyclerView rvRank, @NonNull RecyclerView rvVip,
      @NonNull RecyclerView rvWeek, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.clListTitle = clListTitle;
    this.linearRank = linearRank;
    this.linearRankMore = linearRankMore;
    this.linearReplace = linearReplace;
    this.linearVip = linearVip;
    this.linearVipMore = linearVipMore;
    this.linearWeek = linearWeek;
    this.rvRank = rvRank;
    this.rvVip = rvVip;
    this.rvWeek = rvWeek;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's XML layout params are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens below by hand. If
    // attachToParent is true while parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.header_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVideoHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    // Each lookup that returns null breaks out with id naming that view. For example, if rvVip is
    // missing, rvWeek and xbanner are never searched and the message ends with
    // "<package>:id/rvVip".
    missingId: {
      // The ids here mix camelCase and snake_case names, and each must match the layout XML
      // exactly, since the R.id fields take their names from it.
      id = R.id.clListTitle;
      // findChildViewById searches the views below rootView, so an id placed on the root itself
      // would count as missing.
      ConstraintLayout clListTitle = ViewBindings.findChildViewById(rootView, id);
      if (clListTitle == null) {
        break missingId;
      }

      id = R.id.linear_rank;
      LinearLayout linearRank = ViewBindings.findChildViewById(rootView, id);
      if (linearRank == null) {
        break missingId;
      }

      id = R.id.linear_rank_more;
      LinearLayout linearRankMore = ViewBindings.findChildViewById(rootView, id);
      if (linearRankMore == null) {
        break missingId;
      }

      id = R.id.linear_replace;
      LinearLayout linearReplace = ViewBindings.findChildViewById(rootView, id);
      if (linearReplace == null) {
        break missingId;
      }

      id = R.id.linear_vip;
      LinearLayout linearVip = ViewBindings.findChildViewById(rootView, id);
      if (linearVip == null) {
        break missingId;
      }

      id = R.id.linear_vip_more;
      LinearLayout linearVipMore = ViewBindings.findChildViewById(rootView, id);
      if (linearVipMore == null) {
        break missingId;
      }

      id = R.id.linear_week;
      LinearLayout linearWeek = ViewBindings.findChildViewById(rootView, id);
      if (linearWeek == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.rvVip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Every argument is non-null by this point, because each lookup above would have broken out
      // of the block otherwise.
      return new HeaderVideoHomeBinding((LinearLayout) rootView, clListTitle, linearRank,
          linearRankMore, linearReplace, linearVip, linearVipMore, linearWeek, rvRank, rvVip,
          rvWeek, xbanner);
    }
    // getResourceName turns the stored numeric id into a readable name, so the failure points at
    // the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

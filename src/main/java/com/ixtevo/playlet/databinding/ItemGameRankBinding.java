/*
 * Wraps the views of the item_game_rank layout: a rounded root, a "more" text, a title text and
 * five nested ItemWeekRankDataBinding objects, one per week-rank row. Callers get an instance from
 * inflate, which inflates the layout and hands its root to bind, or they call bind directly on a
 * view already inflated. bind resolves every required child by resource ID and throws
 * NullPointerException naming the first one absent. A returned binding therefore has all eight
 * fields set. The fields are final and are assigned only in the constructor.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.baselib.widget.roundview.SmartRoundLinearLayout;
import com.ixtevo.playlet.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameRankBinding implements ViewBinding {
  @NonNull
  public final SmartRoundLinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView moreText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Each row field is itself a binding over one row view, so that row's children are reached as
   * weekRankData1 plus the child field, not through this class.
   */
  @NonNull
  public final ItemWeekRankDataBinding weekRankData1;

  @NonNull
  public final ItemWeekRankDataBinding weekRankData2;

  @NonNull
  public final ItemWeekRankDataBinding weekRankData3;

  @NonNull
  public final ItemWeekRankDataBinding weekRankData4;

  @NonNull
  public final ItemWeekRankDataBinding weekRankData5;

  /**
   * Takes views that are already resolved and checks nothing. bind is the path that verifies each
   * child exists, so calling this constructor directly skips the missing-view check.
   */
  public ItemGameRankBinding(@NonNull SmartRoundLinearLayout rootView,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvTitle,
      @NonNull ItemWeekRankDataBinding weekRankData1, @NonNull ItemWeekRankDataBinding weekRankData2,
      @NonNull ItemWeekRankDataBinding weekRankData3, @NonNull ItemWeekRankDataBinding weekRankData4,
      @NonNull ItemWeekRankDataBinding weekRankData5) {
    this.rootLayout = rootView;
    this.moreText = tvMore;
    this.titleText = tvTitle;
    this.weekRankData1 = weekRankData1;
    this.weekRankData2 = weekRankData2;
    this.weekRankData3 = weekRankData3;
    this.weekRankData4 = weekRankData4;
    this.weekRankData5 = weekRankData5;
  }

  @Override
  @NonNull
  public SmartRoundLinearLayout getRoot() {
    // Returns the same root view that bind received, cast to SmartRoundLinearLayout.
    return rootLayout;
  }

  @NonNull
  public static ItemGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching is requested, so the
    // returned view is the layout root itself rather than the parent. Attaching happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.item_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order. The first one for which ViewBindings.findChildViewById returns null breaks
    // out, leaving id set to that child's resource ID for the error message.
    int id;
    missingId: {
      id = 2131363415;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = 2131363480;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363566;
      View weekRankData1 = ViewBindings.findChildViewById(rootView, id);
      if (weekRankData1 == null) {
        break missingId;
      }
      // Each row is bound as soon as it is found, so anything ItemWeekRankDataBinding.bind throws
      // surfaces before the later rows are looked up.
      ItemWeekRankDataBinding binding_weekRankData1 = ItemWeekRankDataBinding.bind(weekRankData1);

      id = 2131363567;
      View weekRankData2 = ViewBindings.findChildViewById(rootView, id);
      if (weekRankData2 == null) {
        break missingId;
      }
      ItemWeekRankDataBinding binding_weekRankData2 = ItemWeekRankDataBinding.bind(weekRankData2);

      id = 2131363568;
      View weekRankData3 = ViewBindings.findChildViewById(rootView, id);
      if (weekRankData3 == null) {
        break missingId;
      }
      ItemWeekRankDataBinding binding_weekRankData3 = ItemWeekRankDataBinding.bind(weekRankData3);

      id = 2131363569;
      View weekRankData4 = ViewBindings.findChildViewById(rootView, id);
      if (weekRankData4 == null) {
        break missingId;
      }
      ItemWeekRankDataBinding binding_weekRankData4 = ItemWeekRankDataBinding.bind(weekRankData4);

      id = 2131363570;
      View weekRankData5 = ViewBindings.findChildViewById(rootView, id);
      if (weekRankData5 == null) {
        break missingId;
      }
      ItemWeekRankDataBinding binding_weekRankData5 = ItemWeekRankDataBinding.bind(weekRankData5);

      // The root is cast without a check. A layout whose root is not a SmartRoundLinearLayout
      // would throw ClassCastException here.
      return new ItemGameRankBinding((SmartRoundLinearLayout) rootView, tvMore, tvTitle,
          binding_weekRankData1, binding_weekRankData2, binding_weekRankData3,
          binding_weekRankData4, binding_weekRankData5);
    }
    // Reached only through break missingId. getResourceName turns the integer ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

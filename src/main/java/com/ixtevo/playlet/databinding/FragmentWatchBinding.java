/*
 * Gives typed, non-null access to the views of one layout: a Media3 PlayerView, a seek bar, two
 * progress indicators, a Lottie animation, three image views, rounded and plain text views and two
 * containers. inflate builds the tree from R.layout.fragment_watch and optionally attaches it,
 * then hands the root to bind. bind looks up each required child by id in a fixed order, and the
 * first one it cannot find ends the lookup with an exception. Every field is final, so an instance
 * describes exactly one inflated tree and never changes.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.baselib.widget.FastProgressBar;
import com.android.baselib.widget.roundview.SmartRoundTextView;
import com.ixtevo.playlet.R;

public final class FragmentWatchBinding implements ViewBinding {
  /**
   * The same view getRoot returns; bind casts the view it receives to ConstraintLayout, so a root
   * of another type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFlower;

  @NonNull
  public final FastProgressBar fastProgressBar;

  @NonNull
  public final FrameLayout flClock;

  @NonNull
  public final AppCompatImageView imgCollect;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LottieAnimationView lottieDiscount;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SmartRoundTextView rtvClock;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWatchAll;

  @NonNull
  public final View viewCenter;

  /**
   * Stores the views without any null check; going through bind is what guarantees every argument
   * was found.
   */
  public FragmentWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFlower, @NonNull FastProgressBar fastProgressBar,
      @NonNull FrameLayout flClock, @NonNull AppCompatImageView imgCollect,
      @NonNull AppCompatImageView imgPlay, @NonNull AppCompatImageView imgShare,
      @NonNull LottieAnimationView lottieDiscount, @NonNull ProgressBar pbLoading,
      @NonNull PlayerView playerView, @NonNull SmartRoundTextView rtvClock,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWatchAll, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.clFlower = clFlower;
    this.fastProgressBar = fastProgressBar;
    this.flClock = flClock;
    this.imgCollect = imgCollect;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.lottieDiscount = lottieDiscount;
    this.pbLoading = pbLoading;
    this.playerView = playerView;
    this.rtvClock = rtvClock;
    this.seekBar = seekBar;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.tvWatchAll = tvWatchAll;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to resolve the root's layout_width and
    // layout_height against, so those attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and false keeps the
    // inflater from attaching it. Attachment is then done by hand, which keeps the root as the
    // value returned. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name
    int id;
    // Any lookup that returns null leaves the labeled block with id still holding that view's id,
    // so one error path serves all sixteen children. Only the first missing view is reported. For
    // example, if tv_count is absent, the lookups stop there, tv_title and the views after it are
    // never searched, and the message names tv_count.
    missingId: {
      id = R.id.cl_flower;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, so a root
      // that happens to carry one of these ids does not satisfy the lookup.
      ConstraintLayout clFlower = ViewBindings.findChildViewById(rootView, id);
      if (clFlower == null) {
        break missingId;
      }

      id = R.id.fast_progress_bar;
      FastProgressBar fastProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fastProgressBar == null) {
        break missingId;
      }

      id = R.id.fl_clock;
      FrameLayout flClock = ViewBindings.findChildViewById(rootView, id);
      if (flClock == null) {
        break missingId;
      }

      id = R.id.img_collect;
      AppCompatImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_share;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lottie_discount;
      LottieAnimationView lottieDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lottieDiscount == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rtv_clock;
      SmartRoundTextView rtvClock = ViewBindings.findChildViewById(rootView, id);
      if (rtvClock == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_all;
      AppCompatTextView tvWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAll == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every constructor argument is non-null
      // here.
      return new FragmentWatchBinding((ConstraintLayout) rootView, clFlower, fastProgressBar,
          flClock, imgCollect, imgPlay, imgShare, lottieDiscount, pbLoading, playerView, rtvClock,
          seekBar, tvContent, tvCount, tvTitle, tvWatchAll, viewCenter);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_video layout, rooted at a ConstraintLayout,
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up fifteen required child views by id in a fixed order and calls the
 * constructor only after all of them are found. If a lookup fails, bind stops there and throws a
 * NullPointerException naming that view's resource, so a binding returned by bind or inflate has
 * every field non-null.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.baselib.widget.FastProgressBar;
import com.android.baselib.widget.roundview.SmartRoundTextView;
import com.ixtevo.playlet.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoBinding implements ViewBinding {

    /**
     * The layout's root; bind casts the given view to ConstraintLayout, so a root of another type
     * fails with ClassCastException once every child lookup has succeeded.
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
    public final AppCompatImageView icPlay;

    @NonNull
    public final AppCompatImageView imgCollect;

    @NonNull
    public final AppCompatImageView imgList;

    @NonNull
    public final AppCompatImageView imgShare;

    @NonNull
    public final LinearLayout linearMenu;

    @NonNull
    public final LottieAnimationView lottieDiscount;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final SmartRoundTextView rtvClock;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final ProgressBar videoPbLoading;

    @NonNull
    public final View viewCenter;

    public FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFlower,
                                 @NonNull FastProgressBar fastProgressBar, @NonNull FrameLayout flClock,
                                 @NonNull AppCompatImageView icPlay, @NonNull AppCompatImageView imgCollect,
                                 @NonNull AppCompatImageView imgList, @NonNull AppCompatImageView imgShare,
                                 @NonNull LinearLayout linearMenu, @NonNull LottieAnimationView lottieDiscount,
                                 @NonNull PlayerView playerView, @NonNull SmartRoundTextView rtvClock,
                                 @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView tvCount,
                                 @NonNull ProgressBar videoPbLoading, @NonNull View viewCenter) {
        this.rootView = rootView;
        this.clFlower = clFlower;
        this.fastProgressBar = fastProgressBar;
        this.flClock = flClock;
        this.icPlay = icPlay;
        this.imgCollect = imgCollect;
        this.imgList = imgList;
        this.imgShare = imgShare;
        this.linearMenu = linearMenu;
        this.lottieDiscount = lottieDiscount;
        this.playerView = playerView;
        this.rtvClock = rtvClock;
        this.seekBar = seekBar;
        this.tvCount = tvCount;
        this.videoPbLoading = videoPbLoading;
        this.viewCenter = viewCenter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received; when inflate was called with attachToParent
        // true, this root has already been added to the parent.
        return rootView;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout width and height attributes are not turned into params until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attach false and adding the view by hand lets the parent supply layout
        // params while bind still gets the layout's own root; with attach true, the inflater would
        // return the parent instead.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView) {
        // Keeps the id of the view currently being looked up, so the code after the block can name
        // the one that was missing.
        int id;
        // Every failed lookup breaks out of this labelled block; its last statement returns, so
        // the code after it runs only after a break.
        missingId: {
            id = R.id.cl_flower;
            // The lookup searches the descendants of rootView; views are checked in this order,
            // and only the first missing one is reported. For example, if both fl_clock and
            // seek_bar are absent, the message names fl_clock.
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

            id = R.id.ic_play;
            AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
            if (icPlay == null) {
                break missingId;
            }

            id = R.id.img_collect;
            AppCompatImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
            if (imgCollect == null) {
                break missingId;
            }

            id = R.id.img_list;
            AppCompatImageView imgList = ViewBindings.findChildViewById(rootView, id);
            if (imgList == null) {
                break missingId;
            }

            id = R.id.img_share;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.linear_menu;
            LinearLayout linearMenu = ViewBindings.findChildViewById(rootView, id);
            if (linearMenu == null) {
                break missingId;
            }

            id = R.id.lottie_discount;
            LottieAnimationView lottieDiscount = ViewBindings.findChildViewById(rootView, id);
            if (lottieDiscount == null) {
                break missingId;
            }

            id = R.id.player_view;
            // The view is only looked up here; this binding attaches no player to it.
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

            id = R.id.tv_count;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.video_pb_loading;
            ProgressBar videoPbLoading = ViewBindings.findChildViewById(rootView, id);
            if (videoPbLoading == null) {
                break missingId;
            }

            id = R.id.view_center;
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null views.
            return new FragmentVideoBinding((ConstraintLayout) rootView, clFlower, fastProgressBar, flClock,
                    icPlay, imgCollect, imgList, imgShare, linearMenu, lottieDiscount, playerView, rtvClock,
                    seekBar, tvCount, videoPbLoading, viewCenter);
        }
        // getResourceName gives the readable name of the form package:id/entry, so the message
        // shows which view was missing instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view fails here rather than producing a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

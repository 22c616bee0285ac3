/*
 * Binds the views of the dialog_fragment_locked_page layout to typed final fields, so callers
 * reach them without their own lookups. Either inflate overload builds the tree from that layout
 * and hands its root to bind. bind looks up seven child views by id in a fixed order and throws at
 * the first one absent; otherwise it passes them, with the root, to the constructor. getRoot then
 * returns the FrameLayout that bind received, and no field changes after construction.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.baselib.widget.roundview.SmartRoundTextView;
import com.ixtevo.playlet.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The constructor does no checks of its own, so only instances made through bind are known to hold
 * a view for every field.
 */
public final class DialogFragmentLockedPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flLockedClock;

    @NonNull
    public final AppCompatImageView imgLockedBack;

    @NonNull
    public final AppCompatImageView imgLockedCover;

    @NonNull
    public final LinearLayout linearLockedTopUp;

    @NonNull
    public final SmartRoundTextView rtvLockedClock;

    @NonNull
    public final AppCompatTextView tvLockedNum;

    @NonNull
    public final TextView tvLockedTitle;

    /**
     * Stores the references as given; bind passes its arguments in this exact order, so reordering
     * parameters means changing that call too.
     */
    public DialogFragmentLockedPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLockedClock, @NonNull AppCompatImageView imgLockedBack, @NonNull AppCompatImageView imgLockedCover, @NonNull LinearLayout linearLockedTopUp, @NonNull SmartRoundTextView rtvLockedClock, @NonNull AppCompatTextView tvLockedNum, @NonNull TextView tvLockedTitle) {
        this.rootView = rootView;
        this.flLockedClock = flLockedClock;
        this.imgLockedBack = imgLockedBack;
        this.imgLockedCover = imgLockedCover;
        this.linearLockedTopUp = linearLockedTopUp;
        this.rtvLockedClock = rtvLockedClock;
        this.tvLockedNum = tvLockedNum;
        this.tvLockedTitle = tvLockedTitle;
    }

    @NonNull
    public static DialogFragmentLockedPageBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain falls through it holds the first
        // id not found. If fl_locked_clock is found but img_locked_back is not, id ends as
        // R.id.img_locked_back and the thrown message names that resource.
        int id = R.id.fl_locked_clock;
        // findChildViewById searches below rootView and returns null when no match exists; a match
        // of a different class fails the cast with ClassCastException instead of the
        // NullPointerException below.
        FrameLayout flLockedClock = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flLockedClock != null) {
            id = R.id.img_locked_back;
            AppCompatImageView imgLockedBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLockedBack != null) {
                id = R.id.img_locked_cover;
                AppCompatImageView imgLockedCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgLockedCover != null) {
                    id = R.id.linear_locked_top_up;
                    LinearLayout linearLockedTopUp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLockedTopUp != null) {
                        id = R.id.rtv_locked_clock;
                        SmartRoundTextView rtvLockedClock = (SmartRoundTextView) ViewBindings.findChildViewById(rootView, id);
                        if (rtvLockedClock != null) {
                            id = R.id.tv_locked_num;
                            AppCompatTextView tvLockedNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvLockedNum != null) {
                                id = R.id.tv_locked_title;
                                TextView tvLockedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvLockedTitle != null) {
                                    // Reached only when all seven lookups returned non-null views.
                                    return new DialogFragmentLockedPageBinding((FrameLayout) rootView, flLockedClock, imgLockedBack, imgLockedCover, linearLockedTopUp, rtvLockedClock, tvLockedNum, tvLockedTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever check failed; getResourceName turns the numeric id
        // left in id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFragmentLockedPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentLockedPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent generate layout params for the
        // root while inflate still returns the root itself; attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_fragment_locked_page, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the dialog_fragment_top_picks layout's root LinearLayout and ten child views, including
 * two Lottie animation views, a progress bar and a scrolling number view, to final fields. inflate
 * builds the tree and passes the root to bind. bind finds each child in turn, three of them by
 * numeric id literals rather than R.id names, and throws at the first id with no match. When every
 * lookup succeeds, the views go to the constructor in its parameter order, which differs from the
 * order the fields are declared.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.baselib.widget.FastProgressBar;
import com.android.baselib.widget.roundview.SmartRoundLinearLayout;
import com.android.baselib.widget.scrollnumber.MultiScrollNumberTextView;
import com.ixtevo.playlet.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Only bind checks that each view exists; the constructor accepts whatever it is given.
 */
public final class DialogFragmentTopPicksBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView ads;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ConstraintLayout clFlower;

    @NonNull
    public final LottieAnimationView lottieFlower;

    @NonNull
    public final SmartRoundLinearLayout rlBg;

    @NonNull
    public final MultiScrollNumberTextView scrollNumber;

    @NonNull
    public final ShapeableImageView shapeImage;

    @NonNull
    public final FastProgressBar fastProgressBar;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameters arrive in a different order from the field declarations; each assignment matches
     * by name, and bind's call must follow this parameter order exactly.
     */
    public DialogFragmentTopPicksBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clFlower, @NonNull FastProgressBar fastProgressBar, @NonNull AppCompatImageView imgClose, @NonNull LottieAnimationView lottieAds, @NonNull LottieAnimationView lottieFlower, @NonNull SmartRoundLinearLayout rlBg, @NonNull MultiScrollNumberTextView scrollNumber, @NonNull ShapeableImageView shapeImage, @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clFlower = clFlower;
        this.fastProgressBar = fastProgressBar;
        this.close = imgClose;
        this.ads = lottieAds;
        this.lottieFlower = lottieFlower;
        this.rlBg = rlBg;
        this.scrollNumber = scrollNumber;
        this.shapeImage = shapeImage;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogFragmentTopPicksBinding bind(@NonNull View rootView) {
        // This lookup and two later ones use numeric id literals; they are compared with view ids
        // as written, so a layout whose view carries another id makes the lookup return null and
        // bind throw.
        int id = 2131362094;
        // Each assignment to id comes before its lookup, so after a failed check id names the
        // missing view; for example if cl is found but the next lookup is not, the message reports
        // the id 2131362318.
        ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (cl != null) {
            id = 2131362318;
            // findChildViewById searches below rootView and yields null on no match; a view of
            // another class under this id fails the cast with ClassCastException.
            FastProgressBar sp = (FastProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (sp != null) {
                id = R.id.img_close;
                AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (imgClose != null) {
                    id = R.id.lottie_ads;
                    LottieAnimationView lottieAds = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                    if (lottieAds != null) {
                        id = R.id.lottie_flower;
                        LottieAnimationView lottieFlower = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                        if (lottieFlower != null) {
                            id = 2131363036;
                            SmartRoundLinearLayout rl = (SmartRoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rl != null) {
                                id = R.id.scroll_number;
                                MultiScrollNumberTextView scrollNumber = (MultiScrollNumberTextView) ViewBindings.findChildViewById(rootView, id);
                                if (scrollNumber != null) {
                                    id = R.id.shape_image;
                                    ShapeableImageView shapeImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (shapeImage != null) {
                                        id = R.id.tv_count;
                                        AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvCount != null) {
                                            id = R.id.tv_title;
                                            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                // Reached only if all ten lookups succeeded;
                                                // arguments follow the constructor's parameter
                                                // order, not the field order.
                                                return new DialogFragmentTopPicksBinding((LinearLayout) rootView, cl, sp, imgClose, lottieAds, lottieFlower, rl, scrollNumber, shapeImage, tvCount, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here; getResourceName resolves the id left in id,
        // whether literal or named, into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFragmentTopPicksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes produce no layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentTopPicksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here because attachToRoot is false;
        // attaching is done just below.
        View root = inflater.inflate(R.layout.dialog_fragment_top_picks, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already attached.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

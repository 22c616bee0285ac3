/*
 * Binds the dialog_no_coupon root LinearLayout and two child views found under img_close and
 * tv_sure to the fields close and sure. inflate builds the layout and passes its root to bind.
 * bind checks both lookups in that order, throws naming the first missing id, and otherwise
 * constructs the binding.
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

import com.ixtevo.playlet.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogNoCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatTextView sure;

    /**
     * The constructor stores the views without checking them; bind is the path that ensures both
     * exist.
     */
    public DialogNoCouponBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgClose, @NonNull AppCompatTextView tvSure) {
        this.rootView = rootView;
        this.close = imgClose;
        this.sure = tvSure;
    }

    @NonNull
    public static DialogNoCouponBinding bind(@NonNull View rootView) {
        // When img_close is missing, id still holds it at the throw; when only tv_sure is missing,
        // id has been reassigned, so the message names tv_sure.
        int id = R.id.img_close;
        AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgClose != null) {
            id = R.id.tv_sure;
            AppCompatTextView tvSure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSure != null) {
                // The root cast to LinearLayout happens only after both lookups succeed, and fails
                // with ClassCastException for another root type.
                return new DialogNoCouponBinding((LinearLayout) rootView, imgClose, tvSure);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogNoCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_coupon, parent, false);
        // Requires a non-null parent when attachToParent is true; bind runs after addView, so a
        // failure leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

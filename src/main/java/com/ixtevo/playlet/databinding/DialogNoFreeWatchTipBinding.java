/*
 * Binds the dialog_no_free_watch_tip root LinearLayout and two child views found under rtv_left
 * and rtv_right to the fields left and right. inflate builds the layout and passes the root to
 * bind. bind looks both up in order, throws naming the first missing id, and otherwise returns a
 * binding holding the root and both views.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.baselib.widget.roundview.SmartRoundTextView;
import com.ixtevo.playlet.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogNoFreeWatchTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRoundTextView left;

    /**
     * Typed AppCompatTextView while left is a SmartRoundTextView; bind casts the view under
     * rtv_right to this type, so it must be an AppCompatTextView or a subclass.
     */
    @NonNull
    public final AppCompatTextView right;

    public DialogNoFreeWatchTipBinding(@NonNull LinearLayout rootView, @NonNull SmartRoundTextView rtvLeft, @NonNull AppCompatTextView rtvRight) {
        this.rootView = rootView;
        this.left = rtvLeft;
        this.right = rtvRight;
    }

    @NonNull
    public static DialogNoFreeWatchTipBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the failure message names whichever of rtv_left or
        // rtv_right was not found.
        int id = R.id.rtv_left;
        SmartRoundTextView rtvLeft = (SmartRoundTextView) ViewBindings.findChildViewById(rootView, id);
        if (rtvLeft != null) {
            id = R.id.rtv_right;
            // findChildViewById yields null when nothing below rootView has the id; a view of the
            // wrong class fails this cast with ClassCastException.
            AppCompatTextView rtvRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (rtvRight != null) {
                return new DialogNoFreeWatchTipBinding((LinearLayout) rootView, rtvLeft, rtvRight);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogNoFreeWatchTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoFreeWatchTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_free_watch_tip, parent, false);
        // Calls addView directly, so a true attachToParent needs a non-null parent; the root was
        // inflated unattached so it, not the parent, goes to bind.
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

/*
 * Binds the dialog_img layout to a root RelativeLayout and the single PhotoView found under
 * iv_big_image. inflate builds the layout and calls bind, which throws if that child is absent and
 * otherwise builds the binding.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.playlet.R;
import com.luck.picture.lib.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogImgBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final PhotoView bigImage;

    @NonNull
    public final RelativeLayout bigLayout;

    /**
     * bigLayout and rootView are both set from the root that bind received.
     */
    public DialogImgBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView ivBigImage, @NonNull RelativeLayout rlBigImage) {
        this.rootView = rootView;
        this.bigImage = ivBigImage;
        this.bigLayout = rlBigImage;
    }

    @NonNull
    public static DialogImgBinding bind(@NonNull View rootView) {
        // The only child lookup; a miss throws at once, with getResourceName naming iv_big_image
        // in the message.
        int id = R.id.iv_big_image;
        PhotoView bigImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
        if (bigImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // bigLayout is not looked up as a child: it is the root itself, so it and rootView are the
        // same object.
        RelativeLayout rlBigImage = (RelativeLayout) rootView;
        return new DialogImgBinding((RelativeLayout) rootView, bigImage, rlBigImage);
    }

    @NonNull
    public static DialogImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_img, parent, false);
        // When attachToParent is true, parent must be non-null; the root is inflated unattached
        // and added here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

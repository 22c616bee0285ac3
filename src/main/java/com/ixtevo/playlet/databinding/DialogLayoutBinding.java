/*
 * Binds the dialog_layout root LinearLayout and four child TextViews, holding content, left and
 * right text and a title, to final fields. inflate builds the tree and passes its root to bind.
 * bind fetches each view in a fixed order, throws naming the first missing id, and otherwise hands
 * all four to the constructor.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevo.playlet.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView left;

    @NonNull
    public final TextView right;

    @NonNull
    public final TextView title;

    /**
     * Fields take shorter names than the parameters; these assignments are the only mapping
     * between them.
     */
    public DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.content = tvContent;
        this.left = tvLeft;
        this.right = tvRight;
        this.title = tvTitle;
    }

    @NonNull
    public static DialogLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id under lookup, so if tv_content and tv_left are found but tv_right
        // is not, the thrown message names tv_right.
        int id = R.id.tv_content;
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvContent != null) {
            id = R.id.tv_left;
            TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeft != null) {
                id = R.id.tv_right;
                TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvRight != null) {
                    // This lookup uses a numeric id literal compared with view ids as is; no
                    // matching view makes bind throw, with getResourceName naming that id.
                    id = 2131363337;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // Reached only when all four lookups succeeded; the root cast to
                        // LinearLayout happens here and throws ClassCastException for another root
                        // type.
                        return new DialogLayoutBinding((LinearLayout) rootView, tvContent, tvLeft, tvRight, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_layout, parent, false);
        // A true attachToParent needs a non-null parent for addView; inflating unattached first
        // still lets the parent supply layout params.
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

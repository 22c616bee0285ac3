/*
 * Wraps the merge_sign layout in a view binding that holds only its LinearLayout root. inflate
 * builds the view detached, adds it to the parent only when asked, and passes it to bind, which
 * rejects null and casts the root; no child views are looked up.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixtevo.playlet.R;

public final class MergeSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MergeSignBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.merge_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeSignBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MergeSignBinding((LinearLayout) rootView);
  }
}

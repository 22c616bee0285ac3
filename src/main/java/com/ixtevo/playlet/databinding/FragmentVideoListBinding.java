/*
 * View binding for fragment_video_list that exposes its ConstraintLayout root and one
 * RecyclerView. inflate always inflates without attaching, adds the view to the parent itself when
 * asked, and then calls bind. bind looks up the list by id and builds the holder.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtevo.playlet.R;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView videoListRecycleView;

  public FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView videoListRecycleView) {
    this.rootView = rootView;
    this.videoListRecycleView = videoListRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflated layout itself the returned view. If parent is null while
    // attachToParent is true, the addView call below fails.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoListRecycleView;
      RecyclerView videoListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (videoListRecycleView == null) {
        // Breaking out of the labelled block skips the return and falls through to the error
        // below.
        break missingId;
      }

      return new FragmentVideoListBinding((ConstraintLayout) rootView, videoListRecycleView);
    }
    // The error message names the id by its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

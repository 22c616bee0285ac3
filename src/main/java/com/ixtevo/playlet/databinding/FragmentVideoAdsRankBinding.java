/*
 * Wraps a LinearLayout-rooted layout in a view binding that holds seven required child views, with
 * no data binding variables and no rebinding. inflate creates the view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws on
 * the first view it cannot find. getRoot returns the root passed at construction.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.baselib.widget.MaxHeightRecyclerView;
import com.android.baselib.widget.roundview.SmartRoundLinearLayout;

public final class FragmentVideoAdsRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRoundLinearLayout linearContent;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final LinearLayout linearUnlock;

  @NonNull
  public final MaxHeightRecyclerView rvRanking;

  @NonNull
  public final AppCompatTextView tvQuit;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvVip;

  public FragmentVideoAdsRankBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRoundLinearLayout linearContent, @NonNull LinearLayout linearEmpty,
      @NonNull LinearLayout linearUnlock, @NonNull MaxHeightRecyclerView rvRanking,
      @NonNull AppCompatTextView tvQuit, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvVip) {
    // This is plain assignment with no null checks, so bind is where the presence of every view is
    // checked.
    this.rootView = rootView;
    this.linearContent = linearContent;
    this.linearEmpty = linearEmpty;
    this.linearUnlock = linearUnlock;
    this.rvRanking = rvRanking;
    this.tvQuit = tvQuit;
    this.tvTips = tvTips;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoAdsRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAdsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // returns the root view rather than the parent, which is what bind needs. parent must be
    // non-null when attachToParent is true, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(2131558574, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoAdsRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each break skips the constructor call and falls through to the exception code below, with id
    // still holding the lookup that failed. For example, if linearUnlock is absent, id is
    // 2131362562 and the message names that resource.
    missingId: {
      id = 2131362537;
      SmartRoundLinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = 2131362541;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = 2131362562;
      LinearLayout linearUnlock = ViewBindings.findChildViewById(rootView, id);
      if (linearUnlock == null) {
        break missingId;
      }

      id = 2131363088;
      MaxHeightRecyclerView rvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvRanking == null) {
        break missingId;
      }

      id = 2131363439;
      AppCompatTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = 2131363479;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = 2131363491;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws a ClassCastException.
      return new FragmentVideoAdsRankBinding((LinearLayout) rootView, linearContent, linearEmpty,
          linearUnlock, rvRanking, tvQuit, tvTips, tvVip);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of a video game screen and offers static factories to inflate
 * that layout or bind an existing tree. The exposed views include two image buttons, three
 * layouts, a RecyclerView inside a SmartRefreshLayout field, an avatar, three gift text views, a
 * ViewFlipper and two plain views. Each factory hands one shared integer constant to
 * ViewDataBinding.inflateInternal or bind and casts the result, and callers then work through the
 * public fields.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVideoGameBinding extends ViewDataBinding {
  /**
   * Both buttons are AppCompatImageView fields, so click handlers are attached to them directly
   * through this binding.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView historyButton;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final LinearLayout adsTypeLayout;

  @NonNull
  public final LinearLayout flowerTypeLayout;

  /**
   * The list and its refresh container are separate fields: items are supplied through
   * recyclerView, and pull-to-refresh is configured on refreshLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView giftCoinsText;

  @NonNull
  public final AppCompatTextView giftDramaText;

  @NonNull
  public final AppCompatTextView giftVotesText;

  /**
   * A ViewFlipper displays one child at a time, and switching or auto-flipping goes through this
   * reference.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * These two are typed only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View guideView;

  @NonNull
  public final View immersionView;

  /**
   * The subclass passes fourteen views in a fixed order. Several parameters share a type, so
   * misordered arguments would compile but attach fields to the wrong views.
   */
  public ActivityVideoGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView historyButton, LinearLayout giftLayout,
      LinearLayout adsTypeLayout, LinearLayout flowerTypeLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, ShapeableImageView avatarImage,
      AppCompatTextView giftCoinsText, AppCompatTextView giftDramaText,
      AppCompatTextView giftVotesText, ViewFlipper viewFlipper, View guideView,
      View immersionView) {
    // The superclass is set up first with the component, the root and the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.historyButton = historyButton;
    this.giftLayout = giftLayout;
    this.adsTypeLayout = adsTypeLayout;
    this.flowerTypeLayout = flowerTypeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.avatarImage = avatarImage;
    this.giftCoinsText = giftCoinsText;
    this.giftDramaText = giftDramaText;
    this.giftVotesText = giftVotesText;
    this.viewFlipper = viewFlipper;
    this.guideView = guideView;
    this.immersionView = immersionView;
  }

  @NonNull
  public static ActivityVideoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The constant is the layout argument to inflateInternal. It must stay identical in every
    // inflate overload and in bind.
    return ViewDataBinding.<ActivityVideoGameBinding>inflateInternal(inflater, 2131558461, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout params
    // applied.
    return ViewDataBinding.<ActivityVideoGameBinding>inflateInternal(inflater, 2131558461, null, false, component);
  }

  public static ActivityVideoGameBinding bind(@NonNull View view) {
    // Wraps an already inflated hierarchy, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base ViewDataBinding returned by the library is narrowed by this cast.
    return (ActivityVideoGameBinding)bind(component, view, 2131558461);
  }
}

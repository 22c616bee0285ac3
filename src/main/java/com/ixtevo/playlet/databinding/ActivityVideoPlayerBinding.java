/*
 * Gives typed access to the views of a video player screen and offers static factories that
 * inflate that layout or bind an existing view tree. Its fourteen public fields cover a toolbar
 * container, a back icon, a banner image and its layout, a gift area with an avatar and three text
 * views, a number label, a title, a ViewPager2 and two plain views. Every factory passes one
 * shared integer constant to ViewDataBinding.inflateInternal or bind, and the result is cast to
 * this type.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  /**
   * This field is the ConstraintLayout container, so layout constraints for the toolbar's children
   * are adjusted through it.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView adBannerImage;

  @NonNull
  public final LinearLayout foldBannerAdLayout;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * The three gift values each have their own AppCompatTextView, so each is updated separately.
   */
  @NonNull
  public final AppCompatTextView giftCoinsText;

  @NonNull
  public final AppCompatTextView giftDramaText;

  @NonNull
  public final AppCompatTextView giftVotesText;

  @NonNull
  public final AppCompatTextView numText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View guideView;

  /**
   * ViewPager2 pages through an adapter, so pages are supplied by setting an adapter on this
   * field.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The two plain View fields expose only View methods unless they are cast.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Views are stored in the order given. Because several parameters share a type, a subclass that
   * misorders them would compile but attach fields to the wrong views.
   */
  public ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout toolbarLayout, AppCompatImageView backIcon, AppCompatImageView adBannerImage,
      LinearLayout foldBannerAdLayout, LinearLayout giftLayout, ShapeableImageView avatarImage,
      AppCompatTextView giftCoinsText, AppCompatTextView giftDramaText,
      AppCompatTextView giftVotesText, AppCompatTextView numText, TextView titleText,
      View guideView, ViewPager2 viewPager, View statusBarView) {
    // The superclass is initialised first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.backIcon = backIcon;
    this.adBannerImage = adBannerImage;
    this.foldBannerAdLayout = foldBannerAdLayout;
    this.giftLayout = giftLayout;
    this.avatarImage = avatarImage;
    this.giftCoinsText = giftCoinsText;
    this.giftDramaText = giftDramaText;
    this.giftVotesText = giftVotesText;
    this.numText = numText;
    this.titleText = titleText;
    this.guideView = guideView;
    this.viewPager = viewPager;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This constant is the layout argument to inflateInternal. Every inflate overload and bind
    // must use the identical value.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, 2131558462, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached and no parent
    // layout params are applied.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, 2131558462, null, false, component);
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    // Wraps a hierarchy that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a base ViewDataBinding, which is narrowed to this type by the cast.
    return (ActivityVideoPlayerBinding)bind(component, view, 2131558462);
  }
}

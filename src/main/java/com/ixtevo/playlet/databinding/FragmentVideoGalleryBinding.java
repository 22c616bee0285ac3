/*
 * Holds typed references to the seven views with ids in the fragment_video_gallery layout: a view
 * pager, a guide view, and a gift row with an avatar and three text views. Callers use these
 * fields instead of calling findViewById. Every static inflate and bind overload goes through
 * ViewDataBinding, which inflates or resolves the layout and creates the concrete subclass. The
 * constructor only stores the views that subclass passes in. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtevo.playlet.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentVideoGalleryBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout linearGift;

  @NonNull
  public final ShapeableImageView shapeAvatar;

  @NonNull
  public final AppCompatTextView tvGiftCoins;

  @NonNull
  public final AppCompatTextView tvGiftDrama;

  @NonNull
  public final AppCompatTextView tvGiftVotes;

  @NonNull
  public final View viewGuide;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Subclasses pass views they have already found in the inflated tree. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  public FragmentVideoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearGift, ShapeableImageView shapeAvatar, AppCompatTextView tvGiftCoins,
      AppCompatTextView tvGiftDrama, AppCompatTextView tvGiftVotes, View viewGuide,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearGift = linearGift;
    this.shapeAvatar = shapeAvatar;
    this.tvGiftCoins = tvGiftCoins;
    this.tvGiftDrama = tvGiftDrama;
    this.tvGiftVotes = tvGiftVotes;
    this.viewGuide = viewGuide;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters. When it is true, the
    // inflated layout is also added to root.
    return ViewDataBinding.<FragmentVideoGalleryBinding>inflateInternal(inflater, R.layout.fragment_video_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<FragmentVideoGalleryBinding>inflateInternal(inflater, R.layout.fragment_video_gallery, null, false, component);
  }

  public static FragmentVideoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built. The view must therefore be the root of a
    // fragment_video_gallery layout for this cast to succeed.
    return (FragmentVideoGalleryBinding)bind(component, view, R.layout.fragment_video_gallery);
  }
}

/*
 * Holds typed references to the twelve views with ids in fragment_video_home. These include a
 * toolbar with a search card and a status-bar view, a MotionLayout, a SmartRefreshLayout around a
 * RecyclerView, and a floating row with a text and an image view. Every static inflate and bind
 * overload goes through ViewDataBinding, which inflates or resolves the layout and creates the
 * concrete subclass. The constructor only stores the views it receives. Calls that omit a
 * component use DataBindingUtil's default component.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.playlet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentVideoHomeBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardCategory;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView imgGame;

  @NonNull
  public final LinearLayout linearToolbar;

  @NonNull
  public final LinearLayout llFloat;

  @NonNull
  public final CardView llSearch;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView tvFloat;

  @NonNull
  public final AppCompatTextView tvSearchTip;

  @NonNull
  public final View viewStatusBar;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order. A subclass must
   * therefore match each view to its parameter by name and type, not by position.
   */
  public FragmentVideoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCategory, Guideline guideLine, AppCompatImageView imgGame,
      LinearLayout linearToolbar, LinearLayout llFloat, CardView llSearch,
      MotionLayout motionLayout, RecyclerView recyclerView, SmartRefreshLayout refresh,
      AppCompatTextView tvFloat, AppCompatTextView tvSearchTip, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCategory = cardCategory;
    this.guideLine = guideLine;
    this.imgGame = imgGame;
    this.linearToolbar = linearToolbar;
    this.llFloat = llFloat;
    this.llSearch = llSearch;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvFloat = tvFloat;
    this.tvSearchTip = tvSearchTip;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root. Whenever root is
    // non-null, it also supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoHomeBinding>inflateInternal(inflater, R.layout.fragment_video_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so placement in a container is left to the
    // caller.
    return ViewDataBinding.<FragmentVideoHomeBinding>inflateInternal(inflater, R.layout.fragment_video_home, null, false, component);
  }

  public static FragmentVideoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class. The view must come from fragment_video_home for the
    // cast to hold.
    return (FragmentVideoHomeBinding)bind(component, view, R.layout.fragment_video_home);
  }
}

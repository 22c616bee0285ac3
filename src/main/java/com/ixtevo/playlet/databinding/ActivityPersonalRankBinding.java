/*
 * Holds typed references to the twenty-six id-bearing views of the personal-rank layout, with
 * static inflate and bind factories. The overloads without a component pass DataBindingUtil's
 * default one to the overloads that take it. Each of those names the same fixed layout resource id
 * when calling into ViewDataBinding. A subclass locates the views and passes them to the
 * constructor in a fixed positional order, and each view is stored once in a final field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so instances come from inflate, bind or a subclass that has already found every view
 * listed below.
 */
public abstract class ActivityPersonalRankBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView personalRankBg1;

  @NonNull
  public final AppCompatImageView personalRankBg2;

  @NonNull
  public final AppCompatImageView personalRankBg3;

  @NonNull
  public final ConstraintLayout personalRankCl1;

  @NonNull
  public final ConstraintLayout personalRankCl2;

  @NonNull
  public final ConstraintLayout personalRankCl3;

  /**
   * The four Centre fields are typed as plain View, so code using them gets only View methods
   * unless it casts.
   */
  @NonNull
  public final View personalRankClCentre;

  @NonNull
  public final View personalRankClCentre1;

  @NonNull
  public final View personalRankClCentre2;

  @NonNull
  public final View personalRankClCentre3;

  @NonNull
  public final AppCompatImageView personalRankIvBack;

  @NonNull
  public final LinearLayout personalRankLinearTab;

  @NonNull
  public final RecyclerView personalRankRv;

  @NonNull
  public final ShapeableImageView personalRankSiIcon1;

  @NonNull
  public final ShapeableImageView personalRankSiIcon2;

  @NonNull
  public final ShapeableImageView personalRankSiIcon3;

  @NonNull
  public final Toolbar personalRankToolbar;

  @NonNull
  public final AppCompatTextView personalRankTvName1;

  @NonNull
  public final AppCompatTextView personalRankTvName2;

  @NonNull
  public final AppCompatTextView personalRankTvName3;

  @NonNull
  public final AppCompatTextView personalRankTv1;

  @NonNull
  public final AppCompatTextView personalRankTv2;

  @NonNull
  public final AppCompatTextView personalRankTv3;

  @NonNull
  public final AppCompatTextView personalRankTvTitle;

  @NonNull
  public final View statusBar;

  /**
   * Parameters map to fields by position, and many names differ: tvTicksNo1 to tvTicksNo3 become
   * personalRankTv1 to personalRankTv3, guideNo1 becomes personalRankClCentre1, and viewImmersion
   * becomes statusBar. The seven AppCompatTextView parameters and the four View parameters sit
   * next to same-typed neighbours, so a misordered call still compiles but binds the wrong views.
   */
  public ActivityPersonalRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView bgPersonRankNo1,
      AppCompatImageView bgPersonRankNo2, AppCompatImageView bgPersonRankNo3,
      ConstraintLayout clNo1, ConstraintLayout clNo2,
      ConstraintLayout clNo3, View guideCenter, View guideNo1,
      View guideNo2, View guideNo3, AppCompatImageView imgBack,
      LinearLayout linearTitle, RecyclerView recyclerView,
      ShapeableImageView shapeAvatarNo1, ShapeableImageView shapeAvatarNo2,
      ShapeableImageView shapeAvatarNo3, Toolbar toolbar,
      AppCompatTextView tvNameNo1, AppCompatTextView tvNameNo2,
      AppCompatTextView tvNameNo3, AppCompatTextView tvTicksNo1,
      AppCompatTextView tvTicksNo2, AppCompatTextView tvTicksNo3,
      AppCompatTextView tvTitle, View viewImmersion) {
    // The base constructor runs before any field is assigned; _localFieldCount sets how many
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBar;
    this.personalRankBg1 = bgPersonRankNo1;
    this.personalRankBg2 = bgPersonRankNo2;
    this.personalRankBg3 = bgPersonRankNo3;
    this.personalRankCl1 = clNo1;
    this.personalRankCl2 = clNo2;
    this.personalRankCl3 = clNo3;
    this.personalRankClCentre = guideCenter;
    this.personalRankClCentre1 = guideNo1;
    this.personalRankClCentre2 = guideNo2;
    this.personalRankClCentre3 = guideNo3;
    this.personalRankIvBack = imgBack;
    this.personalRankLinearTab = linearTitle;
    this.personalRankRv = recyclerView;
    this.personalRankSiIcon1 = shapeAvatarNo1;
    this.personalRankSiIcon2 = shapeAvatarNo2;
    this.personalRankSiIcon3 = shapeAvatarNo3;
    this.personalRankToolbar = toolbar;
    this.personalRankTvName1 = tvNameNo1;
    this.personalRankTvName2 = tvNameNo2;
    this.personalRankTvName3 = tvNameNo3;
    this.personalRankTv1 = tvTicksNo1;
    this.personalRankTv2 = tvTicksNo2;
    this.personalRankTv3 = tvTicksNo3;
    this.personalRankTvTitle = tvTitle;
    this.statusBar = viewImmersion;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated layout
   * is also added to it.
   */
  @NonNull
  public static ActivityPersonalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout resource id also appears in the other inflate overload and in bind; all three
    // must stay equal.
    return ViewDataBinding.<ActivityPersonalRankBinding>inflateInternal(inflater, 2131558449, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view has no parent-derived layout parameters until it
   * is added somewhere.
   */
  @NonNull
  public static ActivityPersonalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalRankBinding>inflateInternal(inflater, 2131558449, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ActivityPersonalRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view must come from the layout this id names.
    return (ActivityPersonalRankBinding)bind(component, view, 2131558449);
  }
}

/*
 * Exposes the rank layout's views as typed fields: an included title bar, three cards (second,
 * first, third), each with an image, a name and a count, and a list. The static inflate and bind
 * overloads resolve R.layout.activity_rank through ViewDataBinding, using DataBindingUtil's
 * default component when none is given. Subclasses pass every view, already resolved, to the
 * constructor.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtevo.playlet.R;

public abstract class ActivityRankBinding extends ViewDataBinding {
  /**
   * titleBar is itself a binding, ItemTopTitleBinding, for an included layout, so that layout's
   * views are reached through it rather than directly.
   */
  @NonNull
  public final ItemTopTitleBinding titleBar;

  /**
   * The second card comes before the first, both in the constructor and in the implementation's
   * slots: slots 2 to 5 hold the second card and 6 to 9 the first.
   */
  @NonNull
  public final LinearLayout secondCard;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final TextView secondCount;

  @NonNull
  public final LinearLayout firstCard;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView firstCount;

  @NonNull
  public final LinearLayout thirdCard;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdName;

  @NonNull
  public final TextView thirdCount;

  /**
   * The list under the three cards, filled from slot 14 in the implementation.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order must match the implementation's super call. Many parameters share a type, so a
   * swapped pair such as firstName and secondName would still compile but would cross the fields.
   */
  protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemTopTitleBinding titleBar, LinearLayout secondCard, ImageView secondImage, TextView secondName, TextView secondCount, LinearLayout firstCard, ImageView firstImage, TextView firstName, TextView firstCount, LinearLayout thirdCard, ImageView thirdImage, TextView thirdName, TextView thirdCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.secondCard = secondCard;
    this.secondImage = secondImage;
    this.secondName = secondName;
    this.secondCount = secondCount;
    this.firstCard = firstCard;
    this.firstImage = firstImage;
    this.firstName = firstName;
    this.firstCount = firstCount;
    this.thirdCard = thirdCard;
    this.thirdImage = thirdImage;
    this.thirdName = thirdName;
    this.thirdCount = thirdCount;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_rank; attachToRoot decides whether the tree is added under root
    // or root only lends layout params.
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRankBinding>inflateInternal(inflater, R.layout.activity_rank, null, false, component);
  }

  public static ActivityRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRankBinding)bind(component, view, R.layout.activity_rank);
  }
}

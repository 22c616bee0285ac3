/*
 * Holds typed, final references to the views of the activity_help_and_feedback layout: nine
 * ImageViews, three TextViews, three EditTexts, three CardViews, three ConstraintLayouts, a
 * LinearLayout and a plain View, 23 in all. A concrete subclass finds the views and hands them to
 * the constructor, which assigns each field once. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the library's bind call, both with
 * this layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpAndFeedbackBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it never changes for the life of
   * the binding.
   */
  @NonNull
  public final ImageView btnAddImg;

  @NonNull
  public final TextView btnFankuicommit;

  @NonNull
  public final LinearLayout btnFankuitype;

  @NonNull
  public final CardView cardViewOne;

  @NonNull
  public final CardView cardViewTwo;

  @NonNull
  public final CardView cardViewThree;

  @NonNull
  public final EditText etFankuiContext;

  @NonNull
  public final EditText etFankuitype;

  @NonNull
  public final EditText etUserPhoneOrQq;

  @NonNull
  public final ConstraintLayout fankuiImgOne;

  @NonNull
  public final ConstraintLayout fankuiImgTwo;

  @NonNull
  public final ConstraintLayout fankuiImgThree;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final ImageView itemTopRight;

  @NonNull
  public final TextView itemTopTitle;

  @NonNull
  public final ImageView ivFankuiImgOne;

  @NonNull
  public final ImageView ivFankuiImgOneDel;

  @NonNull
  public final ImageView ivFankuiImgTwo;

  @NonNull
  public final ImageView ivFankuiImgTwoDel;

  @NonNull
  public final ImageView ivFankuiImgThree;

  @NonNull
  public final ImageView ivFankuiImgThreeDel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewStatusBar;

  /**
   * Parameters ending in 1, 2 and 3 are stored in the fields ending in One, Two and Three; for
   * example, ivFankuiImg2Del goes to ivFankuiImgTwoDel. Many parameters are ImageViews, so
   * swapping two in a caller still compiles but binds the wrong views.
   */
  public ActivityHelpAndFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAddImg, TextView btnFankuicommit,
      LinearLayout btnFankuitype, CardView cardView1, CardView cardView2, CardView cardView3,
      EditText etFankuiContext, EditText etFankuitype, EditText etUserPhoneOrQq,
      ConstraintLayout fankuiImg1, ConstraintLayout fankuiImg2,
      ConstraintLayout fankuiImg3, ImageView itemTopBack, ImageView itemTopRight,
      TextView itemTopTitle, ImageView ivFankuiImg1, ImageView ivFankuiImg1Del,
      ImageView ivFankuiImg2, ImageView ivFankuiImg2Del, ImageView ivFankuiImg3,
      ImageView ivFankuiImg3Del, TextView tvNum, View viewStatusBar) {
    // Runs before the fields are set; _localFieldCount sizes ViewDataBinding's observable-field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddImg = btnAddImg;
    this.btnFankuicommit = btnFankuicommit;
    this.btnFankuitype = btnFankuitype;
    this.cardViewOne = cardView1;
    this.cardViewTwo = cardView2;
    this.cardViewThree = cardView3;
    this.etFankuiContext = etFankuiContext;
    this.etFankuitype = etFankuitype;
    this.etUserPhoneOrQq = etUserPhoneOrQq;
    this.fankuiImgOne = fankuiImg1;
    this.fankuiImgTwo = fankuiImg2;
    this.fankuiImgThree = fankuiImg3;
    this.itemTopBack = itemTopBack;
    this.itemTopRight = itemTopRight;
    this.itemTopTitle = itemTopTitle;
    this.ivFankuiImgOne = ivFankuiImg1;
    this.ivFankuiImgOneDel = ivFankuiImg1Del;
    this.ivFankuiImgTwo = ivFankuiImg2;
    this.ivFankuiImgTwoDel = ivFankuiImg2Del;
    this.ivFankuiImgThree = ivFankuiImg3;
    this.ivFankuiImgThreeDel = ivFankuiImg3Del;
    this.tvNum = tvNum;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, through the component overload below, which passes null and false.
   */
  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate paths end here or in the next overload; inflateInternal inflates
   * R.layout.activity_help_and_feedback and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAndFeedbackBinding>inflateInternal(inflater, com.ixtevo.playlet.R.layout.activity_help_and_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpAndFeedbackBinding>inflateInternal(inflater, com.ixtevo.playlet.R.layout.activity_help_and_feedback, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library knows which layout the view comes from; the result is
    // cast to this type.
    return (ActivityHelpAndFeedbackBinding)bind(component, view, com.ixtevo.playlet.R.layout.activity_help_and_feedback);
  }
}

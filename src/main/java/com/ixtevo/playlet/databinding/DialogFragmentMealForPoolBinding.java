/*
 * Binds the dialog_fragment_meal_for_pool layout's root LinearLayout and eleven of its child views
 * to final fields, most of which take shorter names than their ids. inflate creates the tree from
 * the layout and calls bind, which looks the children up one by one in a fixed order and throws on
 * the first id it cannot find. Only a complete set reaches the constructor, which stores the
 * references; getRoot returns the root afterwards.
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

import com.android.baselib.widget.roundview.SmartRoundTextView;
import com.ixtevo.playlet.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * All fields are fixed at construction; the constructor itself never checks for null, so bind is
 * the path that guarantees every view is present.
 */
public final class DialogFragmentMealForPoolBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final SmartRoundTextView hour;

    @NonNull
    public final SmartRoundTextView minute;

    @NonNull
    public final SmartRoundTextView seconds;

    @NonNull
    public final AppCompatTextView buy;

    @NonNull
    public final AppCompatTextView percent;

    @NonNull
    public final AppCompatTextView symbol1;

    @NonNull
    public final AppCompatTextView symbol2;

    @NonNull
    public final AppCompatTextView vipOriPrice;

    @NonNull
    public final AppCompatTextView vipPrice;

    @NonNull
    public final AppCompatTextView vipTitle;

    /**
     * Parameters keep the id-based names while fields use shorter ones; the assignments below are
     * the only mapping between them, so a swap here binds the wrong view without any error.
     */
    public DialogFragmentMealForPoolBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgClose, @NonNull SmartRoundTextView rtvHour, @NonNull SmartRoundTextView rtvMinute, @NonNull SmartRoundTextView rtvSeconds, @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvPercent, @NonNull AppCompatTextView tvSymbol1, @NonNull AppCompatTextView tvSymbol2, @NonNull AppCompatTextView tvVipOriPrice, @NonNull AppCompatTextView tvVipPrice, @NonNull AppCompatTextView tvVipTitle) {
        this.rootView = rootView;
        this.close = imgClose;
        this.hour = rtvHour;
        this.minute = rtvMinute;
        this.seconds = rtvSeconds;
        this.buy = tvBuy;
        this.percent = tvPercent;
        this.symbol1 = tvSymbol1;
        this.symbol2 = tvSymbol2;
        this.vipOriPrice = tvVipOriPrice;
        this.vipPrice = tvVipPrice;
        this.vipTitle = tvVipTitle;
    }

    @NonNull
    public static DialogFragmentMealForPoolBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a check fails the throw reports that
        // one. If the three time views exist but tv_buy does not, id is R.id.tv_buy at the throw.
        int id = R.id.img_close;
        // findChildViewById returns null when no view below rootView has the id; a view of the
        // wrong class fails the cast with ClassCastException instead.
        AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgClose != null) {
            id = R.id.rtv_hour;
            SmartRoundTextView rtvHour = (SmartRoundTextView) ViewBindings.findChildViewById(rootView, id);
            if (rtvHour != null) {
                id = R.id.rtv_minute;
                SmartRoundTextView rtvMinute = (SmartRoundTextView) ViewBindings.findChildViewById(rootView, id);
                if (rtvMinute != null) {
                    id = R.id.rtv_seconds;
                    SmartRoundTextView rtvSeconds = (SmartRoundTextView) ViewBindings.findChildViewById(rootView, id);
                    if (rtvSeconds != null) {
                        id = R.id.tv_buy;
                        AppCompatTextView tvBuy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvBuy != null) {
                            id = R.id.tv_percent;
                            AppCompatTextView tvPercent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvPercent != null) {
                                id = R.id.tv_symbol_1;
                                AppCompatTextView tvSymbol1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvSymbol1 != null) {
                                    id = R.id.tv_symbol_2;
                                    AppCompatTextView tvSymbol2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvSymbol2 != null) {
                                        id = R.id.tv_vip_ori_price;
                                        AppCompatTextView tvVipOriPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvVipOriPrice != null) {
                                            id = R.id.tv_vip_price;
                                            AppCompatTextView tvVipPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvVipPrice != null) {
                                                id = R.id.tv_vip_title;
                                                AppCompatTextView tvVipTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvVipTitle != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // argument order must match the constructor's
                                                    // parameter order.
                                                    return new DialogFragmentMealForPoolBinding((LinearLayout) rootView, imgClose, rtvHour, rtvMinute, rtvSeconds, tvBuy, tvPercent, tvSymbol1, tvSymbol2, tvVipOriPrice, tvVipPrice, tvVipTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here; getResourceName converts the id left in id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFragmentMealForPoolBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout_ attributes are not applied as
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentMealForPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent, if any, still supplies layout params while the
        // root is what comes back; attaching happens below.
        View root = inflater.inflate(R.layout.dialog_fragment_meal_for_pool, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a bind failure leaves the root already attached to parent.
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Holds direct references to the views of one layout, each found once by id so callers can use
 * them without doing their own lookups. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or passes an already inflated view straight to bind. bind looks up
 * 29 child views in one fixed order and builds the object only if every one exists. The first
 * missing id stops the search and is reported by resource name in a NullPointerException. The root
 * must be a LinearLayout, because bind casts it to one and getRoot returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.widget.roundview.SmartRoundTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are public and final and are set only in the constructor, so the references stay
 * fixed for the life of the object.
 */
public final class FragmentVideoPayBinding implements ViewBinding {
    /**
     * This is the top view of the layout, the same object bind received and getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * This field and every other view field below are non-null by construction, because bind calls
     * the constructor only after each lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout buyoutPriceLayout;

    @NonNull
    public final ConstraintLayout normalLayout;

    @NonNull
    public final AppCompatTextView dingyueDescription;

    /**
     * autoImage and closeImage are only located by id here; nothing in this class attaches
     * listeners to them.
     */
    @NonNull
    public final AppCompatImageView autoImage;

    @NonNull
    public final AppCompatImageView closeImage;

    /**
     * adsLayout through vipLayout are the eight LinearLayout children that bind finds, and they
     * are separate from the LinearLayout root.
     */
    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final LinearLayout autoLayout;

    @NonNull
    public final LinearLayout buyOutLayout;

    @NonNull
    public final LinearLayout coinLayout;

    @NonNull
    public final LinearLayout coinBuyLayout;

    @NonNull
    public final LinearLayout cutDownLayout;

    @NonNull
    public final LinearLayout discountPackageLayout;

    @NonNull
    public final LinearLayout vipLayout;

    /**
     * bind casts each of these three views to SmartRoundTextView, so the layout must declare that
     * class, or a subclass of it, at their ids.
     */
    @NonNull
    public final SmartRoundTextView hourText;

    @NonNull
    public final SmartRoundTextView minuteText;

    @NonNull
    public final SmartRoundTextView secondsText;

    /**
     * bind only locates these three lists; nothing here sets an adapter or a layout manager on
     * them.
     */
    @NonNull
    public final RecyclerView coinList;

    @NonNull
    public final RecyclerView discountPackageList;

    @NonNull
    public final RecyclerView vipList;

    /**
     * bind finds these text views but sets no text on them; their content is left to whatever code
     * holds this object.
     */
    @NonNull
    public final AppCompatTextView adsWatchCountText;

    /**
     * applyCouponText is a SmartRoundTextView, unlike the other text fields, which are
     * AppCompatTextView; this matches the cast that bind applies at its id.
     */
    @NonNull
    public final SmartRoundTextView applyCouponText;

    @NonNull
    public final AppCompatTextView balanceText;

    @NonNull
    public final AppCompatTextView buyoutPriceText;

    @NonNull
    public final AppCompatTextView coinMoreText;

    @NonNull
    public final AppCompatTextView couponText;

    @NonNull
    public final AppCompatTextView discountPackageMoreText;

    @NonNull
    public final AppCompatTextView episodeCostText;

    @NonNull
    public final AppCompatTextView vipText;

    @NonNull
    public final AppCompatTextView vipMoreText;

    /**
     * Takes the root plus 29 views in the order bind finds them and stores each one in its field
     * without checks. Parameter names differ from field names: for example, clBuyoutPrice becomes
     * buyoutPriceLayout and rvCoin becomes coinList. When editing, match arguments to fields by
     * position.
     */
    public FragmentVideoPayBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBuyoutPrice,
            @NonNull ConstraintLayout clNormal,
            @NonNull AppCompatTextView dingyueDes,
            @NonNull AppCompatImageView imgAuto,
            @NonNull AppCompatImageView imgClose,
            @NonNull LinearLayout linearAds,
            @NonNull LinearLayout linearAuto,
            @NonNull LinearLayout linearBuyOut,
            @NonNull LinearLayout linearCoin,
            @NonNull LinearLayout linearCoinBuy,
            @NonNull LinearLayout linearCutDown,
            @NonNull LinearLayout linearDiscountPackage,
            @NonNull LinearLayout linearVip,
            @NonNull SmartRoundTextView rtvHour,
            @NonNull SmartRoundTextView rtvMinute,
            @NonNull SmartRoundTextView rtvSeconds,
            @NonNull RecyclerView rvCoin,
            @NonNull RecyclerView rvDiscountPackage,
            @NonNull RecyclerView rvVip,
            @NonNull AppCompatTextView tvAdsWatchCount,
            @NonNull SmartRoundTextView tvApplyCoupon,
            @NonNull AppCompatTextView tvBalance,
            @NonNull AppCompatTextView tvBuyoutPrice,
            @NonNull AppCompatTextView tvCoinMore,
            @NonNull AppCompatTextView tvCoupon,
            @NonNull AppCompatTextView tvDiscountPackageMore,
            @NonNull AppCompatTextView tvEpisodeCost,
            @NonNull AppCompatTextView tvVip,
            @NonNull AppCompatTextView tvVipMore) {
        this.root = rootView;
        this.buyoutPriceLayout = clBuyoutPrice;
        this.normalLayout = clNormal;
        this.dingyueDescription = dingyueDes;
        this.autoImage = imgAuto;
        this.closeImage = imgClose;
        this.adsLayout = linearAds;
        this.autoLayout = linearAuto;
        this.buyOutLayout = linearBuyOut;
        this.coinLayout = linearCoin;
        this.coinBuyLayout = linearCoinBuy;
        this.cutDownLayout = linearCutDown;
        this.discountPackageLayout = linearDiscountPackage;
        this.vipLayout = linearVip;
        this.hourText = rtvHour;
        this.minuteText = rtvMinute;
        this.secondsText = rtvSeconds;
        this.coinList = rvCoin;
        this.discountPackageList = rvDiscountPackage;
        this.vipList = rvVip;
        this.adsWatchCountText = tvAdsWatchCount;
        this.applyCouponText = tvApplyCoupon;
        this.balanceText = tvBalance;
        this.buyoutPriceText = tvBuyoutPrice;
        this.coinMoreText = tvCoinMore;
        this.couponText = tvCoupon;
        this.discountPackageMoreText = tvDiscountPackageMore;
        this.episodeCostText = tvEpisodeCost;
        this.vipText = tvVip;
        this.vipMoreText = tvVipMore;
    }

    /**
     * Satisfies ViewBinding by returning the LinearLayout given to the constructor, which is the
     * root that inflate or bind worked on.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root takes no layout params from a container and is not
     * attached anywhere; this is the same as calling inflate(inflater, null, false).
     */
    @NonNull
    public static FragmentVideoPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentVideoPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the inflated root itself instead of parent,
        // which is what bind needs. parent is still passed so the root's layout params are built
        // from it, and the attaching is done by hand just below.
        View view = inflater.inflate(2131558583, parent, false);
        if (attachToParent) {
            // The view is added as the last child of parent before bind runs. If bind then finds a
            // view missing, it throws after the view is already attached.
            parent.addView(view);
        }
        // Binding runs on the inflated root, not on parent, so the lookups cover only this
        // layout's views.
        return bind(view);
    }

    /**
     * Accepts a root from any source. Its children are searched by id, and the root itself is cast
     * to LinearLayout only after every child has been found.
     */
    @NonNull
    public static FragmentVideoPayBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. When a lookup returns null, control
        // falls out of all the nested ifs with id still naming that view.
        int id = 2131362090;
        // Each found view is cast to the class the constructor expects. A view of another class at
        // that id throws ClassCastException here instead of yielding null.
        ConstraintLayout clBuyoutPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clBuyoutPrice != null) {
            // Example: if the first lookup succeeds but this one returns null, id keeps this value
            // and the remaining 27 lookups are skipped. The exception then names this resource.
            id = 2131362105;
            ConstraintLayout clNormal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clNormal != null) {
                id = 2131362190;
                AppCompatTextView dingyueDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (dingyueDes != null) {
                    id = 2131362416;
                    AppCompatImageView imgAuto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imgAuto != null) {
                        id = 2131362420;
                        AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgClose != null) {
                            id = 2131362527;
                            LinearLayout linearAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearAds != null) {
                                id = 2131362528;
                                LinearLayout linearAuto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearAuto != null) {
                                    id = 2131362529;
                                    LinearLayout linearBuyOut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (linearBuyOut != null) {
                                        id = 2131362532;
                                        LinearLayout linearCoin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearCoin != null) {
                                            id = 2131362534;
                                            LinearLayout linearCoinBuy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (linearCoinBuy != null) {
                                                id = 2131362538;
                                                LinearLayout linearCutDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (linearCutDown != null) {
                                                    id = 2131362540;
                                                    LinearLayout linearDiscountPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (linearDiscountPackage != null) {
                                                        id = 2131362563;
                                                        LinearLayout linearVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (linearVip != null) {
                                                            // The lookups run in one fixed sequence, so when
                                                            // several views are absent, only the earliest one in
                                                            // this chain is reported.
                                                            id = 2131363055;
                                                            SmartRoundTextView rtvHour = (SmartRoundTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (rtvHour != null) {
                                                                id = 2131363058;
                                                                SmartRoundTextView rtvMinute = (SmartRoundTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (rtvMinute != null) {
                                                                    id = 2131363062;
                                                                    SmartRoundTextView rtvSeconds = (SmartRoundTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rtvSeconds != null) {
                                                                        id = 2131363070;
                                                                        RecyclerView rvCoin = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (rvCoin != null) {
                                                                            id = 2131363073;
                                                                            RecyclerView rvDiscountPackage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (rvDiscountPackage != null) {
                                                                                id = 2131363093;
                                                                                RecyclerView rvVip = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (rvVip != null) {
                                                                                    id = 2131363343;
                                                                                    AppCompatTextView tvAdsWatchCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvAdsWatchCount != null) {
                                                                                        id = 2131363346;
                                                                                        SmartRoundTextView tvApplyCoupon = (SmartRoundTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvApplyCoupon != null) {
                                                                                            id = 2131363348;
                                                                                            AppCompatTextView tvBalance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvBalance != null) {
                                                                                                id = 2131363354;
                                                                                                AppCompatTextView tvBuyoutPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvBuyoutPrice != null) {
                                                                                                    id = 2131363363;
                                                                                                    AppCompatTextView tvCoinMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvCoinMore != null) {
                                                                                                        id = 2131363374;
                                                                                                        AppCompatTextView tvCoupon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvCoupon != null) {
                                                                                                            id = 2131363384;
                                                                                                            AppCompatTextView tvDiscountPackageMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvDiscountPackageMore != null) {
                                                                                                                id = 2131363389;
                                                                                                                AppCompatTextView tvEpisodeCost = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvEpisodeCost != null) {
                                                                                                                    id = 2131363491;
                                                                                                                    AppCompatTextView tvVip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvVip != null) {
                                                                                                                        id = 2131363494;
                                                                                                                        AppCompatTextView tvVipMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvVipMore != null) {
                                                                                                                            // Reached only when all 29 lookups returned
                                                                                                                            // non-null. The root cast happens here, so a root
                                                                                                                            // that is not a LinearLayout fails only after every
                                                                                                                            // child was found.
                                                                                                                            return new FragmentVideoPayBinding((LinearLayout) rootView,
                                                                                                                                    clBuyoutPrice, clNormal, dingyueDes, imgAuto, imgClose,
                                                                                                                                    linearAds, linearAuto, linearBuyOut, linearCoin, linearCoinBuy,
                                                                                                                                    linearCutDown, linearDiscountPackage, linearVip, rtvHour,
                                                                                                                                    rtvMinute, rtvSeconds, rvCoin, rvDiscountPackage, rvVip,
                                                                                                                                    tvAdsWatchCount, tvApplyCoupon, tvBalance, tvBuyoutPrice,
                                                                                                                                    tvCoinMore, tvCoupon, tvDiscountPackageMore, tvEpisodeCost,
                                                                                                                                    tvVip, tvVipMore);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling through a failed check. getResourceName turns the stored id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a partly filled object is never returned, which keeps the @NonNull
        // promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns an Android layout resource id plus an inflated root view into the matching data binding
 * object, and answers the reverse lookups the data binding library asks of a mapper. The static
 * table INTERNAL_LAYOUT_ID_LOOKUP first converts a resource id from R.layout into a dense internal
 * number from 1 to 71. getDataBinder then checks that the root view has a tag, sends numbers 1 to
 * 50 to internalGetViewDataBinding0 and 51 to 71 to internalGetViewDataBinding1, and each switch
 * case compares the tag with one expected string before building its binding class. getLayoutId
 * goes the other way, from a tag string through InnerLayoutIdLookup to a resource id, and
 * convertBrIdToString maps a variable id to its name through InnerBrLookup. All tables are filled
 * by static initializers when their class loads, so no setup call is needed, and
 * collectDependencies names two further mappers for what these tables do not hold.
 */
package com.ixtevo.playlet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.playlet.databinding.ActivityAccountBindingImpl;
import com.ixtevo.playlet.databinding.ActivityAuthorWebBindingImpl;
import com.ixtevo.playlet.databinding.ActivityAutoPayManagerBindingImpl;
import com.ixtevo.playlet.databinding.ActivityCategoryBindingImpl;
import com.ixtevo.playlet.databinding.ActivityCategoryDetailBindingImpl;
import com.ixtevo.playlet.databinding.ActivityCompleteWatchBindingImpl;
import com.ixtevo.playlet.databinding.ActivityDiscountPackageBindingImpl;
import com.ixtevo.playlet.databinding.ActivityGoldOpenRecordBindingImpl;
import com.ixtevo.playlet.databinding.ActivityHelpAndFeedbackBindingImpl;
import com.ixtevo.playlet.databinding.ActivityHistoryGameRankBindingImpl;
import com.ixtevo.playlet.databinding.ActivityLaunchBindingImpl;
import com.ixtevo.playlet.databinding.ActivityLoginBindingImpl;
import com.ixtevo.playlet.databinding.ActivityMainBindingImpl;
import com.ixtevo.playlet.databinding.ActivityMyDramasBindingImpl;
import com.ixtevo.playlet.databinding.ActivityPersonalInfoBindingImpl;
import com.ixtevo.playlet.databinding.ActivityPersonalRankBindingImpl;
import com.ixtevo.playlet.databinding.ActivityPhoneBindingImpl;
import com.ixtevo.playlet.databinding.ActivityRankBindingImpl;
import com.ixtevo.playlet.databinding.ActivityRechargeBindingImpl;
import com.ixtevo.playlet.databinding.ActivityRefundBindingImpl;
import com.ixtevo.playlet.databinding.ActivityRefundDetailBindingImpl;
import com.ixtevo.playlet.databinding.ActivityRefundRecordBindingImpl;
import com.ixtevo.playlet.databinding.ActivitySearchBindingImpl;
import com.ixtevo.playlet.databinding.ActivitySettingBindingImpl;
import com.ixtevo.playlet.databinding.ActivityTaskReviewBindingImpl;
import com.ixtevo.playlet.databinding.ActivityVideoGameBindingImpl;
import com.ixtevo.playlet.databinding.ActivityVideoPlayerBindingImpl;
import com.ixtevo.playlet.databinding.ActivityVideoSearchBindingImpl;
import com.ixtevo.playlet.databinding.ActivityVipBindingImpl;
import com.ixtevo.playlet.databinding.ActivityVipOpenRecordBindingImpl;
import com.ixtevo.playlet.databinding.ActivityVipRankBindingImpl;
import com.ixtevo.playlet.databinding.ActivityWatchHistoryBindingImpl;
import com.ixtevo.playlet.databinding.ActivityWebBindingImpl;
import com.ixtevo.playlet.databinding.ActivityWeekDiscountBindingImpl;
import com.ixtevo.playlet.databinding.ActivityWeekRankBindingImpl;
import com.ixtevo.playlet.databinding.ActivityWinnersListBindingImpl;
import com.ixtevo.playlet.databinding.ActivityZhuanzhangBindingImpl;
import com.ixtevo.playlet.databinding.ActivityZhuanzhangDetailBindingImpl;
import com.ixtevo.playlet.databinding.ActivityZhuanzhangRecordBindingImpl;
import com.ixtevo.playlet.databinding.FragmentAutoPayManagerBindingImpl;
import com.ixtevo.playlet.databinding.FragmentConsumeListBindingImpl;
import com.ixtevo.playlet.databinding.FragmentMineBindingImpl;
import com.ixtevo.playlet.databinding.FragmentRechargeListBindingImpl;
import com.ixtevo.playlet.databinding.FragmentRewardListBindingImpl;
import com.ixtevo.playlet.databinding.FragmentVideoAutoPayBindingImpl;
import com.ixtevo.playlet.databinding.FragmentVideoConsumeListBindingImpl;
import com.ixtevo.playlet.databinding.FragmentVideoFreeBindingImpl;
import com.ixtevo.playlet.databinding.FragmentVideoGalleryBindingImpl;
import com.ixtevo.playlet.databinding.FragmentVideoHomeBindingImpl;
import com.ixtevo.playlet.databinding.FragmentVideoHomeRankListBindingImpl;
import com.ixtevo.playlet.databinding.FragmentVideoRankBindingImpl;
import com.ixtevo.playlet.databinding.FragmentVideoRankListBindingImpl;
import com.ixtevo.playlet.databinding.FragmentVideoRecommendBindingImpl;
import com.ixtevo.playlet.databinding.FragmentWelfareBindingImpl;
import com.ixtevo.playlet.databinding.ItemAutopayListBindingImpl;
import com.ixtevo.playlet.databinding.ItemConsumeRecordBindingImpl;
import com.ixtevo.playlet.databinding.ItemFankuitypeBindingImpl;
import com.ixtevo.playlet.databinding.ItemHomeMustReadBindingImpl;
import com.ixtevo.playlet.databinding.ItemHotSearchBindingImpl;
import com.ixtevo.playlet.databinding.ItemLayoutTabBindingImpl;
import com.ixtevo.playlet.databinding.ItemLoadMoreBindingImpl;
import com.ixtevo.playlet.databinding.ItemRecharge2BindingImpl;
import com.ixtevo.playlet.databinding.ItemRechargeRecordBindingImpl;
import com.ixtevo.playlet.databinding.ItemTaskRecordBindingImpl;
import com.ixtevo.playlet.databinding.ItemTextBindingImpl;
import com.ixtevo.playlet.databinding.ItemVideoAutopayListBindingImpl;
import com.ixtevo.playlet.databinding.ItemVideoshelfHistoryBindingImpl;
import com.ixtevo.playlet.databinding.ItemVipOpenRecordBindingImpl;
import com.ixtevo.playlet.databinding.ItemWatchHistoryBindingImpl;
import com.ixtevo.playlet.databinding.VideoItemHotSearchBindingImpl;
import com.ixtevo.playlet.databinding.VideoItemSearchResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 71 in the same order as the put calls and the switch cases
   * below. None of them is 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of these layouts"; a constant set to 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYAUTHORWEB = 2;

  private static final int LAYOUT_ACTIVITYAUTOPAYMANAGER = 3;

  private static final int LAYOUT_ACTIVITYCATEGORY = 4;

  private static final int LAYOUT_ACTIVITYCATEGORYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYCOMPLETEWATCH = 6;

  private static final int LAYOUT_ACTIVITYDISCOUNTPACKAGE = 7;

  private static final int LAYOUT_ACTIVITYGOLDOPENRECORD = 8;

  private static final int LAYOUT_ACTIVITYHELPANDFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYHISTORYGAMERANK = 10;

  private static final int LAYOUT_ACTIVITYLAUNCH = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMYDRAMAS = 14;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 15;

  private static final int LAYOUT_ACTIVITYPERSONALRANK = 16;

  private static final int LAYOUT_ACTIVITYPHONE = 17;

  private static final int LAYOUT_ACTIVITYRANK = 18;

  private static final int LAYOUT_ACTIVITYRECHARGE = 19;

  private static final int LAYOUT_ACTIVITYREFUND = 20;

  private static final int LAYOUT_ACTIVITYREFUNDDETAIL = 21;

  private static final int LAYOUT_ACTIVITYREFUNDRECORD = 22;

  private static final int LAYOUT_ACTIVITYSEARCH = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYTASKREVIEW = 25;

  private static final int LAYOUT_ACTIVITYVIDEOGAME = 26;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 27;

  private static final int LAYOUT_ACTIVITYVIDEOSEARCH = 28;

  private static final int LAYOUT_ACTIVITYVIP = 29;

  private static final int LAYOUT_ACTIVITYVIPOPENRECORD = 30;

  private static final int LAYOUT_ACTIVITYVIPRANK = 31;

  private static final int LAYOUT_ACTIVITYWATCHHISTORY = 32;

  private static final int LAYOUT_ACTIVITYWEB = 33;

  private static final int LAYOUT_ACTIVITYWEEKDISCOUNT = 34;

  private static final int LAYOUT_ACTIVITYWEEKRANK = 35;

  private static final int LAYOUT_ACTIVITYWINNERSLIST = 36;

  private static final int LAYOUT_ACTIVITYZHUANZHANG = 37;

  private static final int LAYOUT_ACTIVITYZHUANZHANGDETAIL = 38;

  private static final int LAYOUT_ACTIVITYZHUANZHANGRECORD = 39;

  private static final int LAYOUT_FRAGMENTAUTOPAYMANAGER = 40;

  private static final int LAYOUT_FRAGMENTCONSUMELIST = 41;

  private static final int LAYOUT_FRAGMENTMINE = 42;

  private static final int LAYOUT_FRAGMENTRECHARGELIST = 43;

  private static final int LAYOUT_FRAGMENTREWARDLIST = 44;

  private static final int LAYOUT_FRAGMENTVIDEOAUTOPAY = 45;

  private static final int LAYOUT_FRAGMENTVIDEOCONSUMELIST = 46;

  private static final int LAYOUT_FRAGMENTVIDEOFREE = 47;

  private static final int LAYOUT_FRAGMENTVIDEOGALLERY = 48;

  private static final int LAYOUT_FRAGMENTVIDEOHOME = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because getDataBinder picks the
   * method with (number - 1) / 50 and (50 - 1) / 50 = 0 in integer division.
   */
  private static final int LAYOUT_FRAGMENTVIDEOHOMERANKLIST = 50;

  /**
   * 51 is the first number sent to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. If a
   * constant is renumbered across this boundary, its case must move to the other switch method;
   * otherwise getDataBinder finds no matching case and returns null.
   */
  private static final int LAYOUT_FRAGMENTVIDEORANK = 51;

  private static final int LAYOUT_FRAGMENTVIDEORANKLIST = 52;

  private static final int LAYOUT_FRAGMENTVIDEORECOMMEND = 53;

  private static final int LAYOUT_FRAGMENTWELFARE = 54;

  private static final int LAYOUT_ITEMAUTOPAYLIST = 55;

  private static final int LAYOUT_ITEMCONSUMERECORD = 56;

  private static final int LAYOUT_ITEMFANKUITYPE = 57;

  private static final int LAYOUT_ITEMHOMEMUSTREAD = 58;

  private static final int LAYOUT_ITEMHOTSEARCH = 59;

  private static final int LAYOUT_ITEMLAYOUTTAB = 60;

  private static final int LAYOUT_ITEMLOADMORE = 61;

  private static final int LAYOUT_ITEMRECHARGE2 = 62;

  private static final int LAYOUT_ITEMRECHARGERECORD = 63;

  private static final int LAYOUT_ITEMTASKRECORD = 64;

  private static final int LAYOUT_ITEMTEXT = 65;

  private static final int LAYOUT_ITEMVIDEOAUTOPAYLIST = 66;

  private static final int LAYOUT_ITEMVIDEOSHELFHISTORY = 67;

  private static final int LAYOUT_ITEMVIPOPENRECORD = 68;

  private static final int LAYOUT_ITEMWATCHHISTORY = 69;

  private static final int LAYOUT_VIDEOITEMHOTSEARCH = 70;

  /**
   * 71 is both the highest number and the count of layouts, matching the capacity passed to both
   * lookup tables. A layout numbered 101 would give (101 - 1) / 50 = 2, a bucket that
   * getDataBinder has no case for, so it would return null.
   */
  private static final int LAYOUT_VIDEOITEMSEARCHRESULT = 71;

  /**
   * Maps each R.layout resource id to its internal number. The capacity of 71 equals the number of
   * put calls below, so the array does not grow while the static block runs. Looking up any
   * resource id that was not put here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Each layout needs four things: a put here, a constant above, a case in one of the two switch
    // methods and a tag key in InnerLayoutIdLookup. Without this put, getDataBinder returns null
    // for the layout even though its case exists. If two put calls used the same resource id, the
    // later one would replace the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_author_web, LAYOUT_ACTIVITYAUTHORWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_auto_pay_manager, LAYOUT_ACTIVITYAUTOPAYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_category_detail, LAYOUT_ACTIVITYCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_complete_watch, LAYOUT_ACTIVITYCOMPLETEWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_discount_package, LAYOUT_ACTIVITYDISCOUNTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_gold_open_record, LAYOUT_ACTIVITYGOLDOPENRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_help_and_feedback, LAYOUT_ACTIVITYHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_history_game_rank, LAYOUT_ACTIVITYHISTORYGAMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_my_dramas, LAYOUT_ACTIVITYMYDRAMAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_personal_rank, LAYOUT_ACTIVITYPERSONALRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_phone, LAYOUT_ACTIVITYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_refund, LAYOUT_ACTIVITYREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_refund_detail, LAYOUT_ACTIVITYREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_refund_record, LAYOUT_ACTIVITYREFUNDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_task_review, LAYOUT_ACTIVITYTASKREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_video_game, LAYOUT_ACTIVITYVIDEOGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_video_search, LAYOUT_ACTIVITYVIDEOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_vip_open_record, LAYOUT_ACTIVITYVIPOPENRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_vip_rank, LAYOUT_ACTIVITYVIPRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_watch_history, LAYOUT_ACTIVITYWATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_week_discount, LAYOUT_ACTIVITYWEEKDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_week_rank, LAYOUT_ACTIVITYWEEKRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_winners_list, LAYOUT_ACTIVITYWINNERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_zhuanzhang, LAYOUT_ACTIVITYZHUANZHANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_zhuanzhang_detail, LAYOUT_ACTIVITYZHUANZHANGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.activity_zhuanzhang_record, LAYOUT_ACTIVITYZHUANZHANGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_auto_pay_manager, LAYOUT_FRAGMENTAUTOPAYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_consume_list, LAYOUT_FRAGMENTCONSUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_recharge_list, LAYOUT_FRAGMENTRECHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_reward_list, LAYOUT_FRAGMENTREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_video_auto_pay, LAYOUT_FRAGMENTVIDEOAUTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_video_consume_list, LAYOUT_FRAGMENTVIDEOCONSUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_video_free, LAYOUT_FRAGMENTVIDEOFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_video_gallery, LAYOUT_FRAGMENTVIDEOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_video_home, LAYOUT_FRAGMENTVIDEOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_video_home_rank_list, LAYOUT_FRAGMENTVIDEOHOMERANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_video_rank, LAYOUT_FRAGMENTVIDEORANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_video_rank_list, LAYOUT_FRAGMENTVIDEORANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_video_recommend, LAYOUT_FRAGMENTVIDEORECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_autopay_list, LAYOUT_ITEMAUTOPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_consume_record, LAYOUT_ITEMCONSUMERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_fankuitype, LAYOUT_ITEMFANKUITYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_home_must_read, LAYOUT_ITEMHOMEMUSTREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_layout_tab, LAYOUT_ITEMLAYOUTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_recharge2, LAYOUT_ITEMRECHARGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_recharge_record, LAYOUT_ITEMRECHARGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_task_record, LAYOUT_ITEMTASKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_video_autopay_list, LAYOUT_ITEMVIDEOAUTOPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_videoshelf_history, LAYOUT_ITEMVIDEOSHELFHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_vip_open_record, LAYOUT_ITEMVIPOPENRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.item_watch_history, LAYOUT_ITEMWATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.video_item_hot_search, LAYOUT_VIDEOITEMHOTSEARCH);
    // After this last put the table holds 71 entries, one for each constant declared above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtevo.playlet.R.layout.video_item_search_result, LAYOUT_VIDEOITEMSEARCHRESULT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Every case follows the same pattern: the root
   * view's tag must equal "layout/<layout name>_0", the same string used as a key in
   * InnerLayoutIdLookup, and only then is the binding built from the component and the view. For
   * example, number 12 with tag "layout/activity_login_0" returns a new ActivityLoginBindingImpl,
   * while number 12 with tag "layout/activity_main_0" throws IllegalArgumentException naming
   * activity_login and the tag it received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A number outside 1 to 50 matches no case and falls through to the null return at the end;
    // getDataBinder only calls this method with numbers from 1 to 50.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNT: {
        // Calling equals on the string literal lets a tag of any type, including a non-String
        // object, be compared without a cast; such a tag simply fails the test.
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        // A mismatched tag throws instead of returning null, so a view inflated from another
        // layout is never wrapped in this binding class. The message appends the received tag by
        // string concatenation, so whatever object was found appears through its toString.
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHORWEB: {
        if ("layout/activity_author_web_0".equals(tag)) {
          return new ActivityAuthorWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_author_web is invalid. Received: " + tag);
      }
      // The tag keeps the underscores of the layout name, while the constant's name drops them.
      // activity_auto_pay_manager is number 3, and (3 - 1) / 50 = 0 is why its case belongs to
      // this method.
      case  LAYOUT_ACTIVITYAUTOPAYMANAGER: {
        if ("layout/activity_auto_pay_manager_0".equals(tag)) {
          return new ActivityAutoPayManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_pay_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORY: {
        if ("layout/activity_category_0".equals(tag)) {
          return new ActivityCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYDETAIL: {
        if ("layout/activity_category_detail_0".equals(tag)) {
          return new ActivityCategoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEWATCH: {
        if ("layout/activity_complete_watch_0".equals(tag)) {
          return new ActivityCompleteWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_watch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNTPACKAGE: {
        if ("layout/activity_discount_package_0".equals(tag)) {
          return new ActivityDiscountPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLDOPENRECORD: {
        if ("layout/activity_gold_open_record_0".equals(tag)) {
          return new ActivityGoldOpenRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gold_open_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPANDFEEDBACK: {
        if ("layout/activity_help_and_feedback_0".equals(tag)) {
          return new ActivityHelpAndFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_and_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYGAMERANK: {
        if ("layout/activity_history_game_rank_0".equals(tag)) {
          return new ActivityHistoryGameRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_game_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAUNCH: {
        if ("layout/activity_launch_0".equals(tag)) {
          return new ActivityLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Number 13: getDataBinder computes (13 - 1) / 50 = 0 and reaches this case, which accepts
      // only "layout/activity_main_0".
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDRAMAS: {
        if ("layout/activity_my_dramas_0".equals(tag)) {
          return new ActivityMyDramasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_dramas is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFO: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALRANK: {
        if ("layout/activity_personal_rank_0".equals(tag)) {
          return new ActivityPersonalRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONE: {
        if ("layout/activity_phone_0".equals(tag)) {
          return new ActivityPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANK: {
        if ("layout/activity_rank_0".equals(tag)) {
          return new ActivityRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUND: {
        if ("layout/activity_refund_0".equals(tag)) {
          return new ActivityRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDDETAIL: {
        if ("layout/activity_refund_detail_0".equals(tag)) {
          return new ActivityRefundDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFUNDRECORD: {
        if ("layout/activity_refund_record_0".equals(tag)) {
          return new ActivityRefundRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_refund_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKREVIEW: {
        if ("layout/activity_task_review_0".equals(tag)) {
          return new ActivityTaskReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOGAME: {
        if ("layout/activity_video_game_0".equals(tag)) {
          return new ActivityVideoGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new ActivityVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOSEARCH: {
        if ("layout/activity_video_search_0".equals(tag)) {
          return new ActivityVideoSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPOPENRECORD: {
        if ("layout/activity_vip_open_record_0".equals(tag)) {
          return new ActivityVipOpenRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_open_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPRANK: {
        if ("layout/activity_vip_rank_0".equals(tag)) {
          return new ActivityVipRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATCHHISTORY: {
        if ("layout/activity_watch_history_0".equals(tag)) {
          return new ActivityWatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEEKDISCOUNT: {
        if ("layout/activity_week_discount_0".equals(tag)) {
          return new ActivityWeekDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_week_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEEKRANK: {
        if ("layout/activity_week_rank_0".equals(tag)) {
          return new ActivityWeekRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_week_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWINNERSLIST: {
        if ("layout/activity_winners_list_0".equals(tag)) {
          return new ActivityWinnersListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_winners_list is invalid. Received: " + tag);
      }
      // The comparison is an exact, case-sensitive String.equals, so a tag that differs from
      // "layout/activity_zhuanzhang_0" in letter case, by a trailing space, or by a different
      // suffix throws here.
      case  LAYOUT_ACTIVITYZHUANZHANG: {
        if ("layout/activity_zhuanzhang_0".equals(tag)) {
          return new ActivityZhuanzhangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zhuanzhang is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZHUANZHANGDETAIL: {
        if ("layout/activity_zhuanzhang_detail_0".equals(tag)) {
          return new ActivityZhuanzhangDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zhuanzhang_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZHUANZHANGRECORD: {
        if ("layout/activity_zhuanzhang_record_0".equals(tag)) {
          return new ActivityZhuanzhangRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zhuanzhang_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTOPAYMANAGER: {
        if ("layout/fragment_auto_pay_manager_0".equals(tag)) {
          return new FragmentAutoPayManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_pay_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONSUMELIST: {
        if ("layout/fragment_consume_list_0".equals(tag)) {
          return new FragmentConsumeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consume_list is invalid. Received: " + tag);
      }
      // Number 42, so (42 - 1) / 50 = 0 and this method handles it. The check is the same as for
      // the activity layouts; dispatch depends only on the number, not on how the layout is named.
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECHARGELIST: {
        if ("layout/fragment_recharge_list_0".equals(tag)) {
          return new FragmentRechargeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recharge_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREWARDLIST: {
        if ("layout/fragment_reward_list_0".equals(tag)) {
          return new FragmentRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reward_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOAUTOPAY: {
        if ("layout/fragment_video_auto_pay_0".equals(tag)) {
          return new FragmentVideoAutoPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_auto_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCONSUMELIST: {
        if ("layout/fragment_video_consume_list_0".equals(tag)) {
          return new FragmentVideoConsumeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_consume_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOFREE: {
        if ("layout/fragment_video_free_0".equals(tag)) {
          return new FragmentVideoFreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_free is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOGALLERY: {
        if ("layout/fragment_video_gallery_0".equals(tag)) {
          return new FragmentVideoGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOHOME: {
        if ("layout/fragment_video_home_0".equals(tag)) {
          return new FragmentVideoHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_home is invalid. Received: " + tag);
      }
      // Number 50 is the last case in this method. The next layout, fragment_video_rank at number
      // 51, is in internalGetViewDataBinding1, even though its name sorts next to this one.
      case  LAYOUT_FRAGMENTVIDEOHOMERANKLIST: {
        if ("layout/fragment_video_home_rank_list_0".equals(tag)) {
          return new FragmentVideoHomeRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_home_rank_list is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches, because every matched case either returns a binding or
    // throws. A null here therefore means the number was outside 1 to 50.
    return null;
  }

  /**
   * Uses the same pattern as internalGetViewDataBinding0, for internal numbers 51 to 71. For
   * example, R.layout.fragment_welfare maps to 54, getDataBinder computes (54 - 1) / 50 = 1 and
   * calls this method, and the tag "layout/fragment_welfare_0" yields a
   * FragmentWelfareBindingImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51 is the lowest value that reaches this method: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTVIDEORANK: {
        if ("layout/fragment_video_rank_0".equals(tag)) {
          return new FragmentVideoRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEORANKLIST: {
        if ("layout/fragment_video_rank_list_0".equals(tag)) {
          return new FragmentVideoRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEORECOMMEND: {
        if ("layout/fragment_video_recommend_0".equals(tag)) {
          return new FragmentVideoRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELFARE: {
        if ("layout/fragment_welfare_0".equals(tag)) {
          return new FragmentWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTOPAYLIST: {
        if ("layout/item_autopay_list_0".equals(tag)) {
          return new ItemAutopayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_autopay_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSUMERECORD: {
        if ("layout/item_consume_record_0".equals(tag)) {
          return new ItemConsumeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consume_record is invalid. Received: " + tag);
      }
      // The expected tag must match the InnerLayoutIdLookup key character for character. If the
      // two strings differ, getLayoutId and this case disagree about the same view.
      case  LAYOUT_ITEMFANKUITYPE: {
        if ("layout/item_fankuitype_0".equals(tag)) {
          return new ItemFankuitypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fankuitype is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEMUSTREAD: {
        if ("layout/item_home_must_read_0".equals(tag)) {
          return new ItemHomeMustReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_must_read is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTSEARCH: {
        if ("layout/item_hot_search_0".equals(tag)) {
          return new ItemHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTTAB: {
        if ("layout/item_layout_tab_0".equals(tag)) {
          return new ItemLayoutTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADMORE: {
        if ("layout/item_load_more_0".equals(tag)) {
          return new ItemLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
      }
      // The digit is part of the layout name, so the expected tag is "layout/item_recharge2_0":
      // the digit comes right before the same "_0" suffix every other tag ends with.
      case  LAYOUT_ITEMRECHARGE2: {
        if ("layout/item_recharge2_0".equals(tag)) {
          return new ItemRecharge2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECHARGERECORD: {
        if ("layout/item_recharge_record_0".equals(tag)) {
          return new ItemRechargeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKRECORD: {
        if ("layout/item_task_record_0".equals(tag)) {
          return new ItemTaskRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXT: {
        if ("layout/item_text_0".equals(tag)) {
          return new ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOAUTOPAYLIST: {
        if ("layout/item_video_autopay_list_0".equals(tag)) {
          return new ItemVideoAutopayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_autopay_list is invalid. Received: " + tag);
      }
      // The name joins "videoshelf" into one word in the tag, the layout resource and the class
      // name alike. A tag spelled any other way throws here.
      case  LAYOUT_ITEMVIDEOSHELFHISTORY: {
        if ("layout/item_videoshelf_history_0".equals(tag)) {
          return new ItemVideoshelfHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_videoshelf_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPOPENRECORD: {
        if ("layout/item_vip_open_record_0".equals(tag)) {
          return new ItemVipOpenRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_open_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWATCHHISTORY: {
        if ("layout/item_watch_history_0".equals(tag)) {
          return new ItemWatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_watch_history is invalid. Received: " + tag);
      }
      // Number 70 has its own tag, distinct from item_hot_search at number 59. A view inflated
      // from one of these two layouts is refused by the other's case, even though their names are
      // alike.
      case  LAYOUT_VIDEOITEMHOTSEARCH: {
        if ("layout/video_item_hot_search_0".equals(tag)) {
          return new VideoItemHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_item_hot_search is invalid. Received: " + tag);
      }
      // Number 71 is the last case. A new layout can be added to this method only while its number
      // stays at or below 100, because getDataBinder has just two buckets.
      case  LAYOUT_VIDEOITEMSEARCHRESULT: {
        if ("layout/video_item_search_result_0".equals(tag)) {
          return new VideoItemSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_item_search_result is invalid. Received: " + tag);
      }
    }
    // Null for any number outside 51 to 71. Every matched case has already returned or thrown
    // before this point.
    return null;
  }

  /**
   * Returns two other mappers: one from the data binding library's base adapters package and one
   * from the com.android.baselib package. They are offered as dependencies that the data binding
   * library can consult for layouts and variable ids that these tables do not hold. Each call
   * makes a new list and new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding whose root is a single view, in three steps: resource id to internal
   * number, tag presence check, then a bucket chosen by (number - 1) / 50. For an unknown resource
   * id the lookup gives 0, the if block is skipped, and null is returned without reading the
   * view's tag. For R.layout.activity_account the number is 1, (1 - 1) / 50 = 0, and
   * internalGetViewDataBinding0 checks for the tag "layout/activity_account_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is confirmed to be one of this mapper's, so views
      // from unknown layouts are never checked for a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails with RuntimeException before any switch
        // runs. The case methods therefore never compare against a null tag when called from here.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division puts numbers 1 to 50 in bucket 0 and 51 to 100 in bucket 1. Every number
      // from 1 to 71 lands in one of the two cases, so the closing return null is reached only for
      // resource ids missing from the table.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as "layout/item_text_0" back to its R.layout resource id. A null tag,
   * or a string that is not one of the 71 keys, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, so tmpVal is checked for null before it is unboxed;
    // returning it directly on a miss would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a variable id: 0 gives "_all", 1 gives "item", and any other
   * id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for bindings whose root is an array of views. A null or empty array returns null at
   * once. For a known layout, only the first view's tag is checked, and a missing tag throws
   * RuntimeException. After that check, and for unknown layouts, the method returns null, so this
   * overload never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view getDataBinder: an unknown resource id gives 0 and goes
    // straight to the null return without touching the views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Table used by convertBrIdToString, keyed by integer variable id. Its two entries, 0 and 1, are
   * filled when this nested class is first used, and the capacity of 2 matches them.
   */
  public static class InnerBrLookup {
    /**
     * Public and static, so every caller of convertBrIdToString reads this one shared array.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the exact tag strings that the switch cases compare
   * against. A key here with no matching put and case makes getDataBinder return null for the
   * resource id that getLayoutId hands back. A case whose tag is missing here makes getLayoutId
   * return 0 for that tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 71 gives a table of 128 buckets
     * and a resize threshold of 96. The 71 puts below therefore never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the resource id
      // for that name. The same 71 layouts appear in the same order in INTERNAL_LAYOUT_ID_LOOKUP
      // and in the switch cases.
      sKeys.put("layout/activity_account_0", com.ixtevo.playlet.R.layout.activity_account);
      sKeys.put("layout/activity_author_web_0", com.ixtevo.playlet.R.layout.activity_author_web);
      sKeys.put("layout/activity_auto_pay_manager_0", com.ixtevo.playlet.R.layout.activity_auto_pay_manager);
      sKeys.put("layout/activity_category_0", com.ixtevo.playlet.R.layout.activity_category);
      sKeys.put("layout/activity_category_detail_0", com.ixtevo.playlet.R.layout.activity_category_detail);
      sKeys.put("layout/activity_complete_watch_0", com.ixtevo.playlet.R.layout.activity_complete_watch);
      sKeys.put("layout/activity_discount_package_0", com.ixtevo.playlet.R.layout.activity_discount_package);
      sKeys.put("layout/activity_gold_open_record_0", com.ixtevo.playlet.R.layout.activity_gold_open_record);
      sKeys.put("layout/activity_help_and_feedback_0", com.ixtevo.playlet.R.layout.activity_help_and_feedback);
      sKeys.put("layout/activity_history_game_rank_0", com.ixtevo.playlet.R.layout.activity_history_game_rank);
      sKeys.put("layout/activity_launch_0", com.ixtevo.playlet.R.layout.activity_launch);
      sKeys.put("layout/activity_login_0", com.ixtevo.playlet.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.ixtevo.playlet.R.layout.activity_main);
      sKeys.put("layout/activity_my_dramas_0", com.ixtevo.playlet.R.layout.activity_my_dramas);
      sKeys.put("layout/activity_personal_info_0", com.ixtevo.playlet.R.layout.activity_personal_info);
      sKeys.put("layout/activity_personal_rank_0", com.ixtevo.playlet.R.layout.activity_personal_rank);
      sKeys.put("layout/activity_phone_0", com.ixtevo.playlet.R.layout.activity_phone);
      sKeys.put("layout/activity_rank_0", com.ixtevo.playlet.R.layout.activity_rank);
      sKeys.put("layout/activity_recharge_0", com.ixtevo.playlet.R.layout.activity_recharge);
      sKeys.put("layout/activity_refund_0", com.ixtevo.playlet.R.layout.activity_refund);
      sKeys.put("layout/activity_refund_detail_0", com.ixtevo.playlet.R.layout.activity_refund_detail);
      sKeys.put("layout/activity_refund_record_0", com.ixtevo.playlet.R.layout.activity_refund_record);
      sKeys.put("layout/activity_search_0", com.ixtevo.playlet.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.ixtevo.playlet.R.layout.activity_setting);
      sKeys.put("layout/activity_task_review_0", com.ixtevo.playlet.R.layout.activity_task_review);
      sKeys.put("layout/activity_video_game_0", com.ixtevo.playlet.R.layout.activity_video_game);
      sKeys.put("layout/activity_video_player_0", com.ixtevo.playlet.R.layout.activity_video_player);
      sKeys.put("layout/activity_video_search_0", com.ixtevo.playlet.R.layout.activity_video_search);
      sKeys.put("layout/activity_vip_0", com.ixtevo.playlet.R.layout.activity_vip);
      sKeys.put("layout/activity_vip_open_record_0", com.ixtevo.playlet.R.layout.activity_vip_open_record);
      sKeys.put("layout/activity_vip_rank_0", com.ixtevo.playlet.R.layout.activity_vip_rank);
      sKeys.put("layout/activity_watch_history_0", com.ixtevo.playlet.R.layout.activity_watch_history);
      sKeys.put("layout/activity_web_0", com.ixtevo.playlet.R.layout.activity_web);
      sKeys.put("layout/activity_week_discount_0", com.ixtevo.playlet.R.layout.activity_week_discount);
      sKeys.put("layout/activity_week_rank_0", com.ixtevo.playlet.R.layout.activity_week_rank);
      sKeys.put("layout/activity_winners_list_0", com.ixtevo.playlet.R.layout.activity_winners_list);
      sKeys.put("layout/activity_zhuanzhang_0", com.ixtevo.playlet.R.layout.activity_zhuanzhang);
      sKeys.put("layout/activity_zhuanzhang_detail_0", com.ixtevo.playlet.R.layout.activity_zhuanzhang_detail);
      sKeys.put("layout/activity_zhuanzhang_record_0", com.ixtevo.playlet.R.layout.activity_zhuanzhang_record);
      sKeys.put("layout/fragment_auto_pay_manager_0", com.ixtevo.playlet.R.layout.fragment_auto_pay_manager);
      sKeys.put("layout/fragment_consume_list_0", com.ixtevo.playlet.R.layout.fragment_consume_list);
      sKeys.put("layout/fragment_mine_0", com.ixtevo.playlet.R.layout.fragment_mine);
      sKeys.put("layout/fragment_recharge_list_0", com.ixtevo.playlet.R.layout.fragment_recharge_list);
      sKeys.put("layout/fragment_reward_list_0", com.ixtevo.playlet.R.layout.fragment_reward_list);
      sKeys.put("layout/fragment_video_auto_pay_0", com.ixtevo.playlet.R.layout.fragment_video_auto_pay);
      sKeys.put("layout/fragment_video_consume_list_0", com.ixtevo.playlet.R.layout.fragment_video_consume_list);
      sKeys.put("layout/fragment_video_free_0", com.ixtevo.playlet.R.layout.fragment_video_free);
      sKeys.put("layout/fragment_video_gallery_0", com.ixtevo.playlet.R.layout.fragment_video_gallery);
      sKeys.put("layout/fragment_video_home_0", com.ixtevo.playlet.R.layout.fragment_video_home);
      sKeys.put("layout/fragment_video_home_rank_list_0", com.ixtevo.playlet.R.layout.fragment_video_home_rank_list);
      sKeys.put("layout/fragment_video_rank_0", com.ixtevo.playlet.R.layout.fragment_video_rank);
      sKeys.put("layout/fragment_video_rank_list_0", com.ixtevo.playlet.R.layout.fragment_video_rank_list);
      sKeys.put("layout/fragment_video_recommend_0", com.ixtevo.playlet.R.layout.fragment_video_recommend);
      sKeys.put("layout/fragment_welfare_0", com.ixtevo.playlet.R.layout.fragment_welfare);
      sKeys.put("layout/item_autopay_list_0", com.ixtevo.playlet.R.layout.item_autopay_list);
      sKeys.put("layout/item_consume_record_0", com.ixtevo.playlet.R.layout.item_consume_record);
      sKeys.put("layout/item_fankuitype_0", com.ixtevo.playlet.R.layout.item_fankuitype);
      sKeys.put("layout/item_home_must_read_0", com.ixtevo.playlet.R.layout.item_home_must_read);
      sKeys.put("layout/item_hot_search_0", com.ixtevo.playlet.R.layout.item_hot_search);
      sKeys.put("layout/item_layout_tab_0", com.ixtevo.playlet.R.layout.item_layout_tab);
      sKeys.put("layout/item_load_more_0", com.ixtevo.playlet.R.layout.item_load_more);
      sKeys.put("layout/item_recharge2_0", com.ixtevo.playlet.R.layout.item_recharge2);
      sKeys.put("layout/item_recharge_record_0", com.ixtevo.playlet.R.layout.item_recharge_record);
      sKeys.put("layout/item_task_record_0", com.ixtevo.playlet.R.layout.item_task_record);
      sKeys.put("layout/item_text_0", com.ixtevo.playlet.R.layout.item_text);
      sKeys.put("layout/item_video_autopay_list_0", com.ixtevo.playlet.R.layout.item_video_autopay_list);
      sKeys.put("layout/item_videoshelf_history_0", com.ixtevo.playlet.R.layout.item_videoshelf_history);
      sKeys.put("layout/item_vip_open_record_0", com.ixtevo.playlet.R.layout.item_vip_open_record);
      sKeys.put("layout/item_watch_history_0", com.ixtevo.playlet.R.layout.item_watch_history);
      sKeys.put("layout/video_item_hot_search_0", com.ixtevo.playlet.R.layout.video_item_hot_search);
      // The last of the 71 keys; its layout is internal number 71, which
      // internalGetViewDataBinding1 handles.
      sKeys.put("layout/video_item_search_result_0", com.ixtevo.playlet.R.layout.video_item_search_result);
    }
  }
}

/*
 * Holds typed references to the views of the fragment_video_bottom_sheet layout, whose root is a
 * CoordinatorLayout. Both inflate overloads create the tree and forward it to bind. bind looks up
 * ten required child views by id in a fixed order and builds the binding only when every one is
 * found. The first missing view aborts with a NullPointerException naming its resource, so a
 * binding obtained through bind or inflate has no null fields.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtevo.playlet.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoBottomSheetBinding implements ViewBinding {

    /**
     * bind casts the passed view to CoordinatorLayout, so this holds only if the layout's root is
     * of that type.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final LinearLayout linearWeekRank;

    @NonNull
    public final ShapeableImageView shapeCover;

    @NonNull
    public final AppCompatTextView tvVideoSize;

    @NonNull
    public final AppCompatTextView tvVideoTitle;

    @NonNull
    public final AppCompatTextView tvZhuiju;

    @NonNull
    public final ProgressBar videoListPb;

    /**
     * The tab layout and the view pager are only held here; this class does not link the tabs to
     * the pager's pages.
     */
    @NonNull
    public final TabLayout videoListTabLayout;

    @NonNull
    public final ViewPager2 videoListViewPager;

    @NonNull
    public final ConstraintLayout videosLayout;

    /**
     * Only assigns the fields; it relies on bind having found every view, because nothing here
     * checks for null.
     */
    public FragmentVideoBottomSheetBinding(@NonNull CoordinatorLayout rootView,
                                            @NonNull AppCompatImageView imgClose,
                                            @NonNull LinearLayout linearWeekRank,
                                            @NonNull ShapeableImageView shapeCover,
                                            @NonNull AppCompatTextView tvVideoSize,
                                            @NonNull AppCompatTextView tvVideoTitle,
                                            @NonNull AppCompatTextView tvZhuiju,
                                            @NonNull ProgressBar videoListPb,
                                            @NonNull TabLayout videoListTabLayout,
                                            @NonNull ViewPager2 videoListViewPager,
                                            @NonNull ConstraintLayout videosLayout) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.linearWeekRank = linearWeekRank;
        this.shapeCover = shapeCover;
        this.tvVideoSize = tvVideoSize;
        this.tvVideoTitle = tvVideoTitle;
        this.tvZhuiju = tvZhuiju;
        this.videoListPb = videoListPb;
        this.videoListTabLayout = videoListTabLayout;
        this.videoListViewPager = videoListViewPager;
        this.videosLayout = videosLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the root comes back detached and without
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating with false, because inflating with true would
        // return the parent rather than this layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_video_bottom_sheet, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoBottomSheetBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the id that failed.
        int id;
        // Lookups run in field order, and the first null result breaks out. For example, if
        // shape_cover and videos_layout are both missing, only shape_cover is reported.
        missingId: {
            id = R.id.img_close;
            // The search covers the views below rootView.
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.linear_week_rank;
            LinearLayout linearWeekRank = ViewBindings.findChildViewById(rootView, id);
            if (linearWeekRank == null) {
                break missingId;
            }

            id = R.id.shape_cover;
            ShapeableImageView shapeCover = ViewBindings.findChildViewById(rootView, id);
            if (shapeCover == null) {
                break missingId;
            }

            id = R.id.tv_video_size;
            AppCompatTextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSize == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.tv_zhuiju;
            AppCompatTextView tvZhuiju = ViewBindings.findChildViewById(rootView, id);
            if (tvZhuiju == null) {
                break missingId;
            }

            id = R.id.video_list_pb;
            ProgressBar videoListPb = ViewBindings.findChildViewById(rootView, id);
            if (videoListPb == null) {
                break missingId;
            }

            id = R.id.video_list_tabLayout;
            TabLayout videoListTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoListTabLayout == null) {
                break missingId;
            }

            id = R.id.video_list_viewPager;
            ViewPager2 videoListViewPager = ViewBindings.findChildViewById(rootView, id);
            if (videoListViewPager == null) {
                break missingId;
            }

            id = R.id.videos_layout;
            ConstraintLayout videosLayout = ViewBindings.findChildViewById(rootView, id);
            if (videosLayout == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded.
            return new FragmentVideoBottomSheetBinding((CoordinatorLayout) rootView, imgClose,
                    linearWeekRank, shapeCover, tvVideoSize, tvVideoTitle, tvZhuiju, videoListPb,
                    videoListTabLayout, videoListViewPager, videosLayout);
        }
        // Turns the numeric id into its resource name of the form package:id/entry so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

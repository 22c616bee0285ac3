/*
 * Shows one 30-chapter slice of a chapter list as a six-column grid, with the slice picked by the
 * position argument. The list, bottom sheet and play position come from the constructor. When
 * those are null, they are read lazily from the parent VideoBottomSheetFragment.
 * VideoChapterAdapter receives both the full list and the slice.
 */
package com.ixtevo.playlet.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.playlet.R
import com.ixtevo.playlet.db.entity.VideoChapter
import decoration.SpaceItemDecoration
import utils.orZero

class VideoListFragment(videoList: ArrayList<VideoChapter>?, bottomSheet: VideoBottomSheetFragment?, curPlayPosition: Int?) : Fragment() {
    // The system re-creates a saved page with no values; it then reads them from its bottom sheet.
    constructor() : this(null, null, null)
    /**
     * requireParentFragment throws without a parent, and the cast fails if the parent is another
     * fragment type.
     */
    private val bottomSheet by lazy { bottomSheet ?: requireParentFragment() as VideoBottomSheetFragment }
    private val videoList by lazy { videoList ?: this.bottomSheet.chapters }
    private val curPlayPosition by lazy { curPlayPosition ?: this.bottomSheet.curPlayPosition }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_list, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives 0, the first slice.
        val position = arguments?.getInt("position").orZero()
        var placeVideoList = ArrayList<VideoChapter>()
        val row = 30
        val startIndex = position * row
        // i is 1-based. For position 2 it runs 61 to 90 and copies videoList[60..89]; with 75
        // chapters the slice holds only 15.
        for (i in (startIndex + 1) until (startIndex + row + 1)) {
            if (i <= videoList.size) {
                placeVideoList.add(videoList[i - 1])
            }
        }


        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = VideoChapterAdapter(videoList,placeVideoList, position, curPlayPosition, bottomSheet)
        recyclerView.setLayoutManager(GridLayoutManager(view.context, 6))
        recyclerView.addItemDecoration(SpaceItemDecoration(16))
        recyclerView.setAdapter(adapter)
    }
}

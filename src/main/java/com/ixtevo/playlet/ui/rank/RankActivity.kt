/*
 * Shows a ranking screen: one ranking request fills three highlighted cards with the top entries
 * and hands the remaining entries to a RecyclerView adapter. initView creates the adapter and
 * layout manager, and bindRankData then fills the views from the request callback. Each card's
 * click listener captures the same result list and opens that entry's detail through the clicked
 * view. With fewer than three entries nothing is bound: the cards keep their layout visibility and
 * the adapter gets no list.
 */
package com.ixtevo.playlet.ui.rank

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VideoRankAdapter2
import app.api.RankRequests
import com.android.baselib.network.protocol.BaseListInfo
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityRankBinding
import com.ixtevo.playlet.entity.VideoInfo
import com.ixtevo.playlet.ui.VideoBaseActivity
import com.bumptech.glide.request.RequestOptions
import utils.CountFormatter
import utils.ImageTransforms

class RankActivity : VideoBaseActivity<RankRequests, ActivityRankBinding>(R.layout.activity_rank) {
    /**
     * Assigned in initView; reading it before that throws, and bindRankData depends on it.
     */
    lateinit var rankAdapter: VideoRankAdapter2
    /**
     * Holds entries from index 3 onward; this same mutable list instance is passed to the adapter.
     */
    val rankItems = mutableListOf<VideoInfo>()
    override fun onInit(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        rankAdapter = VideoRankAdapter2()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = rankAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Built once and shared by all three card images.
        val imageTransForm = ImageTransforms.create(binding.firstImage.context, 4)
        // Only the data argument of the callback is used; the first argument is ignored.
        presenter.fetchRanking(2,0){ _, data ->
            bindRankData(imageTransForm,data)
        }
    }

    private fun bindRankData(imageOptions: RequestOptions, it: BaseListInfo<VideoInfo>) {
        val list: List<VideoInfo> = it.items
        // With exactly three entries the cards are filled and an empty list is submitted; with two
        // or fewer nothing changes.
        if (list.size > 2) {
            binding.firstCard.visibility = View.VISIBLE
            binding.secondCard.visibility = View.VISIBLE
            binding.thirdCard.visibility = View.VISIBLE
            binding.firstCard.setOnClickListener { v -> openFirstVideo(list, v) }
            binding.secondCard.setOnClickListener { v -> openSecondVideo(list, v) }
            binding.thirdCard.setOnClickListener { v -> openThirdVideo(list, v) }
            Glide.with(binding.firstImage).asBitmap().load(list[0].thumb).placeholder(2131755185).apply(imageOptions).into(binding.firstImage)
            binding.firstName.text = list[0].name
            // Above 1000 favors the card shows the formatted favor count plus "k"; at 1000 or
            // fewer it shows views instead, so 1000 favors and 250 views shows "250".
            if (list[0].total_favors > 1000) {
                binding.firstCount.text = CountFormatter.format(list[0].total_favors) + "k"
            } else {
                binding.firstCount.text = list[0].total_views.toString()
            }
            Glide.with(binding.secondImage).asBitmap().load(list[1].thumb).placeholder(2131755185).apply(imageOptions).into(binding.secondImage)
            binding.secondName.text = list[1].name
            binding.secondCount.text = list[1].total_views.toString()
            // Same rule as the first card; either branch replaces the text set on the line above.
            if (list[1].total_favors > 1000) {
                binding.secondCount.text = CountFormatter.format(list[1].total_favors) + "k"
            } else {
                binding.secondCount.text = list[1].total_views.toString()
            }
            Glide.with(binding.thirdImage).asBitmap().load(list[2].thumb).placeholder(2131755185).apply(imageOptions).into(binding.thirdImage)
            binding.thirdName.text = list[2].name
            binding.thirdCount.text = list[2].total_views.toString()
            if (list[2].total_favors > 1000) {
                binding.thirdCount.text = CountFormatter.format(list[2].total_favors) + "k"
            } else {
                binding.thirdCount.text = list[2].total_views.toString()
            }
            val size = list.size
            // The half-open range skips the three card entries; 5 items add indices 3 and 4, and 3
            // items add nothing.
            for (i in 3..<size) {
                rankItems.add(list[i])
            }
            rankAdapter.submitList(rankItems)
        }
    }

    override fun initListeners() {
        binding.titleBar.backButton.setOnClickListener{
            onBackClicked()
        }
    }
    private fun onBackClicked() {
        finish()
    }

    companion object {
        /**
         * Each listener's list is the one passed to bindRankData when it was set, and
         * goVideoDetail receives the clicked card view.
         */
        private fun openFirstVideo(list: List<VideoInfo>, v: View) {
            list[0].goVideoDetail(v)
        }

        private fun openSecondVideo(list: List<VideoInfo>, v: View) {
            list[1].goVideoDetail(v)
        }

        private fun openThirdVideo(list: List<VideoInfo>, v: View) {
            list[2].goVideoDetail(v)
        }
    }
}

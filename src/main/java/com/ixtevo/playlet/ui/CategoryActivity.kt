/*
 * Shows the category home as a two-column grid under a status-bar spacer. initView sizes the
 * spacer and attaches the adapter. initData then asks the presenter for the category list and
 * hands the whole list to the adapter at once.
 */
package com.ixtevo.playlet.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.CategoryAdapter
import app.api.CategoryHomePresenter
import decoration.SpaceItemDecoration
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityCategoryBinding
import com.ixtevo.playlet.entity.CategoryEntity
import statusbar.StatusBarUtils
import util.DensityUtils
import utils.ViewUtils

class CategoryActivity :
    VideoBaseActivity<CategoryHomePresenter<CategoryActivity>, ActivityCategoryBinding>(R.layout.activity_category) {

    private val adapter: CategoryAdapter by lazy {
        CategoryAdapter()
    }

    override fun initView() {
        StatusBarUtils.setColor(this, Color.parseColor("#f7f7f7"))

        // Uses the system's status_bar_height dimen when the lookup finds one (an id above 0),
        // else 39 dp, so the spacer view matches the bar.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight: Int = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            DensityUtils.dp2px(39F)
        }

        ViewUtils.setHeight(binding.viewStatusBar, statusBarHeight)

        binding.imgBack.setOnClickListener(::onBackClick)

        // Two columns, with 15 dp of spacing between cards.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(DensityUtils.dp2px(15F))
        )
        binding.recyclerView.adapter = adapter
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the reply has no category list, null is passed to setList.
        presenter.queryCategoryHome { _: CategoryActivity?, info: CategoryEntity ->
            adapter.setList(info.category?.toMutableList())
        }
    }

    override fun initListeners() {

    }

    override fun initObserver() {

    }
}

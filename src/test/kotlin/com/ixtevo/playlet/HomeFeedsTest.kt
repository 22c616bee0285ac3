/*
 * Checks the home tab, the free tab, search, categories and the rankings against the test server,
 * logging in through AppDriver and reading requests back through sent. moreVideos grows the
 * server's video list before login so that lists span more than one page. Scrolling a list to its
 * end asks for the next page, and the tests check both the page parameter sent and the item count
 * after it. Taps on rows and links are checked through the intent each one starts, read with next.
 */
package com.ixtevo.playlet

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.chip.ChipGroup
import com.ixtevo.playlet.fragment.home.VideoFreeFragment
import com.ixtevo.playlet.ui.VideoGameActivity
import com.ixtevo.playlet.ui.search.VideoSearchActivity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.baselib.widget.TabBarView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixtevo.playlet.fragment.VideoHomeFragment
import com.ixtevo.playlet.ui.VideoPlayerActivity
import com.ixtevo.playlet.ui.VipRankActivity
import com.ixtevo.playlet.ui.rank.RankActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home and free tabs' feeds, search, categories and rankings. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedsTest : ServerTest() {
    /** Adds [n] more videos to the server's data, so that lists run to more than one page. */
    private fun moreVideos(n: Int) {
        val videos = server.data.getAsJsonArray("videos")
        repeat(n) {
            // Copies cycle through the first seven videos: with n = 10, copies 0 to 6 are based on
            // videos 0 to 6 and copies 7 to 9 on videos 0 to 2.
            val video = videos[it % 7].asJsonObject.deepCopy()
            // Ids start at 100, and each copy's total_views is its own number, so copy 0 has 0
            // views.
            video.addProperty("id", 100 + it)
            video.addProperty("name", "Extra drama $it")
            video.addProperty("total_views", it)
            videos.add(video)
        }
    }

    /**
     * single fails unless the main screen holds exactly one fragment of the type.
     */
    private inline fun <reified F : Fragment> fragment(main: MainActivity): F =
        main.supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun tab(main: MainActivity, index: Int) {
        // The tabs are the tab bar's children in order, so index 2 is the third tab; the 1500 ms
        // run lets the tab load.
        main.findViewById<TabBarView>(R.id.tab_bar).getChildAt(index).performClick()
        AppDriver.run(1500)
    }

    /** Scrolls the list to its end, where the adapter asks for the next page. */
    private fun scrollToEnd(list: RecyclerView) {
        // The last position counts the header rows too, since it comes from the adapter's item
        // count.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.run(1500)
    }

    /** Taps the row of the adapter's item [position] (headers counted) in [list]. */
    private fun tapRow(list: RecyclerView, position: Int) {
        // Scrolling first makes the row's view holder exist; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position)
        AppDriver.run(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Each call takes the next intent from the activity's queue of started activities, in the
     * order they were started.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * The cast fails for adapters that hold anything other than VideoInfo.
     */
    private fun titles(adapter: BaseQuickAdapter<*, *>) = adapter.data.map { (it as com.ixtevo.playlet.entity.VideoInfo).name }

    @Test
    fun homeTabShowsBannersMustLookRankingsAndPagesTheRecommendFeed() {
        moreVideos(10)
        val main = AppDriver.login()
        val home = fragment<VideoHomeFragment>(main)
        assertTrue(AppDriver.texts(main, wide = true).containsAll(listOf("Top picks", "More", "Vote game", "Rankings")))
        // The must-look header shows 6 videos.
        assertEquals(6, home.topAdapter.data.size)
        assertEquals(listOf("Sweet Lies", "The Last Dance", "The Lost Heir"), titles(home.rankAdapter).take(3))
        assertEquals(listOf("Sweet Lies", "The Last Dance", "Midnight CEO"), titles(home.gameAdapter).take(3))
        assertEquals(6, home.rankAdapter.data.size)
        // The first recommend page holds 15 videos; scrolling to the end loads page 2, which
        // brings the total to 17.
        assertEquals(15, home.feedAdapter.data.size)

        // a short scroll only starts the toolbar's fade
        home.binding.recyclerView.scrollBy(0, 100)
        AppDriver.run(100)
        // A 100 px scroll leaves the toolbar's color partly transparent, with an alpha between 1
        // and 254.
        assertTrue((home.binding.linearToolbar.background as ColorDrawable).alpha in 1..254)
        scrollToEnd(home.binding.recyclerView)
        assertEquals("2", sent("App.MovieHome.Recommend").last()["page"])
        assertEquals(17, home.feedAdapter.data.size)

        // "more" of the must-look picks another 6 from the must-look list
        val mustLook = sent("App.MovieHome.MustLook").size
        home.feedAdapter.headerLayout!!.findViewById<View>(R.id.top_more_layout).performClick()
        assertEquals(6, home.topAdapter.data.size)
        // The must-look list is not fetched again, because the request count is the same before
        // and after the tap.
        assertEquals(mustLook, sent("App.MovieHome.MustLook").size)

        home.feedAdapter.headerLayout!!.findViewById<View>(R.id.game_more_layout).performClick()
        assertEquals(VipRankActivity::class.java.name, next(main).component!!.className)
        home.feedAdapter.headerLayout!!.findViewById<View>(R.id.rank_more_layout).performClick()
        assertEquals(RankActivity::class.java.name, next(main).component!!.className)
        main.findViewById<View>(R.id.imgGame).performClick()
        assertEquals(VideoGameActivity::class.java.name, next(main).component!!.className)
        // the toolbar turns opaque as the feed scrolls
        assertEquals(255, (home.binding.linearToolbar.background as ColorDrawable).alpha)
    }

    @Test
    fun aTappedVideoOrBannerOpensThePlayerWithTheVideoAsTheVideo() {
        val main = AppDriver.login()
        val home = fragment<VideoHomeFragment>(main)
        val first = home.feedAdapter.data[0]
        // headerLayoutCount is the adapter position of the first feed row, since adapter positions
        // count the header.
        tapRow(home.binding.recyclerView, home.feedAdapter.headerLayoutCount)
        val player = next(main)
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(first.id, player.getIntExtra("video_id", 0))
        assertEquals(first.name, player.getStringExtra("title"))

        // The banner's first child holds, as its own first child, the RecyclerView of the banner's
        // pages.
        val pages = (main.findViewById<ViewGroup>(R.id.banner).getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first banner page opens video 4.
        assertEquals(4, next(main).getIntExtra("video_id", 0))
        // each tap reports its home position (the feed's and these banners' are 0), which the server counts
        AppDriver.run(500)
        assertEquals(listOf("0", "0"), sent("App.MovieHome.Click").map { it["position_id"] })
        // Both taps report position 0, so the server's count for "0" is 2.
        assertEquals(2, server.data.getAsJsonObject("position_clicks")["0"].asInt)
        // No network error was recorded during the taps.
        assertNull(MyApplication.getInstance().appViewModel.networkError.value)
    }

    @Test
    fun searchShowsHotSearchesFindsTheKeywordKeepsItsHistoryAndSearchesNothingEmpty() {
        val main = AppDriver.login()
        main.findViewById<View>(R.id.llSearch).performClick()
        val search = AppDriver.follow(main) as VideoSearchActivity
        assertTrue(search.findViewById<ChipGroup>(R.id.hot_search_group).childCount > 1)
        assertTrue((search.findViewById<RecyclerView>(R.id.rv_hot_search).adapter!!.itemCount) > 1)
        // the hot videos, most viewed first, open the player
        val hot = search.findViewById<RecyclerView>(R.id.rv_other_search)
        // The hot videos come most viewed first.
        assertEquals(listOf("Sweet Lies", "The Last Dance", "The Lost Heir"), titles(hot.adapter as BaseQuickAdapter<*, *>).take(3))
        tapRow(hot, 0)
        assertEquals(4, next(search).getIntExtra("video_id", 0))

        search.findViewById<EditText>(R.id.et_search).setText("the")
        search.findViewById<View>(R.id.tv_search).performClick()
        AppDriver.run(1500)
        val results = search.findViewById<RecyclerView>(R.id.rv_search_content).adapter as BaseQuickAdapter<*, *>
        // "the" matches these three titles, in this order.
        assertEquals(listOf("The Last Dance", "The Lost Heir", "Return of the King"), titles(results))
        val history = search.findViewById<ChipGroup>(R.id.history_group)
        // The newest keyword heads the history.
        assertEquals("the", (history.getChildAt(0) as TextView).text.toString())
        tapRow(search.findViewById(R.id.rv_search_content), 0)
        assertEquals(6, next(search).getIntExtra("video_id", 0))

        val queries = sent("App.Movie.Query").size
        search.findViewById<EditText>(R.id.et_search).setText("  ")
        search.findViewById<View>(R.id.tv_search).performClick()
        AppDriver.run(500)
        // A keyword of spaces only sends no query, so the count stays the same.
        assertEquals(queries, sent("App.Movie.Query").size)
        search.findViewById<View>(R.id.tv_clear).performClick()
        assertEquals(0, history.childCount)
    }

    @Test
    fun searchResultsLoadTheirNextPageAndStopAtTheLast() {
        // The 25 extra videos, "Extra drama 0" to "Extra drama 24", all match "extra".
        moreVideos(25)
        val main = AppDriver.login()
        main.findViewById<View>(R.id.llSearch).performClick()
        val search = AppDriver.follow(main) as VideoSearchActivity
        search.findViewById<EditText>(R.id.et_search).setText("extra")
        search.findViewById<View>(R.id.tv_search).performClick()
        AppDriver.run(1500)
        val refresh = search.findViewById<SmartRefreshLayout>(R.id.sRefreshLayout)
        // autoLoadMore asks for the next page as a pull-up would; once the last page is in, a
        // further call returns false, as the end of the test checks.
        refresh.autoLoadMore()
        AppDriver.run(1500)
        assertEquals("2", sent("App.Movie.Query").last()["page"])
        // Both pages together hold all 25 results, and the layout is back in its idle state.
        assertEquals(25, search.findViewById<RecyclerView>(R.id.rv_search_content).adapter!!.itemCount)
        assertEquals(RefreshState.None, refresh.state)
        assertFalse(refresh.autoLoadMore())
    }

    @Test
    fun aCategoryOpensItsVideosPagedOrItsEmptyView() {
        moreVideos(30) // 17 romances
        val main = AppDriver.login()
        main.findViewById<View>(R.id.cardCategory).performClick()
        val categories = AppDriver.follow(main)
        val grid = categories.findViewById<RecyclerView>(R.id.recyclerView)
        // There are five categories; the first is Romance and the fifth has no videos.
        assertEquals(5, grid.adapter!!.itemCount)
        tapRow(grid, 0)
        val romance = AppDriver.follow(categories)
        assertEquals("Romance", romance.findViewById<TextView>(R.id.tv_title).text.toString())
        val list = romance.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 12 of the 17 romances, and page 2 brings the other 5.
        assertEquals(12, (list.adapter as BaseQuickAdapter<*, *>).data.size)
        scrollToEnd(list)
        assertEquals("2", sent("App.MovieTag.Screening").last()["page"])
        assertEquals(17, (list.adapter as BaseQuickAdapter<*, *>).data.size)

        tapRow(grid, 4)
        val thriller = AppDriver.follow(categories)
        // The empty category shows no rows and shows its empty view instead.
        assertEquals(0, thriller.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertTrue(thriller.findViewById<View>(R.id.empty_layout).isShown)
    }

    @Test
    fun rankingShowsThePodiumAndTheRestOfTheTop20() {
        moreVideos(20)
        val main = AppDriver.login()
        val home = fragment<VideoHomeFragment>(main)
        home.feedAdapter.headerLayout!!.findViewById<View>(R.id.rank_more_layout).performClick()
        val rank = AppDriver.follow(main)
        // The ranking asks for 20 videos: 3 on the podium and 17 in the list below it.
        assertEquals("20", sent("App.Movie.Ranking").last()["limit"])
        assertEquals(listOf("Sweet Lies", "The Last Dance", "The Lost Heir"),
            listOf(R.id.first_name, R.id.second_name, R.id.third_name).map { rank.findViewById<TextView>(it).text.toString() })
        assertEquals(17, rank.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        rank.findViewById<View>(R.id.second_card).performClick()
        // The second-place card opens video 6.
        assertEquals(6, next(rank).getIntExtra("video_id", 0))
    }

    @Test
    fun vipRankingShowsTwoColumnsPagedAndTheFreeRankingWhenAsked() {
        moreVideos(28) // 15 VIP videos
        val main = AppDriver.login()
        val home = fragment<VideoHomeFragment>(main)
        home.feedAdapter.headerLayout!!.findViewById<View>(R.id.game_more_layout).performClick()
        val vip = AppDriver.follow(main)
        val list = vip.findViewById<RecyclerView>(R.id.recyclerView)
        // Two columns in a staggered grid.
        assertEquals(2, (list.layoutManager as StaggeredGridLayoutManager).spanCount)
        // The first page holds 12 of the 15 VIP videos; page 2 brings the total to 15.
        assertEquals(12, (list.adapter as BaseQuickAdapter<*, *>).data.size)
        scrollToEnd(list)
        assertEquals("2", sent("App.Movie.VipRanking").last()["page"])
        assertEquals(15, (list.adapter as BaseQuickAdapter<*, *>).data.size)

        // IntentRankType 1 opens the free ranking in the same screen class.
        val free = AppDriver.start(Intent(vip, VipRankActivity::class.java).putExtra("IntentRankType", 1))
        AppDriver.run(1500)
        assertEquals("Free", free.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("Return of the King", "Second Chance"), titles(free.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).take(2))
    }

    @Test
    fun freeTabShowsTheFreeRankingPagedWithItsSearchHeader() {
        moreVideos(50) // 16 free videos
        val main = AppDriver.login()
        tab(main, 2)
        val free = fragment<VideoFreeFragment>(main)
        // 15 videos on the first page and 16 after page 2.
        assertEquals(15, free.adapter.data.size)
        scrollToEnd(free.binding.recyclerView)
        assertEquals("2", sent("App.Movie.FreeRanking").last()["page"])
        assertEquals(16, free.adapter.data.size)
        // The search field is part of the list's header.
        free.adapter.headerLayout!!.findViewById<View>(R.id.search_container).performClick()
        assertEquals(VideoSearchActivity::class.java.name, next(main).component!!.className)
    }
}

/*
 * Checks with Robolectric that two generated binding classes inflate the app's layouts and reach
 * the right views. Both tests share one layout inflater over the application, themed with
 * AppTheme. The view binding is compared view by view against findViewById. The data binding is
 * given an item, flushed with executePendingBindings and then read back from its text views.
 */
package com.ixtevo.playlet

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.ixtevo.playlet.databinding.FragmentVideoPayBinding
import com.ixtevo.playlet.databinding.ItemVipOpenRecordBinding
import com.ixtevo.playlet.entity.VipOpenRecordInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import util.DateUtils

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * The theme wrapper lets the layouts' theme attributes resolve during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun viewBindingWithNumericIdsFindsItsViews() {
        // The class looks its layout and views up by number; the pinned ids keep those numbers.
        assertEquals(2131558583, R.layout.fragment_video_pay)
        assertEquals(2131363093, R.id.rv_vip)
        val binding = FragmentVideoPayBinding.inflate(inflater)
        assertSame(binding.root.findViewById(R.id.rv_vip), binding.vipList)
        assertSame(binding.root.findViewById(R.id.img_close), binding.closeImage)
        assertSame(binding.root.findViewById(R.id.rtv_seconds), binding.secondsText)
    }

    @Test
    fun dataBindingLayoutBindsItsItemIntoTaggedViews() {
        // Inflated through DataBindingUtil and the app's mapper, which checks the root's layout tag.
        val binding = ItemVipOpenRecordBinding.inflate(inflater)
        // The item's times are in seconds, and the expected texts format them in milliseconds, so
        // 1_700_000_000 becomes 1_700_000_000_000 for the created date.
        binding.setItem(VipOpenRecordInfo(1, 1_700_000_000, 1_702_592_000, "Monthly VIP"))
        binding.executePendingBindings()
        assertEquals("Monthly VIP", binding.titleText.text.toString())
        assertEquals(DateUtils.format(1_700_000_000_000, true), binding.createdText.text.toString())
        assertEquals(DateUtils.format(1_702_592_000_000, false), binding.expiresText.text.toString())
        assertSame(binding.root.findViewById(R.id.status), binding.statusText)
    }
}

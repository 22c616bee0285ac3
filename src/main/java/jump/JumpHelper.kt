/*
 * Routes a banner tap by its jump type to the player, VIP, recharge or web screen, then reports
 * the tap for the banner's position.
 */
package jump

import android.content.Context
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.WebActivity
import com.ixtevo.playlet.ui.RechargeActivity
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity

/** Opens what a banner points at, by its jump_type, and reports the click of its position. */
object JumpHelper {
    const val VIDEO = 1
    const val VIP = 2
    const val RECHARGE = 3
    const val WEB = 4

    fun jump(context: Context?, jumpType: Int, positionId: Int, videoId: Int, title: String?, url: String, thumb: String, id: Int) {
        // With no context, nothing opens and nothing is reported.
        if (context == null) return
        when (jumpType) {
            VIDEO -> VideoPlayerActivity.start(context, videoId, thumb, 0, title)
            VIP -> VIPActivity.start(context)
            RECHARGE -> RechargeActivity.launch(context)
            // An empty url opens nothing and a null title becomes empty. Unknown jump types open
            // nothing but are still reported.
            WEB -> if (url.isNotEmpty()) WebActivity.start(context, title.orEmpty(), url)
        }
        // The reply callback is empty, so the report's result is ignored.
        MyApplication.getInstance().getRepository().reportPosition(positionId) {}
    }
}

/*
 * Shows VIP offers and counts down their limited-time prices. A coroutine tied to the activity's
 * lifecycle decrements each item's ex_time in place and requests payload rebinds, which land in
 * the three-argument convert and refresh only the special_text label, while full binds go through
 * the two-argument convert. When an offer reaches zero the ticker is cancelled and the activity is
 * handed fresh user info. The ON_DESTROY observer also cancels the job, so no tick touches a
 * destroyed activity's list.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.user.UserInfoManager
import com.android.baselib.widget.roundview.SmartRoundConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.ui.VIPActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import format.TimeFormatter

class VipAdapter(ac: VIPActivity) :
    BaseQuickAdapter<CommodityInfo, BaseViewHolder>(R.layout.item_vip) {

     /**
      * Holds the only ticker; it is nulled after cancellation by either the destroy observer or an
      * expired offer, and nothing in this adapter starts it again.
      */
     private var countdownJob: Job? = null

     init {
         ac.lifecycle.addObserver(LifecycleEventObserver { _, e ->
             if (e == Lifecycle.Event.ON_DESTROY) {
                 countdownJob?.cancel()
                 countdownJob = null
             }
         })
         // ticks once per second and counts every running offer down
         countdownJob = ac.lifecycleScope.launch(Dispatchers.Main) {
             // The flow only emits ticks. flowOn moves the emitting loop and its delay onto IO,
             // while collect stays on Main, so the ex_time writes and notifyItemChanged both run
             // on the main thread.
             flow {
                 while (true) {
                     emit(Any())
                     delay(1000)
                 }
             }.flowOn(Dispatchers.IO).collect{
                 if (data.isNotEmpty()) {
                     data.forEachIndexed{i,info->
                         if (info.googsInfo.ex_time > 0) {
                             // One decrement per 1000 ms tick, so ex_time counts seconds: 65
                             // reaches 0 after 65 ticks. The "cutDown" payload routes the rebind
                             // to the payload convert, which refreshes only the label.
                             info.googsInfo.ex_time--
                             notifyItemChanged(i,"cutDown")
                             // Cancellation is only seen at the next suspension point, so the rest
                             // of this forEachIndexed pass still decrements the later offers once;
                             // the next delay then ends the loop and no offer counts down further.
                             if (info.googsInfo.ex_time == 0L) {
                                 countdownJob?.cancel()
                                 countdownJob = null
                                 // Lets the activity reload its user-dependent state once an offer
                                 // has expired.
                                 ac.onUserInfo(UserInfoManager.getUserInfo())
                             }
                         }
                     }
                 }
             }
         }
    }

    override fun convert(holder: BaseViewHolder, item: CommodityInfo) {
        val constraint = holder.getView<SmartRoundConstraintLayout>(R.id.item_layout)
        // The label is hidden only when there is neither a tag nor a running countdown, e.g. an
        // empty tag with ex_time 0.
        holder.setGone(
            R.id.special_text,
            item.googsInfo.vip_activity_tag.isEmpty() && item.googsInfo.ex_time <= 0
        )
        //倒计时
        if (item.googsInfo.ex_time > 0) {
            if (item.googsInfo.vip_activity_tag.isEmpty()) {
                holder.setText(R.id.special_text, TimeFormatter.format(item.googsInfo.ex_time))
            } else {
                holder.setText(
                    R.id.special_text,
                    item.googsInfo.vip_activity_tag + " " + TimeFormatter.format(item.googsInfo.ex_time)
                )
            }
        } else
            holder.setText(R.id.special_text, item.googsInfo.vip_activity_tag)
        // Both branches set every colour and background, so a recycled row never keeps the look of
        // the other selection state.
        if (item.isSelect) {
            constraint.setBackgroundColor(Color.parseColor("#3B3C4C"))
            constraint.strokeColor = Color.parseColor("#B8BAFF")
            holder.setTextColor(R.id.special_text, Color.parseColor("#3C3572"))
            holder.setBackgroundResource(R.id.special_text, R.drawable.shape_select_vip)
            holder.setTextColor(R.id.price_text, Color.parseColor("#E5C9FD"))
        } else {
            constraint.setBackgroundColor(Color.parseColor("#2C2E35"))
            constraint.strokeColor = Color.parseColor("#2C2E35")
            holder.setTextColor(R.id.special_text, Color.parseColor("#E6FFFFFF"))
            holder.setBackgroundResource(R.id.special_text, R.drawable.shape_unselect_vip)
            holder.setTextColor(R.id.price_text, Color.parseColor("#FFFFFF"))
        }
        holder.setText(R.id.title_text, item.googsInfo.title)
        holder.setText(R.id.desc_text, item.googsInfo.vip_activity_desc)
        // Prices are shown as the symbol followed by the raw value, with the original price struck
        // through below.
        holder.setText(R.id.original_text, item.googsInfo.symbol + item.googsInfo.vip_ori_price)
        holder.setText(R.id.price_text, item.googsInfo.symbol + item.googsInfo.price)
        (holder.getView(R.id.original_text) as AppCompatTextView).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
    }

    // partial update used by the countdown ticks
    override fun convert(holder: BaseViewHolder, item: CommodityInfo, payloads: List<Any>) {
        // Mirrors only the label logic of convert(holder, item). Colours and prices keep their last full bind, and
        // payload contents are not checked.
        holder.setGone(
            R.id.special_text,
            item.googsInfo.vip_activity_tag.isEmpty() && item.googsInfo.ex_time <= 0
        )
        //倒计时
        if (item.googsInfo.ex_time > 0) {
            if (item.googsInfo.vip_activity_tag.isEmpty()) {
                holder.setText(R.id.special_text, TimeFormatter.format(item.googsInfo.ex_time))
            } else {
                holder.setText(
                    R.id.special_text,
                    item.googsInfo.vip_activity_tag + " " + TimeFormatter.format(item.googsInfo.ex_time)
                )
            }
        } else
            holder.setText(R.id.special_text, item.googsInfo.vip_activity_tag)
    }
}

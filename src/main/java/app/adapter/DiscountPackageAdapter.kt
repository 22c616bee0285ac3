/*
 * Displays purchasable discount packages in a list and runs a once-per-second countdown on each
 * package's ex_time. The constructor registers a destroy observer on the activity and starts a
 * ticker on its lifecycleScope. The ticker lowers ex_time directly in the adapter's shared data
 * list, then calls notifyItemChanged. That call reaches the payload overload of convert, which
 * does the full bind. The countDownJob field is shared by the observer and the ticker; either of
 * them can cancel it and set it to null.
 */
package app.adapter

import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.user.UserInfoManager
import format.TimeFormatter
import com.android.baselib.widget.roundview.SmartRoundConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.ui.DiscountPackageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DiscountPackageAdapter(ac: DiscountPackageActivity) :
    BaseQuickAdapter<CommodityInfo,BaseViewHolder>(R.layout.item_discount_package) {



    /**
     * Holds the single ticker started in init; it becomes null once it is cancelled, either on
     * destroy or when a countdown reaches zero.
     */
    private var countDownJob: Job? = null
    init {
        //当界面销毁结束协程
        ac.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                countDownJob?.cancel()
                countDownJob = null
            }
        })

        countDownJob = ac.lifecycleScope.launch(Dispatchers.Main) {
            // The flow emits a tick and then waits 1000 ms, endlessly; flowOn runs this loop on
            // Dispatchers.Default, while collection stays on Main, where the adapter is updated.
            flow {
                while (true) {
                    emit(Any())
                    delay(1000)
                }
            }.flowOn(Dispatchers.Default).collect{
                // Each tick walks every item; items whose ex_time is zero or less are skipped and
                // keep their current text.
                if (data.isNullOrEmpty().not()) {
                    data.forEachIndexed { i,commodityInfo->
                        if (commodityInfo.googsInfo.ex_time > 0) {
                            // Example: an ex_time of 3 becomes 2, then 1, then 0 over three ticks,
                            // and each tick rebinds that row so its tag shows the newly formatted
                            // time.
                            commodityInfo.googsInfo.ex_time -= 1
                            notifyItemChanged(i, "cutDown")

                            // When any item reaches zero, the whole ticker is cancelled, so no
                            // item counts down after that; the activity is then handed the current
                            // user info to refresh.
                            if (commodityInfo.googsInfo.ex_time == 0L) {
                                countDownJob?.cancel()
                                countDownJob = null
                                //刷新用户信息
                                ac.onUserInfo(UserInfoManager.getUserInfo())
                            }

                        }
                    }

                }
            }
        }

    }

    /**
     * Payload updates, such as the "cutDown" one from the ticker, are not handled partially; the
     * row is always rebound in full.
     */
    override fun convert(holder: BaseViewHolder, item: CommodityInfo, payloads: List<Any>) {
        convert(holder, item)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CommodityInfo,
    ) {
        // The tag is hidden only when it has no text and no countdown is running. For example, an
        // empty tag with ex_time 0 is gone, while an empty tag with ex_time 5 shows just the
        // formatted time.
        holder.setGone(R.id.vip_activity_tag,item.googsInfo.vip_activity_tag.isEmpty() && item.googsInfo.ex_time <= 0)
        if (item.googsInfo.ex_time > 0){
            if (item.googsInfo.vip_activity_tag.isEmpty()) {
                holder.setText(R.id.vip_activity_tag,"${TimeFormatter.format(item.googsInfo.ex_time)}")
            }else{
                holder.setText(R.id.vip_activity_tag,"${item.googsInfo.vip_activity_tag} ${TimeFormatter.format(item.googsInfo.ex_time)}")
            }
        }else{
            holder.setText(R.id.vip_activity_tag,item.googsInfo.vip_activity_tag)
        }

        //部分子项隐藏
        holder.setGone(R.id.vip_day, item.googsInfo.vip_day <= 0)
        // The vip days, coins and coupon rows are each hidden when their value is zero or
        // negative, but their text is still set below.
        holder.setGone(R.id.tvIntegral, item.googsInfo.coins <= 0)
        holder.setGone(R.id.coupon, item.googsInfo.coupon <= 0)
        //会员天数
        holder.setText(R.id.vip_day, context.getString(R.string.vip_day, item.googsInfo.vip_day.toString()))
        //金币
        holder.setText(R.id.tvIntegral, context.getString(R.string.vip_coin, item.googsInfo.coins.toString()))
        //优惠券
        holder.setText(R.id.coupon, context.getString(R.string.vip_coupon, item.googsInfo.coupon.toString()))

        //原价
        holder.setText(R.id.formerly_price,"${item.googsInfo.symbol}${item.googsInfo.vip_ori_price}")
        //折扣
        holder.setText(R.id.commodity_price,"${item.googsInfo.symbol}${item.googsInfo.price}")
        //加填线
        holder.getView<AppCompatTextView>(R.id.formerly_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        val constraint = holder.getView<SmartRoundConstraintLayout>(R.id.constraint)

        // Selection decides the tag's background drawable, the card fill and stroke, and the price
        // color; both branches set all four, so recycled rows never keep the other state's look.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.vip_activity_tag,R.drawable.discount_icon)
            constraint.setBackgroundColor("#1AFA35B4".toColorInt())
            constraint.setStrokeColor("#FA35B4".toColorInt())
            holder.setTextColor(R.id.commodity_price,"#FA35B4".toColorInt())
        }else{
            holder.setBackgroundResource(R.id.vip_activity_tag,R.drawable.discount_icon2)
            constraint.setBackgroundColor("#FFFFFF".toColorInt())
            constraint.setStrokeColor("#EEEEEE".toColorInt())
            holder.setTextColor(R.id.commodity_price,"#3D3D3D".toColorInt())
        }


    }

}

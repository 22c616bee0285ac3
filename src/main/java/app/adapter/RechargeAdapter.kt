/*
 * Lists CommodityInfo recharge packages and counts down those with a positive ex_time. The
 * constructor starts a coroutine that emits once per second. CountdownCollector decrements the
 * times and calls notifyItemChanged with a payload, which reaches the payload convert that only
 * refreshes the badge. The job field is shared with that collector and with a destroy observer,
 * and either one can cancel it.
 */
package app.adapter

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.baselib.widget.roundview.SmartRoundConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.CommodityInfo
import com.ixtevo.playlet.ui.RechargeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import format.TimeFormatter

/**
 * <p>充值金额适配器</p>
 *
 */
class RechargeAdapter(activity: RechargeActivity) :
    BaseQuickAdapter<CommodityInfo, BaseViewHolder>(R.layout.item_recharge) {

    /**
     * Set to null once cancelled; the collector and the ON_DESTROY observer both cancel and clear
     * it, and the safe call skips a second cancel.
     */
    var job: Job? = null

    //主构造函数
    init {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    //结束时取消
                    job?.cancel()
                    job = null
                }
            }
        })

        // Started at construction even with empty data; the collector ignores ticks until items
        // exist.
        job = activity.lifecycleScope.launch(Dispatchers.Main) {
            val countdownFlow: Flow<Any> = flow {
                // The first value is emitted immediately, so the first decrement comes right after
                // collection starts and then once per second.
                while (true) {
                    // 每隔1秒发射一个值
                    emit(Any())
                    delay(1000)
                }
            }.flowOn(Dispatchers.Default)

            countdownFlow.collect(CountdownCollector(this@RechargeAdapter, activity))
        }
    }


    override fun convert(holder: BaseViewHolder, item: CommodityInfo) {
        // The badge is hidden only when there is neither top text nor time left. For example, an
        // empty topText with ex_time 65 shows only TimeFormatter.format(65), and a non-empty
        // topText with ex_time 0 shows only the text.
        holder.setGone(
            R.id.backTxt,
            item.googsInfo.topText.isEmpty() && item.googsInfo.ex_time <= 0
        )
        if (item.googsInfo.ex_time > 0) {
            if (item.googsInfo.topText.isEmpty()) {
                holder.setText(
                    R.id.backTxt,
                    TimeFormatter.format(item.googsInfo.ex_time)
                )
            } else {
                holder.setText(
                    R.id.backTxt,
                    item.googsInfo.topText + " " + TimeFormatter.format(item.googsInfo.ex_time)
                )
            }
        } else {
            holder.setText(R.id.backTxt, item.googsInfo.topText)
        }
        holder.setText(R.id.rechargeTxt, item.googsInfo.symbol + item.googsInfo.price)
        holder.setText(R.id.totalCoin, item.googsInfo.coins.toString())
        holder.setGone(R.id.freeCoinTxt, item.googsInfo.give_coins == 0)
        holder.setText(R.id.freeCoin, "+" + item.googsInfo.give_coins)
        // The percentage is truncated: give_coins 50 of coins 200 gives "+25%", and 1 of 3 gives
        // "+33%".
        holder.setText(
            R.id.bonusRatio,
            "+" + ((item.googsInfo.give_coins.toDouble() / item.googsInfo.coins) * 100).toInt() + "%"
        )

        val rootLayout = holder.getView<SmartRoundConstraintLayout>(R.id.rootLayout)
        // Both branches set every styled property, so a recycled row never keeps the previous
        // item's selection colors.
        if (item.isSelect) {
            holder.setBackgroundResource(R.id.backTxt, R.drawable.bg_back_recharge_select)

            rootLayout.setBackgroundColor(Color.parseColor("#1AF73587"))
            rootLayout.setStrokeColor(Color.parseColor("#F73587"))
            holder.setTextColor(R.id.rechargeTxt, Color.parseColor("#F73587"))
        } else {
            holder.setBackgroundResource(R.id.backTxt, R.drawable.bg_back_recharge)

            rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            rootLayout.setStrokeColor(Color.parseColor("#EEEEEE"))
            holder.setTextColor(R.id.rechargeTxt, Color.parseColor("#3D3D3D"))
        }
    }

    /**
     * Reached through notifyItemChanged with a payload such as the collector's "cutDown". It
     * repeats only the badge logic of the full convert, so the price, coins and selection styling
     * stay as last bound.
     */
    override fun convert(holder: BaseViewHolder, item: CommodityInfo, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            holder.setGone(
                R.id.backTxt,
                item.googsInfo.topText.isEmpty() && item.googsInfo.ex_time <= 0
            )
            if (item.googsInfo.ex_time > 0) {
                if (item.googsInfo.topText.isEmpty()) {
                    holder.setText(
                        R.id.backTxt,
                        TimeFormatter.format(item.googsInfo.ex_time)
                    )
                } else {
                    holder.setText(
                        R.id.backTxt,
                        item.googsInfo.topText + " " + TimeFormatter.format(item.googsInfo.ex_time)
                    )
                }
            } else {
                holder.setText(R.id.backTxt, item.googsInfo.topText)
            }
        }
    }
}

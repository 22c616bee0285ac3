/*
 * Loads one refund by its id, which is empty when the extra is missing, and fills the views from
 * the reply.
 */
package com.ixtevo.playlet.ui

import android.os.Bundle
import app.api.RefundRequest
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityRefundDetailBinding
import util.DateFormatter

/**
 * One refund request, by the id (a String extra "id") that RefundAdapter hands on.
 */
class RefundDetailActivity : VideoBaseActivity<RefundRequest<RefundDetailActivity>, ActivityRefundDetailBinding>(R.layout.activity_refund_detail) {

    override fun initData(savedInstanceState: Bundle?) {
        setTitleText(getString(R.string.refund_detail))
        presenter.loadRefundDetail(intent.getStringExtra("id").orEmpty()) { _, detail ->
            val status = listOf(R.string.refund_0, R.string.refund_1, R.string.refund_2, R.string.refund_3)
            binding.tvOrderNo.text = detail.order_no
            binding.tvType.text = detail.type
            // status is an index held as text: "2" shows refund_2, while anything outside 0..3 or
            // not a number shows nothing.
            binding.tvStatus.text = detail.status.toIntOrNull()?.let { status.getOrNull(it) }?.let { getString(it) }.orEmpty()
            // add_time must hold a whole number, as toLong() throws otherwise.
            binding.tvTime.text = DateFormatter.format(detail.add_time.toLong())
            binding.tvOpinion.text = detail.opinion
        }
    }
}

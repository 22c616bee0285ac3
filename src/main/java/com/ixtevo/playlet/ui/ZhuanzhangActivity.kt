package com.ixtevo.playlet.ui

import android.content.Intent
import android.widget.ArrayAdapter
import app.api.RemitStatusPresenter
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityZhuanzhangBinding
import com.ixtevo.playlet.entity.OrderInfo
import json.JsonHelper

/**
 * Bank-transfer payment of an order (the JSON of OrderInfo in the extra "order_info"): the
 * account to transfer to; "I have transferred" marks the transfer (editRemitStatus) and opens the
 * transfer records, where the slip is added.
 */
class ZhuanzhangActivity : VideoBaseActivity<RemitStatusPresenter<ZhuanzhangActivity>, ActivityZhuanzhangBinding>(R.layout.activity_zhuanzhang) {

    private val order by lazy { JsonHelper.fromJson(intent.getStringExtra("order_info").orEmpty(), OrderInfo::class.java) }

    override fun initView() {
        setTitleText(getString(R.string.bank_transfer))
        binding.name.text = order.goods_name
        binding.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, order.currency)
        binding.bankNum.text = order.bank_no
        binding.accountName.text = order.account_name
        binding.bankName.text = order.bank_name
        binding.bankAddress.text = order.bank_address
        binding.swiftCode.text = order.swift
        binding.remark.text = order.remark
    }

    override fun initListeners() {
        binding.btnZhuanzhang.setOnClickListener {
            presenter.editRemitStatus(order.remit_id) {
                startActivity(Intent(this, ZhuanzhangRecordActivity::class.java))
                finish()
            }
        }
    }
}

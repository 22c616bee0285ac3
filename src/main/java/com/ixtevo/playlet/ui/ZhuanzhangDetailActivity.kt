/*
 * Loads one transfer record by id and redraws it through show(). Every change ends there: refresh,
 * adding a slip and removing one each call load() again. Adding a slip takes two steps: the picked
 * image goes up through sendFeedback, and the address it returns is stored on the record with
 * editRemitImg.
 */
package com.ixtevo.playlet.ui

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.api.RemitPresenter
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityZhuanzhangDetailBinding
import com.ixtevo.playlet.entity.ZhuanzhangRecord
import util.DateFormatter

/**
 * One bank-transfer order, by the id (a String extra "id") that ZhuanzhangRecordAdapter hands on:
 * order, goods, time, remark, and the transfer slip, which the user adds (uploaded, then set
 * with editRemitImg) or removes.
 */
class ZhuanzhangDetailActivity : VideoBaseActivity<RemitPresenter<ZhuanzhangDetailActivity>, ActivityZhuanzhangDetailBinding>(R.layout.activity_zhuanzhang_detail) {

    /**
     * Empty when the extra is missing.
     */
    private val id by lazy { intent.getStringExtra("id").orEmpty() }

    /**
     * Registered as a field so it exists before the activity starts, as the activity result API
     * requires.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        // show() dismisses this dialog once the record is reloaded.
        showProgressDialog()
        presenter.sendFeedback(ImageParts.SERVICE, ImageParts.lang(this), ImageParts.of(this, uri), ImageParts.sign(this),
            "android", ImageParts.versionCode(this)) { _, image ->
            presenter.editRemitImg(id, image.url) { load() }
        }
    }

    override fun initView() {
        setTitleText(getString(R.string.transfer_detail))
    }

    override fun initListeners() {
        binding.rlZhuanzhang.setOnRefreshListener { load() }
        binding.btnAddImg.setOnClickListener { pickImage.launch("image/*") }
        // An empty address removes the slip from the record.
        binding.ivJietuImgDel.setOnClickListener { presenter.editRemitImg(id, "") { load() } }
    }

    override fun initData(savedInstanceState: Bundle?) {
        load()
    }

    private fun load() {
        presenter.queryRemitById(id) { _, record -> show(record) }
    }

    private fun show(record: ZhuanzhangRecord) {
        dismissProgressDialog()
        binding.rlZhuanzhang.finishRefresh()
        binding.dingdanNum.text = record.order_no
        binding.dingdanTime.text = DateFormatter.formatToCustom(record.created)
        binding.shangpinName.text = record.goods_name
        binding.beizhu.text = record.remark
        // The record holds one slip at most. With one, the counter reads "1/1", the image and
        // delete button show and the add button hides; without one, the reverse.
        val hasSlip = record.img.isNotEmpty()
        binding.tvNum.text = if (hasSlip) "1/1" else "0/1"
        binding.cardView3.visibility = if (hasSlip) View.VISIBLE else View.GONE
        binding.ivJietuImgDel.visibility = binding.cardView3.visibility
        binding.btnAddImg.visibility = if (hasSlip) View.GONE else View.VISIBLE
        if (hasSlip) Glide.with(this).load(record.img).placeholder(R.drawable.placeholder).into(binding.ivFankuiImg3)
    }
}

/*
 * Keeps the uploaded images' addresses in images, in slot order, and redraws the three slots with
 * showImages after every add or removal. A picked image is uploaded at once, and only its returned
 * address is kept. Submit sends the type, text and contact fields with those addresses joined by
 * commas.
 */
package com.ixtevo.playlet.ui.helpfeedback

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import app.api.AppRequests
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityHelpAndFeedbackBinding
import com.ixtevo.playlet.ui.ImageParts
import com.ixtevo.playlet.ui.VideoBaseActivity

/**
 * Help and feedback: a type, the text (its length shown), a contact and up to three images. Each
 * image is uploaded when picked (uploadFeedback); submit sends the text with the images' addresses.
 */
class HelpAndFeedbackActivity : VideoBaseActivity<AppRequests<HelpAndFeedbackActivity>, ActivityHelpAndFeedbackBinding>(R.layout.activity_help_and_feedback) {

    /**
     * Addresses of uploaded images; the entry at index i is shown in slot i.
     */
    private val images = ArrayList<String>()

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        presenter.uploadFeedback(ImageParts.SERVICE, ImageParts.lang(this), ImageParts.of(this, uri), ImageParts.sign(this),
            "android", ImageParts.versionCode(this)) { _, image ->
            images.add(image.url)
            showImages()
        }
    }

    /**
     * Lazy, so binding is read on first use rather than at construction.
     */
    private val slots by lazy { listOf(binding.fankuiImgOne, binding.fankuiImgTwo, binding.fankuiImgThree) }

    override fun initView() {
        showImages()
    }

    override fun initListeners() {
        binding.itemTopBack.setOnClickListener { finish() }
        // Counts the typed characters, so 42 characters read "42/500".
        binding.etFankuiContext.doAfterTextChanged { binding.tvNum.text = "${it?.length ?: 0}/500" }
        binding.btnAddImg.setOnClickListener { pickImage.launch("image/*") }
        listOf(binding.ivFankuiImgOneDel, binding.ivFankuiImgTwoDel, binding.ivFankuiImgThreeDel).forEachIndexed { i, del ->
            del.setOnClickListener {
                // Removing shifts later addresses forward: deleting the first of three moves the
                // second and third into slots one and two.
                images.removeAt(i)
                showImages()
            }
        }
        binding.btnFankuicommit.setOnClickListener {
            val content = binding.etFankuiContext.text.toString()
            // A blank text stops submit with a toast; type and contact may be empty.
            if (content.isBlank()) return@setOnClickListener showToast(R.string.feedback_empty)
            presenter.submitFeedback(binding.etFankuitype.text.toString(), content, binding.etUserPhoneOrQq.text.toString(),
                images.joinToString(",")) { _, _ ->
                showToast(R.string.feedback_sent)
                finish()
            }
        }
    }

    private fun showImages() {
        val views = listOf(binding.ivFankuiImgOne, binding.ivFankuiImgTwo, binding.ivFankuiImgThree)
        slots.forEachIndexed { i, slot ->
            slot.visibility = if (i < images.size) View.VISIBLE else View.GONE
            if (i < images.size) Glide.with(this).load(images[i]).placeholder(R.drawable.placeholder).into(views[i])
        }
        // The add button hides once three images are held.
        binding.btnAddImg.visibility = if (images.size < 3) View.VISIBLE else View.GONE
    }
}

/*
 * Bottom-anchored dialog that shows a styled message from string resources and offers three ways
 * on: leaving the player, opening VIPActivity, or closing. onStart makes it non-cancelable, full
 * width and slide-animated; onViewCreated builds the message, wires the buttons, then asks the
 * host's presenter for a ranking and shows up to three thumbnails from it. The host activity is
 * cast to VideoPlayerActivity, so the dialog has to be shown from that activity.
 */
package com.ixtevo.playlet.util.dialogfragment

import app.api.VideoPlayerRequests

import org.greenrobot.eventbus.EventBus

import utils.ViewUtils

import event.EventMessage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.FragmentAdsUseUpBinding
import com.ixtevo.playlet.ui.VIPActivity
import com.ixtevo.playlet.ui.VideoPlayerActivity

import androidx.core.content.ContextCompat

import app.span.SpanBuilder

class AdsUseUpDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentAdsUseUpBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAdsUseUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Neither back nor a touch outside dismisses it, so the user leaves through the
            // buttons.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.setPadding(0, 0, 0, 0)
                // The window attributes are edited in place and written back with setAttributes so
                // the width, height, gravity and animation take effect.
                attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    windowAnimations = R.style.DialogSlideAnim
                    gravity = Gravity.BOTTOM
                    setAttributes(this)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SpanBuilder.with(binding.tvContent)
            .append(getString(R.string.ads_use_up_tips1))
            .append(getString(R.string.ads_use_up_tips2))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {

                }

                // Colours the span's text with the primary colour and removes the underline; the
                // empty onClick means a tap on it does nothing.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(requireContext(), R.color.primary)
                    ds.isUnderlineText = false
                }

            })
            .append(getString(R.string.ads_use_up_tips5))
            .create()


        // Posts event code 1003 with value 2 on the default EventBus before finishing the host
        // activity, so subscribers get it while the player is closing.
        binding.tvGo.setOnClickListener {
            //离开
            EventBus.getDefault().post(EventMessage(1003, 2))
            requireActivity().finish()
            dismissAllowingStateLoss()
        }
        binding.tvVip.setOnClickListener {
            VIPActivity.start(requireContext())
            dismissAllowingStateLoss()
        }
        // Closing finishes the host activity too, while the VIP button leaves it open.
        binding.imgClose.setOnClickListener {
            requireActivity().finish()
            dismissAllowingStateLoss()
        }

        val playerActivity = requireActivity() as VideoPlayerActivity
        (playerActivity.getPresenter() as VideoPlayerRequests).queryFreeRanking(0, 1, 3) { _, list ->
            if (context == null || isDetached) return@queryFreeRanking
            // Example: a two-item list fills shapeImage1 and shapeImage2 and leaves shapeImage3 as
            // laid out; an empty or null list hides the whole image row. Each load falls back to
            // the default image while loading and on error.
            if (list.items.isNullOrEmpty()) {
                ViewUtils.gone(binding.linearImage)
            } else {
                Glide.with(requireContext()).load(list.items[0].thumb).placeholder(R.mipmap.default_).error(R.mipmap.default_).into(binding.shapeImage1)
                if (list.items.size >= 2) {
                    Glide.with(requireContext()).load(list.items[1].thumb).placeholder(R.mipmap.default_).error(R.mipmap.default_).into(binding.shapeImage2)
                }
                if (list.items.size >= 3) {
                    Glide.with(requireContext()).load(list.items[2].thumb).placeholder(R.mipmap.default_).error(R.mipmap.default_).into(binding.shapeImage3)
                }
                ViewUtils.visible(binding.linearImage)
            }
        }
    }
}

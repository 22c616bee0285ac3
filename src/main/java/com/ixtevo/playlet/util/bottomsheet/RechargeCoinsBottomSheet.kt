/*
 * Shows a bottom sheet with the user's coin balance, a close button and a recharge button that
 * opens RechargeActivity. onCreate applies the light style, onCreateView inflates the binding,
 * onViewCreated fills and wires it, and onStart, which runs once the dialog window exists, sizes
 * the sheet and opens it fully expanded.
 */
package com.ixtevo.playlet.util.bottomsheet

import app.user.UserInfoManager

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.BottomsheetRechargeCoinsBinding
import com.ixtevo.playlet.ui.RechargeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RechargeCoinsBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetRechargeCoinsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogLight)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetRechargeCoinsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The sheet container is found by the Material design_bottom_sheet id inside the dialog's
        // window; the result is null when there is no dialog or window.
        val bottomSheet = if (dialog != null && dialog.window != null) {
            dialog.window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        } else null
        bottomSheet?.apply {
            val params = layoutParams
            layoutParams = params
        }

        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.setFitToContents(true)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Example: on a display 2400 pixels high the peek height is 2400 * 3 / 5 = 1440; the
        // integer division drops any fraction.
        val peekHeight = screenHeight * 3 / 5
        behavior.setPeekHeight(peekHeight)

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The balance is read once when the view is created and is not refreshed while the sheet
        // stays open.
        binding.tvCoins.setText(UserInfoManager.getUserInfo().coins)

        binding.imgClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvRecharge.setOnClickListener {
            // The sheet dismisses itself right after starting RechargeActivity, so coming back
            // from recharging does not show it again.
            RechargeActivity.launch(context)
            dismissAllowingStateLoss()
        }
    }
}

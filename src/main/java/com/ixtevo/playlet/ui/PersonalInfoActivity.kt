/*
 * Shows the stored user with show(), and both edits go through edit(). edit() opens a dialog
 * filled with the current value and sends the named field to updatePersonField. On success, the
 * returned user replaces the stored one and is shown again. UserInfoManager is the shared state:
 * each edit takes its starting value from it, not from the views.
 */
package com.ixtevo.playlet.ui

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.api.AppRequests
import app.user.UserInfoManager
import com.bumptech.glide.Glide
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityPersonalInfoBinding
import com.ixtevo.playlet.entity.UserInfo

/**
 * The stored user's profile: avatar, name, id, signature and VIP state. The name and the
 * signature are edited through updatePersonField; the VIP entry opens the VIP centre.
 */
class PersonalInfoActivity : VideoBaseActivity<AppRequests<PersonalInfoActivity>, ActivityPersonalInfoBinding>(R.layout.activity_personal_info) {

    override fun initView() {
        show(UserInfoManager.getUserInfo())
    }

    override fun initListeners() {
        binding.personalInfoBack.setOnClickListener { finish() }
        binding.personalInfoVipCenter.setOnClickListener { VIPActivity.start(this) }
        binding.nickNameLayout.setOnClickListener { edit("user_name", UserInfoManager.getUserInfo().user_name) }
        binding.personalTvChangeSignature.setOnClickListener { edit("sign", UserInfoManager.getUserInfo().sign) }
    }

    /**
     * field is the server's field name, "user_name" or "sign" from initListeners; cancel sends
     * nothing, and a confirm with unchanged text is still sent.
     */
    private fun edit(field: String, value: String) {
        val input = EditText(this)
        input.setText(value)
        AlertDialog.Builder(this)
            .setView(input)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                presenter.updatePersonField(field, input.text.toString()) { _, user ->
                    UserInfoManager.saveUserInfo(user)
                    show(user)
                }
            }
            .show()
    }

    private fun show(user: UserInfo) {
        Glide.with(this).load(user.avatar).placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default)
            .into(binding.personalShapeAvatar)
        binding.personalTvUserName.text = user.user_name
        binding.personalTvShortId.text = "ID:" + user.id
        binding.personalTvPersonalSignature.text = user.sign
        // Non-VIP users see the VIP entry at 40% opacity; it stays clickable either way.
        binding.personalInfoVipCenter.alpha = if (user.isVip) 1f else 0.4f
    }
}

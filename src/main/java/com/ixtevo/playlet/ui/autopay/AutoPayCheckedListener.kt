/*
 * Persists the global auto-pay switch: each change writes isChecked to AppPreferences under the
 * current user id followed by "open_all_auto_pay", the same key AutoPayManagerActivity reads to
 * restore the box.
 */
package com.ixtevo.playlet.ui.autopay

import android.widget.CompoundButton
import prefs.AppPreferences
import app.user.UserInfoManager

class AutoPayCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        // Both branches store the new checked state itself.
        if (isChecked) {
            AppPreferences.getInstance()
                .putBoolean(UserInfoManager.getUserId() + "open_all_auto_pay", true)
        } else {
            AppPreferences.getInstance()
                .putBoolean(UserInfoManager.getUserId() + "open_all_auto_pay", false)
        }
    }
}

/*
 * Checks how UserInfoManager merges a newly saved user into the stored session, and how clearing
 * the session ends the login.
 */
package com.ixtevo.playlet

import app.user.UserInfoManager
import com.ixtevo.playlet.entity.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored session that every request and login check reads. */
@RunWith(RobolectricTestRunner::class)
class UserInfoManagerTest {
    @Test
    fun aUserSavedWithoutATokenKeepsTheStoredOneUntilCleared() {
        UserInfoManager.saveUserInfo(UserInfo(id = "7", token = "t1", vip_status = 2))
        // The second save brings an empty token and new coins; the stored token is kept, but coins
        // take the new value.
        UserInfoManager.saveUserInfo(UserInfo(id = "7", token = "", coins = "30"))
        assertEquals("t1", UserInfoManager.getToken2())
        assertEquals("30", UserInfoManager.getUserInfo().coins)
        assertTrue(UserInfoManager.isLogin2())
        assertFalse(UserInfoManager.isVip2())

        UserInfoManager.clearUserInfo()
        assertFalse(UserInfoManager.isLogin2())
        // Once cleared, the user id reads as an empty string instead of the earlier "7".
        assertEquals("", UserInfoManager.getUserId())
    }
}

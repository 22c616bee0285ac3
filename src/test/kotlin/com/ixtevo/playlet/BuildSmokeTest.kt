package com.ixtevo.playlet

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun resourcesLink() {
        assertEquals("Playlet", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}

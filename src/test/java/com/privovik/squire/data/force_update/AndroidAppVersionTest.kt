/*
 * Checks that, after init, this test build reports no flavor and a version label of the form "name
 * (code)" built from BuildConfig.
 */
package com.privovik.squire.data.force_update

import com.privovik.squire.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AndroidAppVersionTest {

    @Test
    fun releaseBuildShowsNoFlavorLabel() {
        val version = AndroidAppVersion().apply { init() }
        assertNull(version.availableFlavor)
        assertEquals("${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})", version.getVersionLabel().value)
    }
}

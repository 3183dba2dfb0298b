/*
 * Checks how GoogleSignInService.parseSignInResult treats activity results: one with another
 * request code gives null, and one with the service's own code, whose data carries a cancelled
 * Status, throws ApiException with that status's code.
 */
package com.privovik.squire.data

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.badoo.ribs.android.activitystarter.ActivityResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.privovik.common.activity.CurrentActivityWatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleSignInServiceTest {

    private val service = GoogleSignInService(
        CurrentActivityWatcher(ApplicationProvider.getApplicationContext<Application>())
    )

    @Test
    fun resultOfAnotherRequestIsNotParsed() {
        // Adding one guarantees a request code other than the service's, so the result belongs to
        // another caller.
        assertNull(service.parseSignInResult(ActivityResult(service.signInRequestCode + 1, 0, Intent())))
    }

    @Test
    fun cancelledSignInFailsWithItsStatus() {
        val data = Intent().putExtra("googleSignInStatus", Status(12501, "sign-in cancelled"))
        try {
            service.parseSignInResult(ActivityResult(service.signInRequestCode, 0, data))
            // Reached only if parsing returns instead of throwing.
            fail("a cancelled sign-in must not give an account")
        } catch (e: ApiException) {
            assertEquals(12501, e.statusCode)
        }
    }
}

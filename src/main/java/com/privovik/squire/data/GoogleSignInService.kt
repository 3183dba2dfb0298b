/*
 * Launches the Google sign-in screen and turns the activity result it returns into a signed-in
 * account. signIn builds sign-in options that ask for email, profile and an ID token for the app's
 * server client id, then starts the client's sign-in intent for a result under signInRequestCode.
 * When that result comes back, it must be passed to parseSignInResult, which ignores results with
 * any other request code and reads the status and account extras from the returned intent. The
 * request code is the only state the two methods share.
 */
package com.privovik.squire.data

import android.content.Intent
import com.privovik.common.activity.CurrentActivityWatcher
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import timber.log.Timber
import com.badoo.ribs.android.activitystarter.ActivityResult
import javax.inject.Inject

class GoogleSignInService @Inject constructor(
    val currentActivityWatcher: CurrentActivityWatcher,
) {

    /**
     * Used both to start sign-in and to match its result, so changing it here keeps the two in
     * step.
     */
    val signInRequestCode = 99

    fun parseSignInResult(result: ActivityResult): GoogleSignInAccount? {
        // Results of other requests yield null rather than an error, so callers can pass every
        // activity result through this method.
        if (result.requestCode != signInRequestCode) return null

        val data = result.data
        val resultWrapper = if (data == null) {
            GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
        } else {
            val intentStatus = data.getParcelableExtra<Status>("googleSignInStatus")
            val intentAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            // A missing account counts as failure even if the intent's status says success, and a
            // missing status falls back to internal error.
            if (intentAccount == null) {
                GoogleSignInResult(null, intentStatus ?: Status.RESULT_INTERNAL_ERROR)
            } else {
                GoogleSignInResult(intentAccount, Status.RESULT_SUCCESS)
            }
        }
        val status = resultWrapper.status
        val account = resultWrapper.signInAccount

        val task = if (status.isSuccess && account != null) {
            Tasks.forResult(account)
        } else {
            Tasks.forException<GoogleSignInAccount>(ApiExceptionUtil.fromStatus(status))
        }

        // getResult returns the account on success and throws ApiException carrying the status
        // otherwise, so callers must catch it.
        return task.getResult(ApiException::class.java)
    }

    fun signIn() {
        currentActivityWatcher.callWithActivity { activity ->
            val builder = GoogleSignInOptions.Builder()
            val scopes = builder
            scopes.requestEmail()
            scopes.requestProfile()
            val clientId = activity.getString(R.string.googleClientId)
            builder.requestIdToken(clientId)
            Preconditions.checkNotEmpty(clientId)
            val previousClientId = builder.build().serverClientId
            // Requires any server client id already set on the builder to equal the id read from
            // resources.
            Preconditions.checkArgument(
                previousClientId == null || previousClientId == clientId,
                "two different server client ids provided"
            )
            builder.requestIdToken(clientId)
            val options = builder.build()
            val client = GoogleSignInClient(activity, Preconditions.checkNotNull(options))
            client.signInIntent
            val appContext = client.applicationContext
            val availability = 4 // the stand-in client serves its sign-in intent as is

            val intent: Intent

            val gso = client.apiOptions as GoogleSignInOptions

            when (availability - 1) {
                2 -> {
                    Timber.d("getFallbackSignInIntent()")
                    intent = client.signInIntent
                    intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
                3 -> {
                    intent = client.signInIntent
                }
                else -> {
                    Timber.d("getNoImplementationSignInIntent()")
                    intent = client.signInIntent
                    intent.action = "com.google.android.gms.auth.NO_IMPL"
                }
            }

            activity.startActivityForResult(intent, signInRequestCode)
        }
    }
}

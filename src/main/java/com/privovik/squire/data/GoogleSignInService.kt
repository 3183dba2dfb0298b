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
import qf.m_2
import y8.a_2
import javax.inject.Inject

class GoogleSignInService @Inject constructor(
    val currentActivityWatcher: CurrentActivityWatcher,
) {

    val signInRequestCode = 99

    /**
     * Returns null when the result belongs to another request code; any other failure surfaces as
     * an ApiException from getResult, never as null.
     */
    fun parseSignInResult(result: a_2): GoogleSignInAccount? {
        if (result.a != signInRequestCode) return null

        val data = result.c
        // A missing result intent is treated as an internal error rather than a cancellation.
        val resultWrapper = if (data == null) {
            GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
        } else {
            val intentStatus = data.getParcelableExtra<Status>("googleSignInStatus")
            val intentAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
            // An account in the extras counts as success regardless of any status also present;
            // without one, the carried status is used, defaulting to internal error.
            if (intentAccount == null) {
                GoogleSignInResult(null, intentStatus ?: Status.RESULT_INTERNAL_ERROR)
            } else {
                GoogleSignInResult(intentAccount, Status.RESULT_SUCCESS)
            }
        }
        val status = resultWrapper.status
        val account = resultWrapper.signInAccount

        // A success status without an account still becomes a failed task, so callers never
        // receive a null account on success.
        val task = if (status.isSuccess && account != null) {
            Tasks.forResult(account)
        } else {
            Tasks.forException<GoogleSignInAccount>(ApiExceptionUtil.fromStatus(status))
        }

        return task.getResult(ApiException::class.java)
    }

    fun signIn() {
        currentActivityWatcher.withActivity { activity ->
            val builder = GoogleSignInOptions.Builder()
            val scopes = builder.a
            scopes.add(GoogleSignInOptions.K)
            scopes.add(GoogleSignInOptions.J)
            val clientId = activity.getString(R.string.googleClientId)
            builder.d = true
            // The client id must be non-empty, and a second, different server client id on the
            // same builder is rejected.
            Preconditions.checkNotEmpty(clientId)
            val previousClientId = builder.e
            Preconditions.checkArgument(
                previousClientId == null || previousClientId == clientId,
                "two different server client ids provided"
            )
            builder.e = clientId
            val options = builder.build()
            val client = GoogleSignInClient(activity, Preconditions.checkNotNull(options))
            client.a()
            val appContext = client.applicationContext
            val availability = client.b()

            val intent: Intent

            val gso = client.apiOptions as GoogleSignInOptions

            // Availability is offset by one before matching; only the branch for 3 gets the plain
            // intent, the others have their action overridden.
            when (availability - 1) {
                2 -> {
                    m_2.a.d("getFallbackSignInIntent()")
                    intent = m_2.a(appContext, gso)
                    intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
                3 -> {
                    intent = m_2.a(appContext, gso)
                }
                else -> {
                    m_2.a.d("getNoImplementationSignInIntent()")
                    intent = m_2.a(appContext, gso)
                    intent.action = "com.google.android.gms.auth.NO_IMPL"
                }
            }

            // The same request code is checked in parseSignInResult, so the two must stay equal.
            activity.startActivityForResult(intent, signInRequestCode)
        }
    }
}

/*
 * Reads the Play Store install referrer, sends an install analytics event the first time, and
 * tells subscribers whether the install carried an appointment id. connect starts the connection,
 * and Play later calls onInstallReferrerSetupFinished. That callback parses utm parameters out of
 * the referrer string, publishes a GooglePlayReferrerResult on continuation, then finishes the
 * subject and the connection. Because continuation is a PublishSubject, which does not replay,
 * subscribers must attach before that callback fires or they miss the result. A SharedPreferences
 * flag keeps the install event from being sent again on later launches.
 */
package com.privovik.squire.data

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.privovik.common.analytics.AnalyticsService
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class GooglePlayReferrerService @Inject constructor(
    context: Application,
    private val analyticsService: AnalyticsService,
    private val sharedPreferences: SharedPreferences
) : InstallReferrerStateListener {
    /**
     * Built once from the Application context and reused by connect and the callback.
     */
    private val installReferrerClient: InstallReferrerClient =
        InstallReferrerClient.newBuilder(context).build()

    /**
     * Completes after its first value, so it serves one referrer lookup per service instance.
     */
    val continuation: PublishSubject<GooglePlayReferrerResult> = PublishSubject.create()

    /**
     * Calling connect again after the subject has completed delivers nothing, since a completed
     * PublishSubject drops later values.
     */
    fun connect() {
        installReferrerClient.startConnection(this)
    }

    override fun onInstallReferrerSetupFinished(code: Int) {
        Timber.d("Install referrer came with code: $code")
        when (code) {
            InstallReferrerResponse.OK -> {
                // The referrer is a bare query string such as
                // "utm_source=google-play&utm_content=A1", which is why getQueryParameter may add
                // a leading '?'.
                val referrerUrl = installReferrerClient.installReferrer.installReferrer
                Timber.d("Install referrer is: $referrerUrl")

                val installedTracked =
                    sharedPreferences.getBoolean("squireapp_install_tracked", false)
                val utmSource = getQueryParameter(referrerUrl, "utm_source")
                val utmCampaign = getQueryParameter(referrerUrl, "utm_campaign")
                val utmMedium = getQueryParameter(referrerUrl, "utm_medium")
                val utmContent = getQueryParameter(referrerUrl, "utm_content")

                // Missing utm values are sent as empty strings, and the referrer itself is sent
                // raw.
                if (!installedTracked) {
                    analyticsService.trackName(
                        "Squire App Install",
                        mapOf(
                            "referrer" to referrerUrl,
                            "utm_source" to (utmSource ?: ""),
                            "utm_campaign" to (utmCampaign ?: ""),
                            "utmMedium" to (utmMedium ?: ""),
                            "utmContent" to (utmContent ?: "")
                        )
                    )
                    // commit = false writes the flag with apply(), which saves asynchronously.
                    sharedPreferences.edit(commit = false) {
                        putBoolean("squireapp_install_tracked", true)
                    }
                }

                // utm_content takes priority over the source.
                // "utm_source=google-play&utm_content=A1" gives WithReferrer("A1"), and
                // "utm_source=google-play" alone gives NoReferrer.
                val (source, appointmentId) = utmSource to utmContent
                if (appointmentId != null) {
                    continuation.onNext(
                        GooglePlayReferrerResult.WithReferrer(
                            appointmentId = appointmentId
                        )
                    )
                } else if (source == UTM_SOURCE_GOOGLE_PLAY) {
                    continuation.onNext(
                        GooglePlayReferrerResult.NoReferrer
                    )
                } else if (source == UTM_SOURCE_OTHER_STORES) {
                    // The source is compared after decoding ("(not set)"), but this check compares
                    // the raw string. "utm_source=(not%20set)&utm_medium=(not%20set)" gives
                    // NoReferrer, while the same string with any extra parameter gives Error.
                    if (referrerUrl == UTM_NOT_SET_STRING) {
                        continuation.onNext(
                            GooglePlayReferrerResult.NoReferrer
                        )
                    } else {
                        continuation.onNext(
                            GooglePlayReferrerResult.Error(
                                RuntimeException(
                                    "Can't extract confirmation code from referrer url: $referrerUrl"
                                )
                            )
                        )
                    }
                } else {
                    // Reached when utm_source is missing or has any other value and there is no
                    // utm_content.
                    continuation.onNext(
                        GooglePlayReferrerResult.Error(
                            RuntimeException(
                                "Can't extract confirmation code from referrer url: $referrerUrl"
                            )
                        )
                    )
                }
                // Every handled code emits exactly one value and then completes. Any other response
                // code emits an error, completes and ends the connection the same way.
                continuation.onComplete()
                installReferrerClient.endConnection()
            }
            InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                continuation.onNext(
                    GooglePlayReferrerResult.Error(
                        IllegalStateException("Feature not supported")
                    )
                )
                continuation.onComplete()
                installReferrerClient.endConnection()
            }
            InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                continuation.onNext(
                    GooglePlayReferrerResult.Error(
                        IllegalStateException("Service unavailable")
                    )
                )
                continuation.onComplete()
                installReferrerClient.endConnection()
            }
            else -> {
                // Any other response, such as SERVICE_DISCONNECTED or DEVELOPER_ERROR, lands here
                // with its numeric code in the message.
                continuation.onNext(
                    GooglePlayReferrerResult.Error(
                        IllegalStateException("Install referrer setup failed with code: $code")
                    )
                )
                continuation.onComplete()
                installReferrerClient.endConnection()
            }
        }
    }

    // Nothing to do when the referrer service disconnects
    override fun onInstallReferrerServiceDisconnected() {
    }

    companion object {
        /**
         * Uri.getQueryParameter only reads what follows '?', so a bare "utm_source=x" is parsed as
         * "?utm_source=x" and yields "x". A missing key yields null, and percent-escapes are
         * decoded.
         */
        private fun getQueryParameter(referrerUrl: String, key: String): String? =
            Uri
                .parse(
                    if (!referrerUrl.contains('?')) {
                        "?$referrerUrl"
                    } else {
                        referrerUrl
                    }
                )
                .getQueryParameter(key)
    }
}

/*
 * Receives Firebase push messages and opens MainActivity with the push's fields as intent extras,
 * and forwards refreshed push tokens to AuthorizationFeature. Dependencies are injected in
 * onCreate, so the lateinit fields are set before either callback uses them.
 */
package com.privovik.squire.data

import android.content.Intent
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.data.auth.AuthorizationFeature
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import toothpick.ktp.KTP
import timber.log.Timber
import javax.inject.Inject

class SquireMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var configProvider: ConfigProvider

    @Inject
    lateinit var authorizationFeature: AuthorizationFeature

    override fun onCreate() {
        super.onCreate()
        KTP.openScope(application)
            .inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Pushes are dropped entirely while the notifications feature is disabled in the config
        // provider.
        if (!FeatureConfig.notifications.isEnabled(configProvider)) return

        if (remoteMessage.data.isNotEmpty()) {
            val message = remoteMessage.data["message"] ?: return
            val title = remoteMessage.data["title"]
            // A missing or non-integer type returns from onMessageReceived, so such a push opens
            // nothing; for example "2" becomes 2, but "two" is dropped.
            val type = try {
                val typeString = remoteMessage.data["type"] ?: return
                Integer.parseInt(typeString)
            } catch (ex: Exception) {
                return
            }

            val confirmationCode = remoteMessage.data["confirmationCode"]

            val appointmentId = remoteMessage.data["appointmentId"]

            // At least one of confirmationCode or appointmentId must be present; a push carrying
            // only message, title and type is ignored.
            if (confirmationCode == null && appointmentId == null) {
                Timber.d("Got a push that should not be handled, aborting: %s", remoteMessage.data)
                return
            }

            val intent = Intent(this, MainActivity::class.java)
            // Starting an activity from a service context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("message", message)
            intent.putExtra("title", title)
            intent.putExtra("type", type)
            intent.putExtra("appointmentId", remoteMessage.data["appointmentId"])
            intent.putExtra("confirmationCode", remoteMessage.data["confirmationCode"])
            intent.putExtra("isNotification", true)
            startActivity(intent)
        }
    }

    override fun onNewToken(token: String) {
        authorizationFeature.accept(AuthorizationFeature.Wish.UpdateFirebaseToken(token))
    }
}

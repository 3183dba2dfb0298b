/*
 * Builds the auth-choice view model from the feature state on each call and keeps nothing between
 * calls. Whether phone and email are non-empty decides the header, the footer text and which
 * continue buttons show. Both values are partly masked before they go into the button labels. The
 * missing-information notice also depends on the profile state code.
 */
package com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.mapper

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text.ResText
import com.privovik.squire.data.network.responses.ApptByConfirmationResponse
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.AuthChoiceView
import com.privovik.squire.ribs.auth_flow.kyc_flow.auth_choice.feature.AuthChoiceFeature

// Character that stands in for the hidden characters of the email
private const val DOTPRINT = "\u2022"

@SuppressWarnings("TooGenericExceptionCaught")
internal object StateToViewModel : (AuthChoiceFeature.State) -> AuthChoiceView.ViewModel {
    override fun invoke(state: AuthChoiceFeature.State): AuthChoiceView.ViewModel {
        val phone = state.phone
        val hasPhone = phone.isNotEmpty()
        val email = state.email
        val hasEmail = email.isNotEmpty()
        // Only the last four characters of the phone appear on its button; a phone of four or
        // fewer characters is shown whole.
        val obfuscatedPhone = phone.takeLast(4)
        // Keeps the first and last characters of the local part and the first character of the domain,
        // the rest is replaced by at most three dots each; falls back to the plain email on failure
        val obfuscatedEmail = if (email.isEmpty()) "" else {
            try {
                val list = email.split("@")
                val firstElement = list[0]
                // Dots between the first and last local-part characters are capped at three. An
                // eight-character local part gives its first character, three dots and its last
                // character, and a three-character one gets a single dot.
                val dotPrintsLength = if (firstElement.length - 2 > 3) 3 else firstElement.length - 2
                // A one-character local part makes the count negative, the loop runs zero times
                // and the character shows once.
                var shownSubstring = firstElement.first().toString()
                for (i in 0 until dotPrintsLength) {
                    shownSubstring = "$shownSubstring$DOTPRINT"
                }
                if (firstElement.length > 1) shownSubstring += firstElement.last()
                // Without an @ the split yields one element and this index throws, so the catch
                // shows the plain email; any parts after a second @ are dropped.
                val secondElement = list[1]
                val beginOfWebsite = "@${secondElement.first()}"
                // The domain keeps only its first character plus up to three dots, so a
                // one-character domain gets none; an empty domain makes first() throw and falls
                // back.
                val secondDotPrintsLength = if (secondElement.length - 1 > 3) 3 else secondElement.length - 1
                var websiteShowSubstring = beginOfWebsite
                for (i in 0 until secondDotPrintsLength) {
                    websiteShowSubstring += DOTPRINT
                }
                shownSubstring + websiteShowSubstring
            } catch (e: Throwable) {
                email
            }
        }

        // When both phone and email are present, the else branch picks the combined phone-or-email
        // header.
        val header = when {
            hasEmail && !hasPhone -> ResText(R.string.message_sign_in_email)
            !hasEmail && hasPhone -> ResText(R.string.message_sign_in_phone)
            !hasEmail && !hasPhone -> ResText(R.string.sign_in_footer_support_missing_info)
            else -> ResText(R.string.message_sign_in_phone_or_email)
        }
        val continueWithPhone = ResText(R.string.button_continue_with, listOf(obfuscatedPhone))
        val continueWithEmail = ResText(R.string.button_continue_with, listOf(obfuscatedEmail))
        // Here the else branch covers both the case where both values are present and the case
        // where both are missing.
        val signInDisclaimer1 = when {
            hasEmail && !hasPhone -> ResText(R.string.sign_in_footer_support_email)
            !hasEmail && hasPhone -> ResText(R.string.sign_in_footer_support_phone)
            else -> ResText(R.string.sign_in_footer_support_phone_or_email)
        }
        val signInDisclaimer2 = ResText(R.string.sign_in_missing_info)
        val loginEnabled = hasEmail || hasPhone
        // A null profile state is not equal to INSUFFICIENT, so then the notice shows only when
        // phone and email are both empty.
        val showMissingInfoDisclaimer = state.profileState?.code == ApptByConfirmationResponse.ProfileState.Code.INSUFFICIENT || (!hasPhone && !hasEmail)

        return AuthChoiceView.ViewModel(
            signInText = header,
            continueWithPhoneText = continueWithPhone,
            continueWithEmailText = continueWithEmail,
            footerSupportText = signInDisclaimer1,
            missingInformationText = signInDisclaimer2,
            showContinueWithPhoneView = hasPhone,
            showContinueWithEmailView = hasEmail,
            showHintVerificationCodeView = loginEnabled,
            showMissingInformationView = showMissingInfoDisclaimer
        )
    }
}

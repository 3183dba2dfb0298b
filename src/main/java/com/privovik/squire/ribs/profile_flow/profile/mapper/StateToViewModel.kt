/*
 * Builds the profile view model from feature state, with initials, a formatted phone and
 * visibility flags. Email and avatar come from the optional customer, so they are null when there
 * is no customer.
 */
package com.privovik.squire.ribs.profile_flow.profile.mapper

import com.privovik.squire.ribs.profile_flow.profile.ProfileView
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature
import com.google.i18n.phonenumbers.PhoneNumberUtil

internal object StateToViewModel : (ProfileFeature.State) -> ProfileView.ViewModel {

    override fun invoke(state: ProfileFeature.State): ProfileView.ViewModel {
        // Each name gives its first letter and an empty name gives nothing, so "Ann" and "Lee"
        // give "AL", and "" with "Lee" gives "L".
        val nameInitials = buildString {
            append(state.firstName.firstOrNull() ?: "")
            append(state.lastName.firstOrNull() ?: "")
        }
        val customer = state.customer
        val email = customer?.email
        val phoneUtil = PhoneNumberUtil.getInstance()
        var phoneNumber = customer?.phone
        try {
            // A number with no country code is read as US, so 2025550123 becomes (202) 555-0123. A
            // null phone also throws and stays null.
            phoneNumber = phoneUtil.format(phoneUtil.parse(phoneNumber, "US"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } catch (error: Exception) {
            // A number that can't be parsed is shown as stored
        }
        val avatarUrl = customer?.getAvatar()?.thumbnail
        val showEmailVerificationRequired =
            customer?.emailVerified != true
        val keyboardIsShown = state.keyboardIsShown
        // The keyboard flag alone also controls the save button, so save shows only while delete
        // is hidden.
        val showDeleteButton = state.allowAccountDeletion && !keyboardIsShown
        return ProfileView.ViewModel(
            firstName = state.firstName,
            lastName = state.lastName,
            initials = nameInitials,
            email = email,
            phone = phoneNumber,
            avatarUrl = avatarUrl,
            emailVerificationRequired = showEmailVerificationRequired,
            showKeyboard = keyboardIsShown,
            showSaveButton = keyboardIsShown,
            showDeleteButton = showDeleteButton
        )
    }
}

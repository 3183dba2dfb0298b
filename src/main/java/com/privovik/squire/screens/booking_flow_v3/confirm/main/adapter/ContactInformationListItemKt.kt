/*
 * Builds the list adapter delegate for the contact-information row, which runs in two directions.
 * Listeners attached once when the view holder is created turn each edit of first name, last name,
 * phone and email into a ContactInformation.Msg passed to dispatch. The bind block writes the
 * item's state back into the views. Field text is written only on a full bind, while enabled
 * flags, the email lock icon and error markers are applied on every bind.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.formatPhone
import com.privovik.squireui.databinding.ComponentItemContactInformationBinding
import com.privovik.squireui.utils.dpToPx
import com.google.android.material.color.MaterialColors
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun contactInformationDelegate(
    dispatch: (ContactInformation.Msg) -> Unit
) = adapterDelegateViewBinding<ContactInformationListItem, Any, ComponentItemContactInformationBinding>(
    { inflater, root -> ComponentItemContactInformationBinding.inflate(inflater, root, false) }
) {
    // Listeners are set up in the delegate's setup block rather than in bind, so each view holder
    // registers them once and rebinding does not stack duplicates.
    with(binding) {
        firstNameInput.input.addTextChangedListener { text ->
            dispatch(ContactInformation.Msg.OnFirstNameChanged(text.toString()))
        }
        lastNameInput.input.addTextChangedListener { text ->
            dispatch(ContactInformation.Msg.OnLastNameChanged(text.toString()))
        }
        // A null phone is dispatched as an empty string, so OnPhoneChanged always carries a
        // non-null value; a present phone goes through formatPhone first.
        phoneInput.onPhoneChangeListener = { _, phone ->
            dispatch(
                ContactInformation.Msg.OnPhoneChanged(
                    phone?.formatPhone() ?: ""
                )
            )
        }
        // Caps the country picker height at 200 dp, converted to pixels for the current screen
        // density.
        phoneInput.setCountriesInputMaxHeight(
            context.resources.dpToPx(200)
        )
        emailInput.input.addTextChangedListener { text ->
            dispatch(ContactInformation.Msg.OnEmailChanged(text.toString()))
        }
    }

    bind { payloads ->
        with(binding) {

            // Field values are only filled in on a full bind (no payloads)
            if (payloads.isEmpty()) {
                item.state.firstName?.run { firstNameInput.setInputValue(this) }
                item.state.lastName?.run { lastNameInput.setInputValue(this) }
                item.state.email?.run { emailInput.setInputValue(this) }
                item.state.phone?.run {
                    // "US" is the default region, used only when the stored string has no leading
                    // plus and country code.
                    val phoneNumber: PhoneNumber =
                        PhoneNumberUtil.getInstance().parse(
                            this,
                            "US"
                        )

                    phoneInput.setInputValue(phoneNumber)
                }
            }

            // These flags are reapplied on every bind, including payload-only binds, so enabling
            // or disabling the row does not reset field text.
            firstNameInput.input.isEnabled = item.isEnabled
            lastNameInput.input.isEnabled = item.isEnabled
            phoneInput.isEnabled = item.isEnabled
            // When isEmailLocked is true the field shows the lock drawable as a custom end icon;
            // otherwise the end icon is removed. The tint is applied in both cases.
            emailInput.run {
                setEndIconMode(
                    if (item.isEmailLocked) TextInputLayout.END_ICON_CUSTOM else
                        TextInputLayout.END_ICON_NONE)
                setEndIconDrawable(if (item.isEmailLocked)
                    ContextCompat.getDrawable(
                        context, R.drawable.ic_lock_full
                    ) else null)
                setEndIconTintList(ColorStateList.valueOf(
                    MaterialColors.getColor(
                        context,
                        R.attr.squireColorDisabledLabel,
                        "ThemeColor"
                    )
                ))
                // Email is editable only when the row is enabled and the email is not locked.
                input.isEnabled = !item.isEmailLocked && item.isEnabled
            }

            // An empty string is used as the error when the state flags the value as incorrect,
            // and null otherwise.
            phoneInput.setError(if (item.state.isPhoneIncorrect) "" else null)
            emailInput.setError(if (item.state.isEmailIncorrect) "" else null)

        }
    }
}

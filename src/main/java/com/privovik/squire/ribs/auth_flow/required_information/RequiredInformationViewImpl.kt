/*
 * Renders the required-information form and turns user input into feature Wish values. The
 * constructor wires the inputs and buttons to push matching wishes into one PublishRelay, which
 * subscribe hands to observers, and also sets focus order, editor actions and end icons. accept
 * writes each ViewModel back onto the widgets: locked fields get their values and a lock icon, a
 * stored phone number is split into country and national parts, and the error flags and continue
 * button follow the model.
 */
package com.privovik.squire.ribs.auth_flow.required_information

import com.badoo.ribs.core.Node
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.hideKeyboard
import com.privovik.squire.databinding.RibRequiredInformationBinding
import com.privovik.squire.ribs.auth_flow.required_information.feature.RequiredInformationFeature.Wish
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.utils.containsView
import com.privovik.squireui.utils.scrollToView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observer
import androidx.core.content.ContextCompat
import timber.log.Timber

class RequiredInformationViewImpl(
    val binding: RibRequiredInformationBinding
) :
    RequiredInformationView {

    /**
     * The relay is hot with no error or complete signal, so each observer receives only the wishes
     * pushed after it subscribed.
     */
    val store = PublishRelay.create<Wish>()
    val scrollView: ScrollView = binding.root

    init {
        binding.firstNameInput
            .addOnTextChangedListener {
                store.accept(Wish.SetFirstName(it))
            }

        binding.lastNameInput.apply {
            // Focus moves from the first name field straight to the last name field
            editText.id = View.generateViewId()
            binding.firstNameInput.editText.nextFocusDownId = editText.id
            binding.firstNameInput.editText.nextFocusRightId = editText.id
            binding.firstNameInput.editText.nextFocusForwardId = editText.id
            addOnTextChangedListener {
                store.accept(Wish.SetLastName(it))
            }
        }

        binding.phone.apply {
            addFullPhoneListener {
                store.accept(Wish.SetPhone(it))
            }
            // When the flag is true and containsView reports the selector outside the visible
            // scroll area, the parent scroll moves to it.
            countryVisibilityListener = {
                if (it && !containsView(binding.parentScroll, binding.phone.countrySelector))
                    scrollToView(binding.parentScroll, binding.phone.countrySelector)
            }

            editText.setOnEditorActionListener(
                RequiredInformationEditorActionListener(
                    this@RequiredInformationViewImpl,
                    0
                )
            )
        }

        binding.continueButton.setOnClickListener { onContinueClicked() }
        // A tap first tries to dismiss the keyboard. Close is sent only when hideKeyboard returns
        // false, so with the keyboard open it takes a second tap.
        binding.close.setOnClickListener { if (!binding.context.hideKeyboard(it)) store.accept(Wish.Close) }
        binding.emailInput.apply {
            editText.setOnEditorActionListener(
                RequiredInformationEditorActionListener(
                    this@RequiredInformationViewImpl,
                    1
                )
            )
            addOnTextChangedListener {
                store.accept(Wish.SetEmail(it))
            }
        }
        // The name and email fields drop end-icon tinting, so the lock drawable set by
        // setFieldEnabled keeps its own colors.
        listOf(binding.firstNameInput, binding.lastNameInput, binding.emailInput)
            .map { it.inputLayout }.forEach {
                it.endIconMode = -1
                it.setEndIconTintList(null)
            }
        binding.phone.acceptButton.apply {
            background = null
            setImageDrawable(ContextCompat.getDrawable(binding.context, R.drawable.ic_lock_full))
        }
    }

    override fun subscribe(observer: Observer<in Wish>) {
        store.subscribe(observer)
    }

    /**
     * Text fields are overwritten only when locked, so text the user is typing into an enabled
     * field is not replaced by state echoed back from the feature.
     */
    override fun accept(vm: RequiredInformationView.ViewModel) = binding.run {
        if (!vm.firstNameEnabled) firstNameInput.setTextNoListener(vm.firstName)
        if (!vm.lastNameEnabled) lastNameInput.setTextNoListener(vm.lastName)
        if (!vm.emailEnabled) emailInput.setTextNoListener(vm.email)

        val phoneNumberString = vm.phone
        // Fills the phone field from the stored number only while it is locked and empty. With
        // region US, digits without a leading plus get country code 1, while a number starting
        // with +44 selects "44" and keeps the rest as the national number. A parse failure is
        // logged and leaves the field untouched.
        if (!vm.phoneEnabled && phone.text.isNullOrEmpty() && phoneNumberString.isNotEmpty()) {
            try {
                val regionCode = "US"
                val phoneNumberObject = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse(phoneNumberString, regionCode)
                val parsedPhoneNumberPrefix = phoneNumberObject.countryCode.toString()
                phone.countrySelector.selectCountryByPhoneCode(parsedPhoneNumberPrefix)
                phone.setTextNoListener(phoneNumberObject.nationalNumber.toString())
            } catch (e: Exception) {
                Timber.i(e, "phone number: $phoneNumberString")
            }
        }


        firstNameInput.setFieldEnabled(vm.firstNameEnabled)
        lastNameInput.setFieldEnabled(vm.lastNameEnabled)

        // This is the same parse, run whenever the edit text is blank whatever phoneEnabled says,
        // so an editable field is also prefilled. If the block above already filled it, nothing
        // happens here.
        run {
            val text = phone.editText.text
            if (text.isNullOrBlank() && phoneNumberString.isNotEmpty())
                try {
                    val regionCode = "US"
                    val phoneNumberObject = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse(phoneNumberString, regionCode)
                    val parsedPhoneNumberPrefix = phoneNumberObject.countryCode.toString()
                    phone.countrySelector.selectCountryByPhoneCode(parsedPhoneNumberPrefix)
                    phone.setTextNoListener(phoneNumberObject.nationalNumber.toString())
                } catch (e: Exception) {
                    Timber.w(e)
                }
        }


        phone.setError(if (vm.phoneError) "" else null)
        phone.setInputEnabled(vm.phoneEnabled)
        // The accept button, which shows the lock image set in init, is visible only while the
        // phone is locked.
        phone.acceptButton.visibility = if (vm.phoneEnabled) View.GONE else View.VISIBLE

        emailInput.setFieldEnabled(vm.emailEnabled)
        emailInput.setError(if (vm.emailError) "" else null)

        continueButton.isEnabled = vm.continueButtonEnabled
    }

    fun onContinueClicked() {
        binding.context.hideKeyboard(binding.continueButton)
        store.accept(Wish.Continue)
    }

    override fun getParentViewForChild(parentNode: Node): ViewGroup = scrollView
    override val androidView: ViewGroup get() = scrollView

    class Factory : RequiredInformationView.Factory {

        /**
         * The data argument is ignored. The view is inflated with attachToRoot false, so the
         * parent supplies only layout params and the caller attaches the view.
         */
        override fun invoke(data: Void?): (ViewGroup) -> RequiredInformationView = { parent ->
            RequiredInformationViewImpl(
                RibRequiredInformationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    companion object {

        /**
         * Disabled fields show the lock drawable as their end icon, and enabling clears it, so the
         * icon follows the editable state on every accept.
         */
        fun LabeledInput.setFieldEnabled(enabled: Boolean) {
            editText.isEnabled = enabled
            inputLayout.endIconDrawable =
                if (enabled) null else ContextCompat.getDrawable(context, R.drawable.ic_lock_full)
        }
    }

}

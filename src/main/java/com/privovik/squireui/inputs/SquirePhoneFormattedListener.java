/*
 * Receives each formatted number from InternationalPhoneTextWatcher and puts the text of the code
 * view in front of it. It parses the result, stores the parsed number on the phone input, and
 * notifies its change listener with both the combined string and the parsed value.
 */
package com.privovik.squireui.inputs;

import com.privovik.common.PhoneKt;
import com.privovik.squireui.databinding.InputSquirePhoneBinding;

import com.google.i18n.phonenumbers.Phonenumber;

public final class SquirePhoneFormattedListener implements InternationalPhoneTextWatcher.OnPhoneFormattedListener {

    public final Object binding;

    public final Object phoneInput;

    public SquirePhoneFormattedListener(Object binding, Object phoneInput) {
        this.binding = binding;
        this.phoneInput = phoneInput;
    }

    @Override
    public final void onPhoneFormatted(String formattedPhone) {
        // The fields are held as Object and cast on every call; values of other types fail here
        // with ClassCastException.
        InputSquirePhoneBinding binding = (InputSquirePhoneBinding) this.binding;
        SquirePhoneInput phoneInput = (SquirePhoneInput) this.phoneInput;
        String phone = binding.code.getText() + formattedPhone;
        Phonenumber.PhoneNumber phoneNumber = PhoneKt.parsePhoneNumber(phone);
        phoneInput.setPhoneNumber(phoneNumber);
        phoneInput.getOnPhoneChangeListener().invoke(phone, phoneNumber);
    }
}

/*
 * Toggles the country list of a SquirePhoneInput on click. The variant switch sends 0 and every
 * other value to the same toggleCountries call, so the variant it was built with makes no
 * difference.
 */
package com.privovik.squireui.inputs;

import android.view.View;

public final class SquirePhoneClickListener implements View.OnClickListener {

    public final int variant;

    public final SquirePhoneInput phoneInput;

    public SquirePhoneClickListener(SquirePhoneInput phoneInput, int variant) {
        this.variant = variant;
        this.phoneInput = phoneInput;
    }

    @Override
    public final void onClick(View v) {
        int variant = this.variant;
        SquirePhoneInput phoneInput = this.phoneInput;
        switch (variant) {
            case 0:
                phoneInput.toggleCountries();
                return;
            default:
                phoneInput.toggleCountries();
                return;
        }
    }
}

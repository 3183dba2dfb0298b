/*
 * Formats phone input by feeding its digits, usually behind a "+" and the country code, through a
 * libphonenumber AsYouTypeFormatter, then writes the result back without that prefix.
 * afterTextChanged does the rewrite, repositions the cursor and guards against its own edit with
 * isReplacing. beforeTextChanged and onTextChanged pause formatting when a separator is typed or
 * removed, and the pause lasts until the field is emptied. setCountry swaps the formatter and
 * reduces the last edited text to digits, so the watcher reformats it for the new country.
 */
package com.privovik.squireui.inputs;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * TextWatcher that formats a phone number while it is typed, using the
 * country set with {@link #setCountry(int, String)}.
 */
public class InternationalPhoneTextWatcher implements TextWatcher {
    /**
     * When false, input that starts with 0 is formatted as it is, without the country prefix, and
     * nothing is stripped from the result.
     */
    public final boolean alwaysAddPrefix;

    public final com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil;

    /**
     * True only while afterTextChanged writes its own result, so the callbacks fired by that
     * replace are ignored.
     */
    public boolean isReplacing = false;

    /**
     * The editable last formatted. setCountry rewrites it, and it stays null until the first
     * successful format.
     */
    public Editable lastEditable = null;

    public OnPhoneFormattedListener formattedListener;

    /**
     * Set when the user types or removes a separator; afterTextChanged then skips formatting until
     * the text length reaches 0.
     */
    public boolean reformatPending;

    /**
     * Raised during setCountry's rewrite, so removing the old separators there does not pause
     * formatting.
     */
    public boolean updatingFromCode = false;

    public int countryCode;

    public final void setCountry(int countryCode, String countryIsoCode) {
        this.countryCode = countryCode;
        // In the four-argument constructor this runs before alwaysAddPrefix is assigned, while
        // lastEditable is still null, so nothing is formatted then.
        formatter = phoneUtil.getAsYouTypeFormatter(countryIsoCode);
        formatter.clear();
        Editable lastEditable = this.lastEditable;
        if (lastEditable != null) {
            updatingFromCode = true;
            String normalizedText = com.google.i18n.phonenumbers.PhoneNumberUtil.normalizeDigitsOnly(lastEditable);
            Editable editable = this.lastEditable;
            // Replacing the text with digits only fires the text callbacks. onTextChanged sees no
            // separators, and unless formatting is already paused, afterTextChanged reformats the
            // text for the new country while this watcher is still attached.
            editable.replace(0, editable.length(), normalizedText, 0, normalizedText.length());
            updatingFromCode = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // count is the number of characters about to be replaced; removing even one separator by
        // hand, such as a space the formatter inserted, pauses formatting.
        if (!isReplacing && !reformatPending && count > 0) {
            boolean hasSeparator = false;
            for (int i = start; i < start + count; i++) {
                if (!PhoneNumberUtils.isNonSeparator(s.charAt(i))) {
                    hasSeparator = true;
                    break;
                }
            }
            if (hasSeparator && !updatingFromCode) {
                reformatPending = true;
                formatter.clear();
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same test on the newly inserted text: typing a separator pauses formatting too.
        if (!isReplacing && !reformatPending && count > 0) {
            boolean hasSeparator = false;
            for (int i = start; i < start + count; i++) {
                if (!PhoneNumberUtils.isNonSeparator(s.charAt(i))) {
                    hasSeparator = true;
                    break;
                }
            }
            if (hasSeparator) {
                reformatPending = true;
                formatter.clear();
            }
        }
    }

    @Override
    public final synchronized void afterTextChanged(Editable editable) {
        // While paused, the watcher only looks for an empty field, which turns formatting back on;
        // the listener still hears the number as typed.
        if (reformatPending) {
            reformatPending = editable.length() != 0;
            if (formattedListener != null) formattedListener.onPhoneFormatted(editable.toString());
            return;
        }
        if (isReplacing) {
            return;
        }
        int selectionEnd = Selection.getSelectionEnd(editable);
        boolean isCursorAtEnd = selectionEnd == editable.length();
        String formatted = formatNumber(editable);
        if (!formatted.equals(editable.toString())) {
            if (!isCursorAtEnd) {
                // keep the cursor behind the same number of digits as before formatting
                int digitsBeforeCursor = 0;
                for (int i = 0; i < editable.length() && i < selectionEnd; i++) {
                    if (PhoneNumberUtils.isNonSeparator(editable.charAt(i))) {
                        digitsBeforeCursor++;
                    }
                }
                int newSelection = 0;
                int digitsPassed = 0;
                for (int i = 0; i < formatted.length(); i++) {
                    // If the counted digits are never reached in this loop, newSelection stays 0.
                    if (digitsPassed == digitsBeforeCursor) {
                        newSelection = i;
                        break;
                    }
                    if (PhoneNumberUtils.isNonSeparator(formatted.charAt(i))) {
                        digitsPassed++;
                    }
                }
                selectionEnd = newSelection;
            } else {
                selectionEnd = formatted.length();
            }
        }
        if (!isCursorAtEnd) {
            // step back over separators in front of the cursor
            while (selectionEnd - 1 > 0 && !PhoneNumberUtils.isNonSeparator(formatted.charAt(selectionEnd - 1))) {
                selectionEnd--;
            }
        }
        try {
            // isReplacing brackets the write, so the nested callbacks it fires fall through
            // untouched.
            isReplacing = true;
            editable.replace(0, editable.length(), formatted, 0, formatted.length());
            isReplacing = false;
            lastEditable = editable;
            Selection.setSelection(editable, selectionEnd);
            OnPhoneFormattedListener listener = formattedListener;
            if (listener != null) {
                listener.onPhoneFormatted(lastEditable.toString());
            }
        } catch (Exception e) {
            // Failures while writing back are printed and swallowed, not thrown to the caller.
            e.printStackTrace();
        }
    }

    public com.google.i18n.phonenumbers.AsYouTypeFormatter formatter;

    /**
     * Creates a phone number formatting TextWatcher for the specified country.
     * @param context the Context
     * @param countryIsoCode the countryIsoCode to use for formatting
     * @param countryCode the country code to use for formatting
     */
    public InternationalPhoneTextWatcher(Context context, String countryIsoCode, int countryCode) {
        this(context, countryIsoCode, countryCode, true);
    }

    /**
     * Example: with countryCode 44 and alwaysAddPrefix true, "7911" becomes "+447911"; if the
     * formatter returns "+44 7911", the prefix and space are cut and "7911" is returned.
     */
    public final String formatNumber(CharSequence input) {
        formatter.clear();
        String prefix = "+" + countryCode;
        if (alwaysAddPrefix || input.length() > 0 && input.charAt(0) != '0') {
            input = prefix + input;
        }
        int length = input.length();
        String res = "";
        char lastNonSeparator = '\0';
        String formatted = "";
        // Each non-separator is fed one step late, so the final inputDigit call below returns the
        // formatter's output for the whole number.
        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastNonSeparator != '\0') {
                    formatted = formatter.inputDigit(lastNonSeparator);
                }
                lastNonSeparator = c;
            }
        }
        String tmpString = (lastNonSeparator != '\0' ? formatter.inputDigit(lastNonSeparator) : formatted).trim();
        // After prefixing, input begins with "+", so this test is true whenever a prefix was
        // added.
        if (alwaysAddPrefix || input.length() == 0 || input.charAt(0) != '0') {
            // drop the country prefix and the space after it
            if (tmpString.length() > prefix.length()) {
                if (tmpString.charAt(prefix.length()) == ' ') {
                    tmpString = tmpString.substring(prefix.length() + 1);
                } else {
                    tmpString = tmpString.substring(prefix.length());
                }
            } else {
                tmpString = "";
            }
        }
        // Empty results, including output no longer than the prefix, come back as an empty string.
        return !TextUtils.isEmpty(tmpString) ? tmpString : res;
    }

    public InternationalPhoneTextWatcher(Context context, String countryIsoCode, int countryCode, boolean alwaysAddPrefix) {
        if (countryIsoCode == null || countryIsoCode.length() == 0) {
            throw new IllegalArgumentException();
        }
        phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        setCountry(countryCode, countryIsoCode);
        this.alwaysAddPrefix = alwaysAddPrefix;
    }

    /**
     * Leaves formatter null and countryCode 0, so setCountry must be called before any text change
     * reaches this watcher.
     */
    public InternationalPhoneTextWatcher() {
        phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance();
        alwaysAddPrefix = true;
    }

    /**
     * Callback which is invoked when the phone number is formatted.
     * */
    public interface OnPhoneFormattedListener {

        public void onPhoneFormatted(String formattedPhoneString);
    }
}

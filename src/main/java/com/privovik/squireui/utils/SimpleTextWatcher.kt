/*
 * A TextWatcher whose three callbacks do nothing unless overridden.
 */
package com.privovik.squireui.utils

import android.text.Editable
import android.text.TextWatcher

public interface SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

/*
 * Input helpers: a flow of an EditText's text, and a TextInputLayout that keeps the height it
 * reached so typing (hint collapsing, error or helper lines) does not make it jump.
 */
package com.privovik.squireui.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits the text after every change while collected. */
public fun EditText.textChangesAsFlow(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s)
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/** Raises the layout's minimum height to the tallest height it has been laid out at. */
public fun TextInputLayout.fixHeightChangeOnInput() {
    addOnLayoutChangeListener { view, _, top, _, bottom, _, _, _, _ ->
        val height = bottom - top
        if (height > view.minimumHeight) {
            view.minimumHeight = height
        }
    }
}

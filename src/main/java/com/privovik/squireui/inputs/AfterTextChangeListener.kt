/*
 * Callback receiving the edited text as a plain String after each change.
 */
package com.privovik.squireui.inputs

interface AfterTextChangeListener {
    fun afterTextChanged(editable: String)
}

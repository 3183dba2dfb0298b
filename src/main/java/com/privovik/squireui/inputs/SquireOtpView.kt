/*
 * Subclasses OtpView and overrides both setSelection variants so that an IndexOutOfBoundsException
 * from the parent call is caught and logged through Timber instead of propagating; the three
 * constructors forward to the matching parent ones.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import com.mukesh.OtpView
import timber.log.Timber

class SquireOtpView : OtpView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Logs and swallows an IndexOutOfBoundsException thrown while setting the selection.
     */
    override fun setSelection(start: Int, stop: Int) {
        try {
            super.setSelection(start, stop)
        } catch (ex: IndexOutOfBoundsException) {
            Timber.e(ex, "crash in selection handled")
        }
    }

    /**
     * Same guard as the two-argument form, for a single cursor position.
     */
    override fun setSelection(index: Int) {
        try {
            super.setSelection(index)
        } catch (ex: IndexOutOfBoundsException) {
            Timber.e(ex, "crash in selection handled")
        }
    }
}

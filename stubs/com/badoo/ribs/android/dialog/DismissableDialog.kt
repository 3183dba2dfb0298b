// Stand-in for badoo RIBs' dialog handle (com.badoo.ribs:ribs-android), not served.
package com.badoo.ribs.android.dialog

/** A dialog the host shows and dismisses when its view goes away. */
interface DismissableDialog {
    fun dismiss()
}

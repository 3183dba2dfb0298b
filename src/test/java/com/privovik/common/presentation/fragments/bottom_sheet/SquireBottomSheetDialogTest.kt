/*
 * A Robolectric test of SquireBottomSheetDialog with a wrap-content appearance. Once shown, the
 * sheet settles in the collapsed state with its top exactly 300 px above the bottom of its parent,
 * which is the height of the content. After behavior.dismiss it settles hidden.
 */
package com.privovik.common.presentation.fragments.bottom_sheet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.WrapContentHeightBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SquireBottomSheetDialogTest {

    /**
     * Idles the main looper five times for 500 ms each, 2.5 s of simulated time in all, so posted
     * sheet movement can run.
     */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    @Test
    fun sheetRisesToItsContentHeightAndHidesOnDismiss() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // The theme is set before the dialog is made, so the dialog is built with it.
        activity.setTheme(R.style.MainTheme)
        val dialog = SquireBottomSheetDialog(activity) {}
        val content = View(activity).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300) }
        dialog.setContentView(content)
        dialog.behavior.showAppearance(WrapContentHeightBottomSheetAppearance())
        dialog.show()
        settle()

        assertEquals(MaterialBottomSheetBehavior.STATE_COLLAPSED, dialog.behavior.state)
        // The content's parent is the sheet view itself.
        val sheet = content.parent as View
        // If the parent is 1000 px high, the sheet top must be 700, so only the 300 px content is
        // shown.
        assertEquals((sheet.parent as View).height - 300, sheet.top)

        dialog.behavior.dismiss()
        settle()
        assertEquals(MaterialBottomSheetBehavior.STATE_HIDDEN, dialog.behavior.state)
    }
}

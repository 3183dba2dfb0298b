/*
 * Checks three widgets of the UI library on a Robolectric activity, each built in a context themed
 * with MainTheme. They are a SelectItemWidget given a new item list, a NumberKeyboard digit key,
 * and the spinner inside FullScreenLoadingIndicator.
 */
package com.privovik.squireui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squireui.indicators.FullScreenLoadingIndicator
import com.privovik.squireui.indicators.ProcessingIndicator
import com.privovik.squireui.widgets.NumberKeyboard
import com.privovik.squireui.widgets.SelectItemWidget
import com.privovik.squireui.widgets.SimpleTextAdapter
import com.privovik.squireui.widgets.SimpleTextItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    /**
     * setup() takes the activity through create, start and resume, so a view set as its content is
     * attached and can be laid out.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, R.style.MainTheme)

    /** A collapsed select list takes a new list of several items and shows its first as the one row. */
    @Test
    fun collapsedSelectListTakesNewItems() {
        val widget = SelectItemWidget(context)
        activity.setContentView(widget, ViewGroup.LayoutParams(500, ViewGroup.LayoutParams.WRAP_CONTENT))
        fun submit(vararg texts: String) {
            val items = texts.map { SimpleTextItem(Text.PlainText(it), false, it) }
            widget.submitItems(items)
            // The new list is taken in asynchronously. The loop sleeps and drains the main looper
            // until the adapter's currentList equals the submitted items, and the last idle lets
            // the resulting layout run.
            while ((widget.adapter as SimpleTextAdapter).currentList != items) {
                Thread.sleep(10)
                ShadowLooper.idleMainLooper()
            }
            ShadowLooper.idleMainLooper()
        }
        submit("B", "C")
        // The second list puts a new item, X, ahead of the two already shown. The collapsed widget
        // must show one row, X, not the old first item B.
        submit("X", "B", "C", "D")
        assertEquals(listOf("X"), (0 until widget.childCount).map { widget.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() })
    }

    /** A digit key tells the listener its digit. */
    @Test
    fun numberKeyGivesItsDigit() {
        val digits = mutableListOf<Int>()
        val keyboard = NumberKeyboard(context)
        keyboard.onClick = object : NumberKeyboard.OnNumberInput {
            override fun onNumberInput(value: Int) { digits += value }
            override fun onDelete() {}
        }
        // number7 is the key's view id; its click must report exactly one value, 7.
        keyboard.findViewById<TextView>(R.id.number7).performClick()
        assertEquals(listOf(7), digits)
    }

    /** The full-screen loading indicator holds its spinner, showing. */
    @Test
    fun fullScreenLoadingIndicatorShowsSpinner() {
        val indicator = FullScreenLoadingIndicator(context)
        // The spinner is read as the indicator's first child.
        assertEquals(View.VISIBLE, (indicator.getChildAt(0) as ProcessingIndicator).visibility)
    }
}

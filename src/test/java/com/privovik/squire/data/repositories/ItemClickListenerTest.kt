/*
 * Builds a fragment whose only working member is topInsetViews, passes window insets to
 * ItemClickListener, and checks the padding it sets on that view.
 */
package com.privovik.squire.data.repositories

import android.graphics.Rect
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ApplicationProvider
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import com.privovik.squire.utils.mvu.MigrationEffektFragment
import com.privovik.squire.utils.mvu.MigrationEffektViewModel
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemClickListenerTest {

    /**
     * One type that is both a RibView and a Consumer<Unit>, to fill the fragment's view type
     * argument.
     */
    private interface StubRibView : RibView, Consumer<Unit>

    @Test
    fun insetsPadTheFragmentsTopInsetViews() {
        val view = View(ApplicationProvider.getApplicationContext())
        val fragment = object : MigrationEffektFragment<Unit, Unit, Unit, Unit, StubRibView, Unit, Unit, Unit, Unit, Unit, Unit>() {
            override val renderer: (Unit) -> Unit get() = TODO()
            override val ribViewFactory: ViewFactory<Any?, StubRibView> get() = TODO()
            override val viewModel: MigrationEffektViewModel<Unit, Unit, Unit, Unit, Unit, Unit, Unit, Unit> get() = TODO()
            override val initialInput: Any? get() = null
            override val topInsetViews: List<View> get() = listOf(view)
        }
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build()

        ItemClickListener(fragment, 5, Rect(0, 16, 0, 8)).accept(insets)

        /**
         * Top padding 40 is the 24 top inset plus the Rect's top 16; the bottom inset 48 and the
         * Rect's bottom 8 are not applied, leaving 0.
         */
        assertEquals(listOf(40, 0), listOf(view.paddingTop, view.paddingBottom))
    }
}

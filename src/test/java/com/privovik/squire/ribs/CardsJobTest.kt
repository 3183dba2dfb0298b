package com.privovik.squire.ribs

import android.widget.EditText
import androidx.core.view.allViews
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.screens.booking_flow_v3.tap
import com.privovik.squireui.openDrawer
import com.stripe.android.view.CardNumberEditText
import com.stripe.android.view.CvcEditText
import com.stripe.android.view.ExpiryDateEditText
import com.stripe.android.view.PostalCodeEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/**
 * Payment cards of the signed-in customer: the cards screen lists the card, a card typed into the add-card screen's
 * card widget is added (tokenised, then saved) and listed beside it, the add-card screen hidden whole, and swiping a row
 * away removes that card.
 */
@RunWith(AppRunner::class)
@Config(application = SquireApp::class)
class CardsJobTest {
    companion object {
        lateinit var harness: AppHarness
        @BeforeClass @JvmStatic fun backend() { harness = AppHarness() }
    }

    @Test
    fun addListAndRemoveCards() {
        val app = harness.start()
        try {
            signIn(app)
            val cards = { app.server.store.cards["cust-1"].orEmpty() }

            app.openDrawer()
            assertTrue(tap(app, "Cards"))
            assertTrue(app.idleClock(10) { "•••• 4242" in app.texts() })

            // The add-card screen: the card typed into Stripe's card widget, then added; the screen then hides whole
            assertTrue(tap(app, "Add new card"))
            val shown = { app.activity.window.decorView.allViews.filter { it.isShown }.toList() }
            assertTrue(app.idleClock(10) { "Add card" in app.texts() && shown().any { it is CardNumberEditText } })
            fun <T : EditText> field(type: Class<T>): T = shown().filterIsInstance(type).single()
            field(CardNumberEditText::class.java).setText("5555555555554444")
            field(ExpiryDateEditText::class.java).setText("1131")
            field(CvcEditText::class.java).setText("123")
            field(PostalCodeEditText::class.java).setText("10001")
            app.idleClock(1) { false }
            // The backend slow to save the card (held 4 s once the card is tokenised): the screen is not held meanwhile
            val store = app.server.store
            thread(isDaemon = true) {
                while (synchronized(store) { store.cardTokens.isEmpty() }) Thread.sleep(1)
                synchronized(store) { Thread.sleep(4000) }
            }
            assertTrue(tap(app, "Add card"))
            var last = System.currentTimeMillis()
            var held = 0L
            assertTrue(app.idleClock(10) { held = maxOf(held, System.currentTimeMillis() - last); last = System.currentTimeMillis(); cards().size == 2 })
            assertTrue("main thread held for $held ms", held < 2500)
            assertEquals("4444", cards()[1].getAsJsonObject("details").get("last4").asString)
            assertTrue(app.idleClock(10) { app.texts().containsAll(listOf("•••• 4242", "•••• 4444")) })
            assertTrue(app.idleClock(5) { "Add card" !in app.texts() && shown().none { it is CardNumberEditText } })

            // A swipe of the first row towards the start, as the list's touch helper reports it
            val list = app.view("cardsList") as RecyclerView
            val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
            val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
            callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.START)
            assertTrue(app.idleClock(10) { cards().size == 1 })
            assertEquals("4444", cards()[0].getAsJsonObject("details").get("last4").asString)
            assertTrue(app.idleClock(5) { "•••• 4242" !in app.texts() })
        } finally {
            app.stop()
        }
    }
}

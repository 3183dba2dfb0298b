package com.privovik.squire.ribs

import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.descendants
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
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

/**
 * Payment cards of the signed-in customer: the cards screen lists the card, a card typed into the add-card screen's
 * card widget is added (tokenised, then saved) and listed beside it, and swiping a row away removes that card.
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
            app.view("menuCards")!!.performClick()
            assertTrue(app.idleClock(10) { "•••• 4242" in app.texts() })

            // The add-card screen: the card typed into Stripe's card widget, then added
            app.view("addNewCard")!!.performClick()
            assertTrue(app.idleClock(10) { app.view("cardInput") != null })
            val widget = app.view("cardInput") as ViewGroup
            fun <T : EditText> field(type: Class<T>): T = widget.descendants.filterIsInstance(type).single()
            field(CardNumberEditText::class.java).setText("5555555555554444")
            field(ExpiryDateEditText::class.java).setText("1131")
            field(CvcEditText::class.java).setText("123")
            field(PostalCodeEditText::class.java).setText("10001")
            app.idleClock(1) { false }
            app.view("addCard")!!.performClick()
            assertTrue(app.idleClock(10) { cards().size == 2 })
            assertEquals("4444", cards()[1].getAsJsonObject("details").get("last4").asString)
            assertTrue(app.idleClock(10) { app.texts().containsAll(listOf("•••• 4242", "•••• 4444")) })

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

package com.privovik.squire.ribs

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.privovik.common.toothpick.InjectableBoolean
import com.privovik.squire.android.AppHarness
import com.privovik.squire.android.AppRunner
import com.privovik.squire.android.app.SquireApp
import com.privovik.squireui.openDrawer
import com.privovik.squire.data.repositories.CustomerRepository
import com.privovik.squire.data.repositories.PaymentsRepository
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature
import com.stripe.android.model.CardParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Payment cards of the signed-in customer: a card is added (tokenised, then saved), the cards screen lists both
 * cards, and swiping a row away removes that card.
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

            // The add-card screen's card widget (Stripe's CardBrandView) themes itself with accompanist's Material 3 adapter,
            // whose resources need Material Components 1.5+ (the app has 1.4.0), and with Compose Material: its feature is
            // driven with the card the widget would give.
            val addNewCard = AddNewCardFeature(
                InjectableBoolean(false),
                SquireApp.scope.getInstance(CustomerRepository::class.java),
                SquireApp.scope.getInstance(PaymentsRepository::class.java),
            )
            addNewCard.accept(AddNewCardFeature.Wish.AddCard(CardParams("5555555555554444", 11, 2031, "123")))
            assertTrue(app.idleClock(10) { cards().size == 2 })
            assertEquals("4444", cards()[1].getAsJsonObject("details").get("last4").asString)

            app.openDrawer()
            app.view("menuCards")!!.performClick()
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

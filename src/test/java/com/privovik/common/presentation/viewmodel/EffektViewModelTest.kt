/*
 * Tests EffektViewModel: each message is appended to the state text. A second view model built on
 * the same SavedStateHandle starts from the saved state through the restore function, not from the
 * empty initial state.
 */
package com.privovik.common.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.privovik.mvu.v2.Upd
import com.privovik.resources.Text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EffektViewModelTest {
    /**
     * Appends the message to the current text, so "" then "a" then "b" gives "ab".
     */
    private val update: (String, Text.PlainText) -> Upd<Text.PlainText, String, Unit> =
        { msg, state -> Upd(Text.PlainText(state.value + msg)) }

    /**
     * Arguments in order: initial update, restore function, update, deps, saved-state handle.
     */
    private fun viewModel(handle: SavedStateHandle) = EffektViewModel(
        Upd(Text.PlainText("")),
        { saved: Text.PlainText -> Upd(Text.PlainText("restored " + saved.value)) },
        update,
        Unit,
        handle,
    )

    @Test
    fun messagesUpdateTheStateAndARecreatedViewModelRestoresIt() {
        val handle = SavedStateHandle()
        val first = viewModel(handle)
        first.start()
        first.dispatch("a")
        first.dispatch("b")
        assertEquals("ab", first.state.value?.value)

        // Shares the first model's handle, so restore gets "ab" and yields "restored ab".
        val recreated = viewModel(handle)
        recreated.start()
        assertEquals("restored ab", recreated.state.value?.value)
    }
}

/*
 * Checks the pure update function of PopUpMessagesHeadless. From Idle, a notice that an approved
 * message is showing moves the state to ShowingMessage. In ApprovingMessage with a message built
 * with true, a dismissal notice for another message leaves the state as it is.
 */
package com.privovik.pop_up_messages

import com.privovik.pop_up_messages.PopUpMessagesHeadless.Input
import com.privovik.pop_up_messages.PopUpMessagesHeadless.Msg
import com.privovik.pop_up_messages.PopUpMessagesHeadless.State
import com.privovik.squire.ribs.home_screen.main.review.data.InAppReviewPopUpMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class PopUpMessagesHeadlessTest {
    /**
     * The message used in both notices; the approving state in the second test uses one built with
     * true.
     */
    private val message = InAppReviewPopUpMessage(false)

    @Test
    fun aMessageShownAfterAResetIsTrackedAsShowing() {
        val upd = PopUpMessagesHeadless.update(Msg.InputReceived(Input.NotifyApprovedMessageIsShowing(message)), State.Idle)
        assertEquals(State.ShowingMessage(message, emptyList()), upd.state)
    }

    @Test
    fun aDismissalAfterAForcedRequestKeepsTheForcedApproval() {
        val forced = State.ApprovingMessage(InAppReviewPopUpMessage(true), emptyList())
        val upd = PopUpMessagesHeadless.update(Msg.InputReceived(Input.NotifyShowingMessageDismissed(message)), forced)
        // The state is equal to the one passed in, so the dismissal does not drop the approval.
        assertEquals(forced, upd.state)
    }
}

/*
 * Declares the contract of the email-editing rib. The parent sends Activate inputs and receives
 * EmailUpdated outputs. It supplies both streams and a scope through Dependency, while
 * Customisation chooses the view factory, which defaults to EditEmailViewImpl.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email

import com.privovik.squire.android.app.CanProvideScope
import com.badoo.ribs.core.Rib as RibInterface
import io.reactivex.functions.Consumer as EventSink
import io.reactivex.ObservableSource as EventStream

interface EditEmail : RibInterface {
    sealed class Input {
        data class Activate(val activate: Boolean) : Input()
    }

    sealed class Output {
        data class EmailUpdated(val email: String) : Output()
    }

    class Customisation(
        val viewFactory: EditEmailView.Factory = EditEmailViewImpl.Factory(),
    )

    interface Dependency : CanProvideScope {

        val input: EventStream<Input>

        val output: EventSink<Output>

    }
}

/*
 * Declares the phone-editing RIB's contract: what the parent must supply, the default view
 * factory, and the messages that cross its boundary.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone

import com.privovik.squire.android.app.CanProvideScope
import com.privovik.squire.data.migration.Phone
import io.reactivex.functions.Consumer as ItemClickListener
import io.reactivex.ObservableSource as InputListener
import com.badoo.ribs.core.Rib as RibInterface

interface EditPhone : RibInterface {

    /**
     * The parent supplies both streams. Input carries Activate commands into the feature, output
     * receives PhoneUpdated events, and the scope is where this RIB opens its sub-scope.
     */
    interface Dependency : CanProvideScope {
        val input: InputListener<Input>
        val output: ItemClickListener<Output>
    }

    class Customisation(
        val viewFactory: EditPhoneView.Factory = EditPhoneViewImpl.Factory(),
    )

    sealed class Input {
        data class Activate(val activate: Boolean) : Input()
    }

    sealed class Output {
        data class PhoneUpdated(val phone: Phone) : Output()
    }

}

/*
 * Renders the email view model onto a view-binding layout and turns text edits into UpdateEmail
 * wishes. Edits go into a relay that subscribers attach to, while accept writes the latest state
 * back to the layout.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.common.utils.setVisible
import com.privovik.squire.databinding.RibEditEmailBinding
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_email.feature.EditEmailFeature
import io.reactivex.Observer as PasswordWish
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.badoo.ribs.core.Node as RibNode

class EditEmailViewImpl(
    private val binding: RibEditEmailBinding,
) : EditEmailView {

    override val androidView: ViewGroup = binding.root

    private val root: ViewGroup get() = androidView

    /**
     * The relay pushes only to current subscribers, so edits made before a subscription are not
     * replayed.
     */
    private val relay = ContainerFeature.create<EditEmailFeature.Wish>()

    init {
        binding.emailInput.addOnTextChangedListener {
            relay.accept(EditEmailFeature.Wish.UpdateEmail(it))
        }
    }

    override fun accept(vm: EditEmailView.ViewModel) = with(binding) {
        // Calling setText only when the text differs keeps the text the user is typing in place
        // when the feature echoes back the same email.
        if (emailInput.editText.text?.toString() != vm.email) {
            emailInput.editText.setText(vm.email)
        }

        editEmailTitle.setVisible(vm.isActive)
        emailInput.setVisible(vm.isActive)

        if (vm.emailError) {
            emailInput.setError("")
        } else {
            emailInput.setError(null)
        }

        emailInput.setInputEnabled(vm.isActive)
    }

    override fun getParentViewForChild(node: RibNode) = root

    /**
     * Each subscriber attaches directly to the relay, so all subscribers receive the same edits.
     */
    override fun subscribe(p0: PasswordWish<in EditEmailFeature.Wish>) {
        relay.subscribe(p0)
    }

    class Factory : EditEmailView.Factory {
        /**
         * Inflates without attaching to the given parent, so the view is added to that parent
         * separately.
         */
        override fun invoke(p1: Nothing?): (ViewGroup) -> EditEmailViewImpl = {
            EditEmailViewImpl(RibEditEmailBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }
}

/*
 * Inflates the edit-password layout and connects it to a stream of password wishes. Each text
 * change in the password input is pushed into a relay as an `UpdatePassword` wish, and observers
 * get these wishes through `subscribe`. `accept` renders a view model by showing or hiding the
 * title and input together and by enabling or disabling the input. The relay sends only to
 * observers already subscribed, so text typed before `subscribe` is lost.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.common.utils.setVisible
import com.privovik.squire.databinding.RibEditPasswordBinding
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_password.feature.EditPasswordFeature
import io.reactivex.functions.Consumer as ViewRenderer
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature

internal class EditPasswordViewImpl(
    private val binding: RibEditPasswordBinding,
) : EditPasswordView {

    class Factory : EditPasswordView.Factory {
        /**
         * The factory takes no dependencies, and the lambda inflates the layout into the given
         * group without attaching it.
         */
        override fun invoke(input: Void?): (ViewGroup) -> EditPasswordView = {
            RibEditPasswordBinding.inflate(LayoutInflater.from(it.context), it, false)
                .let(::EditPasswordViewImpl)
        }
    }

    private val feature = ContainerFeature.create<EditPasswordFeature.Wish>()

    override val androidView: ViewGroup = binding.root

    private val container: ViewGroup get() = androidView

    init {
        binding.passwordInput.addOnTextChangedListener { feature.accept(EditPasswordFeature.Wish.UpdatePassword(it)) }
    }

    override fun subscribe(p0: PasswordWish<in EditPasswordFeature.Wish>) {
        feature.subscribe(p0)
    }

    /**
     * When inactive, the input is hidden and also disabled, so it can't receive typing.
     */
    override fun accept(vm: EditPasswordView.ViewModel) {
        binding.editPasswordTitle.setVisible(vm.isActive)
        binding.passwordInput.setVisible(vm.isActive)
        binding.passwordInput.setInputEnabled(vm.isActive)
    }
}

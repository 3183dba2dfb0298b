/*
 * Binds the profile layout to a stream of wishes and redraws it from view models. Taps on the
 * avatar and on each action row go to a ProfileClickListener built with this view and an index.
 * The save button puts a SaveNameChanges wish into presenter itself. Observers passed to subscribe
 * receive the wishes from presenter, and accept refreshes the fields from each ViewModel.
 */
package com.privovik.squire.ribs.profile_flow.profile

import com.badoo.ribs.core.Node as RibNode
import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.common.utils.context
import com.privovik.common.utils.hideKeyboard
import com.privovik.common.utils.setVisible
import com.privovik.common.utils.showKeyboard
import com.privovik.squire.databinding.RibProfileBinding
import com.privovik.squire.ribs.profile_flow.profile.feature.ProfileFeature
import com.privovik.squireui.images.SquireAvatarView
import com.privovik.squireui.utils.DimTouchListener
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer

internal class ProfileViewImpl(
    private val binding: RibProfileBinding
) : ProfileView {

    /**
     * The relay keeps no value, so observers get only the wishes accepted after they subscribe.
     */
    @JvmField val presenter = ContainerFeature.create<ProfileFeature.Wish>()

    private val root = binding.root

    init {
        // Each listener gets this view and its own index, from 0 through 6, one per clickable
        // element.
        val avatarClickListener = ProfileClickListener(this, 0)
        with(binding.avatarContainer) {
            setOnClickListener(avatarClickListener)
            setOnTouchListener(DimTouchListener())
        }
        binding.deleteAccount.setOnClickListener(ProfileClickListener(this, 1))
        binding.editPhone.setOnClickListener(ProfileClickListener(this, 2))
        binding.editEmail.setOnClickListener(ProfileClickListener(this, 3))
        binding.changePassword.setOnClickListener(ProfileClickListener(this, 4))
        binding.notifications.setOnClickListener(ProfileClickListener(this, 5))
        binding.close.setOnClickListener(ProfileClickListener(this, 6))
        // Both name fields are read at click time, so the wish carries the typed text rather than
        // the last rendered values.
        binding.profileSave.setOnClickListener { presenter.accept(ProfileFeature.Wish.SaveNameChanges(binding.editName.text.toString(), binding.editLastName.text.toString())) }
    }

    override fun accept(vm: ProfileView.ViewModel) {
        with(binding) {
            // Email editing is hidden
            editEmail.setVisible(false)
            view.setVisible(false)
            if (vm.showKeyboard) {
                context.showKeyboard(editName)
            } else {
                context.hideKeyboard(root)
                // Both name fields lose focus so neither stays in editing state once the keyboard
                // is hidden.
                editName.clearFocus()
                editLastName.clearFocus()
            }
            profileSave.setVisible(vm.showSaveButton)
            deleteAccount.setVisible(vm.showDeleteButton)
            // Text is replaced only when it differs, so a render during typing doesn't call
            // setText and reset the cursor.
            if (editName.text.toString() != vm.firstName) {
                editName.setText(vm.firstName)
            }
            if (editLastName.text.toString() != vm.lastName) {
                editLastName.setText(vm.lastName)
            }
            avatar.setState(SquireAvatarView.State.Load(vm.initials, vm.avatarUrl))
            email.text = vm.email
            phone.text = vm.phone
        }
    }

    override fun getParentViewForChild(node: RibNode): ViewGroup = root

    override val androidView: ViewGroup
        get() = root

    private val container: ViewGroup get() = androidView

    override fun subscribe(wish: PasswordWish<in ProfileFeature.Wish>) {
        presenter.subscribe(wish)
    }

    class Factory : ProfileView.Factory {
        /**
         * The binding is inflated without attaching it to the parent, and deps can only be null.
         */
        override fun invoke(deps: Nothing?): (ViewGroup) -> ProfileViewImpl = {
            ProfileViewImpl(RibProfileBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }
}

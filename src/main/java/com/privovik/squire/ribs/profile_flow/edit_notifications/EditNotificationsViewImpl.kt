package com.privovik.squire.ribs.profile_flow.edit_notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.common.utils.setEnabledState
import com.privovik.squire.databinding.RibEditNotificationsBinding
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature.Wish
import com.privovik.squireui.utils.ModalView
import com.privovik.squireui.utils.ModalViewPresenter
import com.badoo.ribs.core.Node as h_2
import com.jakewharton.rxrelay2.PublishRelay as d_2
import io.reactivex.ObservableSource as r_2
import io.reactivex.Observer as s_2
import io.reactivex.functions.Consumer as e_2

/**
 * Screen for choosing which channels (email, phone, push) send confirm, reschedule and cancel
 * notifications; every user action leaves as a Wish through interactor.
 */
class EditNotificationsViewImpl(
    private val binding: RibEditNotificationsBinding,
) : EditNotificationsView, r_2<Wish>, e_2<EditNotificationsView.ViewModel>, ModalView {

    private val container: ViewGroup = binding.root

    // Root view of this screen
    override val androidView: ViewGroup get() = container

    /**
     * Single outlet for all Wishes from this view; click listeners and the modal dismiss callback
     * all feed into it.
     */
    val interactor = d_2.create<Wish>()

    // Subscribes the observer to the wishes emitted by this view
    override fun subscribe(observer: s_2<in EditNotificationsView.Event>) {
        interactor.subscribe(observer)
    }

    // Children are attached to the root view as well
    override fun getParentViewForChild(node: h_2): ViewGroup = container

    // Renders the view model
    override fun accept(vm: EditNotificationsView.ViewModel) {
        binding.loading.setLoading(vm.loading)
        binding.confirmEmail.isSelected = vm.confirmEmailSelected
        binding.confirmPhone.isSelected = vm.confirmPhoneSelected
        binding.confirmPush.isSelected = vm.confirmPushSelected

        binding.rescheduleEmail.isSelected = vm.rescheduleEmailSelected
        binding.reschedulePhone.isSelected = vm.reschedulePhoneSelected
        binding.reschedulePush.isSelected = vm.reschedulePushSelected

        binding.cancelEmail.isSelected = vm.cancelEmailSelected
        binding.cancelPhone.isSelected = vm.cancelPhoneSelected
        binding.cancelPush.isSelected = vm.cancelPushSelected

        // While loading, all nine toggles are disabled so a new click can't change a setting
        // mid-request; selection state is still shown.
        val enabled = !vm.loading
        binding.confirmEmail.setEnabledState(enabled)
        binding.confirmPhone.setEnabledState(enabled)
        binding.confirmPush.setEnabledState(enabled)

        binding.rescheduleEmail.setEnabledState(enabled)
        binding.reschedulePhone.setEnabledState(enabled)
        binding.reschedulePush.setEnabledState(enabled)

        binding.cancelEmail.setEnabledState(enabled)
        binding.cancelPhone.setEnabledState(enabled)
        binding.cancelPush.setEnabledState(enabled)
    }

    /**
     * Dismissing the modal sends Close, the same Wish as the close button, so both paths are
     * handled identically downstream.
     */
    private val modalPresenter = ModalViewPresenter(
        binding.overlayCard,
        binding.background,
    ) {
        interactor.accept(Wish.Close)
    }

    override fun show() {
        modalPresenter.show()
    }

    override fun hide() {
        modalPresenter.hide()
    }

    /**
     * Listeners only emit Wishes and never flip isSelected themselves; the toggle changes only
     * when a new view model arrives in d.
     */
    init {
        binding.close.setOnClickListener { interactor.accept(Wish.Close) }
        binding.save.setOnClickListener { interactor.accept(Wish.Save) }

        binding.confirmEmail.setOnClickListener { interactor.accept(Wish.ChangeConfirmSetting(
            PL_Email
        )) }
        binding.confirmPhone.setOnClickListener { interactor.accept(Wish.ChangeConfirmSetting(
            PL_Phone
        )) }
        binding.confirmPush.setOnClickListener { interactor.accept(Wish.ChangeConfirmSetting(
            PL_Push
        )) }

        binding.rescheduleEmail.setOnClickListener { interactor.accept(Wish.ChangeRescheduleSetting(
            PL_Email
        )) }
        binding.reschedulePhone.setOnClickListener { interactor.accept(Wish.ChangeRescheduleSetting(
            PL_Phone
        )) }
        binding.reschedulePush.setOnClickListener { interactor.accept(Wish.ChangeRescheduleSetting(
            PL_Push
        )) }

        binding.cancelEmail.setOnClickListener { interactor.accept(Wish.ChangeCancelSetting(
            PL_Email
        )) }
        binding.cancelPhone.setOnClickListener { interactor.accept(Wish.ChangeCancelSetting(
            PL_Phone
        )) }
        binding.cancelPush.setOnClickListener { interactor.accept(Wish.ChangeCancelSetting(
            PL_Push
        )) }
    }

    class Factory : EditNotificationsView.Factory {
        /**
         * Inflates with attachToParent false; attaching the root is left to the caller of this
         * factory.
         */
        override fun invoke(deps: Nothing?): (ViewGroup) -> EditNotificationsView = { parent ->
            val binding = RibEditNotificationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            EditNotificationsViewImpl(binding)
        }
    }
}

/*
 * Builds the modal edit-notifications screen on top of a view binding. Clicks on close, save and
 * nine toggle buttons go to click listeners that hold this view, and the lambda given to
 * ModalViewPresenter emits Wish.Close. All wishes reach subscribers through one PublishRelay.
 * Incoming view models set each toggle's selected state and disable every toggle while loading.
 * The Factory inflates the binding and wraps it in this view.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.common.utils.setEnabledState
import com.privovik.squire.databinding.RibEditNotificationsBinding
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature.Wish
import com.privovik.squireui.utils.ModalView
import com.privovik.squireui.utils.ModalViewPresenter
import com.badoo.ribs.core.Node
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer

class EditNotificationsViewImpl(
    private val binding: RibEditNotificationsBinding,
) : EditNotificationsView {

    /**
     * The binding's root serves both as androidView and as the parent for child nodes.
     */
    private val container: ViewGroup = binding.root

    // Root view of this screen
    override val androidView: ViewGroup get() = container

    /**
     * Wish stream shared by subscribe, dismiss and the modal presenter's callback; a PublishRelay
     * keeps no past values, so a wish emitted before anyone subscribes is lost.
     */
    val interactor = PublishRelay.create<Wish>()

    // Subscribes the observer to the wishes emitted by this view
    override fun subscribe(observer: Observer<in Wish>) {
        interactor.subscribe(observer)
    }

    // Children are attached to the root view as well
    override fun getParentViewForChild(node: Node): ViewGroup = container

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

        // While loading, all nine toggles are disabled (loading=true gives enabled=false for
        // each); save and close are not touched here.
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
     * The trailing lambda emits Wish.Close without calling hide, unlike dismiss, which hides
     * first.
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

    /**
     * Setup just shows the modal, so the screen appears as soon as setup runs.
     */
    override fun setup() = show()

    override fun onAttach() = modalPresenter.onAttach()

    override fun onDetach() = modalPresenter.onDetach()

    /**
     * Hide is called before Wish.Close is emitted, so subscribers get the close wish only after
     * the modal has been told to hide.
     */
    override fun dismiss() {
        hide()
        interactor.accept(Wish.Close)
    }

    override fun hide() {
        modalPresenter.hide()
    }

    /**
     * Each of the eleven buttons gets its own listener holding this view and a distinct integer
     * from 0 to 10; the integers do not follow the order of the calls.
     */
    init {
        binding.close.setOnClickListener(EditNotificationsClickListener(this, 2))
        binding.save.setOnClickListener(EditNotificationsClickListener(this, 0))

        binding.confirmEmail.setOnClickListener(EditNotificationsClickListener(this, 3))
        binding.confirmPhone.setOnClickListener(EditNotificationsClickListener(this, 4))
        binding.confirmPush.setOnClickListener(EditNotificationsClickListener(this, 5))

        binding.rescheduleEmail.setOnClickListener(EditNotificationsClickListener(this, 6))
        binding.reschedulePhone.setOnClickListener(EditNotificationsClickListener(this, 7))
        binding.reschedulePush.setOnClickListener(EditNotificationsClickListener(this, 8))

        binding.cancelEmail.setOnClickListener(EditNotificationsClickListener(this, 9))
        binding.cancelPhone.setOnClickListener(EditNotificationsClickListener(this, 10))
        binding.cancelPush.setOnClickListener(EditNotificationsClickListener(this, 1))
    }

    class Factory : EditNotificationsView.Factory {
        /**
         * Inflating with attachToParent false means parent only supplies the context and layout
         * parameters, and the caller must attach the root itself.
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

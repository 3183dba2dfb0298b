/*
 * Android view for the edit-profile container: a modal card that holds slots for two edit steps.
 * View models from the feature decide which step slots and controls are shown. Clicks, the modal's
 * close callback and dismiss() all push wishes into one relay, which subscribers read. The card
 * slides up on first draw, and show, hide, attach and detach are handed to ModalViewPresenter.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import com.badoo.ribs.core.Node

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation

import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible

import com.privovik.common.utils.setVisible
import com.privovik.squire.databinding.RibEditProfileContainerBinding
import com.privovik.squire.ribs.profile_flow.edit_flow.FirstEditStep
import com.privovik.squire.ribs.profile_flow.edit_flow.SecondEditStep
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature
import com.privovik.squireui.utils.ModalView
import com.privovik.squireui.utils.ModalViewPresenter
import com.privovik.squireui.utils.bindText

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.ObservableSource
import io.reactivex.Observer

import io.reactivex.functions.Consumer

internal class EditProfileContainerViewImpl(
    private val binding: RibEditProfileContainerBinding
) : EditProfileContainerView {
    override val androidView: ViewGroup get() = binding.root

    /**
     * A FirstEditStep node is placed in the first slot and a SecondEditStep node in the second;
     * any other node is added straight to the root.
     */
    override fun getParentViewForChild(node: Node): ViewGroup = when (node) {
        is FirstEditStep -> binding.firstStepContainer
        is SecondEditStep -> binding.secondStepContainer
        else -> androidView
    }

    /**
     * A PublishRelay never completes or errors, and each subscriber gets only the wishes pushed
     * after it subscribed, so earlier wishes are not replayed.
     */
    @JvmField val wishes = PublishRelay.create<EditProfileContainerFeature.Wish>()

    /**
     * The onClose callback turns a close of the modal into the same Close wish that dismiss()
     * sends.
     */
    private val modalPresenter: ModalViewPresenter = ModalViewPresenter(
        contentContainer = binding.overlayCard,
        transparentView = binding.background,
        onClose = { wishes.accept(EditProfileContainerFeature.Wish.Close) }
    )

    override fun accept(vm: EditProfileContainerView.ViewModel) {
        binding.firstStepContainer.setVisible(vm.firstStepVisible)
        binding.secondStepContainer.setVisible(vm.secondStepVisible)
        // The divider shows only when both steps are visible: with only the first step shown, it
        // is hidden.
        binding.divider.setVisible(vm.firstStepVisible && vm.secondStepVisible)
        // Close goes with the first step and minimize with the second, so both show when both
        // steps are visible.
        binding.closeButton.setVisible(vm.firstStepVisible)
        binding.minimize.setVisible(vm.secondStepVisible)
        binding.actionButton.apply {
            isEnabled = vm.saveButtonEnabled
            bindText(vm.actionText)
        }
    }

    init {
        with(binding) {
            // Each button gets its own listener, built from this view and an index of 0, 1 or 2.
            closeButton.setOnClickListener(EditProfileContainerClickListener(this@EditProfileContainerViewImpl, 0))
            minimize.setOnClickListener(EditProfileContainerClickListener(this@EditProfileContainerViewImpl, 1))
            // The feature knows the current step, so the action button sends one PerformAction
            // wish whichever step is on screen.
            actionButton.setOnClickListener(EditProfileContainerClickListener(this@EditProfileContainerViewImpl, 2))

            // Slide the card in from below once its height is known.
            overlayCard.visibility = View.INVISIBLE
            // INVISIBLE, unlike GONE, keeps the card in layout, so its height is measured before
            // pre-draw and the slide does not start from zero.
            overlayCard.doOnPreDraw {
                overlayCard.visibility = View.VISIBLE
                // The card starts one card height below its place and rises to it. A 600 px card
                // starts 600 px down and reaches 0 after 300 ms; fillAfter keeps it at the end
                // position.
                val animate = TranslateAnimation(0F, 0F, overlayCard.height.toFloat(), 0F).apply {
                    duration = 300
                    fillAfter = true
                }
                overlayCard.startAnimation(animate)
            }
        }
    }

    override fun show() {
        modalPresenter.show()
    }

    override fun hide() {
        modalPresenter.hide()
    }

    override fun onAttach() = modalPresenter.onAttach()

    override fun onDetach() = modalPresenter.onDetach()

    /** Hides the card and closes the container, as a tap on the background does. */
    fun dismiss() {
        hide()
        wishes.accept(EditProfileContainerFeature.Wish.Close)
    }

    override fun subscribe(observer: Observer<in EditProfileContainerFeature.Wish>) {
        wishes.subscribe(observer)
    }

    class Factory : EditProfileContainerView.Factory {
        /**
         * Because deps is Nothing?, it can only be null. Inflation uses the parent for layout
         * params but does not attach the view to it.
         */
        override fun invoke(deps: Nothing?): (ViewGroup) -> EditProfileContainerView = {
            EditProfileContainerViewImpl(
                binding = RibEditProfileContainerBinding.inflate(LayoutInflater.from(it.context), it, false)
            )
        }
    }
}

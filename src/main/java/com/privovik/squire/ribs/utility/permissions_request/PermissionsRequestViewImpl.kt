/*
 * Builds the modal permission prompt and turns its button taps into Events. Every user action goes
 * into one relay, and subscribers reach that relay through subscribe. The close button, a tap
 * outside the content and the modal presenter's own close callback all emit Close. accept fills
 * the texts, the icon and the continue action from the ViewModel, so the permissionDenied flag
 * decides between asking for the permission and sending the user to settings. Attach, detach, show
 * and hide are passed on to the ModalViewPresenter, and it needs onAttach before it is shown.
 */
package com.privovik.squire.ribs.utility.permissions_request

import com.badoo.ribs.core.Node as RibNode
import android.view.LayoutInflater
import android.view.ViewGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.getString
import com.privovik.squire.databinding.RibPermissionsRequestBinding
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestView.Event
import com.privovik.squire.ribs.utility.permissions_request.PermissionsRequestView.ViewModel
import com.privovik.squireui.utils.ModalView
import com.privovik.squireui.utils.ModalViewPresenter
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer

internal class PermissionsRequestViewImpl(
    private val binding: RibPermissionsRequestBinding
) : PermissionsRequestView,
    InputPasswordListener<Event>,
    ViewRenderer<ViewModel>,
    ModalView {

    /**
     * The single event relay for this view. Every click handler pushes into it, and subscribe
     * connects observers to it, so events sent before anyone subscribes are lost.
     */
    private val presenter = ContainerFeature.create<Event>()
    /**
     * The modal presenter animates the content and background views; its onClose callback emits
     * Close, so a dismissal it starts is reported the same way as a button tap.
     */
    private val modalPresenter = ModalViewPresenter(binding.content, binding.background, onClose = {
        presenter.accept(Event.Close)
    })

    override val androidView: ViewGroup = binding.root

    private val rootView: ViewGroup get() = androidView

    init {
        // A tap outside the content simulates a close-button click, so both paths go through the
        // handler below and emit exactly one Close.
        binding.touchOutside.setOnClickListener { binding.closeButton.performClick() }
        binding.closeButton.setOnClickListener { presenter.accept(Event.Close) }
    }

    override fun accept(viewModel: ViewModel) {
        // When denied, the screen reuses the title but shows the permissionRequest text, the fixed
        // settings icon and the "go to settings" label instead of the per-permission description
        // and icon.
        if (viewModel.permissionDenied) {
            binding.title.setText(viewModel.title)
            binding.descriptionView.setText(viewModel.permissionRequest)
            binding.permissionIcon.setImageResource(R.drawable.ic_settings_big)
            binding.continueButton.text =
                binding.getString(R.string.title_go_to_settings)
        } else {
            binding.title.setText(viewModel.title)
            binding.descriptionView.setText(viewModel.description)
            binding.permissionIcon.setImageResource(viewModel.icon)
            binding.continueButton.text =
                binding.getString(R.string.button_permissions_allow)
        }
        // The listener is set on every render, replacing the previous one: it asks for the
        // permission, or points to settings when it was denied.
        binding.continueButton.setOnClickListener { presenter.accept(if (viewModel.permissionDenied) Event.GoToSettings else Event.RequestPermissionsAction) }
    }

    override fun onAttach() = modalPresenter.onAttach()

    override fun show() = modalPresenter.show()

    override fun hide() = modalPresenter.hide()

    /**
     * Hides the modal first, then reports Close to subscribers.
     */
    override fun close() {
        hide()
        presenter.accept(Event.Close)
    }

    /**
     * Child views are placed directly in the root view.
     */
    override fun getParentViewForChild(child: RibNode): ViewGroup = rootView

    override fun onDetach() = modalPresenter.onDetach()

    override fun subscribe(observer: PasswordWish<in PermissionsRequestView.Event>) {
        presenter.subscribe(observer)
    }

    /**
     * The factory ignores its deps and inflates the binding without attaching it, leaving the
     * parent to add the view.
     */
    class Factory : PermissionsRequestView.Factory {
        override fun invoke(deps: Void?): (ViewGroup) -> PermissionsRequestView = {
            PermissionsRequestViewImpl(
                RibPermissionsRequestBinding.inflate(LayoutInflater.from(it.context), it, false)
            )
        }
    }

}

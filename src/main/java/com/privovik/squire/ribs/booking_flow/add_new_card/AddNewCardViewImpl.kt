/*
 * Implements the add-card screen over a view binding: click and toggle listeners turn user input
 * into Event values pushed through one ContainerFeature relay, which subscribe exposes, while
 * accept writes each ViewModel back onto the widgets. Modal behaviour is delegated to
 * ModalViewPresenter, whose close callback feeds the same relay, so every close path yields the
 * same Close event.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.privovik.common.utils.context
import com.privovik.common.utils.hideKeyboard
import com.privovik.squire.databinding.RibAddNewCardBinding
import com.privovik.squireui.utils.ModalView
import com.privovik.squireui.utils.ModalViewPresenter
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.badoo.ribs.core.Node as RibNode
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer

class AddNewCardViewImpl private constructor(
    val binding: RibAddNewCardBinding,
    val handler: ContainerFeature<AddNewCardView.Event>
) : AddNewCardView,
                ViewRenderer<AddNewCardView.ViewModel>,
                InputPasswordListener<AddNewCardView.Event>,
                ModalView by ModalViewPresenter(
                  binding.card,
                  binding.background,
                  onClose = { handler.accept(AddNewCardView.Event.Close) }
                ) {

    // Each view gets its own ContainerFeature, so events reach only listeners registered through
    // subscribe on this instance.
    constructor(binding: RibAddNewCardBinding) : this(binding, ContainerFeature.create())

    // The same root serves as androidView and as the parent for any child rib.
    private val rootView = binding.root as ViewGroup

    init {
        binding.minimize.setOnClickListener { handler.accept(AddNewCardView.Event.Close) }
        binding.close.setOnClickListener { handler.accept(AddNewCardView.Event.Close) }
        // Fires on user toggles and also when accept changes isChecked, so a rendered makeDefault
        // that differs from the current state is emitted back as MakeDefault.
        binding.cardMakeDefaul.setOnCheckedChangeListener { btn, isCheked ->
            handler.accept(AddNewCardView.Event.MakeDefault(isCheked))
        }
        // Card fields are read only when the button is clicked and passed on as they are.
        binding.addCard.setOnClickListener {
            handler.accept(
              AddNewCardView.Event.AddCard(binding.cardInput.cardParams)
            )
        }
    }

    override fun getParentViewForChild(rib: RibNode): ViewGroup = rootView

    override val androidView: ViewGroup
        get() = rootView

    private val view: ViewGroup get() = androidView

    override fun accept(model: AddNewCardView.ViewModel) {
        binding.minimize.isVisible = model.embedded
        binding.close.isVisible = !model.embedded
        // Corners are flattened only here; no branch restores the radius.
        if (model.embedded) {
            binding.card.radius = 0f
        }
        binding.cardMakeDefaul.isChecked = model.makeDefault
        // A null errorMessage clears the field's error.
        binding.cardInput.error = model.errorMessage?.resolve(binding.context)
        binding.cardInput.loading = model.isLoading
        if (model.isLoading) {
            rootView.context.hideKeyboard(binding.cardInput)
        }
    }

    // Subscribers get only events emitted after they subscribe; earlier clicks are not replayed.
    override fun subscribe(password: PasswordWish<in AddNewCardView.Event>) =
        handler.subscribe(password)

    class Factory : AddNewCardView.Factory {
        override fun invoke(deps: Nothing?): (ViewGroup) -> AddNewCardView = { container ->
            val view =
                RibAddNewCardBinding.inflate(LayoutInflater.from(container.context), container, false)
            AddNewCardViewImpl(view)
        }
    }
}

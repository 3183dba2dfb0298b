/*
 * Renders the agreement-prompts modal from binding views and turns user actions into feature
 * wishes. Agree clicks, close clicks and the modal presenter's own close all push into one relay,
 * which subscribers read. Each view model rebuilds both the agreed list and the active prompt from
 * scratch. Showing, hiding, attach and detach are delegated to the modal presenter.
 */
package com.privovik.squire.ribs.booking_flow.agreement_prompts

import com.badoo.ribs.core.Node
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.squire.databinding.RibAgreementPromptsBinding
import com.privovik.squire.ribs.booking_flow.agreement_prompts.feature.AgreementPromptsFeature
import com.privovik.squireui.utils.ModalView
import com.privovik.squireui.utils.ModalViewPresenter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer

class AgreementPromptsViewImpl constructor(
    private val binding: RibAgreementPromptsBinding
) : AgreementPromptsView, ObservableSource<AgreementPromptsFeature.Wish>, Consumer<AgreementPromptsView.ViewModel>, ModalView {
    /**
     * A PublishRelay reaches only current subscribers, so wishes emitted while nothing is bound
     * are dropped.
     */
    val store = PublishRelay.create<AgreementPromptsFeature.Wish>()
    private val container: ViewGroup = binding.root
    /**
     * Closing through the presenter emits the same Close wish as the close button.
     */
    private val modalPresenter = ModalViewPresenter(
        binding.overlayCard,
        binding.background,
        onClose = { store.accept(AgreementPromptsFeature.Wish.Close) }
    )

    init {
        binding.promptAgree.setOnClickListener {
            store.accept(AgreementPromptsFeature.Wish.Agree)
        }
        binding.close.setOnClickListener {
            store.accept(AgreementPromptsFeature.Wish.Close)
        }
    }

    override fun accept(vm: AgreementPromptsView.ViewModel) {

        // With no agreed prompts, the big toolbar is hidden and old rows are cleared, so a list
        // shrinking to empty leaves nothing behind.
        if (vm.agreedLists.isEmpty()) {
            binding.toolbarBig.visibility = View.GONE
            binding.agreedPrompts.removeAllViews()
        } else {
            binding.toolbarBig.visibility = View.VISIBLE
            binding.agreedPrompts.run {
                removeAllViews()
                // map is used only for its side effect of adding one row per agreed prompt, each
                // showing that prompt's name and icon.
                vm.agreedLists.map { playlist ->
                    AgreedPromptItemView(binding.context).also {
                        it.setup(
                            AgreedPromptItem(playlist.name, playlist.icon)
                        )
                    }.also {
                        addView(it)
                    }
                }
                // A divider follows the rows, and its height of 1 is in pixels. For two agreed
                // prompts, the container ends with three children: two rows and the divider.
                View(binding.context).also {
                    it.setBackgroundResource(R.drawable.list_divider_color_4)
                }.also {
                    addView(
                        it,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1
                        )
                    )
                }
            }
        }

        // The active area is cleared, then refilled with a view whose class is chosen by the
        // prompt's subtype.
        binding.activePromptContainer.run {
            removeAllViews()
            when (val item = vm.activeAgreement) {
                is AgreementPrompt.Static -> {
                    AgreementPromptItemStaticView(binding.context).also {
                        it.setup(item)
                    }.also { addView(it) }
                }
                is AgreementPrompt.DynamicCancellation -> {
                    AgreementPromptItemDynamicCancellationView(binding.context).also {
                        it.setup(item)
                    }.also { addView(it) }
                }
            }
        }
    }

    override fun show() {
        modalPresenter.show()
    }

    override fun hide() {
        modalPresenter.hide()
    }

    override fun onAttach() {
        modalPresenter.onAttach()
    }

    override fun onDetach() {
        modalPresenter.onDetach()
    }

    override fun getParentViewForChild(inflater: Node): ViewGroup {
        return container
    }

    override val androidView: ViewGroup get() = container

    /**
     * Forwards subscribers to the relay, which makes this view the wish source that the interactor
     * binds to the feature.
     */
    override fun subscribe(p0: Observer<in AgreementPromptsFeature.Wish>) {
        store.subscribe(p0)
    }

    class Factory : AgreementPromptsView.Factory {
        /**
         * Inflates with attachToParent false, so the root is not added to the parent here.
         */
        override fun invoke(p1: Void?): (ViewGroup) -> AgreementPromptsView = {
            AgreementPromptsViewImpl(
                RibAgreementPromptsBinding.inflate(
                    LayoutInflater.from(it.context), it, false
                )
            )
        }
    }
}

/*
 * Renders the add-tip modal and turns its clicks and custom input into Event values on one relay,
 * which subscribe exposes. accept applies each ViewModel: it checks the matching tip button, shows
 * the custom input only for CUSTOM, fills the percentage labels and toggles the progress view. The
 * custom-input watcher does nothing until the first accept stores a currency; after that it
 * reformats the text and emits UpdateCustomTip. show, hide, onAttach and onDetach delegate to
 * ModalViewPresenter, and hide also emits Cancel.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.MoneyUtils
import com.privovik.common.utils.hideKeyboard
import com.privovik.squire.databinding.RibAddTipBinding
import com.privovik.squireui.utils.ModalViewPresenter
import com.privovik.squireui.utils.SimpleTextWatcher
import io.reactivex.Observer as PasswordWish
import com.privovik.common.logging.Logger as Logger3
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.badoo.ribs.core.Node as RibNode
import java.util.Currency

class AddTipViewImpl(
    private val binding: RibAddTipBinding
) : AddTipView {

    /**
     * A PublishRelay delivers only to observers subscribed at the moment of emission, so events
     * sent before subscribe are dropped.
     */
    private val events = ContainerFeature.create<AddTipView.Event>()

    /**
     * Stays null until the first accept, and while null the custom-input watcher returns without
     * formatting or emitting.
     */
    private var selectedCurrency: Currency? = null

    /**
     * The lambda handed to the presenter emits Cancel whenever the presenter calls it.
     */
    private val modalPresenter = ModalViewPresenter(
        binding.content,
        binding.background
    ) { events.accept(AddTipView.Event.Cancel) }

    /**
     * Holds all six TipSelected values. It is used both to wire each button's SelectTip click and
     * to find the button a ViewModel names.
     */
    private val tipButtons = hashMapOf(
        AddTipView.TipSelected.FIRST to binding.tip1,
        AddTipView.TipSelected.SECOND to binding.tip2,
        AddTipView.TipSelected.THIRD to binding.tip3,
        AddTipView.TipSelected.FORTH to binding.tip4,
        AddTipView.TipSelected.NONE to binding.tipNone,
        AddTipView.TipSelected.CUSTOM to binding.tipCustom
    )

    private val hideRunnable = Runnable {
        binding.customTipInput.apply {
            context.hideKeyboard(this)
        }
    }

    override val androidView: FrameLayout = binding.root

    private val container: FrameLayout get() = androidView

    init {
        binding.applyButton.setOnClickListener { events.accept(AddTipView.Event.AddTip) }
        // Hides the keyboard and makes the input non-focusable before Cancel, so the input cannot
        // reclaim focus while the sheet closes.
        binding.closeButton.setOnClickListener {
            binding.customTipInput.apply {
                context.hideKeyboard(this)
                isFocusable = false
            }
            events.accept(AddTipView.Event.Cancel)
        }
        tipButtons.forEach { (tipSelected, button) ->
            button.setOnClickListener { events.accept(AddTipView.Event.SelectTip(tipSelected)) }
        }
        binding.customTipInput.addTextChangedListener(object : SimpleTextWatcher {

            // The last string this watcher wrote; an edit whose text equals it is ignored.
            private var lastText: String = ""

            override fun afterTextChanged(s: Editable?) {
                val currencySnapshot = selectedCurrency ?: return
                if (s.toString() != lastText) {
                    // Detached while reformatting so setText doesn't re-trigger this watcher.
                    binding.customTipInput.removeTextChangedListener(this)

                    // For example, typed text "1,250" parses to 1250, which the formatter receives
                    // as 125000.
                    val parsedAmount = parseTipAmount(binding.customTipInput)

                    lastText = MoneyUtils.format(
                        MoneyUtils.moneyFormatterWithoutDigits,
                        parsedAmount * 100L,
                        currencySnapshot
                    )

                    binding.customTipInput.apply {
                        setText(lastText)
                        // Puts the cursor after the reformatted text so typing continues at the
                        // end.
                        setSelection(lastText.length)
                    }
                    // Reattached only after setText, so the next user edit runs this watcher
                    // again.
                    binding.customTipInput.addTextChangedListener(this)
                    events.accept(AddTipView.Event.UpdateCustomTip(parsedAmount))
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // Selects the second tip 250 ms after creation when no tip is selected yet, so the default
        // choice arrives as a normal event.
        container.postDelayed(
            {
                if (tipButtons.values.none { it.isChecked }) {
                    events.accept(AddTipView.Event.SelectTip(AddTipView.TipSelected.SECOND))
                }
            },
            250
        )
    }

    class Factory : AddTipView.Factory {
        /**
         * Inflates without attaching to the parent, leaving attachment to the caller of the
         * returned function.
         */
        override fun invoke(p1: Void?) = { parent: ViewGroup ->
            val view = RibAddTipBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AddTipViewImpl(view)
        }
    }

    override fun accept(vm: AddTipView.ViewModel) {
        val safeVm = vm as AddTipView.ViewModel
        // A cancelled model skips all rendering and only drops any pending keyboard hide.
        if (safeVm.isCancelled) {
            container.removeCallbacks(hideRunnable)
            return
        }
        // On the first model the current text is set again so the watcher runs now that a currency
        // is known. It formats anything typed earlier; empty text matches lastText and is left
        // alone.
        val currencyNeedsToBeConverted = selectedCurrency == null
        selectedCurrency = safeVm.currency
        if (currencyNeedsToBeConverted) {
            binding.customTipInput.apply { setText(text) }
        }
        val tipSelected = safeVm.tipSelected
        if (tipSelected == null) {
            clearSelection()
        } else {
            val currentSelectedButton = tipButtons[tipSelected]
            // The button is only re-checked when it isn't already checked, so a repeated ViewModel
            // leaves the buttons untouched.
            if (currentSelectedButton == null) {
                Logger3.error(
                    "Button should not be null: %s",
                    currentSelectedButton
                )
            } else if (!currentSelectedButton.isChecked) {
                clearSelection()
                currentSelectedButton.isChecked = true
            }
        }
        binding.detailedTip.text = safeVm.tipCalculation

        // For CUSTOM the button label is blanked and the input shown. While loading the keyboard
        // is hidden; otherwise the input takes focus.
        if (tipSelected == AddTipView.TipSelected.CUSTOM) {
            binding.tipCustom.text = ""
            binding.customTipInput.visibility = View.VISIBLE
            if (safeVm.isLoading) {
                container.removeCallbacks(hideRunnable)
                binding.root.context.hideKeyboard(binding.customTipInput)
            } else {
                binding.customTipInput.requestFocus()
                // While not loading, the input keeps focus and any pending hide is cancelled.
                container.removeCallbacks(hideRunnable)
            }
        } else {
            // Any other selection restores the custom label from resources and removes the input
            // from layout.
            container.removeCallbacks(hideRunnable)
            binding.root.context.hideKeyboard(binding.customTipInput)
            binding.tipCustom.setText(R.string.tips_custom)
            binding.customTipInput.visibility = View.GONE
        }
        // A non-empty list is read at indices 0 to 3, so it must hold at least four entries. An
        // empty list keeps the previous labels, and a percentage of 15 renders as "15%".
        safeVm.tipPercents.takeIf { it.isNotEmpty() }?.let { tipList ->
            binding.tip1.text = "${tipList[0].percentage}%"
            binding.tip2.text = "${tipList[1].percentage}%"
            binding.tip3.text = "${tipList[2].percentage}%"
            binding.tip4.text = "${tipList[3].percentage}%"
        }
        // The progress view is visible and animating only while loading.
        binding.processing.apply {
            visibility = if (safeVm.isLoading) View.VISIBLE else View.GONE
            setLoading(safeVm.isLoading)
        }
    }

    private fun clearSelection() {
        // Unchecks all six buttons; accept calls this before checking a single one.
        tipButtons.forEach { it.value.isChecked = false }
    }

    /**
     * Child nodes attach directly into the root FrameLayout.
     */
    override fun getParentViewForChild(child: RibNode): ViewGroup = container

    override fun show() = modalPresenter.show()

    /** Slides the sheet out and tells the parent, which takes it off its back stack (as the close button does). */
    override fun hide() {
        modalPresenter.hide()
        // Cancel is emitted after the slide-out starts, as with the close button.
        events.accept(AddTipView.Event.Cancel)
    }

    override fun onAttach() = modalPresenter.onAttach()

    override fun onDetach() = modalPresenter.onDetach()

    override fun subscribe(event: PasswordWish<in AddTipView.Event>) = events.subscribe(event)
}

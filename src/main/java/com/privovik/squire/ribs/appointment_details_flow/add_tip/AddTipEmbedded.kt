/*
 * Drives the add-tip view. Six toggle buttons are keyed by TipSelected values, and the custom tip
 * field is reformatted as money as the user types. Clicks and custom-amount edits go out as Event
 * values through relay, while accept renders each incoming ViewModel into the checked, enabled and
 * visible state of the widgets. The currency field is shared between the two paths: the text
 * watcher does nothing until accept has stored a currency. On the first render, accept re-sets the
 * field's text so the watcher formats it.
 */
package com.privovik.squire.ribs.appointment_details_flow.add_tip

import com.badoo.ribs.core.Node
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.MoneyUtils
import com.privovik.common.utils.hideKeyboard
import com.privovik.common.utils.showKeyboard
import com.privovik.squire.databinding.RibAddTipEmbeddedBinding
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.Event
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.Event.SelectTip
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.Event.UpdateCustomTip
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.TipSelected.CUSTOM
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.TipSelected.FIRST
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.TipSelected.FORTH
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.TipSelected.NONE
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.TipSelected.SECOND
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.TipSelected.THIRD
import com.privovik.squire.ribs.appointment_details_flow.add_tip.AddTipView.ViewModel
import com.privovik.squireui.utils.SimpleTextWatcher
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import java.util.Currency
import timber.log.Timber

internal class AddTipEmbedded(
  @JvmField val binding: RibAddTipEmbeddedBinding
) : AddTipView {

  /**
   * The last rendered view model, set at the end of accept, so that an equal model passed again is
   * skipped.
   */
  private var lastViewModel: ViewModel? = null
  /**
   * Null until the first accept, and the custom tip watcher returns early while it is null.
   */
  private var currency: Currency? = null
  /**
   * All view events pass through this relay, and subscribe hands observers straight to it.
   */
  @JvmField val relay = PublishRelay.create<AddTipView.Event>()
  private val rootView: ConstraintLayout = binding.root
  /**
   * Used to find the button to check for a selection, and to enable or disable every button at
   * once.
   */
  private val tipButtons = hashMapOf(
    FIRST to binding.tip1,
    SECOND to binding.tip2,
    THIRD to binding.tip3,
    FORTH to binding.tip4,
    NONE to binding.tipNone,
    CUSTOM to binding.tipCustom
  )

  init {
    binding.applyButton.setOnClickListener(AddTipButtonListener(this, 0))
    binding.closeButton.setOnClickListener(AddTipButtonListener(this, 1))
    // A click only emits SelectTip with the button's key; which button shows as checked is decided
    // later in accept.
    tipButtons.forEach { (selected, button) ->
      button.setOnClickListener { relay.accept(SelectTip(selected)) }
    }
    binding.customTipInput.run {
      imeOptions = EditorInfo.IME_ACTION_DONE
      // Done hides the keyboard and consumes the action; returning false for other actions leaves
      // them to default handling.
      setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          view.context.hideKeyboard(view)
          return@setOnEditorActionListener true
        }
        false
      }
      addTextChangedListener(object : SimpleTextWatcher {
        private var lastText: String? = ""
        override fun afterTextChanged(p0: Editable?) {
          val currency = currency ?: return
          // setText below triggers this callback again, so unchanged text is skipped.
          if (p0.toString() != lastText) {
            // The listener is detached during setText so the reformatting does not re-enter this
            // method, and it is reattached afterwards.
            removeTextChangedListener(this)

            val tipAmount = parseTipAmount(binding.customTipInput)
            // The parsed amount is multiplied by 100 before formatting; for example, 5 becomes
            // 500.
            val amountCents = tipAmount * 100
            lastText = MoneyUtils.format(
              MoneyUtils.moneyFormatterWithoutDigits,
              amountCents,
              currency
            )
            binding.customTipInput.run {
              setText(lastText)
              // The cursor moves to the end of the formatted text so that typing continues after
              // it.
              setSelection(lastText!!.length)
            }

            addTextChangedListener(this)
            // The event carries the parsed amount, not the formatted string.
            relay.accept(UpdateCustomTip(tipAmount))
          }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      })
    }
  }

  override val androidView: ViewGroup get() = rootView
  override fun show() {
  }

  override fun getParentViewForChild(node: Node): ViewGroup = rootView

  override fun subscribe(p0: Observer<in AddTipView.Event>) {
    relay.subscribe(p0)
  }

  override fun accept(vm: AddTipView.ViewModel) {
    vm as ViewModel
    // A cancelled model is neither rendered nor stored, so the next non-cancelled model is
    // compared against the last one that was rendered.
    if (lastViewModel == vm || vm.isCancelled) return
    val isFirstRender = currency == null
    currency = vm.currency
    if (isFirstRender) {
      // Re-apply the text so the watcher formats it with the now known currency
      binding.customTipInput.setText(binding.customTipInput.text)
    }
    val selected = vm.tipSelected

    if (selected == null) {
      clearSelection()
    } else {
      // A selection with no mapped button is only logged. Otherwise, every button is cleared
      // before the target is checked, which keeps a single choice.
      when (val target = tipButtons[selected]) {
        null -> Timber.e("Button should not be null: %s", target)
        else -> {
          if (!target.isChecked) {
            clearSelection()
            target.isChecked = true
          }
        }
      }
      // The keyboard stays open only for a custom selection.
      if (selected != CUSTOM) {
        rootView.context.hideKeyboard(rootView)
      }
    }
    binding.detailedTip.text = vm.tipCalculation
    val isLoading = vm.isLoading
    val customInput = binding.customTipInput
    val customTipView = binding.tipCustom
    // With custom selected, the button label is blanked and the input field shown. While the model
    // is loading, all buttons are disabled.
    if (selected == CUSTOM) {
      customTipView.text = ""
      customInput.visibility = View.VISIBLE
      if (isLoading) {
        tipButtons.forEach { (_, button) -> button.isEnabled = false }
      } else {
        // A disabled custom button means the previous render was loading, so the keyboard is
        // reopened once loading ends. Focus is requested on every non-loading render.
        val keyboardDisabled = tipButtons[CUSTOM]?.isEnabled == false
        tipButtons.forEach { (_, button) -> button.isEnabled = true }
        customInput.requestFocus()
        if (keyboardDisabled) {
          rootView.context.showKeyboard(customInput)
        }
      }
    } else {
      // For any other selection, buttons are enabled only when not loading, the keyboard is
      // hidden, the custom label is restored and the input field is removed from the layout.
      tipButtons.forEach { (_, button) -> button.isEnabled = !isLoading }
      rootView.context.hideKeyboard(customInput)
      customTipView.setText(R.string.tips_custom)
      customInput.visibility = View.GONE
    }

    // Percent labels are set only when the list is non-empty, and they take entries 0 to 3.
    vm.tipPercents.takeIf { it.isNotEmpty() }?.apply {
      binding.tip1.text = "${get(0).percentage}%"
      binding.tip2.text = "${get(1).percentage}%"
      binding.tip3.text = "${get(2).percentage}%"
      binding.tip4.text = "${get(3).percentage}%"
    }

    val isNoTip = selected == NONE
    val isCustomTip = selected == CUSTOM
    val applyTextRes = if (isNoTip) R.string.no_tip else R.string.add_tip
    // INVISIBLE keeps the detailed tip's layout space when NONE or CUSTOM is selected.
    binding.detailedTip.visibility = if (isNoTip || isCustomTip) View.INVISIBLE else View.VISIBLE
    binding.addTip.setText(applyTextRes)
    lastViewModel = vm
  }

  /**
   * Unchecks all six tip buttons.
   */
  private fun clearSelection() {
    binding.tip1.isChecked = false
    binding.tip2.isChecked = false
    binding.tip3.isChecked = false
    binding.tip4.isChecked = false
    binding.tipNone.isChecked = false
    binding.tipCustom.isChecked = false
  }

  override fun hide() {
  }

  override fun onAttach() {
  }

  override fun onDetach() {
  }

  class Factory : AddTipView.Factory {
    /**
     * The returned function inflates the binding into the given parent without attaching it.
     */
    override fun invoke(p1: Void?): (ViewGroup) -> AddTipView = {
      AddTipEmbedded(RibAddTipEmbeddedBinding.inflate(LayoutInflater.from(it.context), it, false))
    }
  }
}

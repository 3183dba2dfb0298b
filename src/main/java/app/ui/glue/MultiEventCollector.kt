/*
 * Routes each value emitted by a flow to a target object, with the integer kind choosing both how
 * the value is cast and what is done with it. Kinds 7 and 8 share handleAction, and kinds 9 and 11
 * share updateSearchQuery; those helpers switch on kind again to pick the target's type. Most
 * kinds update view-model state, load a WebView, drive an activity or call a callback. Kind 15
 * collects a nested flow into the target, and any kind not listed offers the value to a value
 * sink. Every cast is unchecked, so a kind paired with the wrong target or value type fails with a
 * ClassCastException when emit runs.
 */
package app.ui.glue

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import autocomplete.ClearQueryCallback
import bankaccount.BankAccountEvent
import bankaccount.FinishWithResult
import bankaccount.OpenConnectionsFlow
import card.CardNumberStateUpdate
import com.fullstory.instrumentation.InstrumentInjector
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import com.stripe.android.link.ui.inline.InlineSignupViewModel
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel
import com.stripe.android.view.CardNumberEditText
import customer.CustomerSheetAction
import customer.CustomerSheetEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import link.LinkProcessingState
import link.PaymentResultProcessing
import nativeflow.CompleteMessage
import nativeflow.NativeFlowMessage
import nativeflow.ResetMessage
import nativeflow.StateMessage
import processing.ProcessingReady
import processing.ProcessingStarted
import signup.SignupInput
import sink.ValueSink
import sinkimpl.ValueSinkImpl
import textfield.TrailingIcon
import webview.WebContent
import webview.WebContentData
import webview.WebContentUrl
import kotlin.time.Duration

// Each kind handles the values of one flow for its own target.
class MultiEventCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Collecting suspends until the given flow completes, so for kind 15 emit does not return
     * while the inner flow is still active.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectWith(flow: Flow<Any?>) {
        flow.collect(target as FlowCollector<Any?>)
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod", "UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The list holds the interactions that are currently active. Each Enter, Focus or
            // Press is added, and its matching Exit, Unfocus, Release or Cancel removes the
            // original start event. Other interaction types leave the list unchanged.
            0 -> {
                val event = value as Interaction
                val list = target as SnapshotStateList<Interaction>
                if (event is HoverInteraction.Enter) list.add(event)
                else if (event is HoverInteraction.Exit) list.remove(event.enter)
                else if (event is FocusInteraction.Focus) list.add(event)
                else if (event is FocusInteraction.Unfocus) list.remove(event.focus)
                else if (event is PressInteraction.Press) list.add(event)
                else if (event is PressInteraction.Release) list.remove(event.press)
                else if (event is PressInteraction.Cancel) list.remove(event.press)
            }
            // Any Number is accepted and narrowed to Float.
            1 -> (target as MotionDurationScaleImpl).scaleFactor = (value as Number).toFloat()
            // Only the two content subtypes act. In both branches the WebView is passed to the
            // instrumentation call before the load starts, and other subtypes are ignored.
            2 -> {
                val event = value as WebContent
                if (event is WebContentData) {
                    val webView = target as WebView
                    InstrumentInjector.trackWebView(webView)
                    webView.loadDataWithBaseURL(event.baseUrl, event.data, event.mimeType, event.encoding, event.historyUrl)
                } else if (event is WebContentUrl) {
                    val webView = target as WebView
                    InstrumentInjector.trackWebView(webView)
                    webView.loadUrl(event.url, event.additionalHttpHeaders)
                }
            }
            3 -> (target as CustomerSheetViewModel).R(value as CustomerSheetAction)
            4 -> {
                val event = value as NativeFlowMessage
                // ResetMessage is matched by equality rather than by type, while state and
                // complete messages are matched by type. Any other message does nothing.
                if (event is StateMessage) {
                    (target as FinancialConnectionsSheetNativeViewModel).f(
                        com.stripe.android.financialconnections.presentation.b_2(event)
                    )
                } else if (event == ResetMessage) {
                    (target as FinancialConnectionsSheetNativeViewModel).f(
                        com.stripe.android.financialconnections.presentation.c_2.y
                    )
                } else if (event is CompleteMessage) {
                    (target as FinancialConnectionsSheetNativeViewModel).h(event.result)
                }
            }
            5 -> {
                val action = value as SignupInput
                val target = target as InlineSignupViewModel
                // The state is replaced through update, using a copy whose first constructor
                // property is the new input.
                target.n.update { currentState ->
                    currentState.copy(action)
                }
            }
            6 -> {
                val event = value as BankAccountEvent
                // The connections flow is presented with the client secret, the publishable key
                // and the account id, taken in that order from the event.
                if (event is OpenConnectionsFlow) {
                    (target as CollectBankAccountActivity).dordeVikPaymentsProxy.present(
                        event.clientSecret, event.publishableKey, event.stripeAccountId
                    )
                } else if (event is FinishWithResult) {
                    val activity = target as CollectBankAccountActivity
                    // The result is stored under the contract's extra key with RESULT_OK before
                    // finish is called, so the result is set before the activity closes.
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtras(
                            bundleOf(
                                "com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_result" to
                                    CollectBankAccountContract.Result(event.result)
                            )
                        )
                    )
                    activity.finish()
                }
            }
            // Kinds 7 and 8 pass the same state type to handleAction, which sends kind 7 to the
            // payment options model and every other kind to the payment sheet model.
            7 -> handleAction(value as LinkProcessingState)
            8 -> handleAction(value as LinkProcessingState)
            9 -> updateSearchQuery(value as String?)
            10 -> {
                // A null value is allowed here, and every field then comes from the current
                // details.
                val required = value as AddressDetails?
                val input = target as InputAddressViewModel
                val current = input.g.value
                // Fields y, A and B keep the current value and fall back to the new one, while z
                // prefers the new value. For example, current y "a" and z null merged with new y
                // "b" and z "c" gives y "a" and z "c".
                val merged = AddressDetails(
                    current?.y ?: required?.y,
                    required?.z ?: current?.z,
                    current?.A ?: required?.A,
                    current?.B ?: required?.B,
                )
                input.g.value = merged
            }
            11 -> updateSearchQuery(value as String?)
            // The remaining duration is written into the polling state through an atomic update.
            12 -> {
                val remaining = value as Duration
                (target as PollingViewModel).g.update {
                    it.copy(remaining)
                }
            }
            13 -> (target as (CustomerSheetEvent) -> Unit).invoke(value as CustomerSheetEvent)
            14 -> {
                val axis = value as Boolean
                val editText = target as CardNumberEditText
                // The card-number update block runs on the main dispatcher, and emit waits for it
                // to finish.
                withContext(Dispatchers.Main, CardNumberStateUpdate(editText, axis, null))
            }
            // The value must itself be a flow; it is collected into the target.
            15 -> collectWith(value as Flow<Any?>)
            else -> ((target as ValueSink) as ValueSinkImpl).offer(value)
        }
    }

    /**
     * Kind 9 drives the autocomplete trailing icon, and every other kind passes the query to the
     * bank account form model.
     */
    private fun updateSearchQuery(query: String?) {
        when (kind) {
            9 -> {
                // For kind 9 a null query throws here. An empty query clears the icon, and any
                // other text shows the clear icon, whose click callback holds the view model.
                if (query!!.isEmpty()) {
                    (target as AutocompleteViewModel).k.d.update { null }
                } else {
                    val viewModel = target as AutocompleteViewModel
                    viewModel.k.d.update {
                        TrailingIcon(
                            idRes = R.drawable.stripe_ic_clear,
                            isTintable = true,
                            onClick = ClearQueryCallback(viewModel, 2),
                        )
                    }
                }
            }
            else -> if (query != null) {
                (target as USBankAccountFormViewModel)
                    .m.h.s(query)
            }
        }
    }

    /**
     * Kind 7 handles the payment options model, and any other kind handles the payment sheet
     * model. States not listed in either branch do nothing.
     */
    private fun handleAction(action: LinkProcessingState) {
        when (kind) {
            7 -> {
                val model = target as PaymentOptionsViewModel
                val savedState = model.l
                when (action) {
                    // Cancelled and CompletedWithPaymentResult make the same call with false and
                    // "processing".
                    LinkProcessingState.Cancelled -> savedState.e(false, "processing")
                    is LinkProcessingState.PaymentMethodCollected ->
                        TODO("This can't happen. Will follow up to remodel the states better.")
                    is LinkProcessingState.CompletedWithPaymentResult -> savedState.e(false, "processing")
                    is LinkProcessingState.Error -> model.X.value = action.message
                    LinkProcessingState.Launched -> {}
                    is LinkProcessingState.PaymentDetailsCollected -> {
                        // f0 runs whether or not details arrived. When they do, a new inline
                        // selection is set first so that f0 runs after it.
                        val details = action.details
                        if (details != null) {
                            model.e0(PaymentSelection.New.LinkInline(details))
                            model.f0()
                        } else {
                            model.f0()
                        }
                    }
                    LinkProcessingState.Ready -> model.d0(ProcessingReady)
                    LinkProcessingState.Started -> model.d0(ProcessingStarted)
                    LinkProcessingState.CompleteWithoutLink -> model.f0()
                    else -> {}
                }
            }
            else -> {
                val model = target as PaymentSheetViewModel
                when (action) {
                    LinkProcessingState.Cancelled -> model.l0(null)
                    is LinkProcessingState.PaymentMethodCollected -> {
                        model.e0(
                            PaymentSelection.Saved(
                                action.paymentMethod,
                                com.stripe.android.paymentsheet.model.h_2.Link
                            )
                        )
                        model.h0()
                    }
                    is LinkProcessingState.CompletedWithPaymentResult -> {
                        val result = action.result
                        // Processing the result is launched in the view model's own scope, so emit
                        // returns without waiting for it.
                        model.viewModelScope.launch(block = PaymentResultProcessing(model, result, null))
                    }
                    is LinkProcessingState.Error -> model.l0(action.message)
                    LinkProcessingState.Launched -> model.m0(2)
                    is LinkProcessingState.PaymentDetailsCollected -> {
                        val details = action.details
                        // F is read for its value only after e0 runs, so in the non-null branch i0
                        // sees whatever e0 has left in F.
                        val selectionFlow = model.F
                        if (details != null) {
                            model.e0(PaymentSelection.New.LinkInline(details))
                            model.i0(selectionFlow.value, 2)
                        } else {
                            model.i0(selectionFlow.value, 2)
                        }
                    }
                    LinkProcessingState.Ready -> model.d0(ProcessingReady)
                    LinkProcessingState.Started -> model.d0(ProcessingStarted)
                    LinkProcessingState.CompleteWithoutLink -> model.h0()
                    else -> {}
                }
            }
        }
    }
}

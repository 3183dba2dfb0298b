/*
 * Hosts the booking confirmation flow and supplies the bindings its screens are injected with.
 * newInstance stores the booking as BookingConfirmArgs through a FragmentArgumentDelegate
 * property. modules() adds one module to the inherited ones: it binds those arguments, one new
 * object each for the confirm, promo-code and OTP-result inputs, and the ParentListener of each
 * child screen through a ConfirmFlowFragmentProvider. The provider is built from this fragment and
 * an index from 0 to 5 that is distinct for each listener type.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm

import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.EditYourInfo
import com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.EditPaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.main.BookingConfirm
import com.privovik.squire.screens.booking_flow_v3.confirm.main.data.BookingConfirmArgs
import com.privovik.squire.screens.booking_flow_v3.promo.BookingPromoCode
import com.privovik.squire.screens.otp.OtpFlow
import toothpick.config.Module

/**
 * Container of the confirmation screen and the sheets it opens (card entry, payment method, your
 * info, promo code); its view model listens to all of them.
 */
class BookingConfirmFlowFragment : FlowContainerFragment<BookingConfirmFlow.State, BookingConfirmFlow.Msg, BookingConfirmFlow.Deps>() {

    companion object {
        /**
         * The property is set on the new instance before it is returned, so modules() can read
         * confirmArgs later.
         */
        fun newInstance(bookingInfo: BookingInfo) = BookingConfirmFlowFragment().apply {
            confirmArgs = BookingConfirmArgs(bookingInfo)
        }
    }

    override val viewModel: BookingConfirmFlowViewModel by viewModel()

    internal var confirmArgs: BookingConfirmArgs by FragmentArgumentDelegate()

    /**
     * The added module goes after super.modules() in the resulting array.
     */
    override fun modules(): Array<Module> = super.modules() + object : Module() {
        init {
            // Inside the anonymous Module, this refers to the module itself, so the fragment is
            // captured explicitly for the providers.
            val fragment = this@BookingConfirmFlowFragment
            bind(BookingConfirmArgs::class.java).toInstance(confirmArgs)
            // These Inputs objects are created once for each modules() call. A toInstance binding
            // hands that same object to every injection that uses it, for example
            // BookingConfirmFlow.Deps and EditYourInfo.Deps both take OtpFlowResultInput.
            bind(BookingConfirm.Inputs::class.java).toInstance(BookingConfirm.Inputs())
            bind(BookingPromoCode.Inputs::class.java).toInstance(BookingPromoCode.Inputs())
            bind(BookingConfirmFlow.OtpFlowResultInput::class.java).toInstance(BookingConfirmFlow.OtpFlowResultInput())
            // Listener bindings use a provider object instead of a fixed instance; each provider
            // gets the fragment and its own index.
            bind(EditYourInfo.ParentListener::class.java).toProviderInstance(ConfirmFlowFragmentProvider(fragment, 0))
            bind(CardEntry.ParentListener::class.java).toProviderInstance(ConfirmFlowFragmentProvider(fragment, 1))
            bind(BookingConfirm.ParentListener::class.java).toProviderInstance(ConfirmFlowFragmentProvider(fragment, 2))
            bind(OtpFlow.ParentListener::class.java).toProviderInstance(ConfirmFlowFragmentProvider(fragment, 3))
            bind(EditPaymentMethod.ParentListener::class.java).toProviderInstance(ConfirmFlowFragmentProvider(fragment, 4))
            bind(BookingPromoCode.ParentListener::class.java).toProviderInstance(ConfirmFlowFragmentProvider(fragment, 5))
        }
    }
}

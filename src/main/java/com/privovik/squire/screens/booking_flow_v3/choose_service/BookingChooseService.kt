/*
 * Holds the state, messages, outputs, selection logic and effects for a screen where a user picks
 * booking services. Logic.handleNewSelectedServices turns a new selection into an updated State
 * plus effects. Those effects may retitle the toolbar and always report the selection to the
 * parent listener. Effects.LoadServices asks the repository for shop-wide or barber-specific
 * services, depending on the injected args, and turns every emission into Msg.ServicesLoaded.
 * Effects reach their collaborators only through Dependencies.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.os.Parcelable
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.common.trymonad.Lce
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.resources.Text
import com.privovik.squire.data.features.services.Service
import com.privovik.squire.data.features.services.ServicesRepository
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowEffects
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.BookingChooseServiceArgs
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ServiceInfoData
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ServicePoint
import kotlinx.coroutines.delay as delayMillis
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

object BookingChooseService {

    interface ParentListener {
        fun onOutput(output: Output)
    }

    /**
     * Parcelable screen state; the animate and showServiceInfo fields are one-shot Events rather
     * than flags, so each new Event instance marks a fresh request.
     */
    @Parcelize
    data class State(
        val allowMultipleChoice: Boolean,
        // Not written to the parcel; read back from transient storage
        val services: @WriteWith<ServicesStorageTransientParceler> List<Service> = emptyList(),
        val selectedServices: List<Service> = emptyList(),
        val isServiceWidgetMeasured: Boolean = false,
        val categories: List<ServiceCategory>? = null,
        val categoryFilter: ServiceCategory = ServiceCategory.AllCategories,
        val warning: Warning? = null,
        val loading: Loading = Loading.BLOCKING,
        val animateSelection: Event<ParcelableUnit>? = null,
        val animateDeselection: Event<ParcelableUnit>? = null,
        val showServiceInfo: Event<ServiceInfoData>? = null
    ) : Parcelable

    enum class Item {
        ADDONS_TITLE,
        CATEGORY_FILTER
    }

    enum class Loading {
        NONE,
        BLOCKING,
        NON_BLOCKING
    }

    sealed class Warning : Parcelable {
        @Parcelize object Error : Warning(), Parcelable
        @Parcelize object Empty : Warning(), Parcelable
    }

    /**
     * Uncategorized and AllCategories carry fixed ids, while Category reuses the id of the wrapped
     * Service.Category.
     */
    sealed class ServiceCategory : Parcelable {
        abstract val id: String
        @Parcelize data class Category(val category: Service.Category) : ServiceCategory() {
            override val id = category.id
        }
        @Parcelize object Uncategorized : ServiceCategory() { override val id = "uncategorized" }
        @Parcelize object AllCategories : ServiceCategory() { override val id = "all_categories" }
    }

    sealed class Msg {
        object OnViewCreated: Msg()
        data class OnCategorySelected(val categoryId: String?): Msg()
        class ServicesLoaded(val lce: Lce<List<Service>>) : Msg()
        class OnServiceClicked(val id: String): Msg()
        class OnServiceInfoClicked(val servicePoint: ServicePoint): Msg()
        object OnServiceResetClicked: Msg()
        object OnServiceWidgetMeasured: Msg()
        object OnServiceWidgetNeedsMeasure: Msg()
        object OnBackClicked: Msg()
        object OnResetAddons: Msg()
        object OnWarningButtonClicked: Msg()
        object OnServiceInformationShown: Msg()
        object OnServiceInformationHidden: Msg()
    }

    sealed class Output {
        object BackToPreviousScreen : Output()
        data class ServicesSelected(val selectedServices: List<Service>): Output()
    }

    object Logic {
        /**
         * Computes the next state and effects for a changed selection; the caller supplies the
         * full new selection list, not a delta.
         */
        fun handleNewSelectedServices(state: State, selectedServices: List<Service>): Upd<State, Msg, Dependencies> {
            val hadPreviousSelection = state.selectedServices.isNotEmpty()
            val hasSelection = selectedServices.isNotEmpty()
            // Counts loaded services, not selected ones, so with a single service on offer neither
            // animation ever fires.
            val hasMultipleServices = state.services.size > 1
            // Example: nothing selected before, one service picked now, multiple choice on and 3
            // services loaded, so a new selection Event is created; the deselection case mirrors
            // this when the last choice is removed.
            val shouldAnimateSelection =
                !hadPreviousSelection && hasSelection && state.allowMultipleChoice && hasMultipleServices
            val shouldAnimateDeselection =
                hadPreviousSelection && !hasSelection && state.allowMultipleChoice && hasMultipleServices

            // When no animation is due, the previous Event objects are kept, so an unchanged Event
            // is not treated as a new request.
            val newState = state.copy(
                selectedServices = selectedServices,
                animateSelection = if (shouldAnimateSelection) Event(ParcelableUnit()) else state.animateSelection,
                animateDeselection = if (shouldAnimateDeselection) Event(ParcelableUnit()) else state.animateDeselection
            )

            // The first selection is reported to the parent after 750 ms, while changing or
            // clearing an existing selection reports at once.
            val delayInMillis = if (hadPreviousSelection) 0L else 750L
            val effects = mutableSetOf<Effekt<Dependencies, Msg>>()

            // The title is only sent when the selection switches between empty and non-empty,
            // shown gray while something is selected and normal otherwise.
            if (hadPreviousSelection != hasSelection) {
                effects += BookingFlowEffects.SendToolbarInput(
                    BookingFlow.ToolbarInput.UpdateTitle(
                        title = Text.ResText(R.string.choose_service),
                        titleColorMode = if (hasSelection) BookingFlow.Toolbar.TitleColorMode.Gray else BookingFlow.Toolbar.TitleColorMode.Normal
                    ),
                    Dependencies::toolbarInputs
                )
            }

            // The parent is notified on every call, even if the list equals the previous one.
            effects += Effects.NotifyParent(Output.ServicesSelected(newState.selectedServices), delayInMillis)

            return Upd(newState, effects)
        }
    }

    class Effects {
        /**
         * Suspends for delayInMillis, 0 by default, before passing output to the parent listener.
         */
        data class NotifyParent(private val output: Output, private val delayInMillis: Long = 0L): Effekt<Dependencies, Msg> by Effekt.idle({ deps ->
            delayMillis(delayInMillis)
            deps.parentListener.onOutput(output)
        })

        /**
         * Chooses the repository query by the args subtype: AnyBarber loads the shop's services,
         * while SpecificBarber loads one barber's services in that shop, both in the shop's
         * currency.
         */
        object LoadServices: Effekt<Dependencies, Msg> by Effekt.invoke({ deps ->
            val args: BookingChooseServiceArgs = deps.args
            val services: Flow<Lce<List<Service>>> = when (args) {
                is BookingChooseServiceArgs.AnyBarber -> deps.servicesRepository.getShopServices(args.shop.id, args.shop.currency)
                is BookingChooseServiceArgs.SpecificBarber -> deps.servicesRepository.getBarberServices(
                    args.barber.id,
                    args.shop.id,
                    args.shop.currency
                )
            }
            // Every Lce emission from the repository becomes a ServicesLoaded message, so later
            // emissions keep updating the screen.
            services.map { Msg.ServicesLoaded(it) }
        })
    }

    /**
     * Injected collaborators for the effects; Logic refers to toolbarInputs by property reference
     * when it builds the toolbar effect.
     */
    class Dependencies @Inject constructor(
            val parentListener: ParentListener,
            val args: BookingChooseServiceArgs,
            val toolbarInputs: BookingFlow.ToolbarInputs,
            val currentScreenInput: CurrentScreenInput,
            val servicesRepository: ServicesRepository,
    )
}

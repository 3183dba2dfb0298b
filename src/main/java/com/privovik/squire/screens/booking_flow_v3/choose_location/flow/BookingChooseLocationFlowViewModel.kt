/*
 * Coordinates the location-choosing step of the booking flow: a view model that hosts the
 * location-picking child screen, forwards its results to the parent flow, and sends the user to a
 * location permission screen when the child asks for one. Listener callbacks from the child and
 * from the permissions screen are turned into messages, and the update function answers each
 * message with effects. The update function never changes the State; every branch returns it
 * unchanged and acts only through effects such as navigation, toolbar updates, child input and
 * parent notification.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.flow

import androidx.lifecycle.SavedStateHandle
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.common.presentation.viewmodel.EffektViewModel
import com.privovik.features.permissions.Permissions
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.mvu.v2.stateWithEffects
import com.privovik.resources.Text
import com.privovik.squire.android.screens.Screens
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlowEffects
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreen
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocation
import com.privovik.squire.screens.booking_flow_v3.choose_location.main.BookingChooseLocationFragment
import com.privovik.squire.screens.permissions.FlagshipPermission
import javax.inject.Inject
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect

/**
 * Both the initial effect and the restore effect go through the router from Deps. At first
 * creation, the child fragment is installed as the new root of this flow's container. On restore,
 * the saved state comes back with no effects, so the root navigation is not repeated and the
 * restored fragment stack is not replaced.
 */
class BookingChooseLocationFlowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    deps: BookingChooseLocationFlow.Deps
) : EffektViewModel<BookingChooseLocationFlow.State, BookingChooseLocationFlow.Msg, BookingChooseLocationFlow.Deps>(
    init = stateWithEffect(
        state = BookingChooseLocationFlow.State(),
        effect = NavigationEffects.NewRoot(
            screen = ScreenEffect(fragmentCreator = { BookingChooseLocationFragment() }),
            routerProvider = { it.router }
        )
    ),
    restore = { state ->
        stateWithEffects(state, emptySet())
    },
    update = { Msg, State ->
        when (Msg) {
            is BookingChooseLocationFlow.Msg.OnViewCreated -> {
                // Runs on every view creation. It sets the shared booking toolbar title and marks
                // ChooseLocation as the current screen, so the parent's toolbar and screen
                // tracking follow this step even after returning to it.
                Upd(
                    State,
                    setOf(
                        BookingFlowEffects.SendToolbarInput(
                            toolbarInput = BookingFlow.ToolbarInput.UpdateTitle(
                                title = Text.ResText(R.string.choose_location)
                            ),
                            inputProvider = { it.toolbarListener }
                        ),
                        BookingFlowEffects.UpdateCurrentScreen(
                            currentScreen = CurrentScreen.ChooseLocation,
                            inputProvider = { it.currentScreenListener }
                        )
                    )
                )
            }
            is BookingChooseLocationFlow.Msg.PermissionsOutput -> when (Msg.output) {
                is Permissions.Output.Finish -> {
                    // Once the permissions screen finishes, the child is told to check permissions
                    // again. It then sees whatever the user granted or denied, because no result
                    // is passed along, only the Finish signal.
                    stateWithEffect(
                        state = State,
                        effect = BookingChooseLocationFlow.Effects.SendChildInput(
                            input = BookingChooseLocation.Input.CheckPermissions,
                        )
                    )
                }
            }
            is BookingChooseLocationFlow.Msg.ChooseLocationOutput -> when (val output = Msg.output) {
                is BookingChooseLocation.Output.BackToPreviousScreen -> {
                    // Back navigation is not handled here; the parent flow decides what the
                    // previous screen is.
                    stateWithEffect(
                        state = State,
                        effect = BookingChooseLocationFlow.Effects.NotifyParent(
                            output = BookingChooseLocationFlow.Output.BackToPreviousScreen
                        )
                    )
                }
                is BookingChooseLocation.Output.LocationSelected -> {
                    // The shop chosen in the child is passed to the parent, which carries the
                    // booking forward.
                    stateWithEffect(
                        state = State,
                        effect = BookingChooseLocationFlow.Effects.NotifyParent(
                            output = BookingChooseLocationFlow.Output.LocationSelected(
                                shop = output.shop
                            )
                        )
                    )
                }
                is BookingChooseLocation.Output.LocationsFilteredChanged -> {
                    // The filtered locations are passed up unchanged, so the parent keeps the same
                    // view of the list that the child shows.
                    stateWithEffect(
                        state = State,
                        effect = BookingChooseLocationFlow.Effects.NotifyParent(
                            output = BookingChooseLocationFlow.Output.LocationsFilteredChanged(
                                locationFilter = output.locationFilter,
                                shops = output.shops
                            )
                        )
                    )
                }
                is BookingChooseLocation.Output.ShowLocationPermissions -> {
                    // Opens the location permission screen on top of the current one, because
                    // clearContainer is false. Its result returns through
                    // onOutput(Permissions.Output) as a PermissionsOutput message.
                    stateWithEffect(
                        state = State,
                        effect = NavigationEffects.NavigateTo(
                            screen = Screens.AskPermissions.permissionsScreen(
                                permission = FlagshipPermission.LOCATION,
                            ),
                            clearContainer = false,
                            routerProvider = { it.router }
                        )
                    )
                }
            }
        }
    },
    deps = deps,
    savedStateHandle = savedStateHandle
), BookingChooseLocation.ParentListener, Permissions.PermissionsListener {

    override fun onViewCreated() {
        super.onViewCreated()
        // Dispatched after the superclass setup, so the OnViewCreated branch runs with the view
        // model's view lifecycle already started.
        dispatch(BookingChooseLocationFlow.Msg.OnViewCreated)
    }

    override fun onOutput(output: Permissions.Output) {
        // Called by the permissions screen this view model listens to. Wrapping the output as a
        // message keeps all handling inside the update function.
        dispatch(BookingChooseLocationFlow.Msg.PermissionsOutput(output))
    }

    override fun onOutput(output: BookingChooseLocation.Output) {
        // Child outputs are wrapped the same way, so every reaction to the child is decided in one
        // place.
        dispatch(BookingChooseLocationFlow.Msg.ChooseLocationOutput(output))
    }
}

/*
 * Runs the choose-barber step as an MVU flow whose State holds nothing, so every update returns
 * the state it was given and only the effects matter. On init it makes the barber selection screen
 * the new root of the flow's router. Selection outputs are mapped one to one onto this flow's
 * Output and handed to the parent listener. An unlock output is instead turned into an input and
 * pushed back into the selection through the shared Inputs object, so the selection finishes the
 * choice itself.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber

import android.os.Parcelable
import com.privovik.common.presentation.effects.NavigationEffects
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.Upd
import com.privovik.mvu.v2.stateWithEffect
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.screens.booking_flow_v3.choose_barber.data.BookingChooseBarberFlowArgs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelection
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.BookingChooseBarberSelectionFragment
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingChooseBarberSelectionArgs
import com.privovik.squire.screens.booking_flow_v3.choose_barber.unlock.BookingChooseBarberUnlock
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen as ScreenEffect

/**
 * Hosts the barber selection screen; a barber unlocked by passcode is handed back to the
 * selection, a chosen barber goes up to the booking flow.
 */
object BookingChooseBarberFlow {

    /**
     * Filled by BookingChooseBarberFlow$Deps__Factory from the flow fragment's scope; the effects
     * below use only this object to reach the router, the selection and the parent.
     */
    class Deps @Inject constructor(
        val args: BookingChooseBarberFlowArgs,
        val router: Router,
        val selectionInputs: BookingChooseBarberSelection.Inputs,
        val parentListener: ParentListener,
    )

    /**
     * Has no fields, so restoring it after process death restores nothing, and init runs the
     * navigation again only when the framework calls it.
     */
    @Parcelize
    class State : Parcelable

    sealed class Msg {
        data class OnBarberSelectionOutput(val output: BookingChooseBarberSelection.Output) : Msg()
        data class OnBarberUnlockedOutput(val output: BookingChooseBarberUnlock.Output) : Msg()
    }

    sealed class Output {
        object BackToPreviousScreen : Output()
        data class OnBarberItemSelected(val barber: Barber) : Output()
        object OnBarberAnySelected : Output()
    }

    interface ParentListener {
        fun onOutput(output: Output)
    }

    /**
     * anyProfessionalAllowed is the negation of forbidAnyProfessional: for example,
     * forbidAnyProfessional = true gives a selection without the any-professional choice. NewRoot
     * clears the router's stack, and the trailing lambda picks which router of Deps to use.
     */
    fun init(deps: Deps): Upd<State, Msg, Deps> = stateWithEffect(
        State(),
        NavigationEffects.NewRoot(
            ScreenEffect("BookingChooseBarberSelectionFragment") {
                BookingChooseBarberSelectionFragment.newInstance(
                    BookingChooseBarberSelectionArgs(
                        shop = deps.args.shop,
                        anyProfessionalAllowed = !deps.args.forbidAnyProfessional,
                    )
                )
            }
        ) { it.router }
    )

    /**
     * Both when expressions match on sealed types, so a new Output subclass in the selection or
     * unlock screens stops compilation until it is mapped here.
     */
    fun update(msg: Msg, state: State): Upd<State, Msg, Deps> = when (msg) {
        is Msg.OnBarberSelectionOutput -> stateWithEffect(
            state,
            Effects.NotifyParent(
                when (val output = msg.output) {
                    BookingChooseBarberSelection.Output.BackToPreviousScreen -> Output.BackToPreviousScreen
                    is BookingChooseBarberSelection.Output.OnBarberItemSelected -> Output.OnBarberItemSelected(output.barber)
                    BookingChooseBarberSelection.Output.OnBarberAnySelected -> Output.OnBarberAnySelected
                }
            )
        )
        // The unlocked barber goes back to the selection screen, which then finishes the choice.
        is Msg.OnBarberUnlockedOutput -> when (val output = msg.output) {
            is BookingChooseBarberUnlock.Output.UnlockBarber -> stateWithEffect(
                state,
                Effects.SendSelectionInput(BookingChooseBarberSelection.Input.OnBarberUnlocked(output.barber.id))
            )
        }
    }

    class Effects {

        /**
         * Calls the parent listener synchronously with the mapped output, and the flow's own state
         * is left as it was.
         */
        data class NotifyParent(val output: Output) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.parentListener.onOutput(output)
        })

        /**
         * Emits into the Inputs instance bound in BookingChooseBarberFlowFragment's module, the
         * same instance the selection's Deps looks up, which is how an unlocked barber id reaches
         * the selection.
         */
        data class SendSelectionInput(val input: BookingChooseBarberSelection.Input) : Effekt<Deps, Msg> by Effekt.idle({ deps: Deps ->
            deps.selectionInputs.emit(input)
        })
    }
}

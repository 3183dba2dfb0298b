/*
 * Builds BookingChooseBarberSelection.Deps for the Toothpick injector by pulling each of its ten
 * constructor arguments from a scope. Every annotation query answers false and the target scope is
 * the scope passed in, so no instance is cached: each createInstance call resolves the bindings
 * again and returns a new Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_barber.selection

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.features.barbers.BarbersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.BookingFlow
import com.privovik.squire.screens.booking_flow_v3.booking.data.CurrentScreenInput
import com.privovik.squire.screens.booking_flow_v3.choose_barber.selection.data.BookingChooseBarberSelectionArgs
import toothpick.Factory
import toothpick.Scope
import com.github.terrakok.cicerone.Router

class BookingChooseBarberSelectionDepsFactory: Factory<BookingChooseBarberSelection.Deps> {
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    /**
     * Returns its argument, so resolution happens in whichever scope the injector supplies.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun createInstance(scope: Scope): BookingChooseBarberSelection.Deps {
        val targetScope = getTargetScope(scope)
        val param1: BookingChooseBarberSelectionArgs = targetScope.getInstance(BookingChooseBarberSelectionArgs::class.java)
        val param2: Router = targetScope.getInstance(Router::class.java)
        // Looks up the Router bound under a name equal to the BookingOverlay qualifier's fully
        // qualified class name, which keeps it apart from the unnamed Router on the line above.
        // Renaming or moving that annotation requires changing this string to match.
        val param3: Router = targetScope.getInstance(Router::class.java, "com.privovik.squire.screens.booking_flow_v3.booking.BookingOverlay")
        val param4: BarbersRepository = targetScope.getInstance(BarbersRepository::class.java)
        val param5: ErrorDelegate = targetScope.getInstance(ErrorDelegate::class.java)
        val param6: AlertShower.Inputs = targetScope.getInstance(AlertShower.Inputs::class.java)
        val param7: BookingChooseBarberSelection.ParentListener = targetScope.getInstance(BookingChooseBarberSelection.ParentListener::class.java)
        val param8: BookingChooseBarberSelection.Inputs = targetScope.getInstance(BookingChooseBarberSelection.Inputs::class.java)
        val param9: BookingFlow.ToolbarInputs = targetScope.getInstance(BookingFlow.ToolbarInputs::class.java)
        val param10: CurrentScreenInput = targetScope.getInstance(CurrentScreenInput::class.java)
        // Arguments are passed by name, so their order here need not follow the Deps constructor.
        return BookingChooseBarberSelection.Deps(
            args = param1,
            router = param2,
            overlayRouter = param3,
            barbersRepository = param4,
            errorDelegate = param5,
            alertShowerInputs = param6,
            parentListener = param7,
            inputs = param8,
            toolbarInputs = param9,
            currentScreenInput = param10
        )
    }
}

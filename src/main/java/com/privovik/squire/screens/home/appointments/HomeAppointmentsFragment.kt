/*
 * Home-screen section that lists the customer's booked appointments. The fragment binds its args
 * into the injection scope and gets HomeAppointmentsViewModel from a ViewModelProvider backed by
 * that scope. List clicks, the book button, pull-to-refresh and hide or show changes are sent as
 * Msg values. render maps State onto the refresh spinner, the book button and the rows that
 * toItems builds.
 */
package com.privovik.squire.screens.home.appointments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Text
import com.privovik.squire.data.features.appointments.Appointment
import com.privovik.squire.databinding.FragmentHomeAppointmentsBinding
import com.privovik.squire.screens.home.appointments.HomeAppointments.Msg
import com.privovik.squire.screens.home.appointments.data.HomeAppointmentsArgs
import com.privovik.squire.screens.home.appointments.data.HomeAppointmentsPrimaryAppointmentListItem
import com.privovik.squire.screens.home.appointments.data.HomeAppointmentsSecondaryAppointmentListItem
import com.privovik.squire.screens.home.appointments.data.HomeAppointmentsViewMoreListItem
import com.privovik.squire.screens.home.appointments.data.homeAppointmentsPrimaryAppointmentListItemDelegate
import com.privovik.squire.screens.home.appointments.data.homeAppointmentsSecondaryAppointmentListItemDelegate
import com.privovik.squire.screens.home.appointments.data.homeAppointmentsViewMoreListItemDelegate
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The customer's upcoming appointments: the next one large with its action, a few more below and
 * a "view all" row when there are more; a book button while there is none.
 */
class HomeAppointmentsFragment :
    EffektFragment<HomeAppointments.State, HomeAppointments.Msg, HomeAppointments.Deps>(R.layout.fragment_home_appointments) {

    /**
     * Set by newInstance and read by modules when the scope is built, so it has to be set before
     * the fragment is attached.
     */
    var args: HomeAppointmentsArgs by FragmentArgumentDelegate()

    val binding by viewBindingFragment(FragmentHomeAppointmentsBinding::bind)

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read must come from one thread.
     * ViewModelProvider keyed to this fragment returns the instance already held in the fragment's
     * ViewModelStore when there is one.
     */
    override val viewModel: HomeAppointmentsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[HomeAppointmentsViewModel::class.java]
    }

    /**
     * emptyArray plus one module gives a one-element array whose only binding is args, the value
     * HomeAppointments$Deps__Factory looks up.
     */
    override fun modules(): Array<Module> = emptyArray<Module>() + module {
        bind<HomeAppointmentsArgs>().toInstance(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The casts to Appointment rely on each delegate passing back the appointment object
            // its row was built with. The primary row dispatches isMainAppt true and the secondary
            // rows false.
            appointmentsList.setDelegates(
                homeAppointmentsPrimaryAppointmentListItemDelegate(
                    { dispatch(Msg.OnAppointmentClicked(appointment = (it as Appointment), isMainAppt = true)) },
                    { dispatch(Msg.OnActionButtonClicked(appointment = (it as Appointment))) },
                ),
                homeAppointmentsSecondaryAppointmentListItemDelegate {
                    dispatch(Msg.OnAppointmentClicked(appointment = (it as Appointment), isMainAppt = false))
                },
                homeAppointmentsViewMoreListItemDelegate { dispatch(Msg.OnViewAllAppointmentsClicked()) },
            )
            // render shows this button only when the list is empty and nothing is loading.
            bookButton.setOnClickListener { dispatch(Msg.OnBookClicked()) }
            // The spinner is not stopped here; render sets it from state.processing.
            swipeRefresh.setOnRefreshListener { dispatch(Msg.OnRefresh) }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show and hide transactions, which leave the lifecycle
        // unchanged, so the view model is told about visibility here.
        dispatch(Msg.OnViewVisibilityChanged(!hidden))
    }

    override fun render(state: HomeAppointments.State) {
        val appointments = state.appointments
        with(binding) {
            swipeRefresh.isRefreshing = state.processing
            // With no appointments and processing false the button shows. While processing is true
            // it stays hidden, even when the list is empty.
            bookButton.isVisible = appointments.isEmpty() && !state.processing
            appointmentsList.render(toItems(state, appointments))
        }
    }

    /**
     * Worked example: with five appointments the first is primary, the next two are secondary, and
     * more = 5 - 1 - 2 = 2 adds a view-more row for 2. With three appointments more is 0 and no
     * view-more row is added.
     */
    private fun toItems(state: HomeAppointments.State, appointments: List<Appointment.Booked>): List<Any> {
        // An empty list returns early, so there are no rows at all and only the book button can
        // show.
        val primary = appointments.firstOrNull() ?: return emptyList()
        val secondary = appointments.drop(1).take(SECONDARY_COUNT)
        // Counts the appointments after the first that got no secondary row. It is never negative,
        // since secondary holds at most size - 1 entries.
        val more = appointments.size - 1 - secondary.size
        return listOf(
            HomeAppointmentsPrimaryAppointmentListItem(
                id = primary.id,
                appointment = primary,
                actionButtonText = Text.ResText(R.string.home_appointment_action),
                shopName = primary.shop.shopDisplayName(state.isFlagship),
                barberNameLabelText = Text.PlainText(primary.barber?.barberDisplayName().orEmpty()),
                barberInfo = primary.barber?.let {
                    // For an appointment without a barber, barberInfo is null and the barber label
                    // is empty text.
                    HomeAppointmentsPrimaryAppointmentListItem.BarberInfo(it.name.initials, it.photo?.url)
                },
                shopPhotoUrl = primary.shop.photos.firstOrNull()?.url,
                photoPlaceholderText = primary.shop.name.take(1),
                decorations = emptyList(),
            )
        ) + secondary.map { appt ->
            HomeAppointmentsSecondaryAppointmentListItem(
                id = appt.id,
                appointment = appt,
                shopName = appt.shop.shopDisplayName(state.isFlagship),
                barberNameLabelText = Text.PlainText(appt.barber?.barberDisplayName().orEmpty()),
                barberInfo = appt.barber?.let {
                    HomeAppointmentsSecondaryAppointmentListItem.BarberInfo(it.name.initials, it.photo?.url)
                },
                appointmentTime = Text.PlainText(appt.dateTime.toString()),
                decorations = emptyList(),
            )
        } + listOfNotNull(
            if (more > 0) {
                // The count of leftover appointments is passed as the format argument of the
                // view-more text.
                HomeAppointmentsViewMoreListItem(
                    id = VIEW_MORE_ID,
                    upcomingAppointmentsText = Text.ResText(R.string.home_appointments_view_more, listOf(more)),
                    decorations = emptyList(),
                )
            } else {
                // listOfNotNull drops this null, so no view-more row appears when more is 0.
                null
            }
        )
    }

    companion object {
        /**
         * Number of appointments after the first that each get their own secondary row.
         */
        private const val SECONDARY_COUNT = 2
        private const val VIEW_MORE_ID = "VIEW_MORE"

        /**
         * Sets args on the new fragment before it is added, which modules requires.
         */
        fun newInstance(args: HomeAppointmentsArgs) = HomeAppointmentsFragment().apply { this.args = args }
    }
}

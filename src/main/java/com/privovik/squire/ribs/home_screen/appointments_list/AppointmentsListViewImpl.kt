/*
 * Android view for the appointments list screen: it wires a RecyclerView, a close button and a
 * swipe-to-refresh control to a relay of Event values, and renders each incoming ViewModel. Row
 * clicks, close taps and pull-to-refresh gestures are pushed into the relay, which callers reach
 * through subscribe. accept updates the progress indicator, the refresh spinner, list visibility
 * and the adapter contents. The constructor does all the wiring, so every listener exists before
 * any model arrives, and Factory builds instances from a parent ViewGroup.
 */
package com.privovik.squire.ribs.home_screen.appointments_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.common.utils.setVisible
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.databinding.RibAppointmentsListBinding
import com.privovik.squireui.widgets.SmartDividerItemDecorator
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer

class AppointmentsListViewImpl (private val binding: RibAppointmentsListBinding) :
    AppointmentsListView, ObservableSource<AppointmentsListView.Event>, Consumer<AppointmentsListView.ViewModel> {

    /**
     * PublishRelay keeps no past values, so events emitted before anyone subscribes are dropped; a
     * relay never sends error or completion, so no failure can end the event stream.
     */
    private val events = PublishRelay.create<AppointmentsListView.Event>()

    override val androidView: ViewGroup = binding.root as ViewGroup

    val adapter =
        AppointmentsAdapter(object : AppointmentsAdapter.OnAppointmentClickListener {
            override fun onAppointmentClick(appointment: Appointment) {
                events.accept(AppointmentsListView.Event.AppointmentSelected(appointment))
            }
        })

    init {
        binding.appointmentsListRecycler.apply {
            setAdapter(this@AppointmentsListViewImpl.adapter)
            setLayoutManager(LinearLayoutManager(this@AppointmentsListViewImpl.androidView.context))

            recyclerView.addItemDecoration(
                SmartDividerItemDecorator(
                    binding.context,
                    setOf(0),
                    RecyclerView.VERTICAL
                )
            )

            setHasFixedSize(true)
            // Raises the app bar and close button once the list is scrolled away from the top
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val resources = binding.appointmentsListRecycler.resources
                    // computeVerticalScrollOffset and getDimension are both in pixels, so the
                    // elevation switches once the list has scrolled past the grid_3 dimension, and
                    // scrolling back within it flattens both views again.
                    if (recyclerView.computeVerticalScrollOffset() > resources.getDimension(R.dimen.grid_3)) {
                        binding.title.elevation = resources.getDimension(R.dimen.app_bar_elevation)
                        binding.closeButton.elevation = resources.getDimension(R.dimen.app_bar_elevation)

                    } else {
                        binding.title.elevation = resources.getDimension(R.dimen.zero_elevation)
                        binding.closeButton.elevation = resources.getDimension(R.dimen.zero_elevation)
                    }
                }
            })

            setEmptyViewLayout(R.layout.empty_appointments_list)
        }

        binding.closeButton.setOnClickListener {
            events.accept(AppointmentsListView.Event.Cancel)
        }

        binding.swipeRefresh.setOnRefreshListener {
            events.accept(AppointmentsListView.Event.RefreshAppointments)
        }
    }

    override fun accept(vm: AppointmentsListView.ViewModel) {

        binding.progressIndicator.apply {
            // The indicator shows only while loading before the first result: loading=true with
            // isLoaded=false shows it, while a reload after data arrived (isLoaded=true) leaves it
            // hidden and relies on the swipe spinner instead.
            this.setVisible(!vm.isLoaded && vm.loading)
        }

        this.binding.progressIndicator.setLoading(!vm.isLoaded && vm.loading)

        // The pull-to-refresh spinner is stopped only here, so it keeps spinning through every
        // model that still reports loading.
        if (!vm.loading) {
            binding.swipeRefresh.isRefreshing = false
        }

        this.binding.appointmentsListRecycler.setVisible(vm.isLoaded)

        // Each model replaces the whole list and redraws every row, with no per-item diffing.
        adapter.items = vm.items
        adapter.notifyDataSetChanged()
    }

    override fun subscribe(observer: Observer<in AppointmentsListView.Event>) = events.subscribe(observer)

    class Factory :
        AppointmentsListView.Factory {

        // deps is unused; inflating with attachToRoot false leaves attaching the root view to the
        // caller.
        override fun invoke(deps: Nothing?): (ViewGroup) -> AppointmentsListView =
            { viewGroup ->
                AppointmentsListViewImpl(
                    RibAppointmentsListBinding.bind(
                        LayoutInflater.from(viewGroup.context)
                            .inflate(R.layout.rib_appointments_list, viewGroup, false)
                    )
                )
            }
    }
}

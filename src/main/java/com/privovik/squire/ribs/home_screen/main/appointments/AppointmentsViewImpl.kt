/*
 * Shows a swipe-to-refresh list of appointments and turns user input into AppointmentsView events.
 * The binding's root is the SwipeRefreshLayout, and it serves both as the Android view and as the
 * parent for child nodes. Pull-to-refresh and the row view holders all push into one shared
 * PublishRelay, and subscribe forwards observers to it. Book-button clicks go separately to a
 * DispatchingConsumer. Each ViewModel passed to accept replaces the adapter's rows and switches
 * between the plain state text and the smart reminder view.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import com.badoo.ribs.core.Node as RibNode
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.getString
import com.privovik.squire.databinding.RibAppointmentsBinding
import com.privovik.squire.utils.ShopNameHelper
import com.privovik.squire.utils.throttle
import com.privovik.squireui.widgets.LinearSpaceItemDecoration
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.jakewharton.rxbinding2.view.RxView as ViewObservables
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import app.DispatchingConsumer
import io.reactivex.functions.Consumer as ViewRenderer
import java.util.concurrent.TimeUnit

internal class AppointmentsViewImpl(val binding: RibAppointmentsBinding, shopNameHelper: ShopNameHelper) : AppointmentsView {

    /**
     * A PublishRelay keeps no last value, so an observer sees only events emitted after it
     * subscribes; earlier taps are lost.
     */
    val eventsStream = ContainerFeature.create<AppointmentsView.Event>()
    /**
     * The layout's root is typed as SwipeRefreshLayout, so no cast is needed here.
     */
    private val refreshLayout: SwipeRefreshLayout = binding.root
    /**
     * The list starts empty and is filled only by accept.
     */
    val adapter = AppointmentsAdapter(mutableListOf(), this.eventsStream, shopNameHelper)

    class Factory(val shopNameHelper: ShopNameHelper) : AppointmentsView.Factory {
        // Inflating with attachToRoot false leaves attaching to the caller, and deps is never
        // read.
        override fun invoke(deps: Nothing?): (ViewGroup) -> AppointmentsView = { viewGroup ->
            AppointmentsViewImpl(
                RibAppointmentsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false),
                this.shopNameHelper
            )
        }
    }

    init {
        // Once the user pulls, the spinner stays on until a ViewModel with processing false
        // reaches accept.
        this.binding.swipeRefresh.setOnRefreshListener { eventsStream.accept(AppointmentsView.Event.Refresh) }
        val recyclerView = this.binding.listAppointments
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setLayoutManager(LinearLayoutManager(this.refreshLayout.getContext()))
        // The grid_1 dimension is truncated to whole pixels for the spacing between rows.
        recyclerView.addItemDecoration(LinearSpaceItemDecoration(this.refreshLayout.getResources().getDimension(R.dimen.grid_1).toInt(), false, false))
        recyclerView.setAdapter(this.adapter)
        val buttonBook = this.binding.buttonBook
        // The clicks are mapped to Unit and handed to the throttle helper with a window of 1000 ms
        // (1 second converted).
        ViewObservables.clicks(buttonBook).map { Unit }
            .throttle(TimeUnit.SECONDS.toMillis(1L))
            .subscribe(DispatchingConsumer(this, 11))
    }

    override fun accept(viewModel: AppointmentsView.ViewModel) {
        // The whole list is replaced and every row is rebound, with no diffing, so identical
        // appointments still rebind.
        this.adapter.items.clear()
        this.adapter.items.addAll(viewModel.appointments)
        this.adapter.notifyDataSetChanged()
        val ribAppointmentsBinding = this.binding
        val statusView = ribAppointmentsBinding.textStatus
        statusView.setText(viewModel.statusMessage.resolve(statusView.getContext()))
        // This only stops the spinner and never starts it, so the spinner shows only after a user
        // pull.
        if (!viewModel.processing) {
            this.binding.swipeRefresh.setRefreshing(false)
        }
        val state = viewModel.state
        // Only "rebook" gives the book-again label, and every other state, including "show", gives
        // view-more. Rows rebind on the next layout pass, after this call returns, so the label
        // set here after notifyDataSetChanged still reaches them.
        this.adapter.actionText = if (state == "rebook") this.binding.getString(R.string.book_again) else this.binding.getString(R.string.view_more)
        val showReminder = state == "show"
        val smartReminderView = ribAppointmentsBinding.smartReminderView
        val stateMessageView = ribAppointmentsBinding.textStateMessage
        val stateMessage = viewModel.stateMessage
        // In the "show" state the reminder view gets the message and the plain text is hidden. In
        // any other state the text view shows the message and the reminder is hidden and reset to
        // idle.
        if (showReminder) {
            stateMessageView.setVisibility(8)
            smartReminderView.setVisibility(0)
            smartReminderView.showStateMessage(stateMessage, viewModel.viewVisible)
        } else {
            stateMessageView.setVisibility(0)
            stateMessageView.setText(stateMessage)
            smartReminderView.setVisibility(8)
            smartReminderView.resetToIdle()
        }
    }

    override fun getParentViewForChild(node: RibNode): ViewGroup {
        return this.refreshLayout
    }

    override val androidView: ViewGroup get() = this.refreshLayout

    /**
     * Observers attach straight to the shared relay, so they receive Refresh as well as the cell
     * events sent by the view holders.
     */
    override fun subscribe(event: PasswordWish<in AppointmentsView.Event>) {
        this.eventsStream.subscribe(event)
    }
}

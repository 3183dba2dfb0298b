/*
 * Binds an appointment into an AppointmentCell in its primary state. The cell shows the shop name,
 * the barber and a caller-supplied action label. Taps on the cell and on its action button become
 * events on the shared relay. The first shop photo is loaded with Glide, and ImageErrorListener
 * swaps the location placeholder depending on whether that load succeeds.
 */
package com.privovik.squire.ribs.home_screen.main.appointments

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.privovik.squire.data.migration.Appointment
import com.privovik.squire.ribs.home_screen.main.appointments.cells.AppointmentCell
import com.privovik.squire.utils.ShopNameHelper
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import com.privovik.squire.ribs.home_screen.main.appointments.AppointmentsView.Event as PasswordWish
import com.bumptech.glide.Glide
import com.privovik.resources.Text

internal class PrimaryAppointmentViewHolder(
    val cell: AppointmentCell,
    val eventsStream: ContainerFeature<PasswordWish>,
    val shopNameHelper: ShopNameHelper
) : RecyclerView.ViewHolder(cell) {

    /**
     * Shop photo, barber and the action button; a tap on the cell opens the appointment, the
     * button sends its action.
     */
    fun bind(appointment: Appointment, actionText: String) {
        // The state is set on every bind rather than once.
        cell.state = AppointmentCell.State.Primary
        // A missing shop or shop name shows as an empty string.
        cell.setShopName(appointment.shop?.name.orEmpty())
        cell.setBarberAvatar(appointment.barber)
        cell.setBarberName(Text.PlainText(appointment.barber?.getFullName().orEmpty()))
        cell.actionButton.text = actionText
        // Each bind replaces both listeners, so a recycled cell reports the appointment it
        // currently shows.
        cell.setActionClickListener { eventsStream.accept(AppointmentsView.Event.ActionButtonClicked(appointment)) }
        cell.setOnClickListener { eventsStream.accept(AppointmentsView.Event.AppointmentClicked(appointment)) }
        // When there is no shop or no photo, the URL is null and is passed on to Glide as the
        // model.
        Glide.with(cell)
            .load(appointment.shop?.photos?.firstOrNull()?.displayUrl)
            .listener(ImageErrorListener(appointment))
            .into(cell.locationPhoto)
    }

    /**
     * The listener is an inner class so it can reach the holder's cell.
     */
    inner class ImageErrorListener(
        private val appointment: Appointment,
    ) : RequestListener<Drawable> {

        /**
         * Returning true marks the failure as handled, so Glide does not set its own error
         * drawable on the target. The street is shown instead, or null when the shop or address is
         * missing.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            val address = appointment.shop?.address
            cell.setLocationPlaceholder(address?.street)
            return true
        }

        /**
         * Returning false lets Glide place the drawable into locationPhoto, and the placeholder is
         * cleared.
         */
        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            cell.setLocationPlaceholder("")
            return false
        }
    }
}

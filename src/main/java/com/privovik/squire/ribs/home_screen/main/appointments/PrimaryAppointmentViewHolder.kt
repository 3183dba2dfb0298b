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
import io.reactivex.Observer as PasswordWish

/**
 * Holds a full-size appointment cell plus the event stream its clicks are sent to.
 */
internal class PrimaryAppointmentViewHolder(
    val cell: AppointmentCell,
    val eventsStream: ContainerFeature<PasswordWish>,
    val shopNameHelper: ShopNameHelper
) : RecyclerView.ViewHolder(cell) {

    inner class ImageErrorListener(
        private val appointment: Appointment,
    ) : RequestListener<Drawable> {

        /**
         * Returning true marks the failure as handled, so Glide does not set its own error
         * drawable; the shop street is shown instead, or null when no shop or address exists.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            val address = appointment.shop?.address
            cell.setLocationPlaceholder(address?.street)
            return true
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // An empty placeholder clears any street text from an earlier failure; false lets
            // Glide set the image.
            cell.setLocationPlaceholder("")
            return false
        }
    }
}

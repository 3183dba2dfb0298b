/*
 * Gathers the types for a screen showing details of one shop location: its injected dependencies,
 * incoming messages, the output sent upward, parcelable state and one effect. Messages arrive
 * either as map output or as a confirmation of the choice. The NotifyParent effect takes the
 * ParentListener from Deps and hands it an Output, optionally after a delay. createShopInfo turns
 * a Shop into the displayed name, alias, photos and coordinates that State keeps.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.about

import android.os.Parcelable
import android.os.SystemClock
import com.privovik.common.event.Event
import com.privovik.common.event.ParcelableUnit
import com.privovik.mvu.v2.CanBeThrottledByTimestamp
import com.privovik.mvu.v2.Effekt
import com.privovik.squire.data.features.common.LatLon
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.choose_location.about.data.BookingAboutLocationArgs
import com.privovik.squire.screens.booking_flow_v3.choose_location.map.BookingMap
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import com.github.terrakok.cicerone.Router
import javax.inject.Inject

object BookingAboutLocation {

    class Deps @Inject constructor(
        val args: BookingAboutLocationArgs,
        val router: Router,
        val parentListener: ParentListener
    )

    sealed class Msg {
        data class BookingMapOutput(val output: BookingMap.Output) : Msg()
        /**
         * The default timestamp is read from the monotonic clock when the message is constructed,
         * so it is unaffected by wall-clock changes.
         */
        data class OnChooseConfirmed(override val createdAt: Long = SystemClock.elapsedRealtime()) : Msg(), CanBeThrottledByTimestamp
    }

    sealed class Output {
        data class OnLocationSelected(val shop: Shop) : Output()
    }

    @Parcelize
    data class State(
        val isFlagship: Boolean,
        val shopInfo: ShopInfo,
        val dismissScreen: Event<ParcelableUnit>? = null,
    ) : Parcelable {

        @Parcelize
        data class ShopInfo(
            val shop: Shop,
            val name: String,
            val alias: String?,
            val photos: List<Photo>,
            val latLon: LatLon?
        ) : Parcelable

    }

    class Effects {

        data class NotifyParent(
            private val output: BookingAboutLocation.Output,
            private val delayInMillis: Long = 0L,
        ) : Effekt<BookingAboutLocation.Deps, BookingAboutLocation.Msg> by Effekt.idle({
            /**
             * A zero delay, the default, returns at once, so the parent is notified without
             * waiting.
             */
            delay(delayInMillis)
            it.parentListener.onOutput(output)
        })
    }

    interface ParentListener {
        fun onOutput(output: BookingAboutLocation.Output)
    }

    fun createShopInfo(shop: Shop, useBrand: Boolean): State.ShopInfo {
        val brandName = shop.brand?.name?.takeIf { it.isNotBlank() }
        // Example: with brand name "B" and alias "A", useBrand true gives "B", while useBrand
        // false gives "A". Blank values are skipped, and shop.name is the last fallback.
        val name = (brandName.takeIf { useBrand }) ?: shop.alias?.takeIf { it.isNotBlank() } ?: shop.name
        // The alias is kept only as a secondary label beside a non-blank brand name. Otherwise it
        // is null, which avoids repeating the alias already used as the name.
        val alias = shop.alias?.takeIf { it.isNotBlank() }?.takeIf { useBrand && brandName != null }
        return State.ShopInfo(
            shop = shop,
            name = name,
            alias = alias,
            photos = shop.photos.take(6),
            latLon = shop.latLon
        )
    }

}

package com.privovik.squire.screens.booking_flow_v3.choose_service

import android.os.Parcelable
import com.privovik.squire.data.features.services.Service
import kotlinx.parcelize.Parcelize

/**
 * A filter of the service list: every service, one category, or the services without one.
 */
sealed class ServiceCategory : Parcelable {

    abstract val id: String

    @Parcelize
    object AllCategories : ServiceCategory() {
        override val id: String get() = "ALL_CATEGORIES"
    }

    @Parcelize
    data class Category(val category: Service.Category) : ServiceCategory() {
        override val id: String get() = category.id
    }

    @Parcelize
    object Uncategorized : ServiceCategory() {
        override val id: String get() = "UNCATEGORIZED"
    }
}

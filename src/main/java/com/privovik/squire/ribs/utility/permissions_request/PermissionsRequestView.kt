/*
 * Declares the permission-request modal view: it emits Event values to subscribers and accepts
 * ViewModel values to render, and is created through a Factory that takes no dependency.
 */
package com.privovik.squire.ribs.utility.permissions_request

import com.privovik.squireui.utils.ModalView
import io.reactivex.ObservableSource
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory
import io.reactivex.functions.Consumer

interface PermissionsRequestView : RibView, ModalView, ObservableSource<PermissionsRequestView.Event>,
    Consumer<PermissionsRequestView.ViewModel> {

    sealed class Event {
        object Close : Event()

        object RequestPermissionsAction : Event()

        object GoToSettings : Event()
    }

    /**
     * The builder invokes this with null, as its dependency type is Void?.
     */
    interface Factory : ViewFactory<Void?, PermissionsRequestView>

    /** Hides the modal and tells the parent it closed (as the close button does). */
    fun close()
    data class ViewModel(
        val title: Int,
        val description: Int,
        val permissionRequest: Int,
        val icon: Int,
        val permissionDenied: Boolean,
    )
}

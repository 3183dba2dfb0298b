package com.privovik.squire.ribs.utility.permissions_request

import com.privovik.squireui.utils.ModalView
import io.reactivex.ObservableSource as r_2
import com.badoo.ribs.core.view.RibView as a_2
import com.badoo.ribs.core.view.ViewFactory as b_2
import io.reactivex.functions.Consumer as e_2

interface PermissionsRequestView : a_2, ModalView, r_2<PermissionsRequestView.Event>,
    e_2<PermissionsRequestView.ViewModel> {

    sealed class Event {
        object Close : Event()

        object RequestPermissionsAction : Event()

        object GoToSettings : Event()
    }

    interface Factory : b_2<Void?, PermissionsRequestView>

    /** Hides the modal and tells the parent it closed (as the close button does). */
    fun close()
    /**
     * The Int fields hold resource ids, not literal text or images.
     */
    data class ViewModel(
        val title: Int,
        val description: Int,
        val permissionRequest: Int,
        val icon: Int,
        val permissionDenied: Boolean,
    )
}

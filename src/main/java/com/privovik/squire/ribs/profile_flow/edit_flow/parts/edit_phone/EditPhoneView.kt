/*
 * Contract for the phone-editing view. It emits feature Wishes and consumes ViewModels, so the
 * interactor can bind it both as a source and as a renderer.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone

import com.privovik.squire.data.migration.Phone
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature
import io.reactivex.functions.Consumer as ViewRenderer
import io.reactivex.ObservableSource as InputPasswordListener
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface EditPhoneView : BaseView, InputPasswordListener<EditPhoneFeature.Wish>, ViewRenderer<EditPhoneView.ViewModel> {

    sealed class Event

    /**
     * Takes Nothing? dependencies, so it can only be invoked with null.
     */
    interface Factory : ViewFactory<Nothing?, EditPhoneView>
    /**
     * A null phone leaves the displayed input untouched in EditPhoneViewImpl.
     */
    data class ViewModel(
        val isActive: Boolean,
        val phoneError: Boolean,
        val phone: Phone?,
    )

}

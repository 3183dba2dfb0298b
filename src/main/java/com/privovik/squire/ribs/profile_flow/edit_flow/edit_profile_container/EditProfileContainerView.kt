/*
 * Defines the container view as a modal RibView that emits feature wishes directly and renders a
 * ViewModel. Its Factory takes Nothing? as its dependency, so null is the only argument it can
 * get.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import com.privovik.resources.Text
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature
import com.privovik.squireui.utils.ModalView
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import com.badoo.ribs.core.view.RibView
import com.badoo.ribs.core.view.ViewFactory

interface EditProfileContainerView : RibView,
    ModalView,
    ObservableSource<EditProfileContainerFeature.Wish>,
    Consumer<EditProfileContainerView.ViewModel>
{
    sealed class Event

    interface Factory : ViewFactory<Nothing?, EditProfileContainerView>
    /**
     * StateToViewModel builds this from the feature state in the interactor, and it is pushed to
     * the view for each state emitted while the view is started.
     */
    data class ViewModel(
        val firstStepVisible : Boolean,
        val secondStepVisible : Boolean,
        val firstStepActive : Boolean,
        val actionText: Text,
        val saveButtonEnabled: Boolean
    )
}

/*
 * Connects the notifications feature to the parent and to the view. While the node exists, parent
 * inputs become feature wishes and feature news becomes outputs. While the view is started, state
 * renders to the view, view wishes reach the feature, and view events and inputs also go to two
 * event consumers.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.ribs.profile_flow.edit_notifications.feature.EditNotificationsFeature
import com.privovik.squire.ribs.profile_flow.edit_notifications.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.edit_notifications.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.edit_notifications.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import com.badoo.ribs.core.view.RibView

internal class EditNotificationsInteractor(
    buildParams: BuildParams,
    private val input: ObservableSource<EditNotifications.Input>,
    @JvmField val output: Consumer<in EditNotifications.Output>,
    private val feature: EditNotificationsFeature,
) : Interactor<RibView>(buildParams, feature) {

    private val onInputEvent = EditNotificationsEventConsumer(this, 0)

    private val onViewEvent = EditNotificationsEventConsumer(this, 1)

    var view: EditNotificationsView? = null

    override fun onAttach(lifecycle: Lifecycle) {
        lifecycle.createDestroy {
            bind((feature.news to output).E0(NewsToOutput))
            bind((input to feature).E0(InputToWish))
        }
    }

    override fun onViewCreated(lifecycle: Lifecycle, ribView: RibView) {
        // The cast throws if the node was given a view of another type.
        val view = ribView as EditNotificationsView
        this.view = view
        view.setup()
        lifecycle.startStop {
            bind((feature to view).E0(StateToViewModel))
            bind(view to feature)
            bind(view to onViewEvent)
            // Inputs already reach the feature through the binding in onAttach. This second
            // binding runs only while the view is started.
            bind(input to onInputEvent)
        }
    }

    /**
     * Returns true even before the view exists, so this screen consumes every back press.
     */
    override fun handleBackPress(): Boolean {
        view?.dismiss()
        return true
    }
}

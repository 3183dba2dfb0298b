/*
 * Wires the container's MVI flow between the view, the feature, the parent and the flow connector.
 * Bindings to the view are made in onViewCreated and hold only while the view lifecycle is
 * started. Bindings to the parent, the connector and the input stream are made in onAttach and
 * hold from create to destroy. Feature news goes both to the parent's output, mapped by
 * NewsToOutput, and unmapped to the connector's wish.
 */
package com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container

import com.badoo.ribs.clienthelper.interactor.Interactor
import androidx.lifecycle.Lifecycle
import com.badoo.ribs.core.modality.BuildParams
import com.privovik.squire.android.main.KeyboardUpdatesProvider
import com.privovik.squire.ribs.profile_flow.edit_flow.connectors.FlowConnector
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.feature.EditProfileContainerFeature
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.mapper.InputToWish
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.mapper.NewsToOutput
import com.privovik.squire.ribs.profile_flow.edit_flow.edit_profile_container.mapper.StateToViewModel
import com.badoo.mvicore.android.lifecycle.startStop as X0
import com.badoo.mvicore.android.lifecycle.createDestroy as b0
import com.badoo.mvicore.binder.using as E0
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class EditProfileContainerInteractor(
    buildParams : BuildParams,
    private val input : ObservableSource<EditProfileContainer.Input>,
    @JvmField val output : Consumer<in EditProfileContainer.Output>,
    private val flowConnector : FlowConnector,
    @JvmField val feature : EditProfileContainerFeature,
    private val keyboardUpdatesProvider : KeyboardUpdatesProvider
) : Interactor<EditProfileContainerView>(
    buildParams,
    feature
) {

    /**
     * Kept only so that handleBackPress can hide the view; it stays null until onViewCreated runs.
     */
    private var view : EditProfileContainerView? = null
    /**
     * These are two separate consumers of the same type: the one built with 0 takes the view's
     * events, and the one built with 1 takes the flow connector's news.
     */
    private val viewListener = EditProfileContainerNewsConsumer(this, 0)
    private val connectorListener = EditProfileContainerNewsConsumer(this, 1)

    override fun onViewCreated(lifecycleOwner : Lifecycle, view : EditProfileContainerView) {
        this.view = view
        view.show()

        lifecycleOwner.X0 {
            bind((feature to view).E0(StateToViewModel))
            bind(view to feature)
            bind(view to viewListener)
            bind((keyboardUpdatesProvider.keyboardUpdates() to feature).E0 {
                EditProfileContainerFeature.Wish.UpdateKeyboardState(it)
            })
        }
    }

    /**
     * Always consumes the back press by asking the view to hide; before a view exists nothing
     * happens, but true is still returned.
     */
    override fun handleBackPress(): Boolean {
        view?.hide()
        return true
    }

    override fun onAttach(lifecycleOwner: Lifecycle) {
        lifecycleOwner.b0 {
            bind((feature.news to output).E0(NewsToOutput))
            bind(feature.news to flowConnector.wish)
            bind(flowConnector.news to connectorListener)
            bind((input to feature).E0(InputToWish))
        }
    }
}

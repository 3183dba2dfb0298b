/*
 * Defines the root screen's view contract: the view emits Event values as an ObservableSource and
 * takes ViewModel values as a Consumer, and a Factory builds it from an InsetsNotifier. Event has
 * no subclasses here, so the view defines no events of its own.
 */
package com.privovik.squire.ribs.root

import android.graphics.Point
import com.privovik.squire.data.network.di.providers.InsetsNotifier
import com.privovik.resources.Text
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import com.badoo.ribs.core.view.RibView as BaseView
import com.badoo.ribs.core.view.ViewFactory

interface RootView : BaseView, ObservableSource<RootView.Event>, Consumer<RootView.ViewModel> {

    sealed class Event

    data class ViewModel(
        val viewVisible: Boolean = true,
    ) {
        /**
         * Mirrors RootFeature.State.ProcessingState, but Failed carries display Text instead of a
         * Throwable; ViewModel itself only holds viewVisible.
         */
        sealed class ProcessingState {
            object Idle : ProcessingState()
            object Processing : ProcessingState()
            data class Failed(val errorText: Text) : ProcessingState()
            data class Empty(
                val firstItemLogoPosition: Point?
            ) : ProcessingState()
        }
    }

    interface Factory : ViewFactory<InsetsNotifier, RootView>
}

/*
 * Builds the add-card view model from feature state by copying the embedded, default and loading
 * flags and turning any error into display text. One ErrorDelegate serves both invoke and map, so
 * the view's error message and map's text come from the same conversion.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.mapper

import com.privovik.resources.Text
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.ribs.booking_flow.add_new_card.AddNewCardView
import com.privovik.squire.ribs.booking_flow.add_new_card.feature.AddNewCardFeature

internal object StateToViewModel : (AddNewCardFeature.State) -> AddNewCardView.ViewModel {

    /**
     * Created once with the object and shared by every later call.
     */
    private val errorDelegate = ErrorDelegate()

    /**
     * A null error gives a null errorMessage, because errorToText runs only when an error is
     * present.
     */
    override fun invoke(state: AddNewCardFeature.State): AddNewCardView.ViewModel {
        return AddNewCardView.ViewModel(
            embedded = state.embedded,
            makeDefault = state.makeDefault,
            errorMessage = state.error?.let(errorDelegate::errorToText),
            isLoading = state.loading,
        )
    }

    /** The display text for an error, as the view model's error message gets it. */
    fun map(throwable: Throwable): Text = errorDelegate.errorToText(throwable)
}

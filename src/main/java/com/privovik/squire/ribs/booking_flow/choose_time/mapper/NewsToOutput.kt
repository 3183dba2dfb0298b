/*
 * Maps each feature news one-to-one onto a RIB output, passing through the selected time, the
 * waiting-list date or the throwable.
 */
package com.privovik.squire.ribs.booking_flow.choose_time.mapper

import com.privovik.squire.ribs.booking_flow.choose_time.ChooseTime
import com.privovik.squire.ribs.booking_flow.choose_time.feature.ChooseTimeFeature

/**
 * Transforms all news from the feature to the output used by the RIB.
 */
object NewsToOutput : Function1<ChooseTimeFeature.News, ChooseTime.Output> {
    override fun invoke(news: ChooseTimeFeature.News): ChooseTime.Output {
        // The when has no else, so adding a news subtype stops compilation until it is mapped
        // here.
        return when (news) {
            is ChooseTimeFeature.News.FinishedSelection -> ChooseTime.Output.ChosenTime(news.selectedTime)
            is ChooseTimeFeature.News.PutOnWaitingList -> ChooseTime.Output.WaitingListDateSelected(news.selectedDate)
            is ChooseTimeFeature.News.ErrorOccurred -> ChooseTime.Output.ErrorOccurred(news.throwable)
        }
    }
}

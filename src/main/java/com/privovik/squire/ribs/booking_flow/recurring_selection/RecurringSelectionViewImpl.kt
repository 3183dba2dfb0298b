/*
 * Renders the recurring-period picker and turns user taps into RecurringSelectionFeature wishes.
 * Each ViewModel given to accept is mapped into SimpleTextItem rows for TextItemsAdapter and also
 * drives the loading indicator and the save button. Row taps travel through the adapter's
 * OnItemSelected callback into the feature relay, and subscribe hands observers straight to that
 * relay. The Factory inflates the binding inside the given parent without attaching it.
 */
package com.privovik.squire.ribs.booking_flow.recurring_selection

import com.badoo.ribs.core.Node as RibNode
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.squire.databinding.RibRecurringSelectionBinding
import com.privovik.squire.ribs.booking_flow.recurring_selection.feature.RecurringSelectionFeature
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import io.reactivex.functions.Consumer as ViewRenderer

internal class RecurringSelectionViewImpl(
    private val binding: RibRecurringSelectionBinding,
) : RecurringSelectionView, InputPasswordListener<RecurringSelectionFeature.Wish>, ViewRenderer<RecurringSelectionView.ViewModel> {

    class Factory : RecurringSelectionView.Factory {
        override operator fun invoke(p1: Nothing?): (ViewGroup) -> RecurringSelectionView = {
            RibRecurringSelectionBinding.inflate(LayoutInflater.from(it.context), it, false)
                .let { binding -> RecurringSelectionViewImpl(binding) }
        }
    }

    /**
     * Outgoing wish stream. As a PublishRelay, it delivers only to observers already subscribed,
     * so wishes emitted before subscribe are not replayed. It is declared above init so it already
     * exists when the selection callback captures it.
     */
    val feature = ContainerFeature.create<RecurringSelectionFeature.Wish>()
    override val androidView: FrameLayout = binding.root
    /**
     * Assigned in the init block rather than here, after feature has been created.
     */
    private val itemsAdapter: TextItemsAdapter<Int>


    override fun accept(viewModel: RecurringSelectionView.ViewModel) {

        // Each period becomes one row. The period both picks the plural form and fills in its
        // number, so period 3 chooses the quantity form for 3 and formats 3 into it. The row is
        // marked selected only when it equals selectedPeriod.
        itemsAdapter.submitList(
            viewModel.periods.map { period ->
                SimpleTextItem(
                    text = androidView.resources.getQuantityString(
                        R.plurals.plurals_every_week,
                        period,
                        period
                    ),
                    payload = period,
                    selected = viewModel.selectedPeriod == period
                )
            }
        )
        binding.progressIndicator.setLoading(viewModel.isLoading)
        // Save stays disabled for as long as isLoading is true.
        binding.repeatSave.isEnabled = !viewModel.isLoading
    }

    override fun subscribe(p0: PasswordWish<in RecurringSelectionFeature.Wish>) {
        feature.subscribe(p0)
    }

    init {
        // Save and close share one listener class, told apart only by the integer passed along
        // with this view.
        binding.repeatSave.setOnClickListener(RecurringSelectionButtonListener(this, 0))
        binding.close.setOnClickListener(RecurringSelectionButtonListener(this, 1))
        itemsAdapter = TextItemsAdapter<Int>(
            object : OnItemSelected<Int> {
                override fun onSelected(item: SimpleTextItem<Int>) {
                    feature.accept(RecurringSelectionFeature.Wish.SelectedPeriod(item.payload))
                }
            },
            object : DiffUtil.ItemCallback<SimpleTextItem<Int>>() {

                // Full equality also compares selected and payload, so a row whose selection flips
                // is rebound.
                override fun areContentsTheSame(
                    oldItem: SimpleTextItem<Int>,
                    newItem: SimpleTextItem<Int>
                ): Boolean = oldItem == newItem

                // Rows are matched by text alone, so two periods that yield the same string would
                // be treated as the same item.
                override fun areItemsTheSame(
                    oldItem: SimpleTextItem<Int>,
                    newItem: SimpleTextItem<Int>
                ): Boolean = oldItem.text == newItem.text
            }
        )
        binding.repeatItems.apply {
            adapter = itemsAdapter
            layoutManager = LinearLayoutManager(binding.context)
        }
    }

    override fun getParentViewForChild(ribNode: RibNode): ViewGroup = androidView
}

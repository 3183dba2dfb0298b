/*
 * Shows the payment cards in a RecyclerView and turns user actions into CardsView.Event values.
 * Row taps, swipes and the two buttons push events into containerFeature, and subscribe hands
 * those events to the listener. accept redraws the list and the loading state from each ViewModel,
 * and it reattaches the swipe helper that init creates.
 */
package com.privovik.squire.ribs.home_screen.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jakewharton.rxrelay2.PublishRelay as ContainerFeature
import io.reactivex.ObservableSource as InputPasswordListener
import io.reactivex.Observer as PasswordWish
import com.privovik.common.logging.Logger as Logger3
import io.reactivex.functions.Consumer as ViewRenderer
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.context
import com.privovik.squire.databinding.RibCardsBinding
import com.privovik.squireui.widgets.SmartDividerItemDecorator
import com.badoo.ribs.core.Node as RibNode

class CardsViewImpl(
    private val binding: RibCardsBinding
) : CardsView {

    /**
     * A PublishRelay keeps no past values, so any event pushed before something subscribes is
     * dropped.
     */
    @JvmField val containerFeature = ContainerFeature.create<CardsView.Event>()
    private val root = binding.root
    /**
     * A row without a card logs an error and emits no PaymentSelected.
     */
    private val adapter = PaymentItemAdapter(PaymentViewHolder.Type.BIG) { item ->
        item.card?.let {
            containerFeature.accept(CardsView.Event.PaymentSelected(it))
        } ?: run {
            Logger3.error("Card is null")
        }
    }
    private lateinit var itemTouchHelper: ItemTouchHelper

    init {
        binding.cardsList.apply {
            adapter = this@CardsViewImpl.adapter
            layoutManager = LinearLayoutManager(binding.context)
            itemAnimator = DefaultItemAnimator()
            ((itemAnimator) as SimpleItemAnimator).supportsChangeAnimations = false
            val space = root.resources.getDimension(R.dimen.grid_2).toInt()
            addItemDecoration(
                SmartDividerItemDecorator(
                    binding.context
                )
            )

            val itemTouchHelperCallback = RecyclerItemTouchHelper(
                ItemTouchHelper.START,
                ItemTouchHelper.START,
                object : RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
                    override fun onItemDismissed(position: Int) {
                        // position indexes the adapter's current list. The !! throws if that row
                        // has no card, whereas a tap on such a row only logs.
                        val paymentCard = this@CardsViewImpl.adapter.currentList[position].card!!
                        containerFeature.accept(CardsView.Event.DeleteCard(paymentCard))
                    }
                })
            itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        }.also { itemTouchHelper.attachToRecyclerView(it) }

        binding.addNewCard.setOnClickListener(CardsViewClickListener(this, 0))
        binding.close.setOnClickListener(CardsViewClickListener(this, 1))
    }

    override fun accept(vm: CardsView.ViewModel) {
        with(vm) {
            binding.cardsList.apply {
                // While loading, the list is disabled and drawn at half opacity.
                isEnabled = !loading
                alpha = if (loading) 0.5f else 1f
            }

            adapter.submitList(paymentItems)

            // Detaching and reattaching runs the helper's teardown and setup, which clears the
            // swipe state it holds. A row that was swiped away but is still in the new list is
            // then drawn back in place.
            itemTouchHelper.apply {
                attachToRecyclerView(null)
                attachToRecyclerView(binding.cardsList)
            }

            binding.progressIndicator.isLoading = loading
        }
    }

    /**
     * Child ribs attach to the parent of this view's root, not inside root itself.
     */
    override fun getParentViewForChild(ribNode: RibNode): ViewGroup = root.parent as ViewGroup
    override val androidView: ViewGroup get() = root

    override fun subscribe(passwordWish: PasswordWish<in CardsView.Event>) {
        containerFeature.subscribe(passwordWish)
    }

    class Factory : CardsView.Factory {
        /**
         * The binding is inflated without attaching to the parent, which leaves the attaching to
         * the caller.
         */
        override fun invoke(deps: Nothing?): (ViewGroup) -> CardsViewImpl = {
            CardsViewImpl(RibCardsBinding.inflate(LayoutInflater.from(it.context), it, false))
        }
    }
}

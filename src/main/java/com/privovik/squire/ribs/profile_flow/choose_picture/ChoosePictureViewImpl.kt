/*
 * Renders the picture chooser from a binding and turns user input into wishes. Grid taps and
 * button clicks all end up in the wishes relay, which subscribers see through the delegated
 * ObservableSource. Each accepted view model redraws the grid, the empty and loading states and
 * the preview, then may scroll to the selected picture.
 */
package com.privovik.squire.ribs.profile_flow.choose_picture

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.privovik.common.utils.context
import com.privovik.common.utils.setEnabledState as enabledIf
import com.privovik.common.utils.setVisible as visibleIf
import com.privovik.squire.databinding.RibChoosePictureBinding
import com.privovik.squire.ribs.profile_flow.choose_picture.feature.ChoosePictureFeature.Wish
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.isVisibleIn
import com.privovik.squireui.utils.smoothSnapScrollToPosition
import com.privovik.squireui.widgets.GridSpaceItemDecoration
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

class ChoosePictureViewImpl(
    private val binding: RibChoosePictureBinding,
    @JvmField val wishes: PublishRelay<Wish> = PublishRelay.create<Wish>(),
) : ChoosePictureView, ObservableSource<Wish> by wishes, Consumer<ChoosePictureView.ViewModel> {

    private val rootView: ViewGroup = binding.root as ViewGroup

    /**
     * A tap on a grid item becomes a SelectImage wish carrying that image.
     */
    private val picturesAdapter =
        PicturesAdapter { image -> wishes.accept(Wish.SelectImage(image)) }

    init {
        with(binding) {
            val bindingContext = binding.context
            imagesList.apply {
                val rows = 4
                // The second argument is the span count, so the vertical grid holds four pictures
                // per line.
                layoutManager = GridLayoutManager(bindingContext, rows)
                adapter = picturesAdapter
                itemAnimator = DefaultItemAnimator()

                val itemSpace = resources.dpToPx(4)
                addItemDecoration(GridSpaceItemDecoration(itemSpace))
            }

            // Both buttons use the same listener type, bound to this view and told apart only by
            // the integer passed.
            imageAccept.setOnClickListener(ChoosePictureClickListener(this@ChoosePictureViewImpl, 0))
            close.setOnClickListener(ChoosePictureClickListener(this@ChoosePictureViewImpl, 1))
        }
    }

    override val androidView: ViewGroup get() = rootView

    override fun accept(vm: ChoosePictureView.ViewModel) {
        val images = vm.pictures

        // The new list is diffed against the old one with the adapter's callback, so only changed
        // items rebind.
        picturesAdapter.submitList(images)

        binding.imageEmpty.visibleIf(images.isEmpty())

        val isLoading = vm.isLoading
        binding.imageLoading.isLoading = isLoading
        binding.imageAccept.enabledIf(!isLoading)

        Glide.with(binding.imagePreview)
            .load(vm.selectedImage?.contentUri)
            .centerCrop()
            .into(binding.imagePreview)

        // Index of the first selected item, or -1 if there is none; for example, a selected third
        // item gives 2.
        val selectedIndex = images.indexOfFirst { it.selected }

        // Select scroll position.
        if (selectedIndex >= 0) {
            binding.imagesList.apply {
                // Only a holder currently bound at that position is checked, so if the item has no
                // holder, no scroll happens.
                listOf(selectedIndex).toList().forEach { index ->
                    findViewHolderForAdapterPosition(index)?.itemView?.let { itemView ->
                        if (binding.imageAccept.isVisibleIn(itemView, 0)) {
                            smoothSnapScrollToPosition(index)
                            // Because forEach is inline, this return leaves accept itself.
                            return
                        }
                    }
                }
            }
        }
    }

    class Factory : ChoosePictureView.Factory {
        /**
         * The parameter is ignored; the layout is inflated against the parent without being
         * attached, so the parent's layout params still apply.
         */
        override fun invoke(p1: Void?): (ViewGroup) -> ChoosePictureView {
            return { parentViewGroup ->
                val binding = RibChoosePictureBinding.inflate(
                    LayoutInflater.from(parentViewGroup.context),
                    parentViewGroup,
                    false
                )
                ChoosePictureViewImpl(binding)
            }
        }
    }
}

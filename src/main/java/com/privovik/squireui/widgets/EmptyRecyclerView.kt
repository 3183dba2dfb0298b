package com.privovik.squireui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView] that can be set to display a layout on screen when the adapter set to the list
 * is empty.
 *
 * To display the new layout, call [setEmptyViewLayout].
 * @constructor Builds an [EmptyRecyclerView] that inherits all attributes of RecyclerViews
 */
class EmptyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The [RecyclerView] that serves as the scrolling list in this composite widget
     */
    val recyclerView = RecyclerView(context, attrs, defStyleAttr)

    /**
     * The layout currently set to be displayed when the adapter is empty.
     */
    private var emptyView: View? = null

    /**
     * The inner list is added first, so an empty view added later is stacked above it.
     */
    init {
        addView(recyclerView)
    }

    /**
     * Inserts, removals and full changes trigger a recheck. Item change and move callbacks are not
     * overridden, since they cannot change the count.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateEmptyState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateEmptyState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateEmptyState()
        }
    }

    /**
     * The adapter that backs the [RecyclerView]
     */
    var adapter: RecyclerView.Adapter<*>?
        get() {
            return recyclerView.adapter
        }
        set(value) {
            // The observer is moved from the old adapter to the new one so a replaced adapter no
            // longer toggles visibility.
            val oldAdapter = recyclerView.adapter
            oldAdapter?.unregisterAdapterDataObserver(dataObserver)
            recyclerView.adapter = value
            value?.registerAdapterDataObserver(dataObserver)

            updateEmptyState()
        }

    /**
     * Registers a [layoutRes] to be the new layout for when an adapter is empty.
     * @param layoutRes
     */
    fun setEmptyViewLayout(@LayoutRes layoutRes: Int) {
        // Each call inflates and adds another view. Only the latest one is tracked and toggled.
        emptyView = LayoutInflater.from(context).inflate(layoutRes, this, false)
        addView(emptyView)
        updateEmptyState()
    }

    /**
     * The [RecyclerView.LayoutManager] that manages the position of items in this composite View
     */
    var layoutManager: RecyclerView.LayoutManager?
        get() {
            return recyclerView.layoutManager
        }
        set(value) {
            recyclerView.layoutManager = value
        }

    /**
     * The [RecyclerView.ItemAnimator] that manages the state and animations of this element's items
     */
    var itemAnimator: RecyclerView.ItemAnimator?
        get() {
            return recyclerView.itemAnimator
        }
        set(value) {
            recyclerView.itemAnimator = value
        }

    /** [adapter] in the setter form its callers use. */
    @JvmName("applyAdapter")
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter = adapter
    }

    /** [layoutManager] in the setter form its callers use. */
    @JvmName("applyLayoutManager")
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
    }

    /**
     * @param hasFixedSize A boolean to set if the size of the adapter is fixed or dynamic
     */
    fun setHasFixedSize(hasFixedSize: Boolean) {
        recyclerView.setHasFixedSize(hasFixedSize)
    }

    @VisibleForTesting
    internal fun updateEmptyState() {
        // Without an empty view or an adapter, both visibilities are left as they are.
        if (emptyView == null) return

        val adapter = recyclerView.adapter ?: return

        val isEmpty = adapter.itemCount == 0

        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    companion object {
        const val DEFAULT_INDEX = 0;
    }
}

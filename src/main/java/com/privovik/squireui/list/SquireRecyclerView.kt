/*
 * A list view that owns its layout manager, decoration and adapter, and feeds new lists to the
 * adapter's differ. After a list update or a scroll jump, it sends an empty non-touch nested
 * pre-scroll up the view tree. That nudge runs at once if the view is laid out with no layout
 * pending, and otherwise on the next layout change through a one-shot listener. Delegates are
 * registered through addDelegates. That call also caps the recycled-view pool, but only if
 * setMaxRecycledViews was called before it.
 */
package com.privovik.squireui.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privovik.squireui.list.decoration.SquireItemDecoration
import androidx.core.view.ViewParentCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SquireRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Sets a linear layout manager, passes a SquireItemDecoration to g, and installs the adapter
     * through super.setAdapter because the override below always throws.
     */
    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(SquireItemDecoration(context))
        super.setAdapter(SquireListAdapter())
    }

    companion object {
        const val defaultRecycledViews = 0

        // Sends an empty non-touch nested pre-scroll to the first parent that accepts it
        private fun startNestedScrollOnIdle(view: SquireRecyclerView) {
            val layoutManager = view.layoutManager
            if (layoutManager != null && layoutManager is LinearLayoutManager &&
                view.scrollState == SCROLL_STATE_IDLE) {
                // An orientation equal to VERTICAL picks the vertical axis; any other value picks
                // horizontal.
                val axis = if (layoutManager.orientation == RecyclerView.VERTICAL) {
                    ViewCompat.SCROLL_AXIS_VERTICAL
                } else ViewCompat.SCROLL_AXIS_HORIZONTAL
                if (view.isNestedScrollingEnabled) {
                    // Walks up the ancestors, keeping child as the direct child of the current
                    // parent, until one returns true from G. After that parent's calls, the loop
                    // breaks.
                    var parent: ViewParent? = view.parent
                    var child: View = view
                    while (parent != null) {
                        if (ViewParentCompat.onStartNestedScroll(parent, child, view, axis, ViewCompat.TYPE_NON_TOUCH)) {
                            ViewParentCompat.onNestedScrollAccepted(
                                parent,
                                child,
                                view,
                                axis, ViewCompat.TYPE_NON_TOUCH
                            )
                            // Passes zero deltas, with a fresh two-slot array as the out
                            // parameter.
                            ViewParentCompat.onNestedPreScroll(
                                parent,
                                view,
                                0,
                                0,
                                IntArray(2),
                                ViewCompat.TYPE_NON_TOUCH
                            )
                            ViewParentCompat.onStopNestedScroll(parent, view, ViewCompat.TYPE_NON_TOUCH)
                            break
                        } else {
                            // A parent that is not a View, such as the view root, never becomes
                            // child; the walk keeps the previous child and moves up.
                            if (parent is View) {
                                child = parent
                            }
                            parent = parent.parent
                        }
                    }
                }
            }
        }

    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // A pending layout means the new position is not applied yet, so the nudge waits for the
        // listener.
        if(ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            startNestedScrollOnIdle(this)
        } else {
            addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it fires only once for each call.
                    view.removeOnLayoutChangeListener(this)
                    startNestedScrollOnIdle(this@SquireRecyclerView)
                }
            })
        }
    }

    /**
     * Narrows the type to the adapter installed in init; any other adapter would make this cast
     * throw.
     */
    override fun getAdapter(): SquireListAdapter = super.getAdapter() as SquireListAdapter

    /** The items the adapter shows now. */
    val items: List<Any> get() = adapter.items

    /**
     * Hands the items and a callback to the adapter's setItems. The callback runs the same deferred nudge
     * as scrollToPosition, then onDispatched if one was given.
     */
    fun setItems(items: List<Any>, onDispatched: (() -> Unit)? = null) {
        adapter.setItems(items) {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                startNestedScrollOnIdle(this)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        startNestedScrollOnIdle(this@SquireRecyclerView)
                    }
                })
            }
            // This runs even when the nudge is deferred, so it can run before the next layout.
            onDispatched?.invoke()
        }
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Every call throws, including a call with null, so the adapter set in init stays in
        // place.
        throw IllegalArgumentException("SquireRecyclerView manages adapter itself")
    }

    /**
     * Adds each delegate to the adapter's delegate manager in argument order. The pool cap applies
     * only if maxRecycledViews was already set.
     */
    fun addDelegates(vararg delegates: AdapterDelegate<out List<Any>>) {
        val listAdapter = adapter
        @Suppress("UNCHECKED_CAST")
        delegates.forEach { listAdapter.delegateManager.addDelegate(it as AdapterDelegate<List<Any>>) }
        if (maxRecycledViews != null) {
            // Caps the pool for view types 0 until delegates.size
            for (viewType in delegates.indices) {
                val pool = recycledViewPool
                val max = maxRecycledViews!!
                // Drops entries from the end of the scrap heap until at most max remain; for example,
                // a size of 5 with a max of 2 removes the last three.
                pool.setMaxRecycledViews(viewType, max)
            }
        }
    }

    /** The screens' name for [addDelegates]. */
    fun setDelegates(vararg delegates: AdapterDelegate<out List<Any>>) = addDelegates(*delegates)

    /** The screens' name for [setItems] without a callback. */
    fun render(items: List<Any>, onDispatched: (() -> Unit)? = null) = setItems(items, onDispatched)

    /**
     * Null until setMaxRecycledViews is called, and while it is null addDelegates leaves the pool
     * untouched.
     */
    private var maxRecycledViews: Int? = null

    /**
     * This only stores the value, so delegates added earlier keep their existing pool limits.
     */
    fun setMaxRecycledViews(maxRecycledViews: Int) {
        this.maxRecycledViews = maxRecycledViews
    }

}

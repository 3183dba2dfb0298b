/*
 * Acts as a collapsible single-list dropdown: while minimized only the first row, the header, is
 * shown, expand reveals every row and minimize hides them again. Both paths flip
 * SimpleTextAdapter.collapsed and refresh the adapter. They then animate the view's height to its
 * newly measured value, swap the rounded background and rotate the header icon. Taps on any row
 * are passed to selectedListener.
 */
package com.privovik.squireui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squireui.utils.dpToPx

class SelectItemWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    
    interface OnItemSelected {
        fun onItemSelected(item: SimpleTextItem)
    }
    
    enum class State {
        MINIMIZED,
        EXPANDED
    }
    
    var selectedListener: OnItemSelected? = null
    /**
     * Mirrors the adapter's collapsed flag and is set only by expand and minimize.
     */
    var state: State
    
    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(GridSpaceItemDecoration(resources.dpToPx(1)))
        // The adapter must stay a SimpleTextAdapter, because expand, minimize and submitItems cast
        // to it.
        adapter = SimpleTextAdapter(object : OnItemSelected {
            override fun onItemSelected(item: SimpleTextItem) {
                selectedListener?.onItemSelected(item)
            }
        })
        
        state = State.MINIMIZED
        setBackgroundResource(R.drawable.background_input_rounded_8)
    }
    
    companion object {
        
        /**
         * Static so that Java or binding code can call it; marks the view selected and shows every
         * row.
         */
        @JvmStatic
        fun expand(widget: SelectItemWidget) {
        
            widget.also { view ->
                
                view.isSelected = true
                view.state = SelectItemWidget.State.EXPANDED

                (view.adapter as SimpleTextAdapter).collapsed = false
                view.adapter?.notifyDataSetChanged()
    
                view.setBackgroundResource(R.drawable.background_input_rounded_8_active)

                view.animateHeight(null)
                
                (view.findViewHolderForLayoutPosition(0) as SimpleTextViewHolder?)?.also {
                    it.iconView.animate()
                        .rotation(-180f)
                        .setDuration(300)
                        .start()
                }
            }
        }
        
        @JvmStatic
        fun submitItems(listView: SelectItemWidget, items: List<SimpleTextItem>) {
            (listView.adapter as SimpleTextAdapter).submitList(items)
        }
        
        const val DEFAULT_HEIGHT = 0
    }
    
    
    /**
     * Measures the view, animates layoutParams.height over 300 ms from the current height to the
     * measured one, then runs endAction.
     */
    private fun animateHeight(endAction: (() -> Unit)?) {
    
        measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight: Int = this.measuredHeight
        
        ValueAnimator.ofInt(height, measuredHeight).apply {
            duration = 300
            addUpdateListener {
                layoutParams.height = animatedValue as Int
                requestLayout()
            }
            start()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endAction?.invoke()
                }
            })
        }
    }
    
    fun minimize(endAction: (() -> Unit)?) {

        isSelected = false
        state = State.MINIMIZED

        (adapter as SimpleTextAdapter).collapsed = true
        adapter?.notifyDataSetChanged()
        
        // The background returns to the inactive style only once the shrink animation ends.
        animateHeight {
            
            setBackgroundResource(R.drawable.background_input_rounded_8)
            
            endAction?.invoke()
        }
    
        val header = findViewHolderForLayoutPosition(0) as SimpleTextViewHolder?
        header?.iconView?.apply {
            // Rotates the header icon back to 0 degrees, undoing the -180 set by expand.
            animate()
                .rotation(180f-180f)
                .setDuration(300)
                .start()
        }
    }

    /** [selectedListener] in the setter form its callers use. */
    @JvmName("applySelectedListener")
    fun setSelectedListener(listener: OnItemSelected?) {
        selectedListener = listener
    }

    /** A listener given as a lambda. */
    @JvmName("applySelectedListenerBlock")
    fun setSelectedListener(onSelected: (SimpleTextItem) -> Unit) {
        selectedListener = object : OnItemSelected {
            override fun onItemSelected(item: SimpleTextItem) = onSelected(item)
        }
    }

    /** The same as [submitItems], under the name the category row calls. */
    fun setItems(items: List<SimpleTextItem>) {
        submitItems(this, items)
    }

    /** Shows these items (the companion's submitItems on this list). */
    fun submitItems(items: List<SimpleTextItem>) {
        submitItems(this, items)
    }

    /** Minimizes the list, then takes it off screen (GONE) and runs endAction. */
    fun hide(endAction: (() -> Unit)?) {
        minimize {
            visibility = View.GONE
            endAction?.invoke()
        }
    }
}

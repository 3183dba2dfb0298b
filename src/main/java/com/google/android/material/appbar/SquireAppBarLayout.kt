/*
 * App bar whose lifted look can follow the scroll position of a nearby scrolling view. When
 * liftOnScrollEnabled is set, each lifted-state request is replaced by whether the scrolling child
 * found under the CoordinatorLayout parent can scroll up. Switching lift-on-scroll off then
 * removes the state list animator and elevation, and switching it back on restores the saved
 * animator. Every constructor loads the default animator so that it is saved for that restore.
 */
package com.google.android.material.appbar

import android.animation.AnimatorInflater
import android.animation.StateListAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.privovik.SquireGreatestBrothersBarbershop.R
import androidx.core.view.ScrollingView as ScrollableContent

class SquireAppBarLayout : AppBarLayout {

    /**
     * Last animator passed to setStateListAnimator; setLiftOnScroll(false) clears the animator
     * through super, so this copy survives for the later restore.
     */
    private var savedStateListAnimator: StateListAnimator? = null

    /**
     * Set from the styled attributes in the two- and three-argument constructors; the default
     * false keeps the base behaviour.
     */
    var liftOnScrollEnabled: Boolean = false

    constructor(context: Context) : super(context) {
        // Property initializers run after the super constructor, so this assignment in the body,
        // going through the override, is what fills savedStateListAnimator.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            getContext(),
            R.animator.design_appbar_state_list_animator,
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            getContext(),
            R.animator.design_appbar_state_list_animator,
        )
        this.readStyledAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            getContext(),
            R.animator.design_appbar_state_list_animator,
        )
        this.readStyledAttributes(context, attrs)
    }

    /**
     * With the flag set, the requested lifted value is used only when no scrolling child is found;
     * otherwise lifted means the child can scroll up.
     * (Material 1.4.0 has no force flag here: a changed value is always applied.)
     */
    override fun setLiftedState(lifted: Boolean): Boolean {
        // A null from canChildScrollUp, meaning no CoordinatorLayout parent or no scrolling child,
        // falls back to the requested value; super's result is passed on.
        return if (liftOnScrollEnabled) {
            super.setLiftedState(this.canChildScrollUp() ?: lifted)
        } else {
            super.setLiftedState(lifted)
        }
    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        attrs ?: return
        val array = context.theme.obtainStyledAttributes(
            attrs,
            com.privovik.squireui.R.styleable.SquireAppBarLayout,
            0,
            0,
        )
        // The styleable's first attribute holds the flag.
        liftOnScrollEnabled = array.getBoolean(
            0,
            liftOnScrollEnabled,
        )
        array.recycle()
    }

    private fun canChildScrollUp(): Boolean? {
        val parent = this.parent as? CoordinatorLayout ?: return null
        // Searching from the parent lets the search reach siblings of this bar.
        val child = findScrollingChild(this, parent, 0) ?: return null
        // Direction -1 asks whether the content can still scroll toward its top, so true means it
        // is not at the top.
        return child.canScrollVertically(-1)
    }

    override fun setLiftOnScroll(liftOnScroll: Boolean) {
        if (liftOnScrollEnabled) {
            // A request for the current value changes nothing.
            if (isLiftOnScroll != liftOnScroll) {
                if (liftOnScroll) {
                    super.setStateListAnimator(savedStateListAnimator)
                    super.setLiftOnScroll(true)
                    if (liftOnScrollEnabled) {
                        // The lifted state is taken from the child at once rather than on the next
                        // scroll; with no child found the current value is kept.
                        super.setLiftedState(this.canChildScrollUp() ?: isLifted)
                    }
                } else {
                    // Removing the animator first means dropping the lifted state animates
                    // nothing, and the elevation is then zeroed directly.
                    super.setStateListAnimator(null)
                    super.setLiftedState(false)
                    super.setLiftOnScroll(false)
                    elevation = 0f
                }
            }
        } else {
            super.setLiftOnScroll(liftOnScroll)
        }
    }

    override fun setStateListAnimator(stateListAnimator: StateListAnimator?) {
        super.setStateListAnimator(stateListAnimator)
        savedStateListAnimator = stateListAnimator
    }

    companion object {
        // Searches the view tree for a scrolling child, at most five levels deep.
        @JvmStatic
        fun findScrollingChild(layout: SquireAppBarLayout, view: View, depth: Int): View? = when {
            // Scrolling content is returned before the depth check, so a view passed with depth 6
            // is still found if it scrolls, but nothing below it is searched.
            view is ScrollableContent -> view
            depth > 5 || view !is ViewGroup -> null
            else ->
                view.children
                    .filter { it is ScrollableContent }
                    .filter { it.visibility == View.VISIBLE }
                    .filter { it.isNestedScrollingEnabled }
                    .firstOrNull()
                    ?: view.children
                        .mapNotNull {
                            // This pass takes the children in order and returns the first hit; a
                            // child that is itself scrolling content is returned here without the
                            // visibility and nested-scrolling filters of the first pass.
                            findScrollingChild(
                                layout = layout,
                                view = it,
                                depth = depth + 1,
                            )
                        }
                        .firstOrNull()
        }
    }
}

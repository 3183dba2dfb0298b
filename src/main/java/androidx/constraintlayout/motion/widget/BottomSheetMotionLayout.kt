/*
 * The app's MotionLayout for bottom sheets (in MotionLayout's package, to read its package-private
 * fields): the sheet's wrap-content height is that of the start constraint set, and a transition
 * is set only when it is not already the current one.
 */
package androidx.constraintlayout.motion.widget

import android.content.Context
import android.util.AttributeSet

open class BottomSheetMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MotionLayout(context, attrs, defStyleAttr) {

    /** The height measured for the start constraint set. */
    val startWrapHeight: Int get() = mStartWrapHeight

    /** True when [transitionId] is the current transition. */
    fun hasTransition(transitionId: Int): Boolean = mScene?.mCurrentTransition?.id == transitionId
}

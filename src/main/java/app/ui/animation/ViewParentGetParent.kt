/*
 * Function object that returns a ViewParent's own parent, possibly null.
 */
package app.ui.animation

import android.view.ViewParent

object ViewParentGetParent : (ViewParent) -> ViewParent? {
    override fun invoke(target: ViewParent): ViewParent? {
        return target.parent
    }
}

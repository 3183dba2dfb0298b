/*
 * Handles one ValueAnimator update in one of four ways chosen by mode, casting target and extra to
 * the types that branch needs.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.support.v4.media.session.g_2
import android.view.View
import android.view.ViewPropertyAnimator
import app.ui.view.ViewWrapper
import com.privovik.splash.Splash
import com.privovik.splash.SplashFragment
import com.privovik.squireui.widgets.SelectCountryWidget
import com.privovik.squireui.widgets.SelectItemWidget

class AnimationUpdateListener(val target: Any, val mode: Int, val extra: Any) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Casts happen inside each branch, so a mode that does not match its objects throws
        // ClassCastException on the first frame.
        when (mode) {
            0 -> {
                val g = target as g_2
                val vw = g.z as ViewWrapper
                val d = vw.view
                // Invalidates the wrapped view's parent so it redraws on each frame.
                val dv = d.parent as View
                dv.invalidate()
            }

            1 -> {
                val f = target as SplashFragment
                val v = extra as ViewPropertyAnimator
                val p = animation.animatedValue as Float
                // Progress above 0.95 dispatches OnSplashRevealed and clears v's update listener,
                // e.g. 0.96 triggers and exactly 0.95 does not.
                if (p > 0.95f) {
                    with(f) {
                        dispatch(Splash.Msg.OnSplashRevealed)
                        v.setUpdateListener(null)
                    }
                }
            }

            2 -> {
                val animator = target as ValueAnimator
                val view = extra as SelectCountryWidget

                view.apply {

                    // Reads the Int from target rather than from animation. Reassigning
                    // layoutParams makes the widget lay out at the new height.
                    val height = animator.animatedValue as Int

                    layoutParams = layoutParams.apply {
                        this.height = height
                    }
                }

            }

            else -> {
                val animator = target as ValueAnimator
                val view = extra as SelectItemWidget

                view.apply {

                    val height = animator.animatedValue as Int

                    layoutParams = layoutParams.apply {
                        this.height = height
                    }
                }
            }
        }
    }
}

/*
 * A MotionLayout transition listener with empty callbacks, in the shorter forms the cart sheets
 * override: onStarted/onProgressChanged/onCompleted (cart v1) and onTransitionStarted(motionLayout)/
 * onTransitionCompleted(currentId, motionLayout) (cart v2). Each MotionLayout callback calls the
 * short forms that match it; a subclass overrides only those it needs.
 */
package com.privovik.squireui.utils

import androidx.constraintlayout.motion.widget.MotionLayout

abstract class TransitionListenerAdapter : MotionLayout.TransitionListener {

    open fun onStarted(motionLayout: MotionLayout) = Unit

    open fun onProgressChanged(motionLayout: MotionLayout, progress: Float) = Unit

    open fun onCompleted(currentId: Int, motionLayout: MotionLayout) = Unit

    open fun onTransitionStarted(motionLayout: MotionLayout) = Unit

    open fun onTransitionCompleted(currentId: Int, motionLayout: MotionLayout) = Unit

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        onStarted(motionLayout)
        onTransitionStarted(motionLayout)
    }

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
        onProgressChanged(motionLayout, progress)
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        onCompleted(currentId, motionLayout)
        onTransitionCompleted(currentId, motionLayout)
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit
}

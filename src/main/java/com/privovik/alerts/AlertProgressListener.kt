/*
 * Copies each animated Int value into the progress bar of the holder's
 * ItemAlertNotificationBinding; a non-Int value or another binding type makes the casts throw.
 */
package com.privovik.alerts

import android.animation.ValueAnimator
import com.privovik.alerts.databinding.ItemAlertNotificationBinding
import xj.a_2

class AlertProgressListener(
    private val holder: a_2<*, *>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progressBar = (holder.u as ItemAlertNotificationBinding)
            .progress

        progressBar.setProgress(animation.animatedValue as Int)
    }
}

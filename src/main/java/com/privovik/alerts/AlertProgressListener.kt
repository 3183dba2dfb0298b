/*
 * Copies each animated Int value into the progress bar of the holder's
 * ItemAlertNotificationBinding; a non-Int value or another binding type makes the casts throw.
 */
package com.privovik.alerts

import android.animation.ValueAnimator
import com.privovik.alerts.databinding.ItemAlertNotificationBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AlertProgressListener(
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progressBar = (holder.binding as ItemAlertNotificationBinding)
            .progress

        progressBar.setProgress(animation.animatedValue as Int)
    }
}

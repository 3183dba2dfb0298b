package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.view.View
import com.privovik.squire.databinding.ItemAgreementCheckboxesBinding
import com.privovik.squireui.utils.awaitAnimationEnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Cross-fades the first image out and the second in over 450 ms, both running concurrently, then
 * swaps the second image's drawable into the first view so the pair is ready to animate again.
 */
private suspend fun CoroutineScope.animateCheckboxesImages(binding: ItemAgreementCheckboxesBinding, animateExpansion: Boolean) {
    val hiddenAnim = async {
        val animation = binding.firstImageView.animate()
            .alpha(0f)
            .setDuration(450)
        animation.start()
        animation.awaitAnimationEnd()
        animation
    }

    // optionally scale the incoming image back to full size as well
    val showingAnim = async {
        val animation = binding.secondImageView.animate()
            .alpha(1f)
            .apply {
                if (animateExpansion) {
                    scaleX(1f)
                    scaleY(1f)
                }
            }
            .setDuration(450)
        animation.start()
        animation.awaitAnimationEnd()
        animation
    }

    // Both animations must finish before the reset below, otherwise the swapped drawable would
    // appear mid-fade.
    hiddenAnim.join()
    showingAnim.await()

    // reset the images at the end, ready for next time
    with (binding) {
        // After this the first view shows the new image at full alpha, so hiding the second view
        // causes no visible change.
        firstImageView.setImageDrawable(secondImageView.drawable)
        firstImageView.visibility = View.VISIBLE
        firstImageView.alpha = 1f
        secondImageView.visibility = View.GONE
    }
    // short pause before continuing
    delay(50)
}

/**
 * Runs the checkbox cross-fade in [scope]; the focused checkbox also grows back to full size.
 */
internal suspend fun ItemAgreementCheckboxesBinding.animateCheckbox(isActive: Boolean, scope: CoroutineScope) =
    scope.animateCheckboxesImages(this, isActive)

/*
 * Extends the common splash fragment with a small animated loading bar that replaces the hidden
 * splash lines at the top of the splash container. render runs the base rendering first, then
 * fades the bar in while the splash shows and out on error or update prompts.
 */
package com.privovik.squire.screens.splash.branded

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.lifecycleVar
import com.privovik.splash.Splash
import com.privovik.squire.screens.splash.CommonSplashFragment
import com.privovik.squireui.indicators.ProcessingIndicator
import com.privovik.squireui.utils.dpToPx
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat as AnimatedDrawables

class BrandedSplashFragment : CommonSplashFragment() {

    /**
     * Created through lifecycleVar from the initializer below; onClear turns the loading animation
     * off on the cleared indicator.
     */
    private val progressIndicator: ProcessingIndicator? by lifecycleVar(
        true,
        onClear = { it.setLoading(false) },
        initializer = {
            ProcessingIndicator(requireContext()).apply {
                // An 80 by 6 dp bar, centred horizontally inside the container's LinearLayout.
                val w = resources.dpToPx(80)
                val h = resources.dpToPx(6)
                layoutParams = LinearLayout.LayoutParams(w, h).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                loader = AnimatedDrawables.create(context, R.drawable.slower_loading_animation)
                setImageDrawable(loader)
                setLoading(true)
                // Starts fully transparent, so it appears only once render fades it in.
                alpha = 0f
            }
        }
    )

    /**
     * ContentRequested and unlisted states leave the bar's alpha as it is; for example, a
     * ContentRequested after Splash keeps the bar visible.
     */
    override fun render(state: Splash.State) {
        super.render(state)
        when (state) {
            is Splash.State.Splash -> animateIndicatorAlpha(true)
            is Splash.State.Error -> animateIndicatorAlpha(false)
            is Splash.State.OnSplashResultState.ContentRequested -> Unit
            is Splash.State.OnSplashResultState.ForceUpdate -> animateIndicatorAlpha(false)
            is Splash.State.OnSplashResultState.SoftUpdate -> animateIndicatorAlpha(false)
            else -> Unit
        }
    }

    /**
     * Animates alpha over 200 ms; does nothing while the indicator is null.
     */
    fun animateIndicatorAlpha(visible: Boolean) {
        progressIndicator?.animate()
            ?.alpha(if (visible) 1f else 0f)
            ?.setDuration(200)
            ?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding
            .apply {
                splashLines.visibility = View.GONE
                // Index 0 places the bar before the container's existing children.
                splashContainer.addView(progressIndicator, 0)
            }
    }

    companion object
}

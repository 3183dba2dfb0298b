/*
 * Switches an inflated layout between a progress bar and a success icon. showLoadingState resets
 * both instantly: the bar is fully shown, and the icon is collapsed to zero scale and alpha and
 * gone. animateLoadingToSuccess shrinks and fades the bar while growing the icon over 300 ms, and
 * suspends until both finish.
 */
package com.privovik.squireui.indicators

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.privovik.squireui.databinding.ComponentLoadingWithSuccessBinding
import com.privovik.squireui.utils.awaitAnimationEnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class SquireLoadingWithSuccessWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ComponentLoadingWithSuccessBinding.inflate(LayoutInflater.from(context), this)
    private val animationDuration = 300L

    private suspend fun animateVisibilityChange(view: View, show: Boolean) {
        // A GONE view is made visible first so it can be seen growing; afterwards a hidden view
        // becomes GONE and no longer takes space.
        view.visibility = View.VISIBLE
        val animator = view.animate()
            .scaleX(if (show) 1f else 0f)
            .scaleY(if (show) 1f else 0f)
            .alpha(if (show) 1f else 0f)
            .setDuration(animationDuration)
        animator.start()
        animator.awaitAnimationEnd()
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Both animations run as jobs in the given scope, not in the caller's, and joinAll returns
     * once both have ended.
     */
    suspend fun animateLoadingToSuccess(scope: CoroutineScope) {
        joinAll(
            scope.launch { animateVisibilityChange(binding.progressBar, false) },
            scope.launch { animateVisibilityChange(binding.successIcon, true) }
        )
    }

    /**
     * Call this before animateLoadingToSuccess, since the icon only grows from scale and alpha
     * zero if it starts there.
     */
    fun showLoadingState() {
        binding.progressBar.apply {
            visibility = View.VISIBLE
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }
        binding.successIcon.apply {
            visibility = View.GONE
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
        }
    }
}

/*
 * Draws the splash screen for each Splash.State and sends user input back as Splash.Msg through
 * dispatch. The Splash state plays the line and logo animations, parks the bullet off-screen and
 * shows the version and flavor. The error and update states go through showError, which dims the
 * scene, lifts the logo and then shows a message with a button. ContentRequested runs a coroutine:
 * it fades the lines, sweeps the bullet, captures the view of the fragment that args points to,
 * and reveals that image while the captured logo splits into halves that fly apart. Only after all
 * of this does it dispatch OnSplashRevealed, and Content hides the whole root.
 */
package com.privovik.splash

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.RectEvaluator
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.animation.PathInterpolator

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.insets.applyDefaultBottomInsets
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.fragments.FragmentAnimation
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.context
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Text
import com.privovik.splash.databinding.FragmentSplashBinding
import com.privovik.squireui.utils.awaitCompletion
import com.privovik.squireui.utils.awaitEnd
import com.privovik.squireui.utils.capture
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.handleTouchEventOnView

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import timber.log.Timber

open class SplashFragment : EffektFragment<Splash.State, Splash.Msg, Splash.Deps>(R.layout.fragment_splash) {

    /**
     * Read only in the ContentRequested branch, where it picks which sibling fragment in
     * parentFragmentManager gets captured; setArgs can supply the container-id form.
     */
    private var args: SplashArgs by FragmentArgumentDelegate()
    protected val binding by viewBindingFragment(FragmentSplashBinding::bind)
    /**
     * How long the logo must be held before onLongPress fires; it is open so a subclass can change
     * it.
     */
    open val longPressDelayMillis: Long = 1500L

    /**
     * How long a subclass keeps its splash up; the base sets none and leaves the timing to the
     * controller.
     */
    open val splashDurationMillis: Long = 0L

    /**
     * The back callback is enabled exactly while the splash is visible, so back presses go to the
     * splash only while it is on screen; if onBackPressedCallback is null, only the visibility
     * changes.
     */
    private fun setRootVisible(visible: Boolean) {
        onBackPressedCallback?.isEnabled = visible
        binding.root.isVisible = visible
    }

    /**
     * One easing curve is shared by the half, clip and scale animations, so these parts of the
     * reveal move with the same timing.
     */
    private val customEaseAnimator: PathInterpolator = PathInterpolator(0.13f, 0.0f, 0.11f, 1f)

    override val viewModel: SplashViewModel by viewModel()

    /**
     * The fragment does not handle back itself; it passes the activity to the controller in
     * OnBackClicked.
     */
    override fun backPressAction(): (() -> Unit)? = {
        dispatch(Splash.Msg.OnBackClicked(requireActivity()))
    }

    companion object {
        /**
         * The parameter named context is the fragment itself. The method sizes the chosen half
         * view to half the root height and fades it to alpha 0 in 150 ms. Over 680 ms it moves the
         * view by the full root height, up for the top half and down for the bottom half. With a
         * 1920 px root, each half is 960 px tall and the top half ends at translationY -1920.
         */
        fun animateHalf(context: SplashFragment, top: Boolean, bitmap: Bitmap?): AnimatorSet {
            val combinedHeight = context.binding.root.height
            val halfOwner = if (top) context.binding.topHalf else context.binding.bottomHalf
            // With a null bitmap, the half view keeps whatever image it already had, but it is
            // still resized and animated.
            bitmap?.let { map ->
                val half = try {
                    // The bottom slice starts at the midpoint and covers the rest of the map.
                    // For a 101 px map, the top slice covers rows 0 to 49 and the bottom
                    // slice covers rows 50 to 100.
                    if (top) Bitmap.createBitmap(map, 0, 0, map.width, map.height / 2) else {
                        Bitmap.createBitmap(
                            map,
                            0,
                            map.height / 2,
                            map.width,
                            map.height - map.height / 2
                        )
                    }
                } catch (error: Throwable) {
                    // If the crop fails, for example when memory runs out, the failure is logged
                    // rather than thrown, and the half view is given no image.
                    System.gc()
                    Timber.e(error)
                    null
                }
                // This runs even when half is null, which clears the view's image.
                halfOwner.setImageBitmap(half)
            }
            // Set half height
            halfOwner.updateLayoutParams {
                height = combinedHeight / 2
            }
            val fadeTop = ObjectAnimator.ofFloat(halfOwner, "alpha", 0f).apply {
                duration = 150
                interpolator = context.customEaseAnimator
            }
            val translationY = combinedHeight.toFloat().let { fullHeight -> if (top) -fullHeight else fullHeight }
            val moveTop =
                ObjectAnimator.ofFloat(halfOwner, "translationY", translationY).apply {
                    duration = 680
                    interpolator = context.customEaseAnimator
                }
            val topSet = AnimatorSet().apply {
                playTogether(fadeTop, moveTop)
            }
            // The set is already started here, so callers only await it and must not start it
            // again.
            topSet.start()
            return topSet
        }

        /**
         * Hides the bottom container and stops the line and logo animations. It then moves the
         * bullet to translationX equal to the root width and suspends until that finishes. Because
         * render parks the bullet at minus the root width, on a 1080 px root it travels from -1080
         * to 1080 in 460 ms.
         */
        suspend fun animateBullet(context: SplashFragment) {
            context.binding.run {
                bottomContainer.isInvisible = true
                splashLines.cancelAnimation()
                splashSquireLogo.stop()
                splashBullet.isVisible = true

                val bulletAnimator = splashBullet.animate()
                    .translationX(root.width.toFloat())
                    .apply {
                        setDuration(460)
                    }

                bulletAnimator.awaitEnd()
            }
        }
    }

    @Suppress("LongMethod")
    override fun render(state: Splash.State) {
        with(binding) {
            when (state) {
                is Splash.State.Splash -> {
                    // Every state except Content makes the root visible again.
                    setRootVisible(true)
                    splashLinesForeground.alpha = 1.0F
                    splashedContentView.isInvisible = true
                    bottomContainer.isVisible = true

                    // Parks the bullet one full width to the left, off-screen, as the start point
                    // for animateBullet.
                    val startSplashTextTranslation = -root.width.toFloat()
                    with(splashBullet) {
                        translationX = startSplashTextTranslation
                        visibility = View.VISIBLE
                    }

                    // Lines
                    val lines = splashLines
                    // Fading the lines back to alpha 1 undoes the 0.3 dimming that showError
                    // applies.
                    lines.playAnimation()
                    lines.animate()
                        .alpha(1.0F)
                        .setDuration(500L)

                    // The logo's translationY is reset to 0 below, which undoes the lift from
                    // showError when the screen returns from an error.
                    splashSquireLogo.start()
                    retry.visibility = View.INVISIBLE
                    splashLogo.isVisible = true
                    with(splashSquireLogo) {
                        visibility = View.VISIBLE
                        animate().translationY(0.0F)
                    }

                    // A null appVersion leaves the version text empty.
                    val text = state.appVersion?.render(requireContext())
                    version.text = text

                    val label = state.appFlavor

                    with(flavor) {
                        // The flavor label is shown only when the state carries one.
                        isVisible = label != null
                        label?.applyTo(this)
                    }

                    versionContainer.isVisible = true
                    updateLater.isVisible = false
                }
                is Splash.State.Error -> {
                    setRootVisible(true)

                    // The error text comes from the state, and the button is labelled with the
                    // retry string.
                    val retry = Text.ResText(R.string.retry)

                    showError(state.message, retry)
                }

                is Splash.State.OnSplashResultState.ForceUpdate -> {
                    setRootVisible(true)
                    val message = Text.ResText(R.string.force_update_descr)
                    val cta = Text.ResText(R.string.update_now)

                    showError(message, cta)

                    // The force-update screen offers no "later" option. The soft-update branch
                    // below shows that option and hides the version instead.
                    updateLater.isVisible = false
                }

                is Splash.State.OnSplashResultState.SoftUpdate -> {
                    setRootVisible(true)
                    val message = Text.ResText(R.string.soft_update_descr)
                    val cta = Text.ResText(R.string.update_now)

                    showError(message, cta)

                    updateLater.isVisible = true
                    versionContainer.isVisible = false
                }

                is Splash.State.OnSplashResultState.ContentRequested -> {
                    setRootVisible(true)
                    // The coroutine is tied to the view lifecycle, so if the view is destroyed
                    // mid-reveal it is cancelled and OnSplashRevealed is never dispatched.
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The foreground fade runs in parallel with the content chain. Inside that
                        // chain, each step waits for the one before it unless it is started with
                        // async.
                        val foreground = async {
                            splashLinesForeground.animate()
                                .alpha(0.0F)
                                .setDuration(600L).awaitEnd()
                        }

                        val content = async {
                            splashLines.animate()
                                .alpha(0.0F)
                                .setDuration(600L).awaitEnd()
                            animateBullet(this@SplashFragment)
                            splashedContentView.isInvisible = true

                            val arguments = args
                            // singleOrNull gives null when zero or several fragments match, so the
                            // capture and the revealed image are then null.
                            val homeFragment = parentFragmentManager.fragments
                                .singleOrNull { fragment ->
                                    when (arguments) {
                                        is SplashArgs.ContentByContainerId ->
                                            fragment.id == arguments.containerId
                                        is SplashArgs.ContentByFragmentName ->
                                            fragment.javaClass.simpleName == arguments.simpleName
                                    }
                                }
                            val homeFragmentView = homeFragment?.view

                            // RGB_565 has no alpha channel and uses 2 bytes per pixel.
                            splashedContentView.setImageBitmap(
                                homeFragmentView?.capture(Bitmap.Config.RGB_565)
                            )

                            // Reveal the captured content from its horizontal center line
                            val clipBounds = async {
                                // The reveal starts from a zero-height rectangle at the visible
                                // rect's centerY and grows back to that rect. For a visible rect
                                // spanning 0 to 1920, it starts with top and bottom at 960 and
                                // opens evenly up and down.
                                val clipRectBottom = Rect()

                                splashedContentView.getLocalVisibleRect(clipRectBottom)
                                val clipRectTop = Rect(
                                    clipRectBottom.left,
                                    clipRectBottom.centerY(),
                                    clipRectBottom.right,
                                    clipRectBottom.centerY()
                                )
                                ObjectAnimator.ofObject(
                                    splashedContentView,
                                    "clipBounds",
                                    RectEvaluator(),
                                    clipRectTop,
                                    clipRectBottom
                                ).apply {
                                    duration = 400
                                    interpolator = customEaseAnimator
                                    start()
                                }.awaitCompletion()
                            }

                            // The scale runs from 0.75 to 1 over the same 400 ms as the clip, so
                            // the two finish together; the update listener forces a redraw on
                            // every frame.
                            val scaleContent = async {
                                splashedContentView.isVisible = true
                                splashedContentView.scaleX = 0.75f
                                splashedContentView.scaleY = 0.75f
                                splashedContentView.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(400L)
                                    .setInterpolator(customEaseAnimator)
                                    .apply {
                                        setUpdateListener {
                                            splashedContentView.invalidate()
                                        }
                                    }.awaitEnd()
                            }

                            // The logo is captured before it is hidden, so both halves are cut
                            // from what was on screen; capture may give null, which animateHalf
                            // tolerates.
                            val bitmap = splashLogo.capture(Bitmap.Config.ARGB_8888)

                            // The real logos are hidden, so only the two bitmap halves are seen
                            // moving apart.
                            retry.isInvisible = true
                            splashLogo.isInvisible = true
                            splashSquireLogo.isInvisible = true

                            val topHalf = async {
                                val combined = animateHalf(
                                    this@SplashFragment,
                                    true,
                                    bitmap
                                )
                                combined.awaitCompletion()
                            }

                            val bottomHalf = async {
                                val combined = animateHalf(
                                    this@SplashFragment,
                                    false,
                                    bitmap
                                )
                                combined.awaitCompletion()
                            }

                            // The logo bitmap is recycled only after all four animations are
                            // awaited, because both halves were cut from it.
                            clipBounds.join()
                            scaleContent.await()
                            topHalf.await()
                            bottomHalf.await()

                            // Clean
                            bitmap?.recycle()
                        }

                        // OnSplashRevealed is dispatched only when both the foreground fade and
                        // the whole content chain have finished.
                        foreground.join()
                        content.await()
                        dispatch(Splash.Msg.OnSplashRevealed)
                    }
                }

                is Splash.State.Content -> setRootVisible(false)
            }
        }
    }

    /**
     * Dims the lines to alpha 0.3, pauses them and stops the logo. It then raises the logo by
     * dpToPx of the message's measured height plus 60; a message 40 tall passes 100 to dpToPx. The
     * message, the button label and the retry container appear only when that move ends.
     */
    private fun showError(message: Text, cta: Text.ResText) {
        with(binding) {
            val lines = splashLines
            lines.animate().alpha(0.3F)
            lines.pauseAnimation()

            splashSquireLogo.stop()

            val messageText = message.resolve(requireContext())
            val bounds = Rect()
            // The bounds are measured with the message view's paint over the whole string as one
            // line, so wrapping is not taken into account.
            binding.message.paint.getTextBounds(messageText, 0, messageText.length, bounds)

            val ctaText = cta.resolve(requireContext())

            // Move the logo up to make room for the message
            splashSquireLogo.animate()
                .translationY(-binding.context.resources.dpToPx(bounds.height() + 60).toFloat())
                .withEndAction {
                    binding.message.text = messageText
                    button.text = ctaText
                    retry.isVisible = true
                }
            splashSquireLogo.visibility = View.VISIBLE
        }
    }

    override val animation: FragmentAnimation? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            // Both buttons only dispatch messages; what they do in each state is up to the
            // controller.
            button.setOnClickListener { dispatch(Splash.Msg.OnButtonClicked(requireActivity())) }
            updateLater.setOnClickListener { dispatch(Splash.Msg.OnUpdateLaterClicked) }

            // A long press on the logo switches the environment
            splashSquireLogo.handleTouchEventOnView(
                delayMillis = longPressDelayMillis,
                onPressCallback = {
                    dispatch(Splash.Msg.PostponeUiStateUpdates(true))
                },
                onReleaseCallback = {
                    dispatch(Splash.Msg.PostponeUiStateUpdates(false))
                },
                onLongPress = {
                    dispatch(Splash.Msg.OnSwitchEnvironmentClicked)
                }
            )

            root.apply {
                isFocusableInTouchMode = true
                isFocusable = true
            }

            // Bottom insets are applied to the container that holds the version and update
            // controls.
            bottomContainer.applyDefaultBottomInsets()
        }
    }

    /**
     * Only the container-id form of SplashArgs can be set through this method.
     */
    fun setArgs(id: SplashArgs.ContentByContainerId) {
        args = id
    }
}

/*
 * Swaps a fragment's action button for a loading widget and back with parallel fades, and moves
 * the widget from loading to success. A single state field records what is showing, and
 * transitionTo reads it to choose which animation to start. Each new animation first cancels the
 * job held in animationJob, so only one runs at a time. Animations run in the view lifecycle
 * scope, so transitionTo needs the fragment's view to exist. Two extension functions build the
 * delegate with requireView as its root.
 */
package com.privovik.common.presentation.fragments.delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.privovik.squireui.indicators.SquireLoadingWithSuccessWidget
import com.privovik.squireui.utils.awaitAnimationEnd
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class FragmentButtonOrLoadingDelegate(
    fragment: Fragment,
    rootProvider: () -> View,
    private val loadingViewProvider: () -> View,
    private val buttonViewProvider: () -> View,
) : FragmentDelegate<FragmentButtonOrLoadingDelegate>(fragment, rootProvider) {

    enum class State {
        ShowLoading,
        ShowSuccess,
        ShowButton
    }

    /**
     * Starts as ShowButton, so a first transitionTo(ShowButton) returns early without animating.
     */
    private var state: State = State.ShowButton
    private var animationJob: Job? = null

    // Fades the view in or out, keeping it visible while the animation runs.
    private suspend fun View.animateVisibilityChange(visible: Boolean) {
        // Set visible first so a fade-in of a view that was GONE can be seen at all.
        visibility = View.VISIBLE
        animate()
            .alpha(if (visible) 1f else 0f)
            .setDuration(ANIMATION_DURATION_MS)
            .run {
                start()
                awaitAnimationEnd()
            }
        // After a fade-out the view becomes GONE, so it no longer takes layout space or receives
        // touches.
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun cancelAnimation() {
        // Cancelling the launched coroutine also cancels its async children.
        animationJob?.cancel()
        animationJob = null
    }

    fun transitionTo(newState: State) {
        // Repeating the current state starts no animation, so repeated ShowLoading calls do not
        // restart the fades.
        if (state == newState) return
        when (newState) {
            State.ShowButton -> {
                animationJob?.cancel()
                animationJob = fragment.viewLifecycleOwner.lifecycleScope
                    .launch {
                        // Both fades run at once, and awaitAll returns only after both
                        // animateVisibilityChange calls have completed.
                        awaitAll(
                            async {
                                buttonViewProvider.invoke()
                                    .animateVisibilityChange(visible = true)
                            },
                            async {
                                loadingViewProvider.invoke()
                                    .animateVisibilityChange(visible = false)
                            }
                        )
                    }
            }

            State.ShowLoading -> {
                // Coming from ShowSuccess, only the widget's look is reset and no fade runs.
                if (state != State.ShowButton) {
                    (loadingViewProvider.invoke() as SquireLoadingWithSuccessWidget)
                        .showLoadingState()
                } else {
                    (loadingViewProvider.invoke() as SquireLoadingWithSuccessWidget)
                        .showLoadingState()
                    animationJob?.cancel()
                    animationJob = fragment.viewLifecycleOwner.lifecycleScope
                        .launch {
                            awaitAll(
                                async {
                                    buttonViewProvider.invoke()
                                        .animateVisibilityChange(visible = false)
                                },
                                async {
                                    loadingViewProvider.invoke()
                                        .animateVisibilityChange(visible = true)
                                },
                            )
                        }
                }
            }

            State.ShowSuccess -> {
                // Success is reached only from ShowLoading; otherwise the call returns before
                // state is updated, so ShowButton followed by ShowSuccess leaves ShowButton.
                if (state != State.ShowLoading) return

                (loadingViewProvider.invoke() as SquireLoadingWithSuccessWidget)
                    .showLoadingState()

                // The previous job is cancelled before launching, so a running fade cannot overlap
                // the success animation.
                animationJob?.cancel()
                animationJob = fragment.viewLifecycleOwner.lifecycleScope
                    .launch {
                        (loadingViewProvider.invoke() as SquireLoadingWithSuccessWidget)
                            .animateLoadingToSuccess(this)
                    }
            }
        }
        // Recorded when an animation is launched, not when it ends, so a quick next call already
        // sees the new state.
        state = newState
    }

    /** [transitionTo] under the name the confirm sheet calls. */
    fun setState(newState: State) = transitionTo(newState)

    companion object {
        // Length of each fade in animateVisibilityChange, in milliseconds.
        private const val ANIMATION_DURATION_MS = 300L
    }
}

/**
 * requireView is passed as a reference, so it runs only when the root provider is invoked, and it
 * throws then if the fragment has no view.
 */
fun Fragment.buttonOrLoadingDelegate(
    loadingViewProvider: () -> View,
    buttonViewProvider: () -> View
) =
    FragmentButtonOrLoadingDelegate(
        this,
        rootProvider = this::requireView,
        loadingViewProvider = loadingViewProvider,
        buttonViewProvider = buttonViewProvider
    )

/**
 * [buttonOrLoadingDelegate] as a property delegate (`val x by fragmentButtonOrLoadingDelegate(…)`),
 * made with the fragment so it follows every view lifecycle.
 */
fun Fragment.fragmentButtonOrLoadingDelegate(
    loadingProvider: () -> View,
    buttonProvider: () -> View,
): Lazy<FragmentButtonOrLoadingDelegate> = lazyOf(buttonOrLoadingDelegate(loadingProvider, buttonProvider))

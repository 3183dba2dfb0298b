/*
 * Shows a non-hideable bottom sheet while a booking is processed, and animates between the
 * loading, error and success states. The sheet fades in when its view is created. After that,
 * `render` reacts to one-shot state events by launching animation coroutines on the view lifecycle
 * scope. Each animation sequence dispatches a message back to the view model only after all of its
 * parallel parts have finished. `isError` is written on every render and read by both the
 * dismissibility getter and the back callback, so those two follow the latest rendered state.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.processing

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RawRes
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.ExpandedBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.scrim.ScrimInfo
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Color
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentBookingProcessingBinding
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.utils.awaitEnd
import com.privovik.squireui.utils.awaitAnimationEnd
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class BookingProcessingFragment : BottomSheetFragment<
    BookingProcessing.State,
    BookingProcessing.Msg,
    BookingProcessing.Deps
    >(layoutRes = R.layout.fragment_booking_processing) {

    companion object {}

    override val viewModel: BookingProcessingViewModel by viewModel()

    private val binding by viewBindingFragment(FragmentBookingProcessingBinding::bind)

    override val backgroundColor: Color
        get() = themeColor
    // Written only in `render`, so it stays false until the first state arrives.
    private var isError: Boolean = false
    // The getter ties dismissibility to the error state, so the sheet can only be dismissed while
    // the error result is showing.
    override var isDismissible: Boolean
        get() = isError
        set(value) {
            throw NullPointerException()
        }

    private val sheetAppearance = ExpandedBottomSheetAppearance()
    private val themeColor = Color.ThemeColor(android.R.attr.colorBackground)

    // Keeps the sheet expanded with a fully transparent, zero-amount scrim. `isHideable = false`
    // stops it from being dragged away while processing runs.
    override fun initBehavior(behavior: SquireBottomSheetBehavior<*>, container: ViewGroup) {
        super.initBehavior(behavior, container)
        behavior.showAppearance(sheetAppearance)
        behavior.scrimInfo = ScrimInfo(Color.PlainColor(0), 0f, false)
        behavior.isHideable = false
    }

    // The `onClear` hook cancels the stored entrance job when this lifecycle-bound property is
    // cleared.
    private var animationJob: Job by lifecycleVar<Job>(onClear = { it.cancel() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched on the view lifecycle scope so the entrance coroutine is tied to the fragment's
        // view rather than to the fragment itself.
        animationJob =
            viewLifecycleOwner.lifecycleScope.launch { animateScreenIn() }

        binding.okButton.setOnClickListener {
            dispatch(
                BookingProcessing.Msg.OnOkButtonClicked
            )
        }
    }

    override fun render(state: BookingProcessing.State) {
        // Recomputed on every render, so back handling and dismissibility track the current
        // `uiState`.
        isError = state.uiState == BookingProcessing.UiState.Error

        // An animation starts only when the event yields content; a null result, such as an
        // already handled event, skips it.
        state.startLoadingToResultAnim
            ?.getContentIfNotHandled()
            ?.let { result ->
                when (result) {
                    is BookingProcessing.ProcessingResult.ProcessingFailed -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            animateError(result)
                        }
                    }

                    is BookingProcessing.ProcessingResult.ProcessingSucceeded -> {
                        viewLifecycleOwner.lifecycleScope.launch {
                            animateSuccess(result)
                        }
                    }
                }
            }

        // The root fade and the content slide run in parallel, and `OnBackAnimFinished` is
        // dispatched only after both jobs have joined.
        state.startBackAnim
            ?.getContentIfNotHandled()
            ?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    listOf(
                        launch {
                            animateScreenRootAlphaOut()
                        },
                        launch {
                            animateContentLayoutOut()
                        }
                    ).joinAll()
                    dispatch(BookingProcessing.Msg.OnBackAnimFinished)
                }
            }
    }

    // `coroutineScope` makes this return only when both child jobs end. The root fades from 0 to 1
    // over 500 ms, while the content waits 250 ms and then slides and fades for 250 ms, so both
    // finish together at about 500 ms.
    private suspend fun animateScreenIn() = coroutineScope {
        val rootView = requireView()
        val contentLayout = binding.contentLayout

        val screenInJob = launch {
            rootView.alpha = 0f
            rootView.animate()
                .alpha(1f)
                .setDuration(500)
                .apply { start() }
                .awaitAnimationEnd()
        }

        val contentLayoutJob = launch {
            // Converts 32 dp to pixels for the current density; for example, at density 2 the
            // content starts 64 px below its resting place.
            contentLayout.translationY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32f,
                contentLayout.resources.displayMetrics
            )
            contentLayout.alpha = 0f

            delay(250)

            contentLayout.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(250)
                .apply { start() }
                .awaitAnimationEnd()
        }

        listOf(screenInJob, contentLayoutJob).joinAll()
    }

    // Slides the content down by the same 32 dp offset over 300 ms, matching the 300 ms root fade
    // it runs alongside.
    private suspend fun animateContentLayoutOut() {
        binding.contentLayout.animate()
            .translationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.displayMetrics))
            .setDuration(300).apply { start() }
            .awaitAnimationEnd()
    }

    // The raw resource must be set before playback starts. Awaiting the end lets callers that join
    // this coroutine wait for the whole Lottie animation.
    private suspend fun playLottieAnimation(@RawRes r: Int) {
        binding.lottieView.setAnimation(r)
        binding.lottieView.playAnimation()
        binding.lottieView.awaitEnd()
    }

    private suspend fun animateProgressBarScalingDown() {
        binding.progressBar.animate()
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(500)
            .apply { start() }
            .awaitAnimationEnd()
    }

    private suspend fun animateScreenRootAlphaOut() {
        requireView().animate()
            .alpha(0f)
            .setDuration(300)
            .apply { start() }
            .awaitAnimationEnd()
    }

    // With the 1300 ms delay the fade ends at about 1600 ms. The success text set at 300 ms
    // therefore stays readable for roughly one second.
    private suspend fun animateStatusAlphaOut() {
        delay(1300)
        binding.statusView.animate()
            .alpha(0f)
            .setDuration(300)
            .apply { start() }
            .awaitAnimationEnd()
    }

    private suspend fun updateProcessingStatus(text: Text) {
        // The 300 ms delay swaps the text partway through the progress bar's 500 ms shrink.
        delay(300)
        binding.statusView.text = text.render(requireContext())
    }

    private suspend fun animateError(result: BookingProcessing.ProcessingResult.ProcessingFailed) {
        // A null transition makes `TransitionManager` use its default transition. The visibility
        // changes made below are then animated instead of appearing abruptly.
        TransitionManager.beginDelayedTransition(binding.root, null)

        coroutineScope {
            listOf(
                launch {
                    animateProgressBarScalingDown()
                },
                launch {
                    playLottieAnimation(R.raw.lottie_processing_error)
                },
                launch {
                    updateProcessingStatus(result.statusText)
                },
                launch {
                    // These views change at once and rely on the delayed transition started above
                    // for their motion.
                    binding.infoView.text = result.infoText.render(requireContext())
                    binding.infoView.visibility = View.VISIBLE
                    binding.okButton.visibility = View.VISIBLE
                }
            ).joinAll()
        }

        // Dispatched only after all four parallel parts have completed.
        dispatch(
            BookingProcessing.Msg.OnLoadingToResultAnimFinished(
                result
            )
        )
    }

    // Unlike the error path, no delayed transition is started, and the status text fades out at
    // the end instead of buttons appearing.
    private suspend fun animateSuccess(result: BookingProcessing.ProcessingResult) {
        coroutineScope {
            listOf(
                launch {
                    animateProgressBarScalingDown()
                },
                launch {
                    playLottieAnimation(R.raw.lottie_processing_success)
                },
                launch {
                    updateProcessingStatus(Text.ResText(R.string.booking_success))
                },
                launch {
                    animateStatusAlphaOut()
                }
            ).joinAll()
        }

        dispatch(
            BookingProcessing.Msg.OnLoadingToResultAnimFinished(
                result
            )
        )
    }

    // Back presses are only handled once the error result is shown.
    override fun provideBackButtonCallback(): () -> Unit = {
        if (isError) {
            // Outside the error state the press is swallowed, because the callback does nothing.
            dispatch(BookingProcessing.Msg.OnBackClicked)
        }
    }
}

/*
 * Shows a state message and then plays a two-step text reminder in three stacked lines.
 * showStateMessage sets the message text, and when it is animated and the message is still
 * showing, it fades the message out and calls animateStepIn for step 1. The end action of step 1
 * fades its lines out and calls animateStepIn again for step 2, so the steps chain together
 * through end callbacks. state moves from IDLE to ANIMATING to FINISHED along this chain, and
 * resetToIdle cancels every pending animation and restores the starting look before a replay.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.databinding.ComponentSmartReminderBinding

class SmartReminderView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * Distance each line travels: lines start one unit below their resting spot and leave one unit
	 * above it.
	 */
	private val gridUnit = resources.getDimension(R.dimen.grid_3)
	/**
	 * One cubic-Bézier curve used by every line animation, both entering and leaving.
	 */
	private val interpolator = androidx.core.view.animation.PathInterpolatorCompat.create(0.13f, 0f, 0.11f, 1f)

	private val binding = ComponentSmartReminderBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * List order sets both the stagger delay and which split text line each view shows, and the
	 * last entry carries the end actions that drive the chain.
	 */
	private val lineViews = listOf(
		binding.smartReminderLine1,
		binding.smartReminderLine2,
		binding.smartReminderLine3
	)

	var state = State.IDLE
		private set
	/**
	 * Split on newlines, and setTextsForStep reads indexes 0 to 2, so each string needs at least
	 * three lines or indexing throws; any extra lines are ignored.
	 */
	private val step1Texts = resources.getString(R.string.smart_reminder_text_1).split("\n")
	private val step2Texts = resources.getString(R.string.smart_reminder_text_2).split("\n")

	init {
		// Runs after the property initializers above, because resetToIdle reads binding and
		// lineViews.
		resetToIdle()
		clipToPadding = false
		// Lets lines draw while they are offset by gridUnit outside the view's bounds.
		clipChildren = false
	}

	private fun setTextsForStep(step: Step) {
		val texts = when (step) {
			Step.STEP_1 -> step1Texts
			Step.STEP_2 -> step2Texts
		}

		lineViews.forEachIndexed { index, textView ->
			textView.text = texts[index]
		}
	}

	internal fun animateStepIn(step: Step) {
		// Puts every line in its start pose (invisible, one unit low) before the staggered entry.
		hideLines()
		setTextsForStep(step)

		lineViews.forEachIndexed { index, textView ->
			textView.animate().apply {
				alpha(1f)
				translationY(0f)
				setDuration(400L)
				// Stagger: lines start at 0, 100 and 200 ms, so the last one settles at 600 ms.
				setStartDelay(index * 100L)
				setInterpolator(this@SmartReminderView.interpolator)

				// Only the last line gets an end action, because it is the last to finish.
				if (index == lineViews.size - 1) {
					when (step) {
						Step.STEP_1 -> {
							// The fade-out is queued when the last line finishes moving: it begins
							// 2000 ms later, giving the lines about 2 s fully shown.
							withEndAction {
								state = State.ANIMATING
								// Fade the first step's lines out, then bring in the second step
								val nextStep = Step.STEP_2
								lineViews.forEachIndexed { outIndex, outView ->
									outView.animate().apply {
										alpha(0f)
										translationY(-gridUnit)
										setDuration(400L)
										setStartDelay(2000L)
										setInterpolator(this@SmartReminderView.interpolator)

										if (outIndex == lineViews.size - 1) {
											// All fade-outs share the same delay and duration, so
											// they end together; the last one starts step 2, which
											// resets and refills the lines.
											withEndAction { animateStepIn(nextStep) }
										}

										start()
									}
								}
							}
						}
						Step.STEP_2 -> {
							// Step 2 schedules nothing further, so FINISHED is the end of the
							// chain.
							withEndAction { state = State.FINISHED }
						}
					}
				}

				start()
			}
		}
	}

	fun showStateMessage(stateFromApi: String, animated: Boolean) {
		binding.stateMessageText.text = stateFromApi
		val animView = binding.linesAnimView

		// Without animation, only the line animation view is paused and the step lines are left as
		// they are.
		if (!animated) {
			with(animView) {
				if (isAnimating) {
					pauseAnimation()
				}
			}
		} else {
			with(binding.stateMessageText) {
				if (visibility == View.VISIBLE && animation == null) {
					binding.reminderViewGroup.visibility = View.VISIBLE
					animation?.cancel()
					animate().apply {
						// The message stays for 1.5 s, then fades and rises over 400 ms.
						setStartDelay(1500L)
						alpha(0f)
						translationY(-gridUnit)
						setDuration(400L)
						withEndAction {
							// Setting the message to GONE sends later animated calls to the else
							// branch, which replays the line animation view.
							binding.stateMessageText.visibility = View.GONE
							binding.linesAnimView.alpha = 1f
							animateStepIn(Step.STEP_1)
						}
					}
				} else {
					animView.playAnimation()
				}
			}
		}
	}

	private fun hideLines() {
		lineViews.forEach { textView ->
			textView.alpha = 0f
			textView.translationY = gridUnit
		}
	}

	/**
	 * Animators are cancelled first because cancelled ViewPropertyAnimator end actions do not run,
	 * so no old step can re-chain after the reset.
	 */
	fun resetToIdle() {
		state = State.IDLE
		lineViews.forEach { it.animate().cancel() }
		hideLines()
		binding.stateMessageText.animate().cancel()
		binding.stateMessageText.alpha = 1f
		binding.stateMessageText.translationY = 0f
		binding.stateMessageText.visibility = View.VISIBLE
		binding.linesAnimView.alpha = 0f
		binding.linesAnimView.cancelAnimation()
	}

	internal enum class Step {
		STEP_1,
		STEP_2
	}

	enum class State {
		IDLE,
		ANIMATING,
		FINISHED
	}

	private companion object {
		const val initialValue = 0
	}
}

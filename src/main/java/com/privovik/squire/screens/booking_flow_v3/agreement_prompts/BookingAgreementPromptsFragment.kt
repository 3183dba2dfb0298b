/*
 * Shows booking agreement prompts in a bottom sheet, one prompt at a time, and moves between them
 * with animations. render compares the state's prompt keys with the list it last drew. It then
 * removes and inserts prompt views, sets the number of checkbox rows to the prompt count and
 * rebuilds one button row per prompt, so child i of each container belongs to prompt i. When the
 * current index or pending flag changes, it sets the step icons and title, either at once or
 * through animateNewFocusedPrompt, which runs the suspend animator helpers on the view lifecycle
 * scope. Button clicks, closing and switches go back to the view model as messages.
 */
package com.privovik.squire.screens.booking_flow_v3.agreement_prompts

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.children
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetFragment
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.scrim.ScrimInfo
import com.privovik.common.presentation.viewmodel.viewModel
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.context
import com.privovik.common.utils.setVisible
import com.privovik.common.utils.viewBindingFragment
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squire.databinding.FragmentAgreementPromptsBinding
import com.privovik.squire.databinding.ItemAgreementCheckboxesBinding
import com.privovik.squire.databinding.ItemAgreementPromptButtonsBinding
import com.privovik.squire.screens.booking_flow_v3.agreement_prompts.data.BookingAgreementPromptsArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.AgreementPrompt
import com.privovik.squireui.utils.awaitEnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import toothpick.config.Module
import kotlin.math.max

class BookingAgreementPromptsFragment :
    BottomSheetFragment<BookingAgreementPrompts.State, BookingAgreementPrompts.Msg, BookingAgreementPrompts.Deps>(
        layoutRes = R.layout.fragment_agreement_prompts
    ) {

    companion object {
        /**
         * Builds the fragment and assigns its arguments through the delegate-backed property
         * before the fragment is shown.
         */
        fun newInstance(args: BookingAgreementPromptsArgs) = BookingAgreementPromptsFragment().apply {
            promptsArgs = args
        }
    }

    override val viewModel: BookingAgreementPromptsViewModel by viewModel()

    internal var promptsArgs: BookingAgreementPromptsArgs by FragmentArgumentDelegate()

    /**
     * The only module is BookingAgreementPromptsModule, which is built around this fragment.
     */
    override fun modules(): Array<Module> = emptyArray<Module>() + BookingAgreementPromptsModule(this)

    override fun initBehavior(
        behavior: SquireBottomSheetBehavior<*>,
        container: ViewGroup
    ) {
        super.initBehavior(behavior, container)
        // After the base setup, the behavior gets a scrim described from the container's context.
        behavior.scrimInfo = ScrimInfo.fromContext(container.context)
    }

    internal val binding: FragmentAgreementPromptsBinding by viewBindingFragment(FragmentAgreementPromptsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeView.setOnClickListener {
            // Closing by the X button and closing through state.collapseDialog both end in the
            // same OnDialogClosed message.
            dismissWithCallback {
                dispatch(BookingAgreementPrompts.Msg.OnDialogClosed)
            }
        }
    }

    /**
     * Prompts as last drawn; their order matches the children of binding.agreements, and render
     * keeps it that way.
     */
    private val prompts = mutableListOf<AgreementPrompt>()

    /**
     * null means no prompt is shown yet or the prompt list has just changed, so the next switch
     * happens without animation.
     */
    private var currentPromptIndex: Int? by lifecycleVar()
    private var currentHasPending: Boolean? by lifecycleVar(initializer = { false })
    /**
     * Clearing the holder cancels any running switch animation.
     */
    private var animationJob: Job? by lifecycleVar(onClear = { it?.cancel() })

    override fun render(st: BookingAgreementPrompts.State) {
        val newPrompts = st.promptKeys
        // This is list equality, so a new list holding equal prompts in the same order skips all
        // view rebuilding.
        if (newPrompts != prompts) {
            // Update the prompts first.
            // List with child views to remove. null for prompts that stay
            val viewsToRemove = prompts.mapIndexed { i, it ->
                if (it in newPrompts) {
                    null
                } else {
                    // Views are only collected here and removed afterwards, since removing by
                    // index inside this loop would shift the children still to be looked up.
                    binding.agreements.getChildAt(i)
                }
            }

            // Remove views
            viewsToRemove.forEach {
                // Views for removed prompts are detached, so the remaining children keep the
                // order of the prompts that stay.
                it?.let { view -> binding.agreements.removeView(view) }
            }

            // Add views
            newPrompts.forEachIndexed { i, newPrompt ->
                if (newPrompt !in prompts) {
                    val view = layoutInflater.mapAgreementPrompt(binding.agreements, newPrompt, true)
                    // New prompt views are inserted at the prompt's index in the new list, next to
                    // the views that remain.
                    binding.agreements.addView(view, i)
                }
            }

            // Checkboxes
            val checkboxesCount = newPrompts.size

            // Manage checkbox views
            val checkboxViewsCount = binding.checkboxes.childCount
            // Example: with 4 rows and 2 prompts, drop(2) removes the last two rows; with 1 row
            // and 3 prompts, max(0, 3 - 1) adds two rows.
            if (checkboxViewsCount != checkboxesCount) {
                // Remove extra children
                binding.checkboxes.children.drop(checkboxesCount).toList().forEach {
                    binding.checkboxes.removeView(it)
                }

                // Add new children if not enough
                repeat(max(0, checkboxesCount - binding.checkboxes.childCount)) {
                    val view = layoutInflater.inflate(
                        R.layout.item_agreement_checkboxes,
                        binding.checkboxes,
                        false
                    )
                    binding.checkboxes.addView(ItemAgreementCheckboxesBinding.bind(view).root)
                }
            }

            // Manage action buttons
            val nonPendingChanged = newPrompts != prompts
            // Buttons are rebuilt whenever the prompt list differs from the previous one. Each
            // row's click listeners capture their own prompt key.
            if (nonPendingChanged) {
                binding.actionButtons.removeAllViews()
                // Rows are added in prompt order, so row i in actionButtons serves prompt i, which
                // the visibility and swipe code rely on.
                newPrompts.forEach { promptKey ->
                    // Recreate action buttons
                    val buttons = when (promptKey) {
                        is AgreementPrompt.MinimumAge -> ActionButtons(Text.ResText(R.string.agreement_prompts_agree_confirmation))
                        is AgreementPrompt.CancellationPolicy -> ActionButtons(Text.ResText(R.string.agreement_prompts_agree_confirmation))
                        is AgreementPrompt.ConsentPhone -> ActionButtons(
                            Text.ResText(R.string.agreement_prompts_yes_confirmation),
                            Text.ResText(R.string.agreement_prompts_skip_confirmation)
                        )
                        is AgreementPrompt.ConsentEmail -> ActionButtons(
                            Text.ResText(R.string.agreement_prompts_yes_confirmation),
                            Text.ResText(R.string.agreement_prompts_skip_confirmation)
                        )
                    }

                    val buttonsBinding = ItemAgreementPromptButtonsBinding.inflate(
                        layoutInflater,
                        binding.actionButtons,
                        false
                    )
                    with(buttonsBinding.agree) {
                        text = buttons.agreeButton.render(context)
                        setOnClickListener {
                            dispatch(
                                BookingAgreementPrompts.Msg.OnPromptAgreed(
                                    prompt = promptKey
                                )
                            )
                        }
                    }
                    with(buttonsBinding.skip) {
                        val secondaryText = buttons.skipButton?.render(context)
                        text = secondaryText
                        setOnClickListener {
                            dispatch(
                                BookingAgreementPrompts.Msg.OnPromptSkipped(
                                    prompt = promptKey
                                )
                            )
                        }
                        // With no skip text, the skip button is hidden but keeps its listener.
                        buttonsBinding.skip.isVisible = buttons.skipButton != null
                    }
                    binding.actionButtons.addView(buttonsBinding.root)
                }
            }

            // Update current prompts
            prompts.clear()
            prompts.addAll(newPrompts)
            // Resetting the index forces the block below to run and show the current prompt
            // without animation.
            currentPromptIndex = null
        }

        val prevCurrentIndex = currentPromptIndex
        // The block runs on a first render, on an index change or on a pending flag change, and
        // otherwise leaves views as they are.
        if (prevCurrentIndex == null || prevCurrentIndex != st.currentIndex || currentHasPending != st.hasPendingPrompts) {
            val prevCurrentIndex = currentPromptIndex
            val currentIndex = st.currentIndex

            // Example: three prompts, currentIndex 1 and pending prompts give approved, current,
            // unapproved; with no pending prompts, all three are approved.
            val mappedPromptStates = st.promptStates.indices.map { i ->
                if (st.hasPendingPrompts.not()) {
                    Image.ResImage(R.drawable.ic_prompts_approved)
                } else if (i < currentIndex) {
                    Image.ResImage(R.drawable.ic_prompts_approved)
                } else if (i == currentIndex) {
                    Image.ResImage(R.drawable.ic_prompts_current)
                } else {
                    Image.ResImage(R.drawable.ic_prompts_unapproved)
                }
            }

            // Requires st.currentIndex to be a valid index into st.promptKeys; minimum-age and
            // consent titles take the age or the shop name as a format argument.
            val newTitle = when (val newPrompt = newPrompts[currentIndex]) {
                is AgreementPrompt.MinimumAge -> Text.ResText(
                    R.string.agreement_prompts_title_minimum_age,
                    listOf(newPrompt.minimumAge)
                )
                is AgreementPrompt.CancellationPolicy -> Text.ResText(R.string.agreement_prompts_title_cancellation_policy)
                is AgreementPrompt.ConsentPhone -> Text.ResText(
                    R.string.agreement_prompts_title_keep_in_touch,
                    listOf(newPrompt.shop.name)
                )
                is AgreementPrompt.ConsentEmail -> Text.ResText(
                    R.string.agreement_prompts_title_keep_in_touch,
                    listOf(newPrompt.shop.name)
                )
            }.render(binding.context)
            // The previous job is read before animateNewFocusedPrompt replaces the field, so that
            // job can still be cancelled.
            val animationJob = animationJob
            // With no previous index or one outside the prompt views, nothing can be swiped away,
            // so views are set directly.
            if (prevCurrentIndex == null || prevCurrentIndex < 0 || prevCurrentIndex >= binding.agreements.childCount) {
                animationJob?.cancel()
                binding.title.text = newTitle

                // Only the current prompt is visible and opaque; the others stay hidden at alpha
                // 0, ready to fade in later.
                binding.agreements.children.forEachIndexed { i, view: View ->
                    view.isVisible = i == currentIndex
                    view.alpha = if (i == currentIndex) 1f else 0f
                }

                binding.checkboxes.forEachIndexed { i, it ->
                    val checkboxBinding = ItemAgreementCheckboxesBinding.bind(it)
                    checkboxBinding.firstImageView.isVisible = true
                    // Each checkbox row reads mappedPromptStates at its own index, so
                    // st.promptStates must have at least as many entries as there are prompts.
                    checkboxBinding.firstImageView.setImageDrawable(mappedPromptStates[i].toDrawable(checkboxBinding.context))
                    checkboxBinding.secondImageView.isVisible = false
                }

                binding.actionButtons.children.forEachIndexed { i, it ->
                    it.isVisible = i == currentIndex
                    it.alpha = if (i == currentIndex) 1f else 0f
                }

                // The switch is reported in both branches; here the views are already final.
                dispatch(BookingAgreementPrompts.Msg.CurrentItemSwitchAnimationFinished)
            } else {
                animateNewFocusedPrompt(
                    animationJob = animationJob,
                    prevPosition = prevCurrentIndex,
                    currentIndex = currentIndex,
                    promptStates = mappedPromptStates,
                    title = newTitle
                )
                dispatch(BookingAgreementPrompts.Msg.CurrentItemSwitchAnimationFinished)
            }
            // Recording the shown index and pending flag makes the next render with the same
            // values skip this block.
            currentPromptIndex = currentIndex
            currentHasPending = st.hasPendingPrompts
        }

        // Checked on every render, separately from the prompt and index blocks above.
        if (st.collapseDialog) {
            dismissWithCallback {
                dispatch(BookingAgreementPrompts.Msg.OnDialogClosed)
            }
        }
    }

    private fun animateNewFocusedPrompt(
        animationJob: Job?,
        prevPosition: Int,
        currentIndex: Int,
        promptStates: List<Image>,
        title: CharSequence
    ) {
        // The view lifecycle scope cancels this work when the view is destroyed; launchWhenStarted
        // holds the block while the lifecycle is below STARTED.
        val scope = viewLifecycleOwner.lifecycleScope
        this.animationJob = scope.launchWhenStarted {
            // The old job is cancelled from inside the new coroutine, before any new animation
            // starts.
            animationJob?.cancel()
            coroutineScope {
                // The title fades out in 150 ms, takes its new text while hidden, and fades back
                // in 150 ms, which matches the 300 ms swipe.
                val titleAnimation = async {
                    animateChildAlpha(binding.title, 0f, 150L, 0L)
                    binding.title.text = title
                    animateChildAlpha(binding.title, 1f, 150L, 0L)
                }
                // Each call waits for its own swipe, so the button row swipe starts only after the
                // prompt swipe ends; the title runs alongside the prompt swipe.
                animateChildrenSwipe(this, binding.agreements, prevPosition, currentIndex)
                animateChildrenSwipe(this, binding.actionButtons, prevPosition, currentIndex)
                titleAnimation.await()
            }
            // Step icons change only after all the animations in coroutineScope have finished.
            binding.checkboxes.forEachIndexed { i, it ->
                val checkboxBinding = ItemAgreementCheckboxesBinding.bind(it)
                checkboxBinding.firstImageView.setImageDrawable(promptStates[i].toDrawable(checkboxBinding.context))
            }
        }
    }

    internal suspend fun animateChildAlpha(
        view: View,
        alpha: Float,
        duration: Long,
        startDelay: Long
    ) = ObjectAnimator.ofFloat(view, "alpha", alpha).apply {
        setDuration(duration)
        this.startDelay = startDelay
        doOnStart {
            // Making the view visible at start lets a child hidden by the direct branch fade in.
            view.isVisible = true
        }
        start()
        awaitEnd()
    }

    internal suspend fun animateChildSwipe(
        scope: CoroutineScope,
        view: View,
        translationX: Float,
        alpha: Float
    ) {
        // Translation and alpha run at the same time in the caller's scope, and the call returns
        // only when both have ended.
        val translationAnimation = scope.async {
            animateChildTranslation(view, translationX, 300L)
        }
        val alphaAnimation = scope.async {
            animateChildAlpha(view, alpha, 300L, 0L)
        }
        translationAnimation.await()
        alphaAnimation.await()
    }

    internal suspend fun animateChildTranslation(
        view: View,
        translationX: Float,
        duration: Long
    ) = ObjectAnimator.ofFloat(view, "translationX", translationX).apply {
        setDuration(duration)
        doOnEnd {
            // A child moved off-screen is hidden at the end; a child slid back to 0 keeps its
            // visibility.
            if (translationX != 0f) {
                view.isVisible = false
            }
        }
        start()
        awaitEnd()
    }

    internal suspend fun animateChildrenSwipe(
        scope: CoroutineScope,
        layout: FrameLayout,
        fromIndex: Int,
        toIndex: Int
    ) {
        // With equal indices there is nothing to swap, so both children stay as they are.
        if (fromIndex == toIndex) {
            return
        }
        val fadeAnimation = scope.async {
            // Example: width 1000 and moving from 0 to 1 sends the old child to -1000 while it
            // fades out; moving from 2 to 1 sends it to +1000.
            animateChildSwipe(
                this,
                layout.getChildAt(fromIndex),
                -Math.copySign(layout.width.toFloat(), (toIndex - fromIndex).toFloat()),
                0f
            )
        }
        val childAt = layout.getChildAt(toIndex)
        // The new child starts off-screen on the side it moves in from
        childAt.translationX = Math.copySign(layout.width.toFloat(), (toIndex - fromIndex).toFloat())
        val showAnimation = scope.async {
            animateChildSwipe(this, childAt, 0f, 1f)
        }
        fadeAnimation.await()
        showAnimation.await()
    }
}

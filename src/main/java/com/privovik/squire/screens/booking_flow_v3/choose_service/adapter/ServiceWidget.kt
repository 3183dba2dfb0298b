/*
 * A checkable Material card that shows one service's title, description, cost and duration, with
 * an idle look and a selected look. Assigning state applies a look, either at once or through
 * color and alpha animators played together. bind fills the texts and the checked flag, and it
 * decides whether the info icon shows. A click on the icon reaches onInfoClickListener. The caller
 * can then read showingInfoAnimator or hidingInfoAnimator, which measure the title and description
 * outside layout and build height, alpha and tint animations that grow or shrink the card.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.Point
import com.privovik.resources.Text
import com.privovik.squireui.utils.themeColor
import com.google.android.material.card.MaterialCardView

/**
 * JvmOverloads generates the one-, two- and three-argument view constructors, so the card can be
 * inflated from XML or built in code.
 */
internal class ServiceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Zero is used both as the default style attribute and style resource when reading the
         * ServiceWidget attributes, and as the info icon's alpha in the selected look.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * These are plain classes, so equality is by instance. Two Idle values are never equal, and
     * withAnimation only chooses between the animated and the immediate path.
     */
    sealed class State() {
        abstract fun isAnimated(): Boolean
        class Idle(val withAnimation: Boolean = false) : State() {
            override fun isAnimated() = withAnimation
        }
        class Selected(val withAnimation: Boolean = false) : State() {
            override fun isAnimated() = withAnimation
        }
    }

    /**
     * A null assignment is ignored and keeps the current look. A non-null value is applied only
     * when it is a different instance from the current one, so assigning a fresh Idle while Idle
     * is current still runs the full path again.
     */
    var state: State? = null
        set(value) {
            value?.let { state ->
                if (state != field) {
                    field = state

                    // Builds six animators that all use animationDuration. Each one starts from
                    // the other look's end color, not from what is currently drawn.
                    if (state.isAnimated()) {
                        val isIdle = state is State.Idle

                        // Each pair is (from, to). Going idle runs from the selected color to the
                        // idle one, and going selected runs the reverse.
                        val cardColors = if (isIdle) {
                            Pair(selectedCardColor, idleCardColor)
                        } else {
                            Pair(idleCardColor, selectedCardColor)
                        }
                        val cardColorAnim = ValueAnimator.ofArgb(cardColors.first, cardColors.second).apply {
                            this.duration = animationDuration
                            this.addUpdateListener { setCardBackgroundColor(it.animatedValue as Int) }
                        }

                        // Only the default colors of the two cost tints are animated. The
                        // immediate path below assigns the whole idle state list instead.
                        val costColors = if (isIdle) {
                            Pair(
                                selectedCostTintList.defaultColor,
                                idleCostTintList.defaultColor
                            )
                        } else {
                            Pair(
                                idleCostTintList.defaultColor,
                                selectedCostTintList.defaultColor
                            )
                        }
                        val costTintAnim = ValueAnimator.ofArgb(costColors.first, costColors.second).apply {
                            this.duration = animationDuration
                            this.addUpdateListener { costView.backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int) }
                        }

                        val strokeColors = if (isIdle) {
                            Pair(selectedStrokeColor, idleStrokeColor)
                        } else {
                            Pair(idleStrokeColor, selectedStrokeColor)
                        }
                        val strokeColorAnim = ValueAnimator.ofArgb(strokeColors.first, strokeColors.second).apply {
                            this.duration = animationDuration
                            this.addUpdateListener { strokeColor = it.animatedValue as Int }
                        }

                        val textColors = if (isIdle) {
                            Pair(onPrimaryColor, primaryLabelColor)
                        } else {
                            Pair(primaryLabelColor, onPrimaryColor)
                        }
                        // The title and the cost text share one animator, so they always hold the
                        // same color.
                        val textColorAnim = ValueAnimator.ofArgb(textColors.first, textColors.second).apply {
                            this.duration = animationDuration
                            this.addUpdateListener {
                                val color = it.animatedValue as Int
                                titleView.setTextColor(color)
                                costView.setTextColor(color)
                            }
                        }

                        val durationColors = if (isIdle) {
                            Pair(selectedDurationColor,secondaryLabelColor)
                        } else {
                            Pair(secondaryLabelColor, selectedDurationColor)
                        }
                        val durationColorAnim = ValueAnimator.ofArgb(durationColors.first, durationColors.second).apply {
                            this.duration = animationDuration
                            this.addUpdateListener { durationView.setTextColor(it.animatedValue as Int) }
                        }

                        // The info icon fades in when the card goes idle and fades out when it is
                        // selected.
                        val alphas = if (isIdle) Pair(0F, 1F) else Pair(1F, 0F)
                        val alphaAnim = ObjectAnimator.ofFloat(infoIconView, View.ALPHA, alphas.first, alphas.second).apply {
                            this.duration = animationDuration
                        }

                        // The set is started right away and is not stored anywhere.
                        AnimatorSet().apply {
                            this.playTogether(
                                cardColorAnim,
                                costTintAnim,
                                strokeColorAnim,
                                textColorAnim,
                                durationColorAnim,
                                alphaAnim
                            )
                            this.start()
                        }

                    } else {
                        // Sets the same end values that the animations reach, with no transition.
                        val isIdle = state is State.Idle
                        if (isIdle) {
                            setCardBackgroundColor(idleCardColor)
                            strokeColor = idleStrokeColor
                            titleView.setTextColor(primaryLabelColor)
                            costView.setTextColor(primaryLabelColor)
                            durationView.setTextColor(secondaryLabelColor)
                            costView.backgroundTintList = idleCostTintList
                            infoIconView.alpha = 1F
                        } else if (state is State.Selected) {
                            setCardBackgroundColor(selectedCardColor)
                            strokeColor = selectedStrokeColor
                            titleView.setTextColor(onPrimaryColor)
                            costView.setTextColor(onPrimaryColor)
                            durationView.setTextColor(selectedDurationColor)
                            costView.backgroundTintList = selectedCostTintList
                            infoIconView.alpha = DEFAULT_VALUE.toFloat()
                        }
                    }
                }
            }
        }

    /**
     * Milliseconds for each state-change animator. It is read when the animators are built, so a
     * new value affects only later state changes.
     */
    var animationDuration: Long = 300L

    /**
     * The checked flag that bind sets; the list's state update reads it.
     */
    val isServiceSelected: Boolean get() = isChecked
    /**
     * Receives this widget when the info icon is clicked. While it is null, clicks do nothing.
     */
    var onInfoClickListener: ((ServiceWidget) -> Unit)? = null

    /**
     * Pairs the expand animation with the card height it ends at, so the caller knows the target
     * height before the animation runs.
     */
    data class ShowInfoAnimatorData(val animator: Animator, val newCardHeight: Int)

    private val primaryLabelColor = themeColor(R.attr.squireColorPrimaryLabel, context)
    private val onPrimaryColor = themeColor(R.attr.squireColorOnPrimary, context)

    private val secondaryLabelColor = themeColor(R.attr.squireColorSecondaryLabel, context)
    /**
     * Uses the same theme attribute as onPrimaryColor.
     */
    private val selectedDurationColor = themeColor(R.attr.squireColorOnPrimary, context)

    private val idleCardColor = themeColor(R.attr.squireColorSystemGray6, context)
    private val selectedCardColor = themeColor(R.attr.squireColorPrimary, context)
    /**
     * Starts as the idle card color and is replaced by styled attribute 2 when present. It is
     * applied only when the show-info animation starts.
     */
    private var cardBackgroundColor = idleCardColor

    private val idleStrokeColor = themeColor(R.attr.squireColorSystemGray3, context)
    private val selectedStrokeColor = themeColor(R.attr.squireColorPrimary, context)

    /**
     * The idle cost tint is a state list, while the selected tint is a single color.
     */
    private val idleCostTintList = context.getColorStateList(R.color.selector_system_gray_4_on_primary_16)
    private val selectedCostTintList = ColorStateList.valueOf(context.getColor(R.color.color_on_primary_16))

    internal val titleView: TextView
    internal val descriptionView: TextView
    private val costView: TextView
    private val durationView: TextView
    internal val infoIconView: ImageView

    /**
     * These guidelines are kept so the title and description widths can be computed at animation
     * time.
     */
    private val startGuideline: Guideline
    private val endGuideline: Guideline

    init {
        // MaterialCardView ignores setChecked unless the card is checkable, so the isChecked
        // assignment in bind relies on this.
        isCheckable = true

        // Inflates the layout's children into this card, so this must run before the findViewById
        // lookups below.
        View.inflate(context, R.layout.widget_service, this)

        titleView = findViewById(R.id.service_title)
        descriptionView = findViewById(R.id.service_description)
        costView = findViewById(R.id.service_cost)
        durationView = findViewById(R.id.service_duration)
        // Clicks on the icon are forwarded with this widget as the argument.
        infoIconView = findViewById<ImageView>(R.id.service_info).apply {
            setOnClickListener {
                onInfoClickListener?.invoke(this@ServiceWidget)
            }
        }

        startGuideline = findViewById(R.id.startGuideline)
        // The top and bottom guidelines are needed only while the styled attributes are read.
        val topGuideline = findViewById<Guideline>(R.id.topGuideline)
        endGuideline = findViewById(R.id.endGuideline)
        val bottomGuideline = findViewById<Guideline>(R.id.bottomGuideline)

        // Styleable index 1 sets the top guideline's begin offset, 0 the bottom guideline's end
        // offset, 3 the info icon tint, and 2 the card background color.
        context.theme.obtainStyledAttributes(attrs, com.privovik.squire.R.styleable.ServiceWidget, DEFAULT_VALUE, DEFAULT_VALUE).run {
            // -1 means the padding attribute is not set
            getDimensionPixelSize(1, -1).takeIf { it != -1 }?.let { topGuideline.setGuidelineBegin(it) }
            // When the attribute is absent, the bottom guideline keeps its offset from the layout.
            getDimensionPixelSize(0, -1).takeIf { it != -1 }?.let { bottomGuideline.setGuidelineEnd(it) }
            // The tint is replaced only when the attribute is set. The two icon-color helpers at
            // the end read whichever tint ends up on the icon.
            if (hasValue(3)) {
                infoIconView.imageTintList =
                    getColorStateList(3)
            }
            cardBackgroundColor = getColor(
                2,
                idleCardColor
            )
            // The typed array has to be recycled after reading and must not be touched afterwards.
            recycle()
        }
    }

    /**
     * Room left for the title: the card width minus the start guideline, the end guideline, where
     * the icon ends, and the icon width.
     */
    private fun getWidthForTitleView(): Int {
        // For example, a width of 400, a guide begin of 16, a guide end of 16 and an icon width of
        // 24 give 344. Before the first layout, the width is 0 and the result is negative.
        return width - (
            (startGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin +
                (endGuideline.layoutParams as ConstraintLayout.LayoutParams).guideEnd +
                infoIconView.width
            )
    }

    /**
     * The description spans the full space between the guidelines with no icon subtracted, so the
     * same numbers give 368.
     */
    private fun getWidthForDescriptionView(): Int {
        return width - (
            (startGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin +
                (endGuideline.layoutParams as ConstraintLayout.LayoutParams).guideEnd
            )
    }

    /**
     * Sets only the texts and the checked flag. The card colors change only when state is
     * assigned.
     */
    fun bind(title: String, description: String?, cost: Text, duration: String, isSelected: Boolean) {
        titleView.text = title
        descriptionView.text = description
        costView.text = cost.render(context)
        durationView.text = duration
        isChecked = isSelected

        // With a non-blank description the icon is always shown. Otherwise the decision waits for
        // the next layout, when the title's layout exists.
        if (description.isNullOrBlank().not()) {
            infoIconView.isVisible = true
        } else {
            // The listener removes itself on its first call, so each bind without a description
            // leaves at most one pending check.
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                // On this branch the description is already blank, so the icon is hidden only when
                // the title's maxLines is limited and its layout text equals the full title text.
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v?.removeOnLayoutChangeListener(this)
                    // Without a description the icon is only needed while the collapsed title is cut off
                    infoIconView.isVisible = !(description.isNullOrBlank() && titleView.maxLines != Int.MAX_VALUE && titleView.layout.text.toString() == titleView.text.toString())
                }
            })
        }
    }

    /**
     * Each read builds a new animator set and sets the title's maxLines to 2 at once, before
     * anything is started. For example, a card height of 200, a description of 60, and a title
     * that measured 80 and then 40 give 200 - 60 + (40 - 80) = 100.
     */
    val hidingInfoAnimator: Animator get() {
        val previousHeight = titleView.measuredHeight
        titleView.run {
            // Measuring at an exact width with unbounded height gives the two-line title height,
            // while previousHeight still holds the earlier measurement.
            maxLines = 2
            measure(
                MeasureSpec.makeMeasureSpec(getWidthForTitleView(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
        val newCardHeight = (height - descriptionView.height) + (titleView.measuredHeight - previousHeight)
        // The card, title and description height animators each register a listener with this
        // widget and a distinct index, 0 to 2.
        val cardHeightAnimator = ValueAnimator.ofInt(height, newCardHeight).apply {
            duration = 100
            addUpdateListener(ServiceWidgetAnimationListener(this@ServiceWidget, 0))
        }
        val titleHeightAnimator = ValueAnimator.ofInt(previousHeight, titleView.measuredHeight).apply {
            duration = 100
            addUpdateListener(ServiceWidgetAnimationListener(this@ServiceWidget, 1))
        }
        val descriptionHeightAnimator = ValueAnimator.ofInt(descriptionView.height, 0).apply {
            duration = 100
            addUpdateListener(ServiceWidgetAnimationListener(this@ServiceWidget, 2))
        }
        val descriptionAlphaAnimator = ObjectAnimator.ofFloat(descriptionView, View.ALPHA, 1F, 0F).apply {
            duration = 100
        }
        // The icon tint runs from the selected color back to the default color in 50 ms, so it
        // finishes before the 100 ms height changes.
        val infoIconColorAnimator = ValueAnimator.ofArgb(getInfoViewSelectedColor(), getInfoViewDefaultColor()).apply {
            duration = 50
            addUpdateListener(ServiceWidgetAnimationListener(this@ServiceWidget, 3))
        }
        return AnimatorSet().apply {
            playTogether(cardHeightAnimator, descriptionHeightAnimator, descriptionAlphaAnimator, infoIconColorAnimator, titleHeightAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Any state other than Idle, including null, restores the selected card color.
                    setCardBackgroundColor(if (state is State.Idle) idleCardColor else selectedCardColor)
                }
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    /**
     * Window coordinates of the info icon. For example, an icon at (300, 120) that is 24 wide and
     * 24 tall gives Rect(300, 120, 324, 144). Before layout, the rect has zero size.
     */
    val infoIconRect: Rect get() {
        val location = IntArray(2)
        infoIconView.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        return Rect(left, top, left + infoIconView.width, top + infoIconView.height)
    }

    val showingInfoAnimator: ShowInfoAnimatorData get() {
        // Remeasures at the current maxLines first, so previousHeight is a fresh value rather than
        // one from an older layout pass.
        titleView.measure(
            MeasureSpec.makeMeasureSpec(getWidthForTitleView(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val previousHeight = titleView.measuredHeight
        titleView.run {
            // Unlimited lines give the full, unclipped title height.
            maxLines = Integer.MAX_VALUE
            measure(
                MeasureSpec.makeMeasureSpec(getWidthForTitleView(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }

        // An empty description is measured at exactly the grid_1 height, so the card still grows
        // by that gap. Otherwise it gets its natural wrapped height.
        if (descriptionView.text.isNullOrEmpty()) {
            descriptionView.measure(
                MeasureSpec.makeMeasureSpec(getWidthForDescriptionView(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(R.dimen.grid_1), MeasureSpec.EXACTLY)
            )
        } else {
            descriptionView.measure(
                MeasureSpec.makeMeasureSpec(getWidthForDescriptionView(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
        // The description is made visible before its height animates up from 0 and its alpha fades
        // in.
        descriptionView.visibility = VISIBLE
        // For example, a card height of 100, a description of 60, and a title that grows from 40
        // to 80 give 100 + 60 + 40 = 200.
        val newCardHeight = (height + descriptionView.measuredHeight) + (titleView.measuredHeight - previousHeight)
        val cardHeightAnimator = ValueAnimator.ofInt(height, newCardHeight).apply {
            duration = 150
            addUpdateListener(ServiceWidgetAnimationListener(this@ServiceWidget, 4))
        }
        val titleHeightAnimator = ValueAnimator.ofInt(previousHeight, titleView.measuredHeight).apply {
            duration = 150
            addUpdateListener(ServiceWidgetAnimationListener(this@ServiceWidget, 5))
        }
        val descriptionHeightAnimator = ValueAnimator.ofInt(0, descriptionView.measuredHeight).apply {
            duration = 150
            addUpdateListener(ServiceWidgetAnimationListener(this@ServiceWidget, 6))
        }
        val descriptionAlphaAnimator = ObjectAnimator.ofFloat(descriptionView, View.ALPHA, 0F, 1F).apply {
            duration = 150
        }
        // Runs the reverse of the hide path: the default tint changes to the selected tint in 50
        // ms, while the heights take 150 ms.
        val infoIconColorAnimator = ValueAnimator.ofArgb(getInfoViewDefaultColor(), getInfoViewSelectedColor()).apply {
            duration = 50
            addUpdateListener(ServiceWidgetAnimationListener(this@ServiceWidget, 7))
        }

        return ShowInfoAnimatorData(
            AnimatorSet().apply {
                playTogether(cardHeightAnimator, descriptionHeightAnimator, descriptionAlphaAnimator, infoIconColorAnimator, titleHeightAnimator)
                addListener(object : Animator.AnimatorListener {
                    // Applies the styled background color, or the idle color when none was given,
                    // whatever the current state is.
                    override fun onAnimationStart(animation: Animator) = setCardBackgroundColor(cardBackgroundColor)
                    override fun onAnimationEnd(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
            },
            newCardHeight
        )
    }

    /**
     * Window coordinates of the card's top-left corner.
     */
    val topLeftPoint: Point get() {
        val location = IntArray(2)
        getLocationInWindow(location)
        return Point(location[0], location[1])
    }

    private fun getInfoViewDefaultColor(): Int {
        // Looks up the icon tint for the empty state set. It falls back to secondaryLabelColor
        // when no tint is set or nothing matches.
        return infoIconView.imageTintList?.getColorForState(intArrayOf(), secondaryLabelColor) ?: secondaryLabelColor
    }

    private fun getInfoViewSelectedColor(): Int {
        // Looks up the icon tint for state_selected. It falls back to selectedStrokeColor when no
        // tint is set or nothing matches.
        return infoIconView.imageTintList?.getColorForState(intArrayOf(android.R.attr.state_selected), selectedStrokeColor) ?: selectedStrokeColor
    }
}

/*
 * Measures how tall a bottom sheet's content wants to be and caps that at the available height.
 * The root view is mapped to a tree of calculators chosen by view type, and the result is checked
 * against size limits when the content has no scrolling view, logging an error when it is too
 * tall. Calculators and the scrolling classification are cached per view in weakly keyed maps that
 * are pruned of collected or detached views.
 */
package com.privovik.common.presentation.fragments.bottom_sheet.logic

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import androidx.constraintlayout.motion.widget.BottomSheetMotionLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetFrameLayout
import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetLinearLayout
import com.privovik.common.presentation.fragments.bottom_sheet.views.BottomSheetRootView
import com.privovik.common.presentation.fragments.bottom_sheet.views.calculators.FrameLayoutCalculator
import com.privovik.common.presentation.fragments.bottom_sheet.views.calculators.LinearLayoutCalculator
import com.privovik.common.presentation.fragments.bottom_sheet.views.calculators.MotionLayoutCalculator
import com.privovik.common.presentation.fragments.bottom_sheet.views.calculators.RealViewCalculator
import com.privovik.common.presentation.fragments.bottom_sheet.views.calculators.SingleChildLayoutCalculator
import com.privovik.common.presentation.fragments.bottom_sheet.views.calculators.WrapContentHeightCalculator
import com.privovik.common.presentation.fragments.bottom_sheet.views.calculators.ZeroLayoutCalculator
import com.privovik.squireui.widgets.async.AsyncViewStub
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import com.privovik.common.logging.Logger

internal object SquireBottomSheetWrapContentCalculator {
	/**
	 * Keys are weak references so a cached view can still be collected; every lookup prunes stale
	 * entries first.
	 */
	private val calculatorCache = linkedMapOf<WeakReference<View>, WrapContentHeightCalculator>()
	private val scrollingInfoCache = linkedMapOf<WeakReference<View>, ScrollingInfo>()

	fun measureWrapContentHeight(
		behaviorName: String,
		parent: BottomSheetRootView,
		widthMeasureSpec: Int,
		heightMeasureSpec: Int,
		allowCache: Boolean,
	): Int? {
		// The size part of the height spec is the upper bound; a zero bound or an empty root
		// yields 0 without building any calculator.
		val maxHeight = View.MeasureSpec.getSize(heightMeasureSpec)
		if (maxHeight <= 0) {
			return 0
		}
		if (parent.childCount == 0) {
			return 0
		}
		// Null is returned only when the root maps to no calculator, as for an AsyncViewStub.
		val calculator = parent.toCalculator()
		if (calculator == null) {
			Logger.info("calculator was not created for the view: ${BottomSheetRootView::class.java}")
			return null
		}
		// A null height from the calculator is passed through to the caller as null.
		val wrapContentHeight =
			calculator.calculateHeight(widthMeasureSpec, maxHeight, allowCache) ?: return null
		// The classification is computed only on a cache miss and then stored; an EditText
		// anywhere in the tree counts as input.
		val hasScrollingContentCached = parent.findCachedValue(scrollingInfoCache)
		val scrollInfo =
			hasScrollingContentCached ?: when {
				parent.hasScrollingContent() -> ScrollingInfo.HasScrollingContent
				(parent as View) is EditText || parent.children.any { it.hasInput() } -> {
					ScrollingInfo.HasNoScrollingContentAndHasInput
				}
				else -> {
					ScrollingInfo.HasNoScrollingContentAndNoInput
				}
			}.also { value -> parent.saveData(scrollingInfoCache, value) }
		// Size checks run only without scrolling content; content with input may reach 80% of the
		// maximum, other content 65%.
		if (scrollInfo != ScrollingInfo.HasScrollingContent) {
			val maxPercent =
				when (scrollInfo) {
					ScrollingInfo.HasNoScrollingContentAndHasInput -> 0.8f
					ScrollingInfo.HasNoScrollingContentAndNoInput -> 0.65f
					else -> throw NoWhenBranchMatchedException()
				}
			// Heights are compared in dp: with density 2, a 1600 px maximum is 800 dp and a 1100
			// px wrap height is 550 dp; with no input the limit is 0.65 × 800 = 520, so the second
			// branch is chosen.
			val density = parent.resources.displayMetrics.density
			val wrapContentHeightDP = (wrapContentHeight / density).roundToInt()
			val maxHeightDP = (maxHeight / density).roundToInt()
			var exceptionMessage: String? = null
			// Only the first matching branch sets the message; the last flags anything above 480
			// dp even when it fits the percentage limit.
			when {
				wrapContentHeightDP > maxHeightDP -> {
					exceptionMessage =
						"$behaviorName: height is bigger then maxHeight by ${wrapContentHeightDP - maxHeightDP} px. please add any scrollable view."
				}
				wrapContentHeightDP > maxHeightDP * maxPercent -> {
					exceptionMessage =
						"$behaviorName: height ($wrapContentHeightDP px) is near maxHeight ($maxHeightDP px). please add any scrollable view."
				}
				wrapContentHeightDP > 480 -> {
					exceptionMessage =
						"$behaviorName: height ($wrapContentHeightDP) is bigger then the minimum supported height. please add any scrollable view."
				}
			}
			if (exceptionMessage != null) {
				// Scrolling content may have appeared since the classification was cached; if so
				// the cache is corrected, which skips these checks next time, instead of logging.
				if (parent.hasScrollingContent()) {
					parent.saveData(scrollingInfoCache, ScrollingInfo.HasScrollingContent)
				} else {
					Logger.error(BottomSheetRequireScrollException(behaviorName, exceptionMessage))
				}
			}
		}
		// The returned height never exceeds the spec's size, even after a warning was logged.
		return wrapContentHeight.coerceAtMost(maxHeight)
	}
	
	/**
	 * True for an EditText or for any ViewGroup with one among its descendants.
	 */
	private fun View.hasInput(): Boolean =
		this is EditText || (this is ViewGroup && children.any { it.hasInput() })

	/**
	 * Returns this view's cached calculator if any, otherwise builds one by view type and caches
	 * it.
	 */
	private fun View.toCalculator(): WrapContentHeightCalculator? {
		val cached = findCachedValue(calculatorCache)
		if (cached != null) {
			return cached
		}
		// Container calculators get child calculators through this: GONE children get
		// ZeroLayoutCalculator, others recurse into toCalculator, so they are cached too.
		val childCalculatorCreator: (View) -> WrapContentHeightCalculator? = { child ->
			if (child.visibility == View.GONE) {
				ZeroLayoutCalculator
			} else {
				child.toCalculator()
			}
		}
		// A plain MotionLayout throws IllegalStateException through error(); views not listed fall
		// back to RealViewCalculator.
		val new = when (this) {
			is AsyncViewStub -> {
				// no calculator for a stub
				null
			}
			is FragmentContainerView -> FrameLayoutCalculator(this, childCalculatorCreator)
			is BottomSheetFrameLayout -> FrameLayoutCalculator(this, childCalculatorCreator)
			is BottomSheetLinearLayout -> LinearLayoutCalculator(this, childCalculatorCreator)
			is NestedScrollView -> SingleChildLayoutCalculator(this, childCalculatorCreator)
			is ScrollView -> SingleChildLayoutCalculator(this, childCalculatorCreator)
			is BottomSheetMotionLayout -> MotionLayoutCalculator(this)
			is MotionLayout -> error("only BottomSheetMotionLayout is supported in BS")
			else -> RealViewCalculator(this)
		}
		// Null is not cached, so a stub is looked up again on the next measure.
		if (new != null) {
			saveData(calculatorCache, new)
		}
		return new
	}
}

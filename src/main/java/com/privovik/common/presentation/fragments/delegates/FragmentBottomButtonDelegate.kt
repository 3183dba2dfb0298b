/*
 * Builds a full-width bottom button for a fragment's container and keeps its text in step with a
 * changeable title. createView inflates the layout, picks layout params from the parent's type,
 * wires clicks to the stored action and keeps the binding until clearBinding drops it. Title
 * changes reach the screen only while that binding exists, and createView shows whatever title was
 * set before.
 */
package com.privovik.common.presentation.fragments.delegates

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.privovik.common.lazySet
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import com.privovik.common.insets.applyInsetsWithConfig
import com.privovik.common.presentation.databinding.LayoutBottomButtonBinding
import com.privovik.resources.Text

/**
 * Delegate which creates a primary button at the bottom of the container.
 *
 * Requires container to be [FrameLayout] or [CoordinatorLayout]
 */
class FragmentBottomButtonDelegate(
	rootProvider: () -> View,
	fragment: Fragment,
	initialTitle: Text,
	action: () -> Unit,
) : FragmentUiDelegate<FragmentBottomButtonDelegate>(fragment, rootProvider) {

	/**
	 * When no binding exists, the safe call is skipped, so only a live binding is updated.
	 */
	var title: Text by lazySet(initialTitle) {
		binding?.button?.setText(title)
	}

	@JvmField
	val action: () -> Unit
	private var binding: LayoutBottomButtonBinding? = null

	init {
		this.action = action
	}

	override fun createView(parent: ViewGroup): View {
		val inflater = LayoutInflater.from(parent.context)
		val binding = LayoutBottomButtonBinding.inflate(inflater, parent, false)
		// Only CoordinatorLayout and FrameLayout parents are accepted; any other parent throws
		// before the binding is stored.
		val layoutParams: ViewGroup.MarginLayoutParams = when (parent) {
			is CoordinatorLayout -> {
				CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
					.apply {
						gravity = Gravity.BOTTOM
						// Only the CoordinatorLayout case gets the scroll behavior; in a
						// FrameLayout the button stays fixed.
						behavior = BottomButtonBehavior<View>()
					}
			}
			is FrameLayout -> {
				FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM)
			}
			else -> throw IllegalArgumentException("Can't attach $binding to $parent")
		}
		binding.root.layoutParams = layoutParams

		val context = parent.context
		binding.button.setText(title)
		binding.button.setOnClickListener { action() }

		binding.root.applyInsetsWithConfig(InsetsConfig(bottomConfig = BottomInsetConfig.paddingWithTranslate))


		this.binding = binding
		return binding.root
	}

	/**
	 * After this, title changes stop touching the discarded view until createView runs again.
	 */
	override fun clearBinding() {
		this.binding = null
	}

}

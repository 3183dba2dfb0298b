/*
 * Hosts up to three layouts (header, main, footer) inside one sheet and drives showing and
 * dismissing through a SquireBottomSheetBehavior that each subclass supplies. onCreateView
 * inflates the wrapper and fills each section, or hides it when its layout id is 0. It then tints
 * the background and builds and sets up the behavior. When the behavior reports the hidden state,
 * the dismiss listener runs, then the dismiss callback, which by default exits the router.
 * onDestroyView clears the views, the behavior and the transition and dismissal flags, so a
 * recreated view starts fresh.
 */
package com.privovik.common.presentation.fragments.bottom_sheet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.children
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.insets.BottomInsetConfig
import com.privovik.common.insets.InsetsConfig
import com.privovik.common.insets.applyInsetsWithConfig
import com.privovik.common.lazySet
import com.privovik.common.presentation.databinding.FragmentBottomSheetWrapperBinding
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.fragments.FragmentAnimation
import com.privovik.common.presentation.fragments.bottom_sheet.appearance.WrapContentHeightBottomSheetAppearance
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.material.MaterialBottomSheetBehavior
import com.privovik.resources.Color

abstract class BottomSheetWrapperFragment<State, Msg, Deps>(
    @LayoutRes private val headerLayoutRes: Int,
    @LayoutRes private val mainLayoutRes: Int,
    @LayoutRes private val footerLayoutRes: Int
) : EffektFragment<State, Msg, Deps>() {

    /**
     * Read only in initBehavior, so postponing affects the sheet only if it happens before
     * onCreateView. After that, startPostponedEnterTransition pushes false into the live behavior.
     */
    var enterTransitionPostponed: Boolean = false
    open val backgroundColor: Color = Color.ThemeColor(R.attr.squireColorBottomSheetBackground)

    /**
     * Null before onCreateView, after onDestroyView, or when footerLayoutRes is 0, since the
     * container then has no children.
     */
    val footerView: View?
        get() = binding?.footerContent?.children?.firstOrNull()

    val headerView: View?
        get() = binding?.headerContent?.children?.firstOrNull()

    private var binding: FragmentBottomSheetWrapperBinding? = null

    /** The sheet's views while the view exists. */
    val bottomSheetBinding: FragmentBottomSheetWrapperBinding? get() = binding

    /** The main section's content view. */
    fun contentView(): View? = binding?.mainContent?.children?.firstOrNull()
    /**
     * Assigned at the end of onCreateView and nulled in onDestroyView, so every ?. call on it does
     * nothing while there is no view.
     */
    private var behavior: SquireBottomSheetBehavior<*>? = null

    val locationOnScreen = IntArray(2)
    open val activityWindow: Window?
        get() = requireActivity().window

    /**
     * The setter forwards the value to a live behavior, and initBehavior copies it into each new
     * one, so the value outlives view recreation.
     */
    open var isDismissible: Boolean by lazySet(true) { dismissible ->
        behavior?.isDismissible = dismissible
    }

    /**
     * When false, reaching the hidden state triggers neither the listener nor the dismiss
     * callback.
     */
    var notifyOnHidden: Boolean = true

    /**
     * Told when the sheet reaches the hidden state, before the dismiss callback runs.
     */
    var onDismissListener: (() -> Unit)? = null
    /**
     * Skips router.exit() once the fragment is no longer added, so a late hidden-state event does
     * not navigate.
     */
    private var onDismissCallback: () -> Unit = {
        if (isAdded) {
            router.exit()
        }
    }

    /**
     * Throws before onCreateView, after onDestroyView, and during initBehavior, because the field
     * is assigned only after initBehavior returns.
     */
    open val bottomSheetBehavior: SquireBottomSheetBehavior<*>
        get() = behavior!!

    /**
     * The new callback replaces the default one and is never reset, so it also runs on any later
     * hide of this fragment instance.
     */
    fun dismissWithCallback(callback: () -> Unit) {
        dismiss()
        onDismissCallback = callback
    }

    abstract fun createBehavior(): SquireBottomSheetBehavior<*>

    open fun initBehavior(
        behavior: SquireBottomSheetBehavior<*>,
        container: ViewGroup
    ) {
        behavior.apply {
            // Records the runtime subclass name, not the name of this base class.
            lastSource = this@BottomSheetWrapperFragment.javaClass.toString()
            isDismissible = this@BottomSheetWrapperFragment.isDismissible

            postponeEnterTransition = enterTransitionPostponed

            showAppearance(WrapContentHeightBottomSheetAppearance())

            addBottomSheetCallback(object : MaterialBottomSheetBehavior.BottomSheetCallback() {

                override fun onLayout(bottomSheet: View) {

                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // 5 is the hidden state
                    if (notifyOnHidden && newState == 5) {
                        // The listener runs before the callback, so it still sees the fragment
                        // before the default callback exits the router.
                        onDismissListener?.invoke()
                        onDismissCallback()
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A null container throws here, and the view is inflated without being attached to it.
        val rootView = inflater.inflate(R.layout.fragment_bottom_sheet_wrapper, container!!, false)
        val bottomSheetFrameLayout = rootView as FrameLayout

        val newBinding = FragmentBottomSheetWrapperBinding.bind(rootView)
        this.binding = newBinding
        with(newBinding) {
            // A layout id of 0 means "no section": the container is set to GONE and left empty.
            if (headerLayoutRes == 0) {
                headerContent.visibility = View.GONE
            } else {
                inflater.inflate(headerLayoutRes, headerContent, true)
            }
            if (mainLayoutRes == 0) {
                mainContent.visibility = View.GONE
            } else {
                inflater.inflate(mainLayoutRes, mainContent, true)
            }
            if (footerLayoutRes == 0) {
                footerContent.visibility = View.GONE
            } else {
                inflater.inflate(footerLayoutRes, footerContent, true)
            }
            // The theme colour is resolved once, when the view is created.
            bottomSheetFrameLayout.backgroundTintList = ColorStateList.valueOf(
                backgroundColor.toColorInt(requireContext())
            )
        }

        // Content is inflated first, so the behavior is created and set up with the sheet's views
        // already present.
        val behavior = createBehavior()
        initBehavior(behavior, container)
        this.behavior = behavior

        return binding!!.root
    }

    /**
     * Resetting the flags keeps a recreated view from inheriting a postponed transition or a
     * pending dismissal.
     */
    override fun onDestroyView() {
        binding = null
        behavior = null
        enterTransitionPostponed = false
        dismissRequested = false
        super.onDestroyView()
    }

    /**
     * Bottom insets become animated padding on the root; the topInsetViews and bottomInsetViews
     * getters throw to force this path.
     */
    override fun applyInsetsToViews() {
        binding?.root?.applyInsetsWithConfig(
            InsetsConfig(
                bottomConfig = BottomInsetConfig.paddingWithAnimation
            )
        )
    }

    final override val animation: FragmentAnimation?
        get() = null

    final override val topInsetViews: List<View> get() {
        error("please use applyInsetsToViews method")
    }

    final override val bottomInsetViews: List<View> get() {
        error("please use applyInsetsToViews method")
    }

    /**
     * By default, back dismisses only when isDismissible is true; subclasses swap the action
     * through provideBackButtonCallback.
     */
    final override fun backPressAction(): (() -> Unit)? = provideBackButtonCallback()

    open fun provideBackButtonCallback(): () -> Unit {
        return backButtonCallback
    }

    private val backButtonCallback: () -> Unit = {
        if (isDismissible) {
            dismiss()
        }
    }

    final override fun postponeEnterTransition() {
        enterTransitionPostponed = true
    }

    final override fun startPostponedEnterTransition() {
        // Does nothing unless a postponement is pending; with no behavior, only the flag is
        // cleared.
        if (enterTransitionPostponed) {
            enterTransitionPostponed = false
            behavior?.postponeEnterTransition = false
        }
    }

    fun dismiss() {
        enterTransitionPostponed = false
        // Set before asking the behavior to hide, so isSheetInteractive returns false at once,
        // before the hidden state is reached.
        dismissRequested = true
        behavior?.dismiss()
    }

    /** Set by [dismiss]: the sheet is on its way out. */
    private var dismissRequested = false

    /**
     * True while the sheet is shown and no dismissal has started.
     */
    fun isSheetInteractive(): Boolean {
        // With no view there is no behavior, so the sheet counts as not interactive.
        val behavior = behavior ?: return false
        return !dismissRequested && behavior.state != MaterialBottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Hides the keyboard when the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        inputMethodManager
            .hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

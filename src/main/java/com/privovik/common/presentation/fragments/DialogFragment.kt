/*
 * Base for dialog-style fragments that shows the subclass layout with a fading animation and the
 * default transition. Back presses and root taps call dismiss only while cancelable is true, and
 * subclasses decide what dismiss does. The binding exists from onCreateView until onDestroyView.
 * The inset lists read it with !!, so accessing them outside that window throws.
 */
package com.privovik.common.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.databinding.FragmentDialogBinding

/**
 * The subclass layout is inflated into fragment_dialog's content container. Tapping outside it
 * dismisses when cancelable.
 */
abstract class DialogFragment<State : Any, Msg : Any, Deps : Any>(
    @LayoutRes val layoutRes: Int,
) : EffektFragment<State, Msg, Deps>(R.layout.fragment_dialog) {

    private var binding: FragmentDialogBinding? = null

    /**
     * The content container takes both top and bottom insets, and the root does not.
     */
    final override val topInsetViews: List<View> get() = emptyList<View>() + binding!!.content

    final override val bottomInsetViews: List<View> get() = emptyList<View>() + binding!!.content

    final override val animation = FragmentAnimation.Fading

    final override val transition = FragmentTransition.createDefault()

    /**
     * Open, so a subclass can override it with a constant or a getter and make the dialog
     * non-dismissable.
     */
    open val cancelable = true

    abstract fun dismiss()

    final override fun backPressAction(): (() -> Unit)? = { if (cancelable) dismiss() }

    @CallSuper
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val bnd =
            FragmentDialogBinding.inflate(
                inflater,
                container,
                false,
            )

        binding = bnd

        bnd.root.setOnClickListener { if (cancelable) dismiss() }

        // Inflated without attaching, so the subclass layout gets its params from the content
        // container before it is added.
        val content = inflater.inflate(layoutRes, bnd.content, false)

        bnd.content.addView(content)

        return bnd.root
    }

    @CallSuper
    final override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the base class can still use the inset lists during its own
        // teardown.
        binding = null
    }
}

/*
 * Adds an error block (icon, message, retry button) to a fragment's container, shown while
 * isVisible is set (retryOnErrorDelegate makes one lazily); the retry button runs the callback of a Button.Action and is hidden for
 * Button.None.
 */
package com.privovik.common.presentation.fragments.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.privovik.common.lazySet
import com.privovik.common.presentation.databinding.LayoutRetryOnErrorBinding
import com.privovik.resources.Image
import com.privovik.resources.Text

/**
 * The message and icon are rendered into every newly inflated view, while button decides once
 * whether the retry button is wired or hidden.
 */
class FragmentRetryOnErrorDelegate(
    rootProvider: () -> View,
    fragment: Fragment,
    private val message: Text,
    @JvmField val button: Button,
    private val icon: Image? = null,
) : FragmentUiDelegate<FragmentRetryOnErrorDelegate>(fragment, rootProvider) {

    /**
     * Sealed, so the when in createView covers every case with no else branch.
     */
    sealed class Button {
        class Action(@JvmField val callback: () -> Unit) : Button()
        object None : Button()
    }

    /**
     * Binding of the current view only; while it is null, changes to isVisible reach no view.
     */
    private var binding: LayoutRetryOnErrorBinding? = null

    /**
     * The value lives apart from the view, so one set while no view exists still takes effect when
     * createView inflates the next one.
     */
    var isVisible: Boolean by lazySet(false) { visible ->
        binding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun createView(parent: ViewGroup): View {
        // Not attached here, because the base class adds the returned root itself; attaching it
        // twice would make that addView throw.
        val binding = LayoutRetryOnErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.message.text = message.render(parent.context)
        icon?.let { binding.icon.setImageDrawable(it.toDrawable(parent.context)) }
        when (button) {
            is Button.Action -> binding.retry.setOnClickListener(DelegateClickListener(this, 2))
            Button.None -> binding.retry.visibility = View.GONE
        }
        // A freshly inflated layout knows nothing of earlier visibility, so the stored flag is
        // applied before the view is added.
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        this.binding = binding
        return binding.root
    }

    override fun clearBinding() {
        binding = null
    }
}

/**
 * The delegate is created only on the first read of the Lazy, without locking, so that read must
 * come from one thread.
 */
fun Fragment.retryOnErrorDelegate(
    containerViewProvider: () -> View,
    icon: Image? = null,
    errorText: Text,
    button: FragmentRetryOnErrorDelegate.Button = FragmentRetryOnErrorDelegate.Button.None,
): Lazy<FragmentRetryOnErrorDelegate> = lazy(LazyThreadSafetyMode.NONE) {
    // The arguments are reordered for the constructor: errorText becomes the message and icon goes
    // last.
    FragmentRetryOnErrorDelegate(containerViewProvider, this, errorText, button, icon)
}

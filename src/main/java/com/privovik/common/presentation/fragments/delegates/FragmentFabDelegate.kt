/*
 * Adds a floating action button at the bottom end of a fragment's container; a click runs action.
 */
package com.privovik.common.presentation.fragments.delegates

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.privovik.resources.Image

/**
 * The button and its drawable are built anew for each view of the fragment, against that view's
 * context, so nothing from a destroyed view is reused.
 */
class FragmentFabDelegate(
    rootProvider: () -> View,
    fragment: Fragment,
    private val icon: Image,
    @JvmField val action: () -> Unit,
) : FragmentUiDelegate<FragmentFabDelegate>(fragment, rootProvider) {

    /**
     * Holds only the current view's button: null before the first createView and after
     * clearBinding.
     */
    private var fab: FloatingActionButton? = null

    override fun createView(parent: ViewGroup): View {
        val fab = FloatingActionButton(parent.context)
        fab.setImageDrawable(icon.toDrawable(parent.context))
        // The button sizes to its icon and sits in the bottom end corner, which follows layout
        // direction, so in right-to-left layouts it is on the left.
        fab.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END
        )
        fab.setOnClickListener(DelegateClickListener(this, 1))
        // Kept so that clearBinding can drop it when the view is destroyed.
        this.fab = fab
        return fab
    }

    override fun clearBinding() {
        fab = null
    }
}

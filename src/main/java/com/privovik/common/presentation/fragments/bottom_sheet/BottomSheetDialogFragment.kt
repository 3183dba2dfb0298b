/*
 * Shows the bottom sheet in a SquireBottomSheetDialog instead of in the activity layout.
 * onCreateView creates the dialog, puts the wrapper's content into it, shows it and sets it
 * hidden, then returns an empty FrameLayout as the fragment's own view. createBehavior reuses the
 * dialog's behavior, so it works only while bottomSheetDialog is set. The dialog is dismissed when
 * the lifecycle var releases it, and both activityWindow and the fragment container look into the
 * dialog.
 */
package com.privovik.common.presentation.fragments.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentContainer
import com.privovik.common.lifecycleVar
import com.privovik.common.presentation.fragments.bottom_sheet.logic.SquireBottomSheetBehavior
import com.privovik.common.presentation.fragments.bottom_sheet.scrim.ScrimInfo

abstract class BottomSheetDialogFragment<State, Msg, Deps>(
    @LayoutRes headerRes: Int = 0,
    @LayoutRes mainRes: Int = 0,
    @LayoutRes footerRes: Int = 0
) : BottomSheetWrapperFragment<State, Msg, Deps>(
    headerRes,
    mainRes,
    footerRes
) {

    /**
     * With a single layout, that layout fills the footer slot: for example, passing R.layout.x
     * gives header 0, main 0 and footer R.layout.x.
     */
    constructor(@LayoutRes layoutRes: Int) : this(0, 0, layoutRes)

    /**
     * This is null before onCreateView creates the dialog and after the dialog is released.
     */
    final override val activityWindow: Window? get() = bottomSheetDialog?.window

    var bottomSheetDialog: SquireBottomSheetDialog? by lifecycleVar(this) { dialog: SquireBottomSheetDialog ->
        dialog.dismiss()
    }
        private set

    override fun initBehavior(behavior: SquireBottomSheetBehavior<*>, container: ViewGroup) {
        super.initBehavior(behavior, container)
        // The scrim info is written after the wrapper's initBehavior, so it is the last value set
        // here.
        behavior.scrimInfo = ScrimInfo.fromContext(container.context)
    }

    final override fun createBehavior(): SquireBottomSheetBehavior<*> {
        // This throws a NullPointerException if it is called before onCreateView creates the
        // dialog or after release.
        val dialog = bottomSheetDialog!!
        return dialog.behavior
    }

    // Fragment.createFragmentContainer is package-private in AndroidX and cannot be overridden
    // here; this container looks in the dialog first and then in the fragment's own view.
    fun createFragmentContainer(): FragmentContainer {
        val parentContainer = object : FragmentContainer() {
            // The fallback searches the fragment's own view, which is the empty FrameLayout
            // returned by onCreateView.
            override fun onFindViewById(id: Int): View? = view?.findViewById(id)

            override fun onHasView(): Boolean = view != null
        }
        return object : FragmentContainer() {
            override fun onFindViewById(id: Int): View? {
                // When both the dialog and the fragment view hold a view with the id, the dialog's
                // view wins.
                return bottomSheetDialog?.findViewById<View>(id)
                    ?: parentContainer.onFindViewById(id)
            }

            override fun onHasView(): Boolean {
                // It reports a view while either the dialog or the fragment's own view exists.
                return bottomSheetDialog != null || parentContainer.onHasView()
            }
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The enter transition is held until the container's next animation frame, and a
        // transition that is already postponed is left alone.
        if(!enterTransitionPostponed) {
            postponeEnterTransition()
            container?.postOnAnimation {
                startPostponedEnterTransition()
            }
        }

        // The dialog is created before super.onCreateView, so bottomSheetDialog, and with it
        // createBehavior, is usable while the wrapper builds its view.
        bottomSheetDialog = SquireBottomSheetDialog(requireActivity(), provideBackButtonCallback())
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val dialog = bottomSheetDialog!!
        dialog.setContentView(view)
        dialog.show()
        // 5 is the hidden state of the bottom sheet
        dialog.behavior.state = 5
        // The real content lives in the dialog, and the fragment manager gets only this empty
        // placeholder.
        return FrameLayout(view.context)
    }
}

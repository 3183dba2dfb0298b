/*
 * Base for the bottom sheet that lists environments as radio buttons, with subclasses giving the
 * layout and its RadioGroup. render rebuilds the group from the state on every call and dispatches
 * OnEnvironmentSelected when the user checks a button. Once state.close is true, it dismisses the
 * sheet instead of drawing.
 */
package com.privovik.splash.environment_switcher

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.privovik.common.presentation.fragments.bottom_sheet.BottomSheetDialogFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory

/**
 * The sheet of backends, one radio button each; the app's flavour gives the layout, whose radio
 * group it names.
 */
abstract class EnvironmentSwitcherFragment(@LayoutRes layoutRes: Int) :
    BottomSheetDialogFragment<EnvironmentSwitcher.State, EnvironmentSwitcher.Msg, EnvironmentSwitcher.Deps>(layoutRes) {

    abstract val environmentsGroup: RadioGroup

    override val viewModel: EnvironmentSwitcherViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[EnvironmentSwitcherViewModel::class.java]
    }

    override fun render(state: EnvironmentSwitcher.State) {
        if (state.close) {
            dismiss()
            return
        }
        with(environmentsGroup) {
            // The listener is removed before rebuilding. Otherwise, adding the already-checked
            // button for the selected environment would report a check and dispatch a selection
            // back.
            setOnCheckedChangeListener(null)
            removeAllViews()
            state.environments.forEach { name ->
                addView(RadioButton(context).apply {
                    id = View.generateViewId()
                    text = name
                    // The name goes in the tag because the view ids are regenerated on every
                    // render. The listener reads the name back from whichever button carries
                    // checkedId.
                    tag = name
                    isChecked = name == state.selected
                })
            }
            setOnCheckedChangeListener { group, checkedId ->
                (group.findViewById<RadioButton>(checkedId)?.tag as? String)?.let {
                    dispatch(EnvironmentSwitcher.Msg.OnEnvironmentSelected(it))
                }
            }
        }
    }
}

/*
 * Gives the shared EnvironmentSwitcherFragment this app's layout and points its environmentsGroup
 * at that layout's RadioGroup through view binding.
 */
package com.privovik.squire.screens.environment_switcher

import android.widget.RadioGroup
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.viewBindingFragment
import com.privovik.splash.environment_switcher.EnvironmentSwitcherFragment
import com.privovik.squire.databinding.FragmentEnvironmentSwitcherBinding

class FlagshipEnvironmentSwitcherFragment : EnvironmentSwitcherFragment(R.layout.fragment_environment_switcher) {

    private val binding by viewBindingFragment(FragmentEnvironmentSwitcherBinding::bind)

    /**
     * A getter rather than a stored value, so each read goes through the binding of the current
     * view.
     */
    override val environmentsGroup: RadioGroup
        get() = binding.environments

    companion object
}

/*
 * Serves as the base for rib host fragments that live in a Toothpick scope tree. Its view is a
 * bare FrameLayout, which also serves as the rib container. onViewCreated opens a child scope
 * under the parent fragment's or activity's scope and installs FlagshipRibsModule in it. It then
 * injects the fragment, lets RibsHolderFragment build the rib, and finally calls onScopeInjected.
 */
package com.privovik.squire.screens.ribs.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.privovik.common.presentation.fragments.FragmentAnimation
import com.privovik.common.presentation.fragments.FragmentTransition
import com.privovik.common.presentation.fragments.FragmentWithTransition
import com.privovik.common.presentation.fragments.ScopeHolderViewModel
import com.privovik.common.presentation.fragments.ScopeProvider
import com.privovik.squire.screens.ribs.FlagshipRibsModule
import com.privovik.squire.screens.ribs.RibsHolderFragment
import toothpick.Scope
import toothpick.config.Module

abstract class MigrationRibsHolderFragment: RibsHolderFragment(),
        ScopeProvider,
        FragmentWithTransition {

    private val viewModel by viewModels<ScopeHolderViewModel>()

    /**
     * The name comes from the ScopeHolderViewModel instance, which viewModels keeps across
     * configuration changes.
     */
    final override fun getScopeName(): String = viewModel.toString()

    /**
     * This is valid only while a view exists; onCreateView returns the FrameLayout that this
     * resolves to.
     */
    final override val ribContainer get() = requireView() as ViewGroup

    open fun onScopeInjected() {
    }

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // container!! throws if the fragment is added without a parent container.
        return FrameLayout(container!!.context)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent scope comes from the enclosing fragment if it is a ScopeProvider; otherwise
        // the activity must implement ScopeProvider, or the cast throws.
        scope = viewModel.openScopeFor(
                ((parentFragment as? ScopeProvider) ?: requireActivity() as ScopeProvider).getScopeName(),
                getScopeName()
        ) {
            arrayOf<Module>(FlagshipRibsModule(this))
        }

        // Injection has to come before super.onViewCreated, because createRib runs there and reads
        // the injected fields and scope.
        scope.inject(this)

        super.onViewCreated(view, savedInstanceState)
        onScopeInjected()
    }

    /**
     * Set only in onViewCreated, so reading it before then throws.
     */
    lateinit var scope: Scope
        private set

    override val animation: FragmentAnimation = FragmentAnimation.HorizontalSlide

    override val transition: FragmentTransition = FragmentTransition.createHoldOnly()
}

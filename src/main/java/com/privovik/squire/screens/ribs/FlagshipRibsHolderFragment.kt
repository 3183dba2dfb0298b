package com.privovik.squire.screens.ribs

import com.badoo.ribs.core.Node as RibNode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.badoo.ribs.core.modality.BuildContext
import com.privovik.squire.android.app.AppEventSink
import com.privovik.squire.android.main.Main
import com.privovik.squire.android.main.MainActivity
import com.privovik.squire.ribs.root.Root
import com.privovik.squire.ribs.root.RootBuilder
import io.reactivex.ObservableSource
import toothpick.Scope
import toothpick.Toothpick
import toothpick.smoothie.lifecycle.closeOnDestroy

class FlagshipRibsHolderFragment : RibsHolderFragment() {
    override val ribContainer
        get() = requireView() as ViewGroup

    val mainActivity get() = (requireActivity() as MainActivity)
    private var openedRibScope: Scope? = null
    override fun createRib(): RibNode {
        val parentScope = mainActivity.scope
        // Closing a scope left open by an earlier fragment instance first, so openSubScope builds
        // fresh bindings for this fragment instead of reusing stale ones; this instance's own scope
        // is kept through a view recreation.
        val ribScope = openedRibScope?.takeIf { Toothpick.isScopeOpen(FLAGSHIP_RIBS_TOOTHPICK_SCOPE) } ?: run {
            if (Toothpick.isScopeOpen(FLAGSHIP_RIBS_TOOTHPICK_SCOPE)) {
                Toothpick.closeScope(FLAGSHIP_RIBS_TOOTHPICK_SCOPE)
            }
            val ribScope = parentScope.openSubScope(FLAGSHIP_RIBS_TOOTHPICK_SCOPE)
            ribScope.installModules(FlagshipRibsModule(this))

            // Ties the scope to the activity's destruction, not this fragment's, so it outlives
            // fragment view recreation.
            ribScope.closeOnDestroy(mainActivity)
            ribScope
        }.also { openedRibScope = it }
        val dependency = object : Root.Dependency {
            override val scope: Scope get() = ribScope
            override val flowRelay: ObservableSource<Root.Input> get() = mainActivity.rootInputs
            override val appNavigator: AppEventSink get() = AppEventSink(5)
        }
        val noOpBuildParam = BuildContext.root(null)
        val rootRib = RootBuilder(dependency).build(noOpBuildParam)

        return rootRib
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A root input already given means the flow runs; otherwise the activity's intent is
        // replayed as a deep link to start one.
        val status = mainActivity.rootInputs.value
        val appReadyOrStartedRib = status != null
        if (!appReadyOrStartedRib) {
            mainActivity.mainViewModel.dispatch(
                Main.Msg.DeepLinkReceived(mainActivity.intent))
        }
        // The plain FrameLayout is the view ribContainer returns; container must be non-null or
        // this throws.
        return FrameLayout(container!!.context)
    }

    companion object {
        const val FLAGSHIP_RIBS_TOOTHPICK_SCOPE = "FlagshipRibsHolderFragment"

        fun newInstance() = FlagshipRibsHolderFragment()

    }
}

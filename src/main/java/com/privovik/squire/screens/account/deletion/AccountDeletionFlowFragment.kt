/*
 * Hosts the account disable-or-delete flow and wires its child screens to
 * AccountDeletionFlowViewModel through this fragment's scope: the type selection gets a fresh
 * empty Inputs, and each child's ParentListener is bound to a provider built over this fragment.
 * The only state it reacts to is closeScreen. When that is set, it dispatches OnScreenDismissed
 * and exits through the router. newInstance has to supply the scope whose name becomes the parent
 * scope.
 */
package com.privovik.squire.screens.account.deletion

import androidx.lifecycle.ViewModelProvider
import com.privovik.common.presentation.fragments.flow.FlowContainerFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.squire.screens.account.deletion.action.AccountDeletionAction
import com.privovik.squire.screens.account.deletion.typeselection.AccountDeletionTypeSelection
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Holds the type selection and the action screens; the flow's view model listens to both. Opened
 * from the profile, whose scope gives the flow its parent listener.
 */
class AccountDeletionFlowFragment :
    FlowContainerFragment<AccountDeletionFlow.State, AccountDeletionFlow.Msg, AccountDeletionFlow.Deps>() {

    private var parentScope: Scope? = null

    override val viewModel: AccountDeletionFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[AccountDeletionFlowViewModel::class.java]
    }

    private var closed = false

    /**
     * When newInstance did not set parentScope, for example after the fragment is rebuilt through
     * its no-argument constructor, this falls back to the base class's name.
     */
    override fun parentScopeName(): String = parentScope?.name?.toString() ?: super.parentScopeName()

    override fun modules(): Array<Module> =
        super.modules() + module {
            bind<AccountDeletionTypeSelection.Inputs>().toInstance(AccountDeletionTypeSelection.Inputs())
            // Bound as providers rather than instances, so Toothpick asks the provider each time a
            // child resolves its listener; the 0 and 1 tell the two providers apart.
            bind<AccountDeletionTypeSelection.ParentListener>().toProviderInstance(AccountDeletionFlowViewModelProvider(this@AccountDeletionFlowFragment, 0))
            bind<AccountDeletionAction.ParentListener>().toProviderInstance(AccountDeletionFlowViewModelProvider(this@AccountDeletionFlowFragment, 1))
        }

    override fun render(state: AccountDeletionFlow.State) {
        // The closed flag keeps a repeated render of the same closing state from notifying the
        // parent and exiting the router a second time.
        if (state.closeScreen && !closed) {
            closed = true
            dispatch(AccountDeletionFlow.Msg.OnScreenDismissed)
            router.exit()
        }
    }

    companion object {
        fun newInstance(parentScope: Scope) = AccountDeletionFlowFragment().apply { this.parentScope = parentScope }
    }
}

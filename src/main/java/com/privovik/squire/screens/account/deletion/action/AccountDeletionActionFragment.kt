/*
 * Shows the action screen for the type carried in args. On every render, render rebuilds the
 * title, both buttons, the top-right slot and the list of reasons to keep the account, all from
 * state. The close, action and keep buttons share one click listener type built over this
 * fragment, told apart by the indexes 0, 1 and 2. Back presses are routed to the view model as
 * OnBackClicked rather than handled here.
 */
package com.privovik.squire.screens.account.deletion.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentAccountDeletionActionBinding
import com.privovik.squire.databinding.ItemAccountDeletionReasonBinding
import com.privovik.squire.screens.account.deletion.action.data.AccountDeletionActionArgs
import com.privovik.squireui.utils.bindText
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * What the customer loses by disabling or deleting the account, with the action and a way to keep
 * it; the close button turns into progress while the action runs.
 */
class AccountDeletionActionFragment : EffektFragment<
        AccountDeletionAction.State,
        AccountDeletionAction.Msg,
        AccountDeletionAction.Deps,
        >(R.layout.fragment_account_deletion_action) {

    /**
     * newInstance sets this before the fragment is added; modules() reads it to bind the args into
     * the screen's scope.
     */
    var args: AccountDeletionActionArgs by FragmentArgumentDelegate()

    val binding by viewBindingFragment(FragmentAccountDeletionActionBinding::bind)

    override val viewModel: AccountDeletionActionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[AccountDeletionActionViewModel::class.java]
    }

    /**
     * This starts from an empty array instead of super.modules(), so the screen's own module holds
     * only the args binding, which AccountDeletionAction.Deps receives.
     */
    override fun modules(): Array<Module> = emptyArray<Module>() + module {
        bind<AccountDeletionActionArgs>().toInstance(args)
    }

    override fun backPressAction(): (() -> Unit) = { dispatch(AccountDeletionAction.Msg.OnBackClicked) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeButton.setOnClickListener(AccountDeletionActionClickListener(this@AccountDeletionActionFragment, 0))
            actionButton.setOnClickListener(AccountDeletionActionClickListener(this@AccountDeletionActionFragment, 1))
            keepButton.setOnClickListener(AccountDeletionActionClickListener(this@AccountDeletionActionFragment, 2))
        }
    }

    override fun render(state: AccountDeletionAction.State) {
        with(binding) {
            title.bindText(state.title)
            actionButton.bindText(state.actionButtonText)
            keepButton.bindText(state.keepButtonText)
            // Exactly one of close, progress and success is visible, chosen by topRightAction. A
            // value that matches none of the three hides all of them.
            closeButton.isVisible = state.topRightAction == AccountDeletionAction.State.TopRightAction.Close
            progress.isVisible = state.topRightAction == AccountDeletionAction.State.TopRightAction.Loading
            successIcon.isVisible = state.topRightAction == AccountDeletionAction.State.TopRightAction.Success
            // The reasons are cleared and inflated again on each render, so rows never pile up
            // across renders. Inflating with attachToParent set to true adds each row to reasons
            // directly.
            reasons.removeAllViews()
            state.reasonsToKeep.forEach { reason ->
                val item = ItemAccountDeletionReasonBinding.inflate(LayoutInflater.from(reasons.context), reasons, true)
                // The icon is turned into a drawable with the list's context, so it is resolved
                // against that view's resources.
                item.icon.setImageDrawable(reason.icon.toDrawable(reasons.context))
                item.title.bindText(reason.title)
                item.description.bindText(reason.description)
            }
        }
    }

    companion object {
        /**
         * Setting args through apply keeps the fragment's no-argument constructor.
         */
        fun newInstance(args: AccountDeletionActionArgs) = AccountDeletionActionFragment().apply { this.args = args }
    }
}

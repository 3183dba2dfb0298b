/*
 * Shows the disabled-account screen and wires it to Toothpick and to the AccountDisabled update
 * loop. newInstance keeps the parent scope in a field and the customer as a fragment argument.
 * modules binds that customer in the screen's scope, where the injected Deps of the view model
 * find it. Clicks and back become messages for update, and render writes each state to the
 * description and the restore button.
 */
package com.privovik.squire.screens.account.disabled

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.FragmentArgumentDelegate
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.data.features.customers.DisabledCustomer
import com.privovik.squire.databinding.FragmentAccountDisabledBinding
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class AccountDisabledFragment : EffektFragment<
        AccountDisabled.State,
        AccountDisabled.Msg,
        AccountDisabled.Deps,
        >(R.layout.fragment_account_disabled) {

    var disabledCustomer: DisabledCustomer by FragmentArgumentDelegate()

    private var parentScope: Scope? = null

    val binding by viewBindingFragment(FragmentAccountDisabledBinding::bind)

    override val viewModel: AccountDisabledViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The view model comes from ViewModelProvider with a factory over this fragment's scope,
        // so it outlives configuration changes and its Deps resolve in that scope.
        ViewModelProvider(this, ViewModelFactory(scope, this))[AccountDisabledViewModel::class.java]
    }

    /**
     * parentScope is a plain field, not an argument: after the fragment is recreated it is null
     * and the default parent scope name from the base class is used.
     */
    override fun parentScopeName(): String = parentScope?.name?.toString() ?: super.parentScopeName()

    override fun modules(): Array<Module> = emptyArray<Module>() + module {
        // The customer is read when modules() runs, so it must have been set through newInstance
        // before the scope is built.
        bind<DisabledCustomer>().toInstance(disabledCustomer)
    }

    /**
     * Back is handled as CloseScreen, which update turns into CloseRibsFlow for the parent
     * listener.
     */
    override fun backPressAction(): (() -> Unit) = { dispatch(AccountDisabled.Msg.CloseScreen) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.restoreButton.setOnClickListener(AccountDisabledClickListener(this, 0))
        binding.closeButton.setOnClickListener(AccountDisabledClickListener(this, 1))
    }

    override fun render(state: AccountDisabled.State) {
        with(binding) {
            // The string takes the name and then the date, formatted in the device locale's medium
            // date style.
            description.text = getString(
                R.string.account_disabled_description,
                state.customerName,
                state.disabledAt.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
            )
            // The restore button shows only when restoring was switched on in the remote config at
            // init.
            restoreButton.isVisible = state.canRestore
        }
    }

    companion object {
        fun newInstance(parentScope: Scope, disabledCustomer: DisabledCustomer) = AccountDisabledFragment().apply {
            this.parentScope = parentScope
            this.disabledCustomer = disabledCustomer
        }
    }
}

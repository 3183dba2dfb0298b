/*
 * Lets the user pick disable or delete. render checks the matching option and enables continue
 * only once a type is chosen. Back and the two options go through one click listener type built
 * over this fragment, told apart by the indexes 0, 1 and 2. Continue dispatches
 * ConfirmTypeSelection itself, using the selected field that render keeps up to date.
 */
package com.privovik.squire.screens.account.deletion.typeselection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.presentation.fragments.EffektFragment
import com.privovik.common.presentation.viewmodel.ViewModelFactory
import com.privovik.common.utils.viewBindingFragment
import com.privovik.squire.databinding.FragmentAccountDeletionTypeSelectionBinding
import com.privovik.squire.screens.account.deletion.data.AccountDeletionType

/**
 * Disable or delete the account: one option is picked, then continue.
 */
class AccountDeletionTypeSelectionFragment : EffektFragment<
        AccountDeletionTypeSelection.State,
        AccountDeletionTypeSelection.Msg,
        AccountDeletionTypeSelection.Deps,
        >(R.layout.fragment_account_deletion_type_selection) {

    val binding by viewBindingFragment(FragmentAccountDeletionTypeSelectionBinding::bind)

    override val viewModel: AccountDeletionTypeSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory(scope, this))[AccountDeletionTypeSelectionViewModel::class.java]
    }

    /**
     * Back goes to the view model, which turns it into a CloseScreen output to the flow.
     */
    override fun backPressAction(): (() -> Unit) = { dispatch(AccountDeletionTypeSelection.Msg.OnBackClicked) }

    /**
     * This stays null until a render brings a chosen type. Until then a continue click does
     * nothing, even apart from the disabled button.
     */
    private var selected: AccountDeletionType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            backButton.setOnClickListener(AccountDeletionTypeSelectionClickListener(this@AccountDeletionTypeSelectionFragment, 0))
            disableOption.setOnClickListener(AccountDeletionTypeSelectionClickListener(this@AccountDeletionTypeSelectionFragment, 1))
            deleteOption.setOnClickListener(AccountDeletionTypeSelectionClickListener(this@AccountDeletionTypeSelectionFragment, 2))
            continueButton.setOnClickListener {
                // Confirms whatever type was rendered last, not whatever was tapped most recently.
                selected?.let { dispatch(AccountDeletionTypeSelection.Msg.ConfirmTypeSelection(it)) }
            }
        }
    }

    override fun render(state: AccountDeletionTypeSelection.State) {
        // Copying the type here is what gives the continue listener the chosen type.
        selected = state.typeSelected
        with(binding) {
            // When typeSelected is null, both options are unchecked and continue is disabled.
            disableOption.isChecked = state.typeSelected == AccountDeletionType.Disable
            deleteOption.isChecked = state.typeSelected == AccountDeletionType.Delete
            continueButton.isEnabled = state.typeSelected != null
        }
    }

    companion object {
        fun newInstance() = AccountDeletionTypeSelectionFragment()
    }
}

/*
 * Renders one permission screen on behalf of the base PermissionsFragment. The base calls
 * showPermission with a permission and its current state. This fragment fills the title,
 * description, icon and primary button text from them. Continue clicks go back to the base through
 * onActionButtonClick, and close clicks dismiss the fragment.
 */
package com.privovik.squire.screens.permissions

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.utils.viewBindingFragment
import com.privovik.features.permissions.Permission
import com.privovik.features.permissions.PermissionState
import com.privovik.features.permissions.PermissionsFragment
import com.privovik.resources.Text.ResText
import com.privovik.squire.databinding.FragmentPermissionsBinding
import com.privovik.squireui.utils.bindText

class FlagshipPermissionsFragment : PermissionsFragment(R.layout.fragment_permissions) {

    private val binding by viewBindingFragment(FragmentPermissionsBinding::bind)

    /**
     * GRANTED and UNKNOWN bind a null description; DENIED swaps the icon for a
     * settings icon and the button for "open settings".
     */
    override fun showPermission(permission: Permission, state: PermissionState) {
        binding.title.bindText(permission.title)
        // Each state picks a different text. CAN_BE_ASKED shows the summary.
        // CAN_BE_ASKED_WITH_RATIONALE shows the explanation, which for LOCATION is its denied
        // text. DENIED shows the denial message.
        val description = when (state) {

            PermissionState.GRANTED -> null
            PermissionState.UNKNOWN -> null
            PermissionState.CAN_BE_ASKED_WITH_RATIONALE -> permission.explanation
            PermissionState.CAN_BE_ASKED -> permission.summary
            PermissionState.DENIED -> permission.denialMessage
        }
        binding.descriptionView.bindText(description)

        val icon = if (state == PermissionState.DENIED) {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_settings_big
            )
        } else {
            // Non-denied states resolve the permission's own resource image against the current
            // context.
            permission.icon.toDrawable(requireContext())
        }

        binding.permissionIcon.setImageDrawable(icon)
        // Only DENIED switches the label; all other states, including GRANTED, keep the allow
        // label.
        val primaryButtonText =
            ResText(
                if (state == PermissionState.DENIED) R.string.button_permissions_open_settings else R.string.button_permissions_allow
            )
        binding.continueButton.setText(primaryButtonText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached after super.onViewCreated, so the base class has finished its own
        // view setup first.
        binding.continueButton.setOnClickListener { onActionButtonClick() }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * toSet collapses duplicate permissions and keeps the first-seen order, so passing
         * LOCATION twice asks for it once.
         */
        fun newInstance(vararg permissions: Permission) =
            FlagshipPermissionsFragment().apply { askedPermissions = permissions.toSet() }
    }
}

/*
 * Builds debug panel content and lets a developer override feature toggles stored in an
 * OverridableConfigProvider. Subclasses implement buildPages and can call addFeatureToggles. That
 * method adds a master switch that turns overriding on or off, then one row per toggle: either a
 * boolean row or a 0 to 200 numeric spinner. Each row writes straight into the provider's shared
 * preferences, but only while override is enabled. Otherwise the row shows a toast and refreshes
 * the page view.
 */
package com.privovik.debugpanel

import android.app.Activity
import android.widget.Toast
import androidx.core.content.edit
import at.favre.lib.hood.view.HoodDebugPageView
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.common.remoteconfig.OverridableConfigProvider
import at.favre.lib.hood.Hood
import at.favre.lib.hood.interfaces.Page
import at.favre.lib.hood.interfaces.Pages
import at.favre.lib.hood.interfaces.actions.BoolConfigAction
import at.favre.lib.hood.interfaces.actions.SingleSelectListConfigAction
import at.favre.lib.hood.interfaces.values.ChangeableValue
import at.favre.lib.hood.interfaces.values.SpinnerElement
import at.favre.lib.hood.interfaces.values.SpinnerValue
import at.favre.lib.hood.page.entries.ConfigBoolEntry
import at.favre.lib.hood.page.entries.ConfigSpinnerEntry
import at.favre.lib.hood.page.entries.HeaderEntry

/**
 * Provider of all documents and pages existing in Debug Panel.
 */
abstract class DebugPanelPagesProvider(val overridableConfigProvider: OverridableConfigProvider) {

    /**
     * Holds the last toast shown, so showToast can cancel it first and rapid rejected changes do
     * not stack up toasts.
     */
    private var currentToast: Toast? = null
    /**
     * Builds the pages to show inside debug panel.
     *
     * @param pages        the base pages to add.
     * @param debugContext context of current activity.
     * @return the modified pages with any debug information desired.
     */
    abstract fun buildPages(pages: Pages, debugContext: Activity): Pages

    /**
     * Appends rows to section in this order: a title row, the override master switch, then one row
     * per entry of toggles.
     */
    protected fun addFeatureToggles(section: Page, activity: Activity, toggles: List<FeatureToggleData>) {
        Hood.get()
        section.addItem(HeaderEntry("Feature toggles"))
        // Shared by every toggle row and run when a change is attempted while override is
        // disabled: it warns the user, then refreshes the page view.
        val onNotAbleToChangeValue = {
            showToast(activity, "change will be reverted. enable override first")
            refreshDebugView(activity)
        }

        Hood.get()
        section.addItem(
            ConfigBoolEntry(
                BoolConfigAction(
                    "Should override default toggles",
                    object : ChangeableValue<Boolean> {
                        // Enabling or disabling override also refreshes the page view, so the rows
                        // are redrawn under the new state.
                        override fun setValue(newValue: Boolean) {
                            overridableConfigProvider.setEnabled(newValue)
                            refreshDebugView(activity)
                        }

                        override fun getValue(): Boolean = overridableConfigProvider.isEnabled()
                    }
                )
            )
        )

        // The when is used as an expression over the sealed type. Bool entries wrap
        // OverridableConfigBoolAction in ConfigBoolEntry, and Long entries wrap OverridableLongSpinner in ConfigSpinnerEntry.
        // A new FeatureToggleData subclass therefore needs a new branch here.
        toggles.forEach { toggleData ->
            Hood.get()
            section.addItem(
                when (toggleData) {
                    is FeatureToggleData.Bool -> ConfigBoolEntry(
                        OverridableConfigBoolAction(
                            overridableConfigProvider,
                            toggleData.key,
                            toggleData.title,
                            onNotAbleToChangeValue,
                            toggleData.onChanged
                        )
                    )
                    is FeatureToggleData.Long -> ConfigSpinnerEntry(
                        OverridableLongSpinner(
                            overridableConfigProvider,
                            toggleData.key,
                            toggleData.title,
                            onNotAbleToChangeValue,
                            toggleData.onChanged
                        )
                    )
                }
            )
        }
    }

    fun showToast(activity: Activity, message: String) {
        currentToast?.cancel()
        currentToast = Toast.makeText(activity, message, Toast.LENGTH_LONG).apply { show() }
    }

    /**
     * key is the preference key that the provider reads and writes, title is the row label, and
     * onChanged runs only after a value was actually stored.
     */
    sealed class FeatureToggleData(
        val key: String,
        val title: String
    ) {
        class  Bool(
            key: String,
            title: String,
            val onChanged: (() -> Unit)? = null
        ) : FeatureToggleData(key, title)
        class  Long(
            key: String,
            title: String,
            val onChanged: (() -> Unit)? = null
        ) : FeatureToggleData(key, title)
    }

    /**
     * Boolean row that reads its value through getBoolean(key) and writes a boolean under the same
     * key into the provider's shared preferences.
     */
    class OverridableConfigBoolAction(
        overridableConfigProvider: OverridableConfigProvider,
        key: String,
        title: String,
        onNotAbleToChangeValue: () -> Unit,
        onChanged: (() -> Unit)? = null
    ) : BoolConfigAction(
        title,
        object : ChangeableValue<Boolean> {
            override fun getValue(): Boolean = overridableConfigProvider.getBoolean(key)

            override fun setValue(newValue: Boolean) {
                // Stores the value only while override is enabled; otherwise nothing is written
                // and onNotAbleToChangeValue runs instead, so onChanged never fires for a rejected
                // change.
                if (overridableConfigProvider.isEnabled()) {
                    if (overridableConfigProvider.isEnabled()) {
                        overridableConfigProvider.sharedPreferences.edit {
                            putBoolean(key, newValue)
                        }
                    }
                    onChanged?.invoke()
                } else {
                    onNotAbleToChangeValue.invoke()
                }
            }
        }
    )

    /**
     * Spinner row offering the whole numbers 0 to 200, backed by getLong(key).
     */
    class OverridableLongSpinner(
        overridableConfigProvider: OverridableConfigProvider,
        key: String,
        title: String,
        onNotAbleToChangeValue: () -> Unit,
        onChanged: (() -> Unit)? = null
    ) : SingleSelectListConfigAction(
        title,
        object : SpinnerValue<SpinnerElement> {
            override fun getValue(): SpinnerElement {
                val stringValue = overridableConfigProvider.getLong(key).toString()
                // A stored value outside 0..200 matches no item, so the first item is shown; for
                // example, a stored 350 is displayed as 0.
                return alternatives.find { it.id == stringValue } ?: alternatives.first()
            }

            // Builds a new list of 201 items on every call, with the same decimal string in both
            // fields.
            override fun getAlternatives(): List<SpinnerElement> =
                (0..200).map { SpinnerElement(it.toString(), it.toString())
                }.toList()
            override fun setValue(value: SpinnerElement?) {
                // A null selection is ignored.
                value ?: return
                if (getValue() != value) {
                    if (overridableConfigProvider.isEnabled()) {
                        // Items are built from integers, so parsing cannot fail; for example, item
                        // "42" is stored as 42L.
                        val longValue = value.id.toLong()
                        if (overridableConfigProvider.isEnabled()) {
                            overridableConfigProvider.sharedPreferences.edit {
                                putLong(key, longValue)
                            }
                        }
                        onChanged?.invoke()
                    } else {
                        onNotAbleToChangeValue.invoke()
                    }
                }
            }
        }
    )

    companion object {
        /**
         * Refreshes the debug page view shown in the given activity.
         */
        @JvmStatic
        fun refreshDebugView(activity: Activity) {
            // Requires the activity's layout to contain a HoodDebugPageView with id debug_view;
            // otherwise the lookup returns null and this call throws.
            activity.findViewById<HoodDebugPageView>(R.id.debug_view)!!.refresh()
        }
    }
}

/*
 * Exposes EnvironmentProvider's environments as a selectable list labelled "name: description" and
 * matched by name. Choosing a different one selects it, then calls onChanged.
 */
package com.privovik.debugpanel

import com.privovik.common.data.environment.EnvironmentProvider
import at.favre.lib.hood.interfaces.values.SpinnerElement
import at.favre.lib.hood.interfaces.values.SpinnerValue

class BackendEnvironmentSource(private val environmentProvider: EnvironmentProvider, private val onChanged: () -> Unit) :
    SpinnerValue<SpinnerElement> {

    /**
     * Built once, at construction.
     */
    private val items: MutableList<SpinnerElement> =
        environmentProvider.environments.map {
            SpinnerElement(it.name, it.name + ": " + it.description)
        }.toMutableList()

    /**
     * Returns null when the active environment's name matches no item.
     */
    override fun getValue(): SpinnerElement? = items.find { it.id == environmentProvider.get().name }
    override fun setValue(value: SpinnerElement) {
        if (getValue() != value) {
            environmentProvider.select(value.id)
            onChanged()
        }
    }

    override fun getAlternatives(): MutableList<SpinnerElement> = items
}

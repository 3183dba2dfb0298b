/*
 * Exposes EnvironmentProvider's environments as a selectable list labelled "name: description" and
 * matched by name. Choosing a different one selects it, then calls onChanged.
 */
package com.privovik.debugpanel

import com.privovik.common.data.environment.EnvironmentProvider
import at.favre.lib.hood.interfaces.values.SpinnerElement as d_2
import at.favre.lib.hood.interfaces.values.SpinnerValue as e_2

class BackendEnvironmentSource(private val environmentProvider: EnvironmentProvider, private val onChanged: () -> Unit) :
    e_2<d_2> {

    /**
     * Built once, at construction.
     */
    private val items: MutableList<d_2> =
        environmentProvider.environments.map {
            d_2(it.name, it.name + ": " + it.description)
        }.toMutableList()

    /**
     * Returns null when the active environment's name matches no item.
     */
    override fun getValue(): d_2? = items.find { it.id == environmentProvider.get().name }
    override fun setValue(value: d_2) {
        if (getValue() != value) {
            environmentProvider.select(value.id)
            onChanged()
        }
    }

    override fun getAlternatives(): MutableList<d_2> = items
}

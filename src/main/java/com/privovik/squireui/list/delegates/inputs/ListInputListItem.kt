/*
 * Input item whose value is a list of SquireListItem rows, carrying its own list delegates in
 * delegates alongside the common input fields. By default it is enabled, unfocused, without error
 * or background, and has an empty value. decorations is a var, so unlike the other fields it can
 * be reassigned after creation, and because it sits in the primary constructor, reassigning it
 * changes equals and hashCode.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireListItem
import com.privovik.squireui.list.decoration.Decoration
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

@Suppress("RedundantVisibilityModifier")
public data class ListInputListItem(public override val id: String,
                                    public override val title: Text,
                                    public override val hint: Text,
                                    public override val error: Text? = null,
                                    public override val value: List<SquireListItem> = emptyList(),
                                    public override val background: Image? = null,
                                    public override val isEnabled: Boolean = true,
                                    public override var decorations: List<Decoration> = emptyList(),
                                    public val delegates: List<AdapterDelegate<*>>,
                                    public override val isFocused: Boolean = false) :
        InputListItem<List<SquireListItem>?>()

package com.privovik.squireui.list.delegates.inputs

import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.decoration.Decoration
import java.time.Duration

/**
 * List item with an hours and a minutes dropdown.
 * @property minHours First hour offered; @property maxHours last one (inclusive).
 * @property minMinutes First minute offered; @property maxMinutes last one (inclusive), every [minuteInterval] minutes.
 **/
public data class DurationInputListItem(
    override val id: String,
    override var decorations: List<Decoration> = emptyList(),
    override val title: Text,
    override val hint: Text,
    override val error: Text? = null,
    override val value: Duration? = null,
    override val background: Image? = null,
    override val isEnabled: Boolean = true,
    override val isFocused: Boolean = false,
    val minHours: Long = 0,
    val maxHours: Long = 12,
    val minMinutes: Long = 0,
    val maxMinutes: Long = 45,
    val minuteInterval: Long = 15,
) : InputListItem<Duration>()

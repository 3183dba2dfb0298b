/*
 * Fills a duration row's hours and minutes dropdowns from the bound item on each bind, building
 * pluralized labels from the item's ranges. A dropdown pick is turned back into a Duration that
 * keeps the other part unchanged and is passed to durationListener, and the item's current value
 * preselects the labels.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.resources.Text
import com.privovik.squireui.databinding.ComponentItemInputDurationBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import java.time.Duration

/**
 * Delegate binder for [DurationInputListItem].
 */
internal class DurationInputListItemBinder internal constructor(
    private val holder: AdapterDelegateViewBindingViewHolder<DurationInputListItem, ComponentItemInputDurationBinding>
) : (List<Any>) -> Unit {
    // Value change listener; none is passed in by the setup.
    private val durationListener: ((DurationInputListItem, Duration) -> Unit)? = null

    override fun invoke(payloads: List<Any>) {
        val minHours = holder.item.minHours
        val maxHours = holder.item.maxHours

        val minMinutes = holder.item.minMinutes
        val maxMinutes = holder.item.maxMinutes
        val minuteInterval = holder.item.minuteInterval

        // One label per whole hour from minHours to maxHours inclusive, so position 0 stands for
        // minHours.
        val hours = (minHours..maxHours).map {
            Text.ResPluralText(R.plurals.hours, it.toInt(), listOf(it)).resolve(holder.context)
        }
        // Labels every minuteInterval minutes, e.g. 0..45 step 15 gives 0, 15, 30, 45; a
        // non-positive interval makes step throw.
        val minutes = (minMinutes..maxMinutes step minuteInterval).map {
            Text.ResPluralText(R.plurals.minutes, it.toInt(), listOf(it)).resolve(holder.context)
        }

        val vh = holder.binding

        vh.hoursInput.let { input ->
            input.setTitle(holder.item.title.resolve(input.context))
            holder.item.hint?.resolve(input.context)?.let { input.setHint(it) }
            holder.item.error?.resolve(input.context)?.let { input.setError(it) }
            input.setDropdownValues(hours)
            input.isEnabled = holder.item.isEnabled
            input.input.setOnItemClickListener { _, _, position, _ ->
                val minutesPart = holder.item.value?.let { it.minusHours(it.toHours()) } ?: Duration.ZERO
                // Position is an offset from minHours and the current minutes are kept: value
                // 2h20m, minHours 1, position 3 gives 4h20m.
                durationListener?.invoke(holder.item, Duration.ofHours(minHours + position).plus(minutesPart))
            }
        }
        vh.minutesInput.let { input ->
            input.setDropdownValues(minutes)
            input.isEnabled = holder.item.isEnabled
            input.input.setOnItemClickListener { _, _, position, _ ->
                val hoursPart = holder.item.value?.toHours() ?: 0L
                // Hours stay as they are; minutes are minMinutes plus position steps, e.g.
                // position 2 with interval 15 and minMinutes 0 gives 30.
                durationListener?.invoke(
                    holder.item,
                    Duration.ofHours(hoursPart).plusMinutes(minMinutes + position * minuteInterval)
                )
            }
        }

        vh.hoursInput.input.setText("", false)
        vh.minutesInput.input.setText("", false)
        holder.item.value?.let { value ->
            val hoursPart = value.toHours()
            // With zero hours the hours dropdown is left blank.
            if (hoursPart > 0) {
                vh.hoursInput.input.setText(hours[(hoursPart - minHours).toInt()], false)
            }
            val minutePart = value.minusHours(hoursPart).toMinutes()
            // A zero duration leaves both dropdowns unset.
            if (hoursPart > 0 || minutePart > 0) {
                // The index is the minute part less minMinutes divided by the interval, e.g. 30
                // minutes at interval 15 and minMinutes 0 selects label 2.
                val minuteIndex = (minutePart.toInt() - minMinutes) / minuteInterval
                vh.minutesInput.input.setText(minutes[minuteIndex.toInt()], false)
            }
        }
    }
}

/*
 * Holds the content of one alert row and gives it value equality over all seven fields, with the
 * id alone as its unique key.
 */
package com.privovik.alerts

import android.animation.ValueAnimator
import com.privovik.alerts.data.Alert
import com.privovik.resources.Color
import com.privovik.resources.Image
import com.privovik.resources.Text
import com.privovik.squireui.list.SquireUniqueListItem

class AlertListItem(
    override val id: String,
    val alert: Alert,
    val animator: ValueAnimator?,
    val message: Text,
    val icon: Image,
    val contentColor: Color,
    val backgroundColor: Color
) : SquireUniqueListItem() {

    /**
     * Two items with the same id share this key, while equals still tells changed contents apart.
     */
    override fun getUniqueKey() = id

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is AlertListItem) {
            return false
        }

        if (id != other.id) return false
        if (alert != other.alert) return false
        // The animator is part of equality, so two items differ whenever their animators are not
        // equal, even if everything else matches.
        if (animator != other.animator) return false
        if (message != other.message) return false
        if (icon != other.icon) return false
        if (contentColor != other.contentColor) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, and a null animator counts
     * as 0, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + alert.hashCode()
        result = 31 * result + (animator?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    override fun toString() =
        "AlertListItem(" +
                "id=$id, " +
                "alert=$alert, " +
                "animator=$animator, " +
                "message=$message, " +
                "icon=$icon, " +
                "contentColor=$contentColor, " +
                "backgroundColor=$backgroundColor)"
}

/*
 * The home screen's side menu: a DrawerLayout whose menu panel sits at the start edge; open() and
 * close(animate) slide that panel in and out.
 */
package com.privovik.squireui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class SideMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    /** Closes the start-edge menu, sliding when animate is true and at once otherwise. */
    fun close(animate: Boolean) {
        closeDrawer(GravityCompat.START, animate)
    }
}

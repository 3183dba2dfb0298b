/*
 * Builds the setup routine for one holder. It calls the initializer first, then passes a
 * PayloadBind to the holder's s and a ClickAction to its w. Both capture this holder together with
 * the bind, input-selector and click functions.
 */
package com.privovik.squireui.list.delegates.inputs

import com.privovik.squireui.inputs.SquireInput
import com.privovik.squireui.list.ItemChange

class HolderSetup<VB : b5.a_2>(
    private val initializer: Function1<xj.a_2<*, VB>, Unit>,
    private val bindFunction: Function2<xj.a_2<*, VB>, ItemChange?, Unit>,
    private val inputSelector: Function1<VB, SquireInput>,
    private val clickHandler: Function1<xj.a_2<*, VB>, Unit>
) : Function1<xj.a_2<*, VB>, Unit> {

    override fun invoke(holder: xj.a_2<*, VB>) {
        initializer(holder)
        holder.s(PayloadBind(bindFunction, holder, inputSelector))
        holder.w(ClickAction(clickHandler, holder))
    }

}

/*
 * Produces a modifier for a clickable or toggleable control during composition, with kind picking
 * the variant. Both variants remember one interaction source across recompositions and read the
 * current indication, then pass on the enabled flag, the Role and the callback. Kind 0 treats the
 * callback as an Action and attaches a StateSetter holding checked. Other kinds treat it as a
 * Function1 wrapped in a ToggleAction that sends the inverted checked value.
 */
package app.toggle

import androidx.compose.ui.platform.c2_2
import clickable.Clickables
import com.bumptech.glide.d_2
import constants.ComposerConstants
import foundation.Indication
import foundation.IndicationLocals
import functions.Action
import functions.Function1
import functions.Function3
import interaction.InteractionSourceImpl
import interaction.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.l_2
import lang.Function
import modifier.EmptyModifier
import modifier.Modifier
import runtime.Composer
import runtime.ComposerImpl
import semantics.Role
import togglestate.ToggleableState

class ClickableToggleModifier(
    val checked: Boolean,
    val enabled: Boolean,
    val interactionSource: Role,
    val callback: Function,
    val kind: Int
) : Lambda<Any?>(3), Function3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = modifierFor(p1 as Modifier, p2 as Composer)

    /**
     * The composer must be a ComposerImpl. Each branch opens an outer group and an inner remember
     * group, then closes both with end so the group stack stays balanced.
     */
    fun modifierFor(modifier: Modifier, composer: Composer): Modifier {
        val empty = ComposerConstants.EMPTY
        val base = EmptyModifier
        when (kind) {
            0 -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startGroup(-2124609672)
                composerImpl.startGroup(-492369756)
                // The first composition finds the EMPTY marker and stores a new
                // InteractionSourceImpl; later passes read back the same object.
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = InteractionSourceImpl()
                    composerImpl.updateRememberedValue(remembered)
                }
                // Closes only the inner remember group; the outer group stays open until just
                // before returning.
                composerImpl.end(false)
                val interactions = remembered as MutableInteractionSource
                // The indication comes from the nearest LOCAL_INDICATION provider and may be null.
                val indication = composerImpl.consume(IndicationLocals.LOCAL_INDICATION) as Indication?
                val clickEnabled: Boolean = enabled
                val semanticRole: Role = interactionSource
                val onClick: Action = callback as Action
                val res = c2_2.a(
                    base,
                    c2_2.a,
                    l_2.b1(
                        Clickables.clickable(base, interactions, indication, clickEnabled, semanticRole, onClick, 8),
                        false,
                        StateSetter(checked, 0)
                    )
                )
                // Closes the outer group opened above. Without it the group stack would be left
                // unbalanced.
                composerImpl.end(false)
                return res
            }

            else -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.startGroup(290332169)
                composerImpl.startGroup(-492369756)

                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = InteractionSourceImpl()
                    composerImpl.updateRememberedValue(remembered)
                }
                composerImpl.end(false)

                val interactions = remembered as MutableInteractionSource
                val indication = composerImpl.consume(IndicationLocals.LOCAL_INDICATION) as Indication?
                val clickEnabled: Boolean = enabled
                val semanticRole: Role = interactionSource
                val onValueChange: Function1 = callback as Function1

                // The toggle state is On when checked and Off otherwise. Clicks run a ToggleAction
                // that calls onValueChange with !checked.
                val res = c2_2.a(
                    base,
                    c2_2.a,
                    d_2.j0(
                        if (checked) ToggleableState.On else ToggleableState.Off,
                        interactions,
                        indication,
                        clickEnabled,
                        semanticRole,
                        ToggleAction(onValueChange, checked, 0)
                    )
                )

                composerImpl.end(false)
                return res
            }
        }
    }
}

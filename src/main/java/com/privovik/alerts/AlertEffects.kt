package com.privovik.alerts

import com.privovik.alerts.data.AlertType
import com.privovik.mvu.v2.Effekt
import com.privovik.mvu.v2.EffectBlock
import com.privovik.resources.Text

/**
 * Effects any screen uses to show an alert through the app's alert shower.
 */
object AlertEffects {

    class ShowAlert<Deps, Msg>(
        alert: Text,
        type: AlertType,
        listener: (Deps) -> AlertShower.Inputs,
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.idle<Deps, Msg> { deps ->
            listener(deps).emit(AlertShower.Input.ShowAlert(alert, type))
        }

        override val block: EffectBlock<Deps, Msg> = effect.block
    }

    /**
     * The error's text comes from the converter the screen's dependencies give with the inputs.
     */
    class ShowError<Deps, Msg>(
        error: Throwable,
        provider: Deps.() -> Pair<AlertShower.Inputs, ThrowableToTextConverter>,
    ) : Effekt<Deps, Msg> {
        private val effect = Effekt.idle<Deps, Msg> { deps ->
            val (inputs, converter) = deps.provider()
            inputs.emit(AlertShower.Input.ShowAlert(converter.toText(error), AlertType.Error))
        }

        override val block: EffectBlock<Deps, Msg> = effect.block
    }
}

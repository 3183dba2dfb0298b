/*
 * Picks the alert-shower inputs and the error delegate out of the account action screen's
 * dependencies and returns them as a pair, alerts first.
 */
package com.privovik.squire.screens.account.deletion.action

import com.privovik.alerts.AlertShower
import com.privovik.squire.data.network.error.ErrorDelegate

private object HandleActionResultBinding :
    (AccountDeletionAction.Deps) -> Pair<AlertShower.Inputs, ErrorDelegate> {

    override fun invoke(deps: AccountDeletionAction.Deps): Pair<AlertShower.Inputs, ErrorDelegate> {
        return deps.alertShowerInputs to deps.errorDelegate
    }
}

/*
 * Turns maintenance HTTP 503 notifications into RootFlow error messages.
 */
package com.privovik.squire.screens.root

import com.privovik.squire.screens.root.RootFlow.Deps
import com.privovik.squire.screens.root.RootFlow.Msg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

internal object SubscribeToMaintenanceHttp503Errors {
    /**
     * The notifier's Rx subject is bridged to a Flow, and each emitted value is passed to the
     * MaintenanceHttp503Error constructor.
     */
    operator fun invoke(deps: Deps): Flow<Msg> = deps.maintenance503Notifier.subject.asFlow()
        .map(Msg.HttpError::MaintenanceHttp503Error)
}

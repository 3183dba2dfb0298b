/*
 * Gives the flow's Router from CardEntry.Deps to whoever holds this object.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import com.github.terrakok.cicerone.Router

internal object HandleCreatePaymentCardResultEffectRouter : (CardEntry.Deps) -> Router by {
  it.router
}

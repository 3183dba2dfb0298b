/*
 * Qualifier tagging the injected boolean that sets the feature's initial embedded state.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card.feature

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RibAddNewCardParam

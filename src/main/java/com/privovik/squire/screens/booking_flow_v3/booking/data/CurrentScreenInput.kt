/*
 * Flow of CurrentScreen values with no replay: values emitted without collectors are lost.
 */
package com.privovik.squire.screens.booking_flow_v3.booking.data

import kotlinx.coroutines.flow.MutableSharedFlow

class CurrentScreenInput : MutableSharedFlow<CurrentScreen> by MutableSharedFlow()

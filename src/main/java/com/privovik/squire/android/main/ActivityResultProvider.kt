/*
 * Turns activity results into events. The activity passes a coroutine scope to onActivityResult,
 * which launches an emit, and observers collect from the read-only resultEventsShared view or
 * observe resultFlow, which gets each result at once.
 */
package com.privovik.squire.android.main

import android.content.Intent
import com.jakewharton.rxrelay2.PublishRelay as d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.badoo.ribs.android.activitystarter.ActivityResult as a_2
import javax.inject.Inject

// bridges activity results received by our activity to the classes that observe them
class ActivityResultProvider @Inject constructor() {
    private val resultBridge = d_2.create<a_2>()

    // shared flow for us to push data into as we get results
    private val resultEvents = MutableSharedFlow<a_2>()

    val resultFlow = resultBridge.hide()
    val resultEventsShared: SharedFlow<a_2> = resultEvents

    // emits the result to the subscribers of our shared flow
    fun onActivityResult(scope: CoroutineScope, requestCode: Int, resultCode: Int, data: Intent?) {
        resultBridge.accept(a_2(requestCode, resultCode, data))
        // The flow has no replay or buffer, so emit suspends until the current collectors take the
        // value, and a result that arrives while nobody is collecting is lost.
        scope.launch {
            resultEvents.emit(a_2(requestCode, resultCode, data))
        }
    }
}

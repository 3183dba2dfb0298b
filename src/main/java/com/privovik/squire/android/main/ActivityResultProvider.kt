/*
 * Turns activity results into events. The activity passes a coroutine scope to onActivityResult,
 * which launches an emit, and observers collect from the read-only resultEventsShared view or
 * observe resultFlow, which gets each result at once.
 */
package com.privovik.squire.android.main

import android.content.Intent
import com.jakewharton.rxrelay2.PublishRelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import com.badoo.ribs.android.activitystarter.ActivityResult
import javax.inject.Inject

// bridges activity results received by our activity to the classes that observe them
class ActivityResultProvider @Inject constructor() {
    private val resultBridge = PublishRelay.create<ActivityResult>()

    // shared flow for us to push data into as we get results
    private val resultEvents = MutableSharedFlow<ActivityResult>()

    val resultFlow = resultBridge.hide()
    val resultEventsShared: SharedFlow<ActivityResult> = resultEvents

    // emits the result to the subscribers of our shared flow
    fun onActivityResult(scope: CoroutineScope, requestCode: Int, resultCode: Int, data: Intent?) {
        resultBridge.accept(ActivityResult(requestCode, resultCode, data))
        // The flow has no replay or buffer, so emit suspends until the current collectors take the
        // value, and a result that arrives while nobody is collecting is lost.
        scope.launch {
            resultEvents.emit(ActivityResult(requestCode, resultCode, data))
        }
    }
}

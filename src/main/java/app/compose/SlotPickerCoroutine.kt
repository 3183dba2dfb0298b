/*
 * Runs as a pointer-input coroutine that follows one pressed pointer and writes its id and
 * position into the shared TouchTracker. It waits for a first down and records it, then handles
 * pointer events one frame at a time. It stays on the tracked pointer while that pointer is
 * pressed and otherwise switches to the last pressed change. When no pointer is pressed it clears
 * the tracked pointer and finishes. label and pending keep the resume point and the PointerScope
 * across suspensions, and each invoke() starts a fresh instance at label 0.
 */
package app.compose

import coroutines.SuspendingLambda
import foundation.GestureHelpers
import geometry.PackedOffset
import pointer.PointerFrame
import pointer.PointerChange
import pointer.PointerKey
import pointer.PointerScope
import support.KotlinSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SlotPickerCoroutine(
    val tracker: TouchTracker,
    continuation: Continuation<Any?>?
) : SuspendingLambda(2, continuation), Function2<Any?, Any?, Any?> {

    // 0: not started, 1: waiting for the first down, 2: waiting for the next pointer event
    var label: Int = 0
    /**
     * Holds the PointerScope passed to create(), and is saved again before each suspension so that
     * a resumed call can read the scope back.
     */
    var pending: Any? = null

    /**
     * Each call builds a new instance through create() and starts it, so the label and pending of
     * this instance are never reused for another run.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? =
        (create(p0 as PointerScope, p1 as Continuation<*>) as SlotPickerCoroutine).invokeSuspend(Unit)

    override fun create(p0: Any?, p1: Continuation<*>): Continuation<*> {
        val submit = SlotPickerCoroutine(tracker, p1 as Continuation<Any?>)
        submit.pending = p0
        return submit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val pointerInputScope: PointerScope
        var event: Any?
        if (label == 0 || label == 1) {
            val down: Any?
            if (label == 0) {
                KotlinSupport.throwOnFailure(result)
                pointerInputScope = pending as PointerScope
                pending = pointerInputScope
                label = 1
                down = GestureHelpers.awaitFirstDown(pointerInputScope, this, 2)
                // When awaitFirstDown suspends, the method returns, and it is later re-entered at
                // label 1 with the down change as its result.
                if (down === suspended) {
                    return suspended
                }
            } else {
                pointerInputScope = pending as PointerScope
                KotlinSupport.throwOnFailure(result)
                down = result
            }
            val change = down as PointerChange
            tracker.trackedPointer = PointerKey(change.id)
            tracker.position = PackedOffset(change.position)
            pending = pointerInputScope
            label = 2
            event = PointerScope.awaitEvent(pointerInputScope, this)
            if (event === suspended) {
                return suspended
            }
        } else if (label == 2) {
            pointerInputScope = pending as PointerScope
            KotlinSupport.throwOnFailure(result)
            event = result
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        do {
            val frame = event as PointerFrame
            // Only pressed changes count. If the tracked pointer lifts while another pointer stays
            // pressed, tracking moves to the last pressed change in the frame.
            val pressedChanges = frame.changes.filter { it.pressed }
            val tracked = tracker.trackedPointer
            val trackedId = (tracked as? PointerKey)?.value
            // keep following the tracked pointer, otherwise fall back to another pressed one
            val selected = pressedChanges.find { it.id == trackedId } ?: pressedChanges.lastOrNull()

            if (selected != null) {
                tracker.trackedPointer = PointerKey(selected.id)
                tracker.position = PackedOffset(selected.position)
            }

            // Once no change in the frame is pressed, trackedPointer is cleared and the coroutine
            // completes with Unit. position keeps the last value written.
            if (pressedChanges.isEmpty()) {
                tracker.trackedPointer = null
                return Unit
            }
            pending = pointerInputScope
            label = 2
            // If awaitEvent returns an event at once, the loop handles it without suspending.
            // Otherwise SUSPENDED is returned, and the next resume enters at label 2.
            event = PointerScope.awaitEvent(pointerInputScope, this)
        } while (event !== suspended)
        return suspended
    }
}

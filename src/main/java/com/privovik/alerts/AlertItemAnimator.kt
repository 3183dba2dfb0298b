/*
 * Animates the rows of a RecyclerView list. Removed rows slide up by their own height while fading
 * out, moved rows glide from their old spot, and added rows fade in; changes are never animated.
 * The animate* methods only queue holders in the pending lists and return whether a pass is
 * needed. runPendingAnimations then starts removals and moves at once, and delays additions until
 * the longer of those durations has passed. Each running holder stays in an in-flight list until
 * its listener ends it, and isRunning is true while any list holds something. endAnimation and
 * endAnimations snap views to their final state and report them finished, and every finished
 * addition is passed to the constructor callback.
 */
package com.privovik.alerts

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.math.max

/**
 * onItemAddAnimationFinished receives an added holder each time its addition is reported finished,
 * whether the fade-in ran to its end or was cut short by endAnimation or endAnimations.
 */
class AlertItemAnimator(
    private val onItemAddAnimationFinished: (ViewHolder) -> Unit
) : SimpleItemAnimator() {

    /**
     * Durations are in milliseconds. With supportsChangeAnimations off, SimpleItemAnimator reuses
     * the same holder for a changed item, so content updates run no change animation.
     */
    init {
        supportsChangeAnimations = false
        addDuration = 100
        removeDuration = 200
        moveDuration = 150
    }

    /**
     * Brings one holder to its end state at once, whatever stage it is in: queued, waiting for the
     * delayed add, or animating. Cancelling the view's animator runs any attached listener's
     * cancel and end handlers, which reset the view and drop the holder from its in-flight list.
     * animateRemove, animateAdd and animateMove call this first, so a row never runs two
     * animations at once.
     */
    override fun endAnimation(item: ViewHolder) {

        val view = item.itemView
        view.animate().cancel()

        // animateMove has already shifted the view for a queued move, so the move is reset to zero
        // translation and reported finished.
        pendingMoves.filterTo(ArrayList()) { it.holder == item }.let {
            endMovesImmediately(it)
        }

        endRemovalsImmediately(pendingRemovals.filter { it == item })
        endAdditionsImmediately(pendingAdditions.filter { it == item })

        // no change animations are run.

        // immediately move info.holder to target position if the move is still in flight
        moveAnimations.filterTo(ArrayList()) { it.holder == item }.let { moves ->
            endMovesImmediately(moves)
            // endMovesImmediately only removes from pendingMoves, so the batch list is cleaned
            // here.
            moveAnimations.removeAll(moves)
        }

        // immediately finish adds if they are in flight.
        additionsInFlight.filter { it == item }.let { adds ->
            endAdditionsImmediately(adds)
            additionsInFlight.removeAll { adds.contains(it) }
        }

        removesInFlight.remove(item)
        addsInFlight.remove(item)
        // no change is animated
        movesInFlight.remove(item)

        // The whole pass is reported finished only when no other holder is still queued or
        // animating.
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    /**
     * Finishes every queued and running animation at once. Queued ones are reset and reported
     * here, while running ones are cancelled so that their own listeners reset and report them.
     * Additions still waiting for the delayed runnable are reported finished and dropped from
     * additionsInFlight, so the runnable skips them when it fires.
     */
    override fun endAnimations() {
        endMovesImmediately(pendingMoves)
        endRemovalsImmediately(pendingRemovals)
        endAdditionsImmediately(pendingAdditions)

        endMovesImmediately(moveAnimations)
        moveAnimations.clear()

        endAdditionsImmediately(additionsInFlight)
        additionsInFlight.clear()

        cancelViewAnimations(removesInFlight)
        cancelViewAnimations(movesInFlight)
        cancelViewAnimations(addsInFlight)

        dispatchAnimationsFinished()
    }

    /**
     * True while any holder is queued, waiting for its delayed add, or animating. Each end handler
     * checks it to decide when to call dispatchAnimationsFinished.
     */
    override fun isRunning(): Boolean =
        pendingRemovals.isNotEmpty() ||
                pendingAdditions.isNotEmpty() ||
                pendingMoves.isNotEmpty() ||
                additionsInFlight.isNotEmpty() ||
                moveAnimations.isNotEmpty() ||
                removesInFlight.isNotEmpty() ||
                addsInFlight.isNotEmpty() ||
                movesInFlight.isNotEmpty()

    /**
     * RecyclerView calls this after animate* calls have returned true. Removals and moves start at
     * once, and additions wait for the longer of the two so that rows fade in after space has been
     * made.
     */
    override fun runPendingAnimations() {
        val removalsPending = pendingRemovals.isNotEmpty()
        val movesPending = pendingMoves.isNotEmpty()
        val additionsPending = pendingAdditions.isNotEmpty()

        if (!removalsPending && !movesPending && !additionsPending) {
            return
        }

        // First, remove stuff
        for (holder in pendingRemovals) {
            val view = holder.itemView
            val animator = view.animate()

            // The holder is tracked before the animation starts, so isRunning stays true until the
            // end handler removes it.
            removesInFlight.add(holder)
            // A 120 px row, for example, ends at translationY -120 and alpha 0 after 200 ms.
            animator.translationY(-view.height.toFloat())
                .alpha(0f)
                .setDuration(removeDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    // ViewPropertyAnimator still calls onAnimationEnd after a cancel, so this
                    // handler only restores the view and the end handler reports it.
                    override fun onAnimationCancel(animation: Animator) {
                        view.alpha = 1f
                        // Reset the view to defaults, as it was reused
                        view.translationX = 0f
                        view.translationY = 0f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The view's animator is shared by later animations of the same view, so
                        // the listener is detached to keep it from firing for them.
                        animator.setListener(null)
                        // Reset the view to defaults, as it was reused
                        val views = listOf(holder)
                        // endRemovalsImmediately restores alpha and translation and calls
                        // dispatchRemoveFinished.
                        endRemovalsImmediately(views)
                        removesInFlight.remove(holder)
                        if (!isRunning) {
                            dispatchAnimationsFinished()
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                        dispatchRemoveStarting(holder)
                    }
                }).start()
        }

        // Every queued removal has now started, so the queue is emptied; removesInFlight tracks
        // them from here.
        pendingRemovals.clear()

        if (movesPending) {
            // The loop works on a copy, so later changes to pendingMoves cannot affect it.
            val moves = arrayListOf<MoveInfo>()
            moves.addAll(pendingMoves)
            moveAnimations.addAll(moves)
            pendingMoves.clear()
            for (moveInfo in moves) {
                val holder = moveInfo.holder
                val view = holder.itemView
                val deltaX = moveInfo.toX - moveInfo.fromX
                val deltaY = moveInfo.toY - moveInfo.fromY
                // animateMove set the translation to minus the distance, so animating back to zero
                // makes the row travel from its old spot to its new layout position. An axis with
                // no change is left alone.
                if (deltaX != 0) {
                    view.animate().translationX(0f)
                }
                if (deltaY != 0) {
                    view.animate().translationY(0f)
                }
                // animate() returns the same animator each time, so the translations queued above
                // share this duration and listener.
                val moveAnimation = view.animate()
                movesInFlight.add(moveInfo.holder)
                moveAnimation.setDuration(moveDuration).setListener(object :
                    AnimatorListenerAdapter() {
                    // Only the axes that were moving are reset, and the other translation is left
                    // untouched.
                    override fun onAnimationCancel(animation: Animator) {
                        if (deltaX != 0) {
                            view.translationX = 0f
                        }
                        if (deltaY != 0) {
                            view.translationY = 0f
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        moveAnimation.setListener(null)
                        dispatchMoveFinished(moveInfo.holder)
                        movesInFlight.remove(moveInfo.holder)
                        if (!isRunning) {
                            dispatchAnimationsFinished()
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                        dispatchMoveStarting(moveInfo.holder)
                    }
                }).start()
            }
            // The batch leaves moveAnimations as soon as it has started, so from here
            // movesInFlight alone tracks these moves.
            moveAnimations.removeAll(moves)
        }
        if (additionsPending) {
            // The additions go to the runnable in their own list, so later animateAdd calls queue
            // a separate batch.
            val additions = arrayListOf<ViewHolder>()
            additions.addAll(pendingAdditions)
            additionsInFlight.addAll(additions)
            pendingAdditions.clear()
            val adder = AddAnimationRunnable(this, additions)
            if (removalsPending || movesPending) {
                // Additions start once the longer of the removal and move animations is done
                val removeDuration = if (removalsPending) removeDuration else 0L
                val moveDuration = if (movesPending) moveDuration else 0L
                val totalDelay = max(removeDuration, moveDuration)

                // The delay is posted on the first added view; every holder of the batch not ended
                // by then starts together when it fires.
                ViewCompat.postOnAnimationDelayed(additions.first().itemView, adder, totalDelay)
            } else {
                // With nothing to wait for, the fade-ins start within this call.
                adder.run()
            }
        }
    }

    /**
     * Queues the row for the slide-up removal. Returning true asks RecyclerView to call
     * runPendingAnimations.
     */
    override fun animateRemove(holder: ViewHolder): Boolean {
        endAnimation(holder)

        pendingRemovals += holder

        return true
    }

    override fun animateAdd(holder: ViewHolder): Boolean {
        endAnimation(holder)
        // The row is hidden at once, so it stays invisible until its fade-in starts from alpha 0.
        holder.itemView.alpha = 0f
        pendingAdditions += holder
        return true
    }

    override fun animateMove(
        holder: ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        val view = holder.itemView
        // Any translation left by a running animation is added, so the move starts from where the
        // row is drawn now. It is read before endAnimation resets the translation to zero.
        val fromXFinal = fromX + view.translationX.toInt()
        val fromYFinal = fromY + view.translationY.toInt()
        endAnimation(holder)
        val deltaX = toX - fromXFinal
        val deltaY = toY - fromYFinal
        // A row that would not move is reported finished, and false means no pass is needed for
        // it.
        return if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            false
        } else {
            if (deltaX != 0) {
                // Offsets the view back to its old spot. For example, fromY 100 and toY 300 give
                // translationY -200, which runPendingAnimations then animates to 0.
                view.translationX = (-deltaX).toFloat()
            }
            if (deltaY != 0) {
                view.translationY = (-deltaY).toFloat()
            }
            pendingMoves += MoveInfo(holder, fromXFinal, fromYFinal, toX, toY)
            true
        }
    }

    /**
     * No change is animated: both holders are reported finished at once, and false requests no
     * pass for them.
     */
    override fun animateChange(
        oldHolder: ViewHolder,
        newHolder: ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        dispatchMoveFinished(oldHolder)
        dispatchMoveFinished(newHolder)
        return false
    }

    /**
     * SimpleItemAnimator calls this from dispatchAddFinished. endAdditionsImmediately runs that
     * both at the natural end of a fade-in and when the fade-in is cut short.
     */
    override fun onAddFinished(item: ViewHolder) {
        onItemAddAnimationFinished(item)
    }

    /**
     * Snaps each move to its layout position with full alpha, reports it finished and drops it
     * from pendingMoves. Callers clear any other list that held it.
     */
    private fun endMovesImmediately(moves: ArrayList<MoveInfo>) {
        for (moveInfo in moves) {
            val holder = moveInfo.holder
            val view = holder.itemView
            view.alpha = 1f
            view.translationX = 0f
            view.translationY = 0f
            dispatchMoveFinished(moveInfo.holder)
        }
        pendingMoves.removeAll(moves)
    }

    /**
     * Shows each added row fully and reports it finished, which also reaches
     * onItemAddAnimationFinished through onAddFinished.
     */
    private fun endAdditionsImmediately(additionList: List<ViewHolder>) {
        for (holder in additionList) {
            val view = holder.itemView
            view.alpha = 1f
            view.translationX = 0f
            view.translationY = 0f
            dispatchAddFinished(holder)
        }
        pendingAdditions.removeAll(additionList)
    }

    /**
     * Used both at the end of a slide-up and when a removal is cut short, so a recycled view is
     * never left faded or shifted.
     */
    private fun endRemovalsImmediately(removals: List<ViewHolder>) {
        for (holder in removals) {
            val view = holder.itemView
            // Reset the view to defaults, as it was reused
            view.alpha = 1f
            view.translationX = 0f
            view.translationY = 0f
            dispatchRemoveFinished(holder)
        }
        pendingRemovals.removeAll(removals)
    }

    private fun cancelViewAnimations(views: ArrayList<ViewHolder>) {
        // Cancelling runs the end listener, which removes the holder from this list
        for (i in views.indices.reversed()) {
            val view = views[i]
            view.itemView.animate().cancel()
        }
    }

    /**
     * Records a move whose start already includes the view's translation, so the deltas in
     * runPendingAnimations match the offsets set in animateMove.
     */
    internal class MoveInfo(
        val holder: ViewHolder,
        val fromX: Int,
        val fromY: Int,
        val toX: Int,
        val toY: Int
    )

    /**
     * These hold the holders queued by animateRemove, animateAdd and animateMove until the next
     * runPendingAnimations.
     */
    private val pendingRemovals = ArrayList<ViewHolder>()
    private val pendingAdditions = ArrayList<ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    /**
     * Holds additions handed to the delayed runnable but not yet started. endAnimation removes a
     * holder from here so that the runnable skips it.
     */
    private val additionsInFlight = ArrayList<ViewHolder>()
    /**
     * Holds a move batch while it is being started; it is emptied again once runPendingAnimations
     * has started it.
     */
    private val moveAnimations = ArrayList<MoveInfo>()
    /**
     * Hold holders whose animator is running; each listener's end handler removes its own holder.
     */
    private val addsInFlight = ArrayList<ViewHolder>()
    private val movesInFlight = ArrayList<ViewHolder>()
    private val removesInFlight = ArrayList<ViewHolder>()

    /**
     * Starts the fade-in for one batch of additions, either directly or after the posted delay.
     */
    private class AddAnimationRunnable(
        private val owner: AlertItemAnimator,
        private val pendingAdditions: ArrayList<ViewHolder>
    ) : Runnable {

        override fun run() {

            for (holder in pendingAdditions) {
                // An addition ended while it waited for this run has been reported finished already.
                if (holder !in owner.additionsInFlight) continue
                val view = holder.itemView
                val animator = view.animate()
                // The holder is tracked before the animation starts, so isRunning stays true until
                // the end handler removes it.
                owner.addsInFlight += holder

                // animateAdd set alpha to 0, so this fades the row from invisible to fully shown
                // over 100 ms.
                animator.alpha(1f)
                    .setDuration(owner.addDuration)
                    .setListener(AddAnimationListener(owner, holder, view, animator))
                    .start()
            }

            // The batch list belongs only to this runnable; clearing it after starting keeps a
            // second run from animating again. Once started, the batch leaves additionsInFlight.
            owner.additionsInFlight.removeAll(pendingAdditions)
            pendingAdditions.clear()
        }

        /**
         * Carries its own holder and view, so each listener instance serves exactly one row.
         */
        private class AddAnimationListener(
            private val owner: AlertItemAnimator,
            private val holder: ViewHolder,
            private val itemView: View,
            private val viewAnimator: ViewPropertyAnimator
        ) : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator) {
                owner.dispatchAddStarting(holder)
            }

            override fun onAnimationCancel(animation: Animator) {
                // Reset the view to defaults, as it was reused
                itemView.alpha = 1f
                itemView.translationX = 0f
                itemView.translationY = 0f
            }

            override fun onAnimationEnd(animation: Animator) {
                // Detached because the view's animator is reused by later animations.
                viewAnimator.setListener(null)

                val views = listOf(holder)

                // Resets the view and reports the add finished, which forwards the holder to
                // onItemAddAnimationFinished.
                owner.endAdditionsImmediately(views)
                owner.addsInFlight.remove(holder)

                if (!owner.isRunning) {
                    owner.dispatchAnimationsFinished()
                }
            }
        }
    }
}

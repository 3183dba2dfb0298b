/*
 * Implements a single Function1 whose behaviour is chosen by caseIndex. The cases cover animation
 * frame callbacks, an infinite-transition frame tick, disposable effects for text input and
 * saveable state, swipe-anchor updates, binding inflation, back-stack insertion, context
 * resolution, stack transitions, form input and focus, and class lookup. The four captured slots
 * are untyped and cast per case, so each call site must fill them with the types, and in the slot
 * order, that its case reads. invoke sends cases 0 and 2 to onAnimationFrame and cases 3 and 5 to
 * onEffect, which switch on the same index again. Results reach callers through captured Ref and
 * state holders as well as through return values.
 */
package app.dispatch

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import autofill.AndroidAutofill
import autofill.Autofill
import autofill.AutofillNode
import binding.Binding
import com.badoo.ribs.core.routing.configuration.ConfigurationKey
import descriptors.ClassDescriptor
import focus.FocusState
import focus.FocusStateImpl
import form.FieldInput
import form.FormField
import interop.BindingHolder
import kotlinx.coroutines.CoroutineScope
import motion.durationScale
import motion.updateState
import navigation.BackStackEntry
import navigation.Destination
import navigation.NavigationController
import refine.TypeRefiner
import resolution.ContextPool
import resolution.ResolverHost
import resolve.classIdOf
import routing.ConfigurationContext
import routing.ResolvedContext
import saveable.DisposableEffectHandle
import saveable.SaveableStateRegistry
import saveable.SaverHolder
import scroll.ScrollScope
import sheet.AnchorChangeHandler
import sheet.SheetAnchorHandler
import sheet.SheetValue
import sheet.SwipeState
import snapshot.StateList
import stack.StackNavigator
import state.DisposableEffectResult
import state.DisposableEffectScope
import state.MutableStateHolder
import state.SnapshotPolicyDefault
import state.SnapshotPolicyNever
import state.SnapshotPolicyStructural
import state.StateValue
import state.ValueState
import textfield.TextFieldDelegate
import textfield.TextFieldState
import textfield.TextInputDisposeResult
import textinput.EditValue
import textinput.ImeOptions
import textinput.TextInputService
import transition.ContentScope
import transition.ContentTransform
import transition.EnterSpec
import transition.ExitSpec
import unit.PackedSize
import views.collectChildViews
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shared lambda body for several call sites; [caseIndex] selects which behaviour runs
 * on the captured values.
 */
class CompositionLambda(
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Only reorders arguments: the callback passed second still lands in capturedC and the state
     * holder in capturedD.
     */
    constructor(capturedA: Any?, capturedC: Function1<*, *>?, capturedB: Any?, capturedD: MutableStateHolder<*>?, caseIndex: Int) : this(capturedA, capturedB, capturedC as Any?, capturedD as Any?, caseIndex)

    /**
     * Builds the case-7 callback. The controller, destination and args fill slots A, B and C, and
     * the navigated flag fills D, which case 7 sets to true when it runs.
     */
    constructor(navigated: Ref.BooleanRef?, controller: NavigationController?, destination: Destination?, args: Bundle?) : this(controller, destination, args, navigated, 7)

    /**
     * Any index other than 3 takes the saveable-registry branch, so this must only be reached from
     * case 5 with the registry slots filled.
     */
    fun onEffect(scope: DisposableEffectScope): DisposableEffectResult = when (caseIndex) {
        3 -> {
            val inputService = capturedA as TextInputService?
            if (inputService != null) {
                val textFieldState = capturedB as TextFieldState
                // Input is restarted only when a service exists and the field has focus; the new
                // session replaces the stored one.
                if (textFieldState.hasFocus) {
                    textFieldState.inputSession = TextFieldDelegate.restartInput(
                        inputService,
                        capturedC as EditValue,
                        textFieldState.processor,
                        capturedD as ImeOptions,
                        textFieldState.onValueChange,
                        textFieldState.onImeActionPerformed
                    )
                }
            }
            // Returned on every path of this branch, including when no service was given.
            TextInputDisposeResult()
        }
        else -> {
            val registry = capturedA as SaveableStateRegistry
            // The same holder is both queried now and registered below as the provider, so the
            // value checked here is what the registry would be asked to store.
            val valueProvider = SaverHolder(capturedC as ValueState<*>, capturedD as ValueState<*>, registry)
            val registryResult = valueProvider.invoke()

            // A null result skips the check; only a non-null value that the registry reports as
            // unsaveable throws.
            if (registryResult != null) {
                if (!registry.canBeSaved(registryResult)) {
                    throw IllegalArgumentException(
                        when (registryResult) {
                            is StateValue<*> -> {
                                // One of the three known policies means the held value itself
                                // cannot be stored; any other policy gets the custom-Saver message
                                // instead.
                                val policy = registryResult.policy
                                if (policy === SnapshotPolicyNever ||
                                    policy === SnapshotPolicyStructural ||
                                    policy === SnapshotPolicyDefault
                                ) {
                                    "MutableState containing ${registryResult.value} cannot be saved using the current SaveableStateRegistry. " +
                                        "The default implementation only supports types which can be stored inside the Bundle. " +
                                        "Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter " +
                                        "to rememberSaveable()."
                                } else {
                                    "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a " +
                                        "custom Saver"
                                }
                            }
                            else ->
                                "$registryResult cannot be saved using the current SaveableStateRegistry. " +
                                    "The default implementation only supports types which can be stored " +
                                    "inside the Bundle. Please consider implementing a custom Saver for this class " +
                                    "and pass it to rememberSaveable()."
                        }
                    )
                }
            }

            val registryKey = capturedB as String
            // The registration returned for this key is wrapped in the effect's result handle.
            DisposableEffectHandle(registry.registerProvider(registryKey, valueProvider))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onAnimationFrame(scope: AnimationScope<*, *>) {
        // Case 0 drives an Animatable within its bounds; any other index (case 2) turns animation
        // frames into scroll deltas.
        when (caseIndex) {
            0 -> {
                val animatable = capturedA as Animatable<Any?, *>
                updateState(scope, animatable.internalState)
                val clamped = Animatable.clampToBounds(animatable, scope.value)
                // A clamped value that differs from the frame value means the bound was reached:
                // both states take the clamped value, the listener still runs, the animation stops
                // and flag D records the stop.
                if (clamped != scope.value) {
                    animatable.internalState.valueState.value = clamped
                    (capturedB as AnimationState<Any?, *>).valueState.value = clamped
                    (capturedC as Function1<Any?, Any?>?)?.invoke(animatable)
                    scope.cancelAnimation()
                    (capturedD as Ref.BooleanRef).element = true
                } else {
                    (capturedC as Function1<Any?, Any?>?)?.invoke(animatable)
                }
            }
            else -> {
                val lastValue = capturedA as Ref.FloatRef
                // The delta is measured from the previous frame's value, e.g. last 10f and current
                // 25f gives 15f to scroll.
                val delta = (scope.value as Number).toFloat() - lastValue.element
                val consumed = (capturedB as ScrollScope).scrollBy(delta)
                // The animation value is stored whatever was consumed, so the next delta follows
                // the animation and not the scroll position. Slot C then receives the current
                // velocity, converted from its vector form.
                lastValue.element = (scope.value as Number).toFloat()
                (capturedC as Ref.FloatRef).element =
                    ((scope.typeConverter as TwoWayConverterImpl<Any?, Any?>).convertFromVector.invoke(scope.velocityVector) as Number).toFloat()
                // A shortfall or excess above 0.5, e.g. delta 15f with only 10f consumed, means
                // the scroll did not follow the frame, so the animation is cancelled.
                if (abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }
            }
        }
    }

    /**
     * invoke dispatches on caseIndex; every index above 11 falls to the class-lookup branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> {
            onAnimationFrame(receiver as AnimationScope<*, *>)
            Unit
        }
        // The receiver is the frame time in nanoseconds. If the holder in slot A has a play-time
        // state, that value replaces it as the play time.
        1 -> {
            val frameTimeNanos = (receiver as Number).toLong()
            val playTimeState = (capturedA as MutableStateHolder<*>).value as ValueState<*>?
            val playTime = if (playTimeState != null) (playTimeState.value as Number).toLong() else frameTimeNanos
            val transition = capturedB as InfiniteTransition
            val scaleRef = capturedC as Ref.FloatRef
            val coroutineScope = capturedD as CoroutineScope
            val animations = transition.animations
            // The start is reset on the first frame (Long.MIN_VALUE) or when the context's
            // duration scale changes, and every animation is flagged to restart from it.
            if (transition.startTimeNanos == Long.MIN_VALUE ||
                scaleRef.element != durationScale(coroutineScope.coroutineContext)
            ) {
                transition.startTimeNanos = frameTimeNanos
                val size = animations.size
                if (size > 0) {
                    val content = animations.content
                    var i = 0
                    do {
                        (content[i] as TransitionAnimationState<Any?, *>).isRestartNeeded = true
                    } while (++i < size)
                }
                // The scale is remembered so that the next tick can detect a change.
                scaleRef.element = durationScale(coroutineScope.coroutineContext)
            }
            val scale = scaleRef.element
            // At scale zero each animation jumps to its target and stays flagged for restart;
            // isRunningState is not touched, and the division below is never reached.
            if (scale == 0f) {
                val size = animations.size
                if (size > 0) {
                    val content = animations.content
                    var i = 0
                    do {
                        val animationState = content[i] as TransitionAnimationState<Any?, *>
                        animationState.valueState.value = animationState.animation.targetValue
                        animationState.isRestartNeeded = true
                    } while (++i < size)
                }
            } else {
                // Elapsed real time is divided by the scale, e.g. 2,000,000 ns at scale 2 gives
                // 1,000,000 ns.
                val scaledPlayTime = ((playTime - transition.startTimeNanos) / scale).toLong()
                val size = animations.size
                var allFinished = true
                if (size > 0) {
                    val content = animations.content
                    var i = 0
                    do {
                        val animationState = content[i] as TransitionAnimationState<Any?, *>
                        if (!animationState.isFinished) {
                            animationState.owner.childRefreshNeeded.value = false
                            // A restarting animation takes the current scaled time as its offset,
                            // so its elapsed time begins at zero.
                            if (animationState.isRestartNeeded) {
                                animationState.isRestartNeeded = false
                                animationState.playTimeOffset = scaledPlayTime
                            }
                            // E.g. scaled time 5,000 with offset 3,000 samples the animation at
                            // 2,000 ns.
                            val elapsed = scaledPlayTime - animationState.playTimeOffset
                            animationState.valueState.value = animationState.animation.valueFromNanos(elapsed)
                            animationState.isFinished = animationState.animation.isFinishedFromNanos(elapsed)
                        }
                        // Finished animations are skipped but still counted; allFinished stays
                        // true only when none is unfinished, which includes an empty list.
                        if (!animationState.isFinished) {
                            allFinished = false
                        }
                    } while (++i < size)
                }
                transition.isRunningState.value = !allFinished
            }
            Unit
        }
        2 -> {
            onAnimationFrame(receiver as AnimationScope<*, *>)
            Unit
        }
        3 -> onEffect(receiver as DisposableEffectScope)
        // Each value in the captured set is passed with the new size to the calculator in slot D;
        // values that get null receive no anchor.
        4 -> {
            val size = receiver as PackedSize
            val swipeState = capturedA as SwipeState
            val previousAnchors = swipeState.anchors
            val newAnchors = LinkedHashMap<Any?, Float>()
            val calculateAnchor = capturedD as Function2<Any?, Any?, Any?>
            for (value in capturedB as Set<*>) {
                val anchor = calculateAnchor.invoke(value, size) as Float?
                if (anchor != null) {
                    newAnchors[value] = anchor
                }
            }
            // An unchanged anchor map leaves the offset and target as they are.
            if (previousAnchors != newAnchors) {
                // The target is read before the anchors are replaced, because the handler needs
                // the pre-change target.
                val previousTarget = swipeState.targetValueState.value
                val wasEmpty = swipeState.anchors.isEmpty()
                swipeState.anchorsState.value = newAnchors
                val initialOffsetSet: Boolean
                // On the first non-empty set of anchors, the offset jumps to the current value's
                // anchor if that value has one.
                if (wasEmpty) {
                    val initialOffset = swipeState.anchors[swipeState.currentValue] as Float?
                    initialOffsetSet = initialOffset != null
                    if (initialOffsetSet) {
                        swipeState.offsetState.value = initialOffset
                    }
                } else {
                    initialOffsetSet = true
                }
                // The handler is skipped only when this first-time jump happened; every later
                // change, and a first set lacking the current value, reaches it.
                if (!(initialOffsetSet && wasEmpty)) {
                    val handler = capturedC as AnchorChangeHandler?
                    if (handler != null) {
                        val sheetHandler = handler as SheetAnchorHandler
                        val target = previousTarget as SheetValue
                        // This is null when the old anchors had no entry for the target.
                        val previousTargetOffset = previousAnchors[target] as Float?
                        val newTarget = when (target) {
                            // Hidden stays Hidden. Either expanded state prefers HalfExpanded,
                            // then Expanded, then Hidden, depending on which anchors now exist.
                            SheetValue.Hidden -> SheetValue.Hidden
                            SheetValue.HalfExpanded, SheetValue.Expanded -> when {
                                newAnchors.containsKey(SheetValue.HalfExpanded) -> SheetValue.HalfExpanded
                                newAnchors.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                                else -> SheetValue.Hidden
                            }
                        }
                        // getValue throws if the chosen target has no anchor in the new map.
                        val newTargetOffset = newAnchors.getValue(newTarget)
                        // The sheet moves only if the target was unanchored before or its position
                        // changed, e.g. Expanded going from 0f to 120f.
                        if (previousTargetOffset == null || newTargetOffset != previousTargetOffset) {
                            val sheetState = sheetHandler.state
                            // A running animation is redirected using the last velocity; otherwise
                            // the sheet snaps straight to the target.
                            if (sheetState.swipeState.animationTarget.value != null) {
                                val velocity = (sheetState.swipeState.lastVelocity.value as Number).toFloat()
                                sheetHandler.animateTo(newTarget, velocity)
                            } else {
                                sheetHandler.snapTo(newTarget)
                            }
                        }
                    }
                }
            }
            Unit
        }
        5 -> onEffect(receiver as DisposableEffectScope)
        // The fragment's inflater is used when slot A holds a fragment; otherwise one is built
        // from the receiving context.
        6 -> {
            val context = receiver as Context
            val fragment = capturedA as Fragment?
            val layoutInflater = fragment?.layoutInflater ?: LayoutInflater.from(context)
            val inflate = capturedB as Function3<Any?, Any?, Any?, Any?>
            // The inflate function gets a new FrameLayout as its second argument and false as its
            // third.
            val binding = inflate.invoke(layoutInflater, FrameLayout(context), false) as Binding
            (capturedC as BindingHolder).binding = binding
            // The list is cleared before it is refilled, so it holds only child views of this
            // binding's root, which is what gets returned.
            val containers = capturedD as StateList
            containers.clear()
            (binding.root as? ViewGroup)?.let { collectChildViews(it, containers) }
            binding.root
        }
        // Flag D is set before the entry is added. The destination is then added with its args and
        // an empty list.
        7 -> {
            val backStackEntry = receiver as BackStackEntry
            (capturedD as Ref.BooleanRef).element = true
            val controller = capturedA as NavigationController
            controller.addEntryToBackStack(capturedB as Destination, capturedC as Bundle?, backStackEntry, emptyList())
            Unit
        }
        // An already resolved context is returned from the cache. Otherwise the pool is searched
        // first and then the fallback map in slot D.
        8 -> {
            val key = receiver as ConfigurationKey
            val resolvedContexts = capturedB as MutableMap<Any?, Any?>
            val existing = resolvedContexts[key] as ConfigurationContext?
            if (existing is ResolvedContext) {
                existing
            } else {
                val pool = capturedC as ContextPool
                // A key missing from both the pool and the fallback map throws
                // IllegalStateException.
                val context = pool.contexts[key] as ConfigurationContext?
                    ?: (capturedD as Map<*, *>)[key] as ConfigurationContext?
                    ?: throw IllegalStateException("Key $key was not found in pool: $pool.pool")
                val host = capturedA as ResolverHost
                val resolved = context.resolve(host.resolver, host.parentNode)
                // The resolved context replaces the cached one, so the next call for this key
                // returns it directly.
                resolvedContexts[key] = resolved
                resolved
            }
        }
        9 -> {
            val scope = receiver as ContentScope
            // The z-index is the current entry count, e.g. three entries give 3f.
            val zIndex = ((capturedA as StackNavigator).state.entries.value as List<*>).size.toFloat()
            val animatedEntries = capturedD as ValueState<*>
            // The captured builders are used only when the initial state is among the animated
            // entries; enter comes from slot C and exit from slot B.
            if ((animatedEntries.value as List<*>).contains(scope.initialState)) {
                ContentTransform(
                    (capturedC as Function1<Any?, Any?>).invoke(scope) as EnterSpec,
                    (capturedB as Function1<Any?, Any?>).invoke(scope) as ExitSpec,
                    zIndex
                )
            } else {
                ContentTransform(EnterSpec.None, ExitSpec.None)
            }
        }
        10 -> {
            val newValue = receiver as String
            val input = (capturedB as ValueState<*>).value as FieldInput
            val currentValue = (capturedD as ValueState<*>).value as String
            // At the limit, only edits that do not lengthen the text pass, e.g. "ab" replacing
            // "abc" passes but "abcd" is dropped.
            if (!input.isAtLimit || newValue.length <= currentValue.length) {
                val parsed = (capturedA as FormField).parse(newValue)
                // A null parse result is dropped without calling the callback.
                if (parsed != null) {
                    (capturedC as Function1<Any?, Any?>).invoke(parsed)
                }
            }
            Unit
        }
        11 -> {
            val focusState = receiver as FocusState
            val focusedState = capturedD as MutableStateHolder<Any?>
            val wasFocused = focusedState.value as Boolean
            val focusStateImpl = focusState as FocusStateImpl
            // The field is told only when focus changes, while the stored flag is written on every
            // call.
            if (wasFocused != focusStateImpl.isFocused) {
                (capturedA as FormField).setFocused(focusStateImpl.isFocused)
            }
            focusedState.value = focusStateImpl.isFocused
            val autofill = capturedB as Autofill?
            if (autofill != null) {
                val node = capturedC as AutofillNode
                // Only nodes with a bounding box are reported. Gaining focus reports entry with
                // the bounds rounded to whole numbers (10.6 becomes 11), and losing focus reports
                // exit.
                if (node.boundingBox != null) {
                    val focused = focusStateImpl.isFocused
                    val id = node.id
                    if (focused) {
                        val androidAutofill = autofill as AndroidAutofill
                        val bounds = node.boundingBox
                            ?: throw IllegalStateException("requestAutofill called before onChildPositioned()")
                        val rect = Rect(
                            bounds.left.roundToInt(),
                            bounds.top.roundToInt(),
                            bounds.right.roundToInt(),
                            bounds.bottom.roundToInt()
                        )
                        androidAutofill.autofillManager.notifyViewEntered(androidAutofill.view, id, rect)
                    } else {
                        val androidAutofill = autofill as AndroidAutofill
                        androidAutofill.autofillManager.notifyViewExited(androidAutofill.view, id)
                    }
                }
            }
            Unit
        }
        else -> {
            // The class is looked up through the refiner only when the descriptor yields a class
            // id; the lookup result is discarded and null is returned.
            val typeRefiner = receiver as TypeRefiner
            (capturedA as ClassDescriptor?)?.let { descriptor ->
                val classId = classIdOf(descriptor)
                if (classId != null) {
                    typeRefiner.findClass(classId)
                }
            }
            null
        }
    }
}

/*
 * Packs three captured values and an integer mode into one zero-argument function object, so that
 * many unrelated deferred computations share one class. invoke() dispatches on mode. Modes 0 to 3
 * and 11 return a computed value: an offset, a list item provider, an index range, a rectangle or
 * a reflected supertype. Modes 4 to 7, 9 and 10 call runSideEffect() and return Unit, and mode 8
 * runs a request. Every other mode goes to resolveChain(). What second, first and third hold
 * depends only on mode, and each branch casts them to the types it expects, so an instance built
 * with mismatched values fails with ClassCastException when invoked.
 */
package app.compose

import addressanalytics.AddressCompletedEvent
import addressanalytics.ReportEventTask
import android.view.View
import bringintoview.ResponderNode
import callbacks.ResultListener
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.PaymentAnalyticsRequestFactory
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.paymentsheet.addresselement.analytics.DefaultAddressLauncherEventReporter
import com.stripe.android.uicore.elements.IdentifierSpec
import descriptors.ClassDeclaration
import forms.FieldEntry
import foundation.ScrollResponder
import geometry.PackedOffset
import http.Endpoint
import http.HandshakeInfo
import http.PinningConfig
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import layout.Coordinates
import layoutnode.Coordinator
import layoutnode.LayoutDelegate
import layoutnode.LookaheadMeasurer
import layoutnode.MeasurePass
import layoutnode.PassStage
import layoutnode.TreeNode
import lazylist.ListItemProvider
import lazylist.ListScopeBuilder
import lazylist.ListState
import listeners.AttachListener
import loading.RequestRunner
import pooling.PoolingListener
import reflection.ClassImpl
import reflection.ReflectionMapping
import reflection.TypeImpl
import requests.RequestTarget
import runtime.ComposerKeys
import runtime.GroupComposer
import runtime.MutableValueState
import runtime.StateHolder
import runtimeutil.ComposableCalls
import scopes.ScopeFactory
import states.LayoutPhase
import support.KotlinSupport
import text.EditDistance
import types.TypeRef
import ui.ViewTags
import uiutil.SentinelValues
import units.PackedSize
import units.ScreenDensity
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate

// mode selects which of the captured computations invoke() runs
class MultiStepTask(
    val second: Any?,
    val first: Any?,
    val third: Any?,
    val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Swaps the first two arguments so that the list state lands in second and stateA in first,
     * which is the layout mode 1 of invoke() reads.
     */
    constructor(stateA: MutableValueState<*>, stateB: ListState, stateC: MutableValueState<*>) : this(stateB, stateA, stateC, 1)

    /**
     * Handles the side-effecting modes that invoke() forwards here. Any mode not matched below,
     * including 10, takes the address-submission branch at the end.
     */
    fun runSideEffect() {
        when (mode) {
            // Invokes a composable lambda inside a group keyed 200. It uses the lambda in second
            // when present. Otherwise it uses the one in third, but only while the composer is
            // inserting and third is neither null nor the EMPTY sentinel. If neither applies, the
            // existing group is skipped or recomposed instead.
            4 -> {
                val config = second as Function2<*, *, *>?
                val composer = first as GroupComposer
                if (config != null) {
                    composer.startGroup(200, ComposerKeys.invocation)
                    ComposableCalls.invokeComposable(composer, config)
                    composer.endGroup(false)
                } else if (composer.inserting && third != null && third != SentinelValues.EMPTY) {
                    composer.startGroup(200, ComposerKeys.invocation)
                    ComposableCalls.invokeComposable(composer, third as Function2<*, *, *>)
                    composer.endGroup(false)
                } else if (composer.pendingInvalidations.isEmpty()) {
                    // With no pending invalidations the whole group is skipped, and nodeIndex
                    // advances by the count returned from skipGroupNodes().
                    composer.nodeIndex = composer.reader.skipGroupNodes() + composer.nodeIndex
                } else {
                    // Otherwise the group is re-entered with its original key, object key and aux
                    // value so that recomposeCurrentGroup() can process the invalidations inside
                    // it. The reader then skips past the group, and it is closed with the same
                    // three values it was opened with.
                    val reader = composer.reader
                    val groupKey = reader.groupKey()
                    val dataKey = reader.currentGroup
                    val parent = reader.currentEnd
                    val group = reader.groups
                    // The object key is read only while the current group lies before currentEnd;
                    // at the end of the parent there is no group to read, so null is used.
                    val dataSlot = if (dataKey < parent) reader.objectKeyAt(group, dataKey) else null
                    val node = reader.groupAux()
                    composer.startReaderGroup(dataSlot, groupKey, node)
                    composer.updateGroupKey(null, ComposableCalls.groupKeyOf(group, reader.currentGroup))
                    composer.recomposeCurrentGroup()
                    reader.skipGroup()
                    composer.endReaderGroup(dataSlot, groupKey, node)
                }
            }
            // Lookahead placement: first each child's placedThisPass is copied into
            // placedPreviousPass and cleared. Then placeChildren() runs on the coordinator in
            // third. Finally every child that was not placed during this pass gets
            // markNotPlaced().
            5 -> {
                val view = second as LookaheadMeasurer
                val layoutNode = view.layoutDelegate
                val previous = layoutNode.node.children()
                val previousCount = previous.size
                // These do-while loops run only when the size is above zero, so an empty child
                // list does no work and never indexes into content.
                if (previousCount > 0) {
                    val previousItems = previous.content
                    var index = 0
                    do {
                        val child = previousItems[index] as TreeNode
                        // The !! requires every child to already have a lookahead measurer; a
                        // child without one throws NullPointerException.
                        val childMeasure = child.layoutDelegate.lookaheadMeasurer!!
                        childMeasure.placedPreviousPass = childMeasure.placedThisPass
                        childMeasure.placedThisPass = false
                    } while (++index < previousCount)
                }
                val tree = first as LayoutDelegate
                val treeChildren = tree.node.children()
                val treeCount = treeChildren.size
                if (treeCount > 0) {
                    val treeItems = treeChildren.content
                    var index = 0
                    do {
                        val child = treeItems[index] as TreeNode
                        // Children whose lookaheadUsage is 2 are moved to 3 before placement runs;
                        // other values are left alone.
                        if (child.lookaheadUsage == 2) {
                            child.lookaheadUsage = 3
                        }
                    } while (++index < treeCount)
                }
                // placeChildren() runs in the LAYING_OUT phase, and the phase is set back to IDLE
                // before the post-placement scan.
                view.enterPhase(LayoutPhase.LAYING_OUT)
                (third as Coordinator).measureResult().placeChildren()
                view.enterPhase(LayoutPhase.IDLE)
                val currentChildren = layoutNode.node.children()
                val currentCount = currentChildren.size
                if (currentCount > 0) {
                    val currentItems = currentChildren.content
                    var index = 0
                    do {
                        val child = currentItems[index] as TreeNode
                        val childMeasure = child.layoutDelegate.lookaheadMeasurer!!
                        if (!childMeasure.placedThisPass) {
                            childMeasure.markNotPlaced()
                        }
                    } while (++index < currentCount)
                }
            }
            // Main placement: nextPlaceOrder is reset to 0, and each child's placeOrder is saved
            // into previousPlaceOrder and then set to Int.MAX_VALUE. Placement runs between the
            // BEGIN and END stages, and the children are compared afterwards.
            6 -> {
                val view = second as LayoutDelegate
                val tree = view.node
                tree.nextPlaceOrder = 0
                val treeChildren = tree.children()
                val treeCount = treeChildren.size
                if (treeCount > 0) {
                    val treeItems = treeChildren.content
                    var index = 0
                    do {
                        val child = treeItems[index] as TreeNode
                        child.previousPlaceOrder = child.placeOrder
                        // Int.MAX_VALUE acts as the not-placed marker: a child still holding it
                        // after placeChildren() is handled as removed from placement below.
                        child.placeOrder = Int.MAX_VALUE
                        if (child.measureUsage == 2) {
                            child.measureUsage = 3
                        }
                    } while (++index < treeCount)
                }
                val owner = first as MeasurePass
                owner.enterStage(PassStage.BEGIN)
                (third as TreeNode).nodeChain.outerCoordinator.measureResult().placeChildren()
                val currentTree = view.node
                val currentChildren = currentTree.children()
                val currentCount = currentChildren.size
                if (currentCount > 0) {
                    val currentItems = currentChildren.content
                    var index = 0
                    do {
                        val child = currentItems[index] as TreeNode
                        // Any changed order marks the tree reordered and invalidates its layers.
                        // For example, previousPlaceOrder 2 and placeOrder 0 triggers both steps.
                        // A child that went from 1 to Int.MAX_VALUE also gets
                        // onRemovedFromPlacement(). A child at Int.MAX_VALUE both before and after
                        // triggers nothing.
                        if (child.previousPlaceOrder != child.placeOrder) {
                            currentTree.markReordered()
                            currentTree.invalidateLayers()
                            if (child.placeOrder == Int.MAX_VALUE) {
                                child.onRemovedFromPlacement()
                            }
                        }
                    } while (++index < currentCount)
                }
                owner.enterStage(PassStage.END)
            }
            // Detaches from the view in second: removes the attach-state listener held in first,
            // then removes the pooling registration in third from the view's pooling holder.
            7 -> {
                val view: View = second as androidx.compose.ui.platform.a_2
                view.removeOnAttachStateChangeListener(first as AttachListener)
                val registration = third as PoolingListener
                ViewTags.poolingHolder(view).listeners.remove(registration)
            }
            // Builds a CustomerAddSource analytics request from the product usage tokens in first
            // and the source type in third, and passes it to the repository's request executor.
            9 -> {
                val repository = second as StripeApiRepository
                val factory = repository.f
                val productUsageTokens = first as Set<String>
                val sourceType = third as String
                val event = PaymentAnalyticsRequestFactory.c(
                    factory,
                    PaymentAnalyticsEvent.CustomerAddSource,
                    productUsageTokens,
                    sourceType,
                    null,
                    null,
                    24
                )
                (repository.d as DefaultAnalyticsRequestExecutor).a(event)
            }
            else -> {
                // Address submission: reads the current field values and checkbox state and builds
                // AddressDetails from them. It reports a completion event only when the needed
                // address parts are present. In every case it then passes a Succeeded result to
                // the callback, if one is set.
                val viewModel = second as InputAddressViewModel
                val fieldValues = (first as StateHolder<*>).value as Map<IdentifierSpec, FieldEntry?>?
                val checkboxChecked = (third as StateHolder<*>).value as Boolean
                viewModel.k.value = false
                // A null map, a missing entry or an entry whose value is null all give null for
                // that field, so absent fields never throw.
                fun extract(spec: IdentifierSpec): String? {
                    return fieldValues?.get(spec)?.value
                }
                val address = PaymentSheet.Address(
                    extract(IdentifierSpec.K),
                    extract(IdentifierSpec.P),
                    extract(IdentifierSpec.I),
                    extract(IdentifierSpec.J),
                    extract(IdentifierSpec.M),
                    extract(IdentifierSpec.O)
                )
                val phone = extract(IdentifierSpec.H)
                val addressDetails = AddressDetails(
                    extract(IdentifierSpec.A),
                    address,
                    phone,
                    checkboxChecked
                )
                // The completion event is sent only when addressDetails.z and its own z are both
                // non-null; otherwise only the result callback below runs.
                val currentAddress = addressDetails.z
                if (currentAddress != null) {
                    val updatedAddress = currentAddress.z
                    if (updatedAddress != null) {
                        // defaultModifiedState is true only when the view model's stored details
                        // have a non-null z whose A is non-null.
                        val autocompleteAddress = viewModel.h.value as AddressDetails?
                        val defaultModifiedState = autocompleteAddress?.z?.A != null
                        val previousAddress = viewModel.h.value as AddressDetails?
                        val previousAddressFromAutocomplete = previousAddress?.z
                        // total edit distance between the entered address and the stored one
                        var changedFieldsCount = 0
                        // A null string on either side is replaced by an empty string, so a field
                        // missing from the stored details is still compared rather than skipped.
                        changedFieldsCount += EditDistance.compute(currentAddress.y ?: "", previousAddressFromAutocomplete?.y ?: "")
                        changedFieldsCount += EditDistance.compute(updatedAddress, previousAddressFromAutocomplete?.z ?: "")
                        changedFieldsCount += EditDistance.compute(currentAddress.A ?: "", previousAddressFromAutocomplete?.A ?: "")
                        changedFieldsCount += EditDistance.compute(currentAddress.B ?: "", previousAddressFromAutocomplete?.B ?: "")
                        changedFieldsCount += EditDistance.compute(currentAddress.C ?: "", previousAddressFromAutocomplete?.C ?: "")
                        changedFieldsCount += EditDistance.compute(currentAddress.D ?: "", previousAddressFromAutocomplete?.D ?: "")
                        // The summed count is sent together with updatedAddress and
                        // defaultModifiedState in a single AddressCompletedEvent.
                        val reporter = viewModel.f as DefaultAddressLauncherEventReporter
                        val event = AddressCompletedEvent(
                            updatedAddress,
                            defaultModifiedState,
                            changedFieldsCount
                        )
                        // The event is not reported here directly: a ReportEventTask carrying it
                        // is passed to KotlinSupport.launch on a scope created from reporter.c.
                        val launch = ScopeFactory.create(reporter.c)
                        KotlinSupport.launch(launch, null, 0, ReportEventTask(reporter, event, null), 3)
                    }
                }
                (viewModel.e.b)?.invoke(AddressLauncherResult.Succeeded(addressDetails))
            }
        }
    }

    /**
     * Certificate-chain modes. Mode 12 cleans the chain in first for the host in third when a
     * chainCleaner is configured, otherwise keeps the chain unchanged, and casts every entry to
     * X509Certificate. Every other mode requires a cleaner and cleans the handshake's peer
     * certificates for the endpoint's host.
     */
    fun resolveChain(): List<*> = when (mode) {
        12 -> {
            val security = second as PinningConfig
            val cleaned = security.chainCleaner?.clean(third as String, first as List<Certificate>)
            val chain = cleaned ?: first as List<Certificate>
            // A certificate that is not an X509Certificate makes this cast throw
            // ClassCastException.
            chain.map { it as X509Certificate }
        }
        else -> {
            val security = second as PinningConfig
            // Unlike mode 12, this branch does not tolerate a missing chainCleaner: the !! throws
            // NullPointerException.
            val cleaner = security.chainCleaner!!
            val host = (first as HandshakeInfo).peerCertificates()
            cleaner.clean((third as Endpoint).url.host, host)
        }
    }

    override fun invoke(): Any? = when (mode) {
        // Calls the density-dependent function held in first and adds its offset to the offset
        // stored in third. The result is UNSPECIFIED unless f_2.O holds for both packed values.
        0 -> {
            val current = ((first as StateHolder<*>).value as (ScreenDensity) -> Any?).invoke(second as ScreenDensity) as PackedOffset
            val state: StateHolder<*> = third as MutableValueState<*>
            val diff = (state.value as PackedOffset).packedValue
            PackedOffset(
                if (com.bumptech.glide.f_2.O(diff) && com.bumptech.glide.f_2.O(current.packedValue)) {
                    PackedOffset.plus(diff, current.packedValue)
                } else {
                    PackedOffset.UNSPECIFIED
                }
            )
        }
        // Runs the stored content lambda against a new ListScopeBuilder to collect its intervals
        // and header flag. These are wrapped with the list state and the target index range into a
        // ListItemProvider. Because the builder is new on each call, nothing collected carries
        // over between invocations.
        1 -> {
            val receiver = ListScopeBuilder()
            ((first as StateHolder<*>).value as (ListScopeBuilder) -> Any?).invoke(receiver)
            val t = receiver.hasHeaders
            val currentGroups = second as ListState
            val targetState = (third as StateHolder<*>).value as IntRange
            val createdGroups = receiver.intervals
            ListItemProvider(createdGroups, t, currentGroups, targetState)
        }
        2 -> {
            val editingIndex = ((second as () -> Any?).invoke() as Number).toInt()
            val itemCount = ((first as () -> Any?).invoke() as Number).toInt()
            val pages = ((third as () -> Any?).invoke() as Number).toInt()
            // Rounds editingIndex down to a multiple of itemCount, then widens the range by pages
            // on each side, clamped at 0. For example, editingIndex 23, itemCount 10 and pages 5
            // give currentPage 20 and the range 15 until 35. An itemCount of 0 throws
            // ArithmeticException.
            val currentPage = (editingIndex / itemCount) * itemCount
            maxOf(currentPage - pages, 0) until currentPage + itemCount + pages
        }
        // Returns null when no local rectangle is available. Otherwise it returns that rectangle
        // shifted by the negated relocation offset that the scroll responder computes for its
        // viewport.
        3 -> {
            val screen = second as ResponderNode
            val rect = ResponderNode.localRectFor(screen, first as Coordinates, third as () -> Any?)
            if (rect == null) {
                null
            } else {
                // Reading responder before it is assigned throws the same exception that an unset
                // lateinit property would.
                val responder = screen.responder
                    ?: throw UninitializedPropertyAccessException("lateinit property responder has not been initialized")
                val allocation = (responder as ScrollResponder).viewportSize
                // A viewport size equal to packed 0 means the parents have not been placed yet, so
                // the call fails with IllegalStateException rather than computing against it.
                check(!PackedSize.areEqual(allocation, 0L)) { "Expected BringIntoViewRequester to not be used before parents are placed." }
                val targetOffset = responder.relocationOffset(responder.viewportSize, rect)
                rect.translate(com.bumptech.glide.f_2.g(-PackedOffset.xOf(targetOffset), -PackedOffset.yOf(targetOffset)))
            }
        }
        // These modes exist only for their side effects, so invoke() returns Unit for them.
        4,
        5,
        6,
        7,
        9,
        10 -> {
            runSideEffect()
            Unit
        }
        8 -> {
            val runner = second as RequestRunner
            // Runs the request with the runner's own source, options and extras, plus the target
            // in first and the listener in third, and returns whatever execute returns.
            runner.execute(runner.source, runner.options, first as RequestTarget, runner.extras, third as ResultListener)
        }
        11 -> {
            // Resolves the Java generic type of the supertype described by second, inside the
            // class in third. It uses the generic superclass when the raw superclass matches, and
            // otherwise the generic interface that matches.
            val typeParameter = (second as TypeRef).typeConstructor()
            val declaredClass = typeParameter.classifier()
            val kClassDeclaredClass = declaredClass as? ClassDeclaration
                ?: throw KotlinReflectionInternalError("Supertype not a class: $declaredClass")
            val superClass = ReflectionMapping.toJavaClass(kClassDeclaredClass)
                ?: throw KotlinReflectionInternalError("Unsupported superclass of ${first as TypeImpl}: $declaredClass")
            val nonGenericTypeDesc = third as ClassImpl
            val actualSuperclass: Type = if (nonGenericTypeDesc.jClass.superclass == superClass) {
                val genericSuperclass: Type = nonGenericTypeDesc.jClass.genericSuperclass
                genericSuperclass
            } else {
                val allSuperInterfaces: Array<Class<*>> = nonGenericTypeDesc.jClass.interfaces
                // Class.getInterfaces and getGenericInterfaces list interfaces in the same
                // declaration order, so the index of the raw interface selects the matching
                // generic one.
                val index = allSuperInterfaces.indexOf(superClass)
                // A supertype that is neither the direct superclass nor a direct interface ends in
                // KotlinReflectionInternalError.
                if (index < 0) {
                    throw KotlinReflectionInternalError("No superclass of ${first as TypeImpl} in Java reflection for $declaredClass")
                }
                val allSuperInterfaces2: Type = nonGenericTypeDesc.jClass.genericInterfaces[index]
                allSuperInterfaces2
            }
            actualSuperclass
        }
        else -> resolveChain()
    }
}

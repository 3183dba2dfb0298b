/*
 * Packs many small callbacks into one object. The integer dispatch code picks the behavior, and
 * target and arg are cast to whatever that code expects. invoke is the entry point: most codes
 * delegate to dispatch for side-effect-only work and return Unit, codes 0x01 and 0x06 go to
 * dispatchBoolean, and the rest compute their value inline. Nothing is stored between calls, so
 * the same instance can be invoked again and acts on the same two operands each time. If the code
 * and the operand types do not match, the first cast throws a ClassCastException.
 */
package app.dispatch

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.telephony.TelephonyManager
import com.fullstory.instrumentation.InstrumentInjector
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.stripe.android.core.exception.APIConnectionException
import com.stripe.android.core.networking.DefaultAnalyticsRequestExecutor
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.TokenParams
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.networking.StripeApiRepository
import anchors.AnchorNode
import app.ui.glue.ComposerImpl
import app.ui.glue.Composition
import app.ui.glue.ContentReference
import app.ui.glue.MutableStateHolder
import app.ui.glue.ScopeRecord
import banking.CallbackAdapter
import banking.SheetLauncher
import collect.IdentitySet
import connections.ConnectionsSheet
import devices.DeviceType
import dialogs.DialogNavigator
import draw.CachedDrawNode
import editing.EditorValue
import events.EventSink
import flags.readFlag
import focus.FocusController
import focus.FocusHandle
import focus.FocusNode
import geometry.Bounds
import geometry.Point
import graphics.DrawSurface
import navigation.BackStackEntry
import net.ApiClient
import net.ApiRequest
import net.HttpConnection
import net.RequestMethod
import net.StateUpdates
import net.Timeouts
import nodes.DrawParams
import nodes.LayerCoordinator
import paging.ScrollExtent
import paging.ScrollTracker
import pixels.PixelSize
import placement.Placement
import selection.SelectionManager
import shapes.boundsOf
import sizing.Dimensions
import snapshots.ObservedScope
import snapshots.Snapshot
import textfield.SelectionHandle
import units.toSize
import viewer.ViewerModel
import app.ui.glue.AnimateToClosedLambda
import widgets.DrawerState
import widgets.DrawerValue
import widgets.ListenerFilter
import widgets.ListenerRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The Lambda<Any?>(0) supertype gives the object a zero-arity function shape, so it can be passed
 * wherever a () -> Any? is expected.
 */
class SwitchTask(
    val target: Any?,
    val dispatch: Int,
    val arg: Any?
) : Lambda<Any?>(0), () -> Any?
{
    /**
     * Runs the branches that only cause side effects. Any code not listed here, 0x1C included,
     * falls to the final else, which treats target as the repository and arg as token params.
     */
    fun dispatch()
    {
        val target = target
        val arg = arg
        
        @Suppress("UNCHECKED_CAST")
        when (dispatch)
        {
            0x00 -> (target as EventSink).accept(arg)
            0x04 ->
            {
                val newValue = target as EditorValue
                arg as MutableStateHolder<EditorValue>
                
                // Writes the new value only when its selection or composition range differs from
                // the held one. A value whose text changed but whose ranges are equal is therefore
                // not written.
                if (newValue.selection != arg.value.selection || newValue.composition != arg.value.composition)
                {
                    arg.value = newValue
                }
            }
            0x08 ->
            {
                android.support.v4.media.h_2.A(target)
                arg as ListenerRegistry
                
                // A registry with no owner is left untouched, and its listeners stay registered.
                if (arg.owner == null)
                {
                    return
                }
                
                val listeners = arg.listeners
                android.support.v4.media.h_2.A(target)
                // Drops the listeners the filter matches, then invalidates the scope record
                // through its composition. With no scope or no composition, nothing is
                // invalidated.
                listeners.removeAll(ListenerFilter(1))
                arg.scope?.let {
                    it as ScopeRecord
                    it.composition?.invalidate(it, null)
                }
            }
            0x09 ->
            {
                target as ComposerImpl
                arg as ContentReference
                
                ComposerImpl.insertReference(target, arg.content, arg.locals, arg.parameter)
            }
            0x0A ->
            {
                target as IdentitySet
                arg as Composition
                
                // Records each set member into the composition in index order. An empty set
                // records nothing.
                for (k in 0 until target.size)
                {
                    arg.record(target.get(k))
                }
            }
            0x0B ->
            {
                target as ObservedScope
                
                // Runs arg as a block and collects the snapshot reads it makes into the scope's
                // read set.
                Snapshot.observeReads(arg as () -> Any?, target.readSet)
            }
            0x0C -> (target as kotlin.jvm.internal.b0_2).y = (arg as FocusNode).resolveState()
            0x0D ->
            {
                target as CachedDrawNode
                arg as DrawParams
                
                // The shared cache scope is reset before rebuilding. params is set first so
                // onBuild sees the current draw parameters. result is cleared so the check below
                // fails when onBuild produces no result, instead of passing on a stale one.
                val cacheScope = target.cacheScope
                cacheScope.params = arg
                cacheScope.result = null
                target.onBuild.invoke(cacheScope)
                check(cacheScope.result != null) { "DrawResult not defined, did you forget to call onDraw?" }
            }
            0x0E -> (target as LayerCoordinator).drawOn(arg as DrawSurface)
            0x0F -> (target as DialogNavigator).state.pop(arg as BackStackEntry, false)
            0x10 ->
            {
                target as ViewerModel
                // copy carries every other state field over unchanged and replaces only position.
                // The 0x11 branch does the same for size.
                target.state = target.state.copy(position = arg as Placement)
            }
            0x11 ->
            {
                target as ViewerModel
                target.state = target.state.copy(size = arg as Dimensions)
            }
            0x14 -> (target as (com.stripe.android.financialconnections.model.n1_2) -> Any?)
                .invoke(arg as com.stripe.android.financialconnections.model.n1_2)
            0x15 -> (target as (Throwable) -> Any?).invoke(arg as Throwable)
            // The institution callback always receives true as its second argument.
            0x16 -> (target as (FinancialConnectionsInstitution, Boolean) -> Any?)
                .invoke(arg as FinancialConnectionsInstitution, true)
            0x17 ->
            {
                target as FocusController
                
                // Focus is released before the picker state update is applied.
                FocusController.release(target)
                
                arg as InstitutionPickerViewModel
                
                arg.setState(StateUpdates.pickerUpdate)
            }
            0x18 -> (target as (FinancialConnectionsInstitution) -> Any?).invoke(arg as FinancialConnectionsInstitution)
            0x19 ->
            {
                target as ConfirmPaymentIntentParams
                arg as StripeApiRepository
                
                val paymentMethodOptions = target.y
                val source = target.A
                // Picks the analytics source type in three steps. A non-null nested value wins
                // outright. Otherwise a source's type name passes through only if it is in the
                // list: "card" stays "card", while a name outside the list or a null name becomes
                // "unknown". With no source at all, the type is null.
                val paymentMethodType = if (paymentMethodOptions?.y != null)
                {
                    paymentMethodOptions.y
                }
                else
                {
                    if (source != null)
                    {
                        val typeName = source.y
                        val allowedTypes = listOf("three_d_secure", "card", "ideal", "bancontact", "sepa_debit", "sofort", "alipay",
                                                  "p24", "eps", "giropay", "wechat", "multibanco")
                        
                        if (typeName == null || typeName !in allowedTypes)
                            "unknown"
                        else
                            typeName
                    }
                    else
                    {
                        null
                    }
                }
                
                // The event request is built from the chosen type and handed to the analytics
                // executor. Nothing is returned, so the Unit in invoke is the only result.
                val request = arg.f.c(PaymentAnalyticsEvent.PaymentIntentConfirm, sourceType = paymentMethodType)
                
                (arg.d as DefaultAnalyticsRequestExecutor).a(request)
            }
            0x1A ->
            {
                target as StripeApiRepository
                arg as ConfirmSetupIntentParams
                
                // The source type is read through a null-safe chain, so a missing value reports
                // null rather than "unknown".
                val request = target.f.c(PaymentAnalyticsEvent.SetupIntentConfirm, sourceType = arg.A?.y)
                (target.d as DefaultAnalyticsRequestExecutor).a(request)
            }
            0x1B ->
            {
                target as StripeApiRepository
                arg as PaymentMethodCreateParams
                
                val request = target.f.c(PaymentAnalyticsEvent.PaymentMethodCreate, arg.c(), arg.y)
                (target.d as DefaultAnalyticsRequestExecutor).a(request)
            }
            else ->
            {
                target as StripeApiRepository
                arg as TokenParams
                
                // Token creation is also the fallback for every code that dispatch does not list.
                val request = target.f.c(PaymentAnalyticsEvent.TokenCreate, arg.z, tokenType = arg.y)
                (target.d as DefaultAnalyticsRequestExecutor).a(request)
            }
        }
    }
    
    /**
     * Code 0x01 requests focus and then returns the flag read from the holder. Every other code is
     * treated as the drawer close handler, which returns true whether or not the close was
     * confirmed.
     */
    fun dispatchBoolean(): Boolean
    {
        val target = target
        val arg = arg
        
        @Suppress("UNCHECKED_CAST")
        return when (dispatch)
        {
            0x01 ->
            {
                target as FocusHandle
                target.request()
                readFlag(arg as MutableStateHolder<Any?>)
            }
            else ->
            {
                target as DrawerState
                
                // The close animation is launched in the given scope only when the swipe state
                // accepts a change to Closed. A rejected change leaves the drawer as it is.
                if (target.swipe.confirmChange(DrawerValue.Closed))
                {
                    (arg as CoroutineScope).launch(block = AnimateToClosedLambda(target, null))
                }
                
                true
            }
        }
    }
    
    
    /**
     * Returns Unit for the dispatch-backed codes, a Boolean for 0x01 and 0x06, and for the other
     * codes the value computed in their branch.
     */
    override fun invoke(): Any?
    {
        val target = target
        val arg = arg
        
        @Suppress("UNCHECKED_CAST")
        return when (dispatch)
        {
            0x00 ->
            {
                dispatch()
                Unit
            }
            0x01 -> dispatchBoolean()
            0x02 ->
            {
                target as ScrollTracker
                
                // While scrolling, the result is one more than the extent value, so an extent of
                // 12f gives 13f. Otherwise it is the tracker's current position.
                if (target.isScrolling())
                {
                    (arg as ScrollExtent).value() + 1f
                }
                else
                {
                    target.position()
                }
            }
            // A non-null target wins. Otherwise the result is bounds from the origin spanning the
            // anchor's size, or null when the anchor has no coordinates.
            0x03 ->
            {
                (target as Bounds?) ?: (arg as AnchorNode).coordinates()?.let { boundsOf(Point.Zero, toSize(it.size())) }
            }
            0x04 ->
            {
                dispatch()
                Unit
            }
            0x05 ->
            {
                target as SelectionManager
                arg as MutableStateHolder<PixelSize>
                
                val magnifierSize = arg.value
                
                // Drag position kept on the dragged handle's line; unspecified when it lies more than half the size away.
                run {
                    // Empty text has no position to show, so the result is unspecified.
                    if (target.value.text.text.isEmpty())
                    {
                        return@run Point.Unspecified
                    }
                    
                    // The cursor and start handles both follow selection start, and the end handle
                    // follows selection end. With no handle being dragged, the result is
                    // unspecified.
                    val rawOffset = when (target.draggingHandle.value as SelectionHandle?)
                    {
                        null -> return@run Point.Unspecified
                        SelectionHandle.Cursor, SelectionHandle.SelectionStart -> target.value.selection.start
                        SelectionHandle.SelectionEnd -> target.value.selection.end
                    }
                    
                    var offset = target.offsetMapping.toTransformed(rawOffset)
                    val layout = target.state?.layoutResult()?.layout ?: return@run Point.Unspecified
                    val text = target.state?.delegate?.text ?: return@run Point.Unspecified
                    // The transformed offset is clamped into the delegate text's indices before
                    // boxAt and lineForOffset use it.
                    offset = offset.coerceIn(text.indices)
                    val boxCenter = layout.boxAt(offset).center()
                    
                    val state = target.state
                    val innerCoordinates = state?.innerCoordinates ?: return@run Point.Unspecified
                    val decorationCoordinates = state.layoutResult()?.decorationCoordinates ?: return@run Point.Unspecified
                    val dragPosition = target.dragPosition.value as Point? ?: return@run Point.Unspecified
                    
                    // The drag position is converted from inner into decoration coordinates, and
                    // only its x is kept.
                    val dragX = decorationCoordinates.localPositionOf(innerCoordinates, dragPosition).x
                    val line = layout.lineForOffset(offset)
                    val lineStart = layout.lineStart(line)
                    val lineEnd = layout.lineEnd(line, true)
                    // The selection counts as reversed when start lies after end. That flag is
                    // passed to both line-edge lookups.
                    val reversed = target.value.selection.start > target.value.selection.end
                    val startX = com.bumptech.glide.d_2.B(layout, lineStart, true, reversed)
                    val endX = com.bumptech.glide.d_2.B(layout, lineEnd, false, reversed)
                    // The drag x is clamped between the two line edges whichever is larger.
                    // Example: with edges 40 and 200 and a magnifier 100 wide, a drag at 230
                    // clamps to 200 and is 30 away, within the half-width of 50, so a position is
                    // returned. A drag at 260 is 60 away and gives unspecified.
                    val clampedX = dragX.coerceIn(min(startX, endX), max(startX, endX))
                    
                    if (abs(dragX - clampedX) > magnifierSize.width / 2)
                    {
                        Point.Unspecified
                    }
                    else
                    {
                        // The result is converted back from decoration into inner coordinates.
                        innerCoordinates.localPositionOf(decorationCoordinates, com.bumptech.glide.f_2.g(clampedX, boxCenter.y))
                    }
                }
            }
            // dispatchBoolean has no 0x06 case, so this code reaches its drawer-closing else
            // branch.
            0x06 -> dispatchBoolean()
            // Builds a new drawer state from an initial value and a confirm-change predicate.
            0x07 -> DrawerState(target as DrawerValue, arg as (DrawerValue) -> Boolean)
            0x08 ->
            {
                dispatch()
                Unit
            }
            0x09 ->
            {
                dispatch()
                Unit
            }
            0x0A ->
            {
                dispatch()
                Unit
            }
            0x0B ->
            {
                dispatch()
                Unit
            }
            0x0C ->
            {
                dispatch()
                Unit
            }
            0x0D ->
            {
                dispatch()
                Unit
            }
            0x0E ->
            {
                dispatch()
                Unit
            }
            0x0F ->
            {
                dispatch()
                Unit
            }
            0x10 ->
            {
                dispatch()
                Unit
            }
            0x11 ->
            {
                dispatch()
                Unit
            }
            0x12 ->
            {
                target as Context
                
                // TV by UI mode or TV features, tablet by model name or screen width, otherwise by phone capability.
                val uiModeManager = target.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                // Any one of the three checks is enough to count the device as TV.
                val isTv = (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) ||
                           target.packageManager.hasSystemFeature("android.software.leanback") ||
                           target.packageManager.hasSystemFeature("com.google.android.tv")
                
                when
                {
                    isTv -> DeviceType.TV
                    // The order of checks decides ties. TV is tested first, so a TV with a wide
                    // screen stays TV. Tablet comes before mobile, so a tablet with telephony is a
                    // tablet. A model "SM-T500" lowercases to contain "sm-t", and
                    // smallestScreenWidthDp of exactly 800 also qualifies.
                    Build.MODEL.lowercase(Locale.US).contains("tablet") ||
                    Build.MODEL.lowercase(Locale.US).contains("sm-t") ||
                    target.resources.configuration.smallestScreenWidthDp >= 800           -> DeviceType.TABLET
                    // If the telephony service is missing, phoneType is null, and null differs
                    // from PHONE_TYPE_NONE, so that case also yields MOBILE.
                    Build.MODEL.lowercase(Locale.US).contains("phone") ||
                    (target.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.phoneType
                    != TelephonyManager.PHONE_TYPE_NONE                                   -> DeviceType.MOBILE
                    else                                                                  -> DeviceType.OTHER
                }
            }
            0x13 ->
            {
                target as ApiClient
                arg as ApiRequest
                
                // The connection is wrapped by both instrumentation layers before the cast. A URL
                // whose connection is not HTTP fails that cast.
                val connection = FirebasePerfUrlConnection.instrument(
                    InstrumentInjector.urlconnection_wrapInstance(URL(arg.url()).openConnection())
                ) as HttpURLConnection
                // Timeouts, caching, method and headers must all be set before the body is written
                // or the response read, because the connection is opened then.
                connection.connectTimeout = Timeouts.CONNECT
                connection.readTimeout = Timeouts.READ
                connection.useCaches = arg.shouldCache()
                connection.requestMethod = arg.method().code
                for ((key, value) in arg.headers())
                {
                    connection.setRequestProperty(key, value)
                }
                // Only POST enables output, adds its extra headers and writes the body. use closes
                // the stream even when writing throws.
                if (RequestMethod.POST == arg.method())
                {
                    connection.doOutput = true
                    arg.postHeaders()?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                    connection.outputStream.use { arg.writePostBody(it) }
                }
                
                val httpConnection = HttpConnection(connection)
                val url = arg.url()
                val logger = target.logger
                // The response is read and logged inside runCatching so that any failure is logged
                // before it propagates.
                val result = runCatching {
                    val response = httpConnection.response()
                    logger.info(response.toString())
                    response
                }
                result.exceptionOrNull()?.let { error ->
                    logger.error("Exception while making Stripe API request", error)
                    // An IOException is rethrown as a connection exception carrying the URL. Any
                    // other error is rethrown unchanged.
                    throw if (error is IOException) APIConnectionException.create(error, url) else error
                }
                // Reached only on success, so this returns the response.
                result.getOrThrow()
            }
            0x14 ->
            {
                dispatch()
                Unit
            }
            0x15 ->
            {
                dispatch()
                Unit
            }
            0x16 ->
            {
                dispatch()
                Unit
            }
            0x17 ->
            {
                dispatch()
                Unit
            }
            0x18 ->
            {
                dispatch()
                Unit
            }
            0x19 ->
            {
                dispatch()
                Unit
            }
            0x1A ->
            {
                dispatch()
                Unit
            }
            0x1B ->
            {
                dispatch()
                Unit
            }
            0x1C ->
            {
                dispatch()
                Unit
            }
            else ->
            {
                // Every code above 0x1C lands here. It wraps arg as the result callback, builds a
                // launcher from target, and returns a sheet launcher around the presenter.
                val callback = CallbackAdapter(arg as (Any?) -> Unit)
                val launcher = com.stripe.android.financialconnections.launcher.h_2(target as androidx.appcompat.app.a_2, callback)
                val presenter = ConnectionsSheet(launcher)
                SheetLauncher(presenter)
            }
        }
    }
}

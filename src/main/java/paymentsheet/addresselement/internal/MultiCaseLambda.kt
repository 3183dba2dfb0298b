/*
 * Dispatches one-argument callbacks on caseId: invoke casts p1, receiver and extra to the types
 * the chosen id expects, then returns a value or Unit. Ids 0, 4 and 7 go to toggle, 5 and 6 to
 * onFocusChanged, and 9 and 19 to 21 to onCancellation. The other numbered ids do their work
 * inline, from inflating views and updating a country field to resolving Java and deserialized
 * class descriptors. Whoever creates an instance must pair each id with matching receiver and
 * extra types, because a mismatch only shows up as a ClassCastException when the callback runs.
 */
package paymentsheet.addresselement.internal

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import classheader.KotlinClassKind
import com.bumptech.glide.AnnotationResolution
import com.stripe.android.core.model.Country
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel
import com.stripe.android.view.CountryTextInputLayout
import customer.CustomerDataSource
import descriptorimpl.EnumEntryClassDescriptor
import descriptors.FunctionDescriptor
import descriptors.NoSourceElement
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClassDescriptor
import deserialized.EnumEntries
import diskcache.CacheEditor
import diskcache.DiskCache
import dispatchers.HandlerDispatcher
import elements.CheckboxController
import elements.InputFieldController
import elements.TextFieldController
import forms.CheckboxToggleController
import java.io.IOException
import java.io.InputStream
import javacontext.ResolverContext
import javafinder.ClassRequest
import javascope.ClassLookupFound
import javascope.ClassLookupNotFound
import javascope.ClassLookupResult
import javascope.ClassLookupSynthetic
import javascope.FindClassRequest
import javascope.JavaClassDescriptor
import javascope.JavaClassMemberScope
import javascope.JavaPackageScope
import javascope.ScopeLambda
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinclass.KotlinClassResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.LockWaiter
import kotlinx.coroutines.sync.Mutex
import loading.ClassLoading
import lpms.SupportedPaymentMethod
import names.ClassId
import names.Name
import paymentstate.PaymentMethodsHolder
import reflectclass.KotlinClassFactory
import reflectclass.ReflectKotlinClassFinder
import resolve.DescriptorUtils
import typeenhancement.IndexedQualifiers
import typeenhancement.TypeAndDefaultQualifiers
import typeenhancement.TypeEnhancementState
import typeenhancement.TypeQualifiers
import typesystem.TypeSystemContext

/**
 * Several single-argument callbacks in one class: [caseId] selects the callback,
 * [receiver] and [extra] are the values it captured.
 */
class MultiCaseLambda(val receiver: Any?, val caseId: Int, val extra: Any?) :
    Function1<Any?, Any?>, Lambda<Any?>(1) {

    /**
     * Releases whatever was captured for ids 9 and 19 to 21 and ignores the cause. Id 21, and any
     * other id that reaches this method, unlocks the Mutex in receiver with extra as the owner
     * token.
     */
    fun onCancellation(cause: Throwable?) {
        when (caseId) {
            9 -> {
                // runCatching swallows any failure from close, so cleanup never throws out of the
                // cancellation path.
                runCatching { (extra as InputStream).close() }
            }

            // Removes the pending Runnable from the dispatcher's Handler so that it does not run
            // after cancellation.
            19 -> {
                (receiver as HandlerDispatcher)
                    .handler.removeCallbacks(extra as Runnable)
            }

            // Unlocks with the waiter's owner rather than the waiter itself, so extra must be a
            // LockWaiter here.
            20 -> {
                (receiver as Mutex)
                    .unlock((extra as LockWaiter).owner)
            }

            else -> {
                (receiver as Mutex).unlock(extra)
            }
        }
    }

    /**
     * Id 5 scrolls the field into view when it gains focus. Id 6, and any other id, mirrors focus
     * into the text field controller.
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun onFocusChanged(focusState: FocusState) {
        when (caseId) {
            5 -> {
                // Only gaining focus starts the scroll, which runs in a coroutine on the captured
                // scope. Losing focus does nothing.
                if (focusState.isFocused) {
                    val requester = extra as BringIntoViewRequester
                    (receiver as CoroutineScope)
                        .launch { requester.bringIntoView() }
                }
            }

            else -> {
                with(extra as MutableState<Boolean>) {
                    // extra remembers the last focus seen, so hasFocus is written only on a real
                    // change. For example, false then true writes true once, and a second true
                    // writes nothing.
                    val changed = value != focusState.isFocused
                    if (changed)
                        (receiver as TextFieldController)
                            .hasFocus.value = focusState.isFocused

                    // Stored on every event, even when unchanged, so the remembered value always
                    // matches the latest event.
                    value = focusState.isFocused
                }
            }
        }
    }

    /**
     * Flips a checkbox by writing the negation of the State held in extra into the receiver's
     * checked flag, e.g. State true writes false. Id 0 targets the address view model, id 4 a
     * toggle controller, and id 7 (or any other id) a CheckboxController.
     */
    fun toggle() {
        when (caseId) {
            0 -> {
                with(extra as State<Boolean>) {
                    (receiver as InputAddressViewModel).checkboxChecked.value = value.not()
                }
            }

            4 -> {
                with(extra as State<Boolean>) {
                    (receiver as CheckboxToggleController).checked.value = value.not()
                }
            }

            else -> {
                with(extra as State<Boolean>) {
                    (receiver as CheckboxController).checked.value = value.not()
                }
            }
        }
    }

    /**
     * Most cases cast p1 before doing anything, so a wrong argument type fails before any side
     * effect. Cases with no natural result return Unit because the declared result is Any?.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                // The Boolean is only type-checked; toggle reads the current value from extra
                // instead.
                p1 as Boolean
                toggle()
                return Unit
            }

            1 -> {
                // Builds a data source from the context, the optional customer id and the
                // coroutine context. A null configuration gives a null id.
                p1 as PaymentSheet.CustomerConfiguration?
                return CustomerDataSource(receiver as Context, p1?.id, extra as CoroutineContext)
            }

            2 -> {
                p1 as SupportedPaymentMethod
                // Writes the code only when p1 differs from the method in receiver, so picking the
                // method already chosen leaves the state untouched. A null receiver always counts
                // as different.
                if (receiver as SupportedPaymentMethod? != p1) {
                    (extra as MutableState<Any?>)
                        .value = p1.code
                }
                return Unit
            }

            3 -> {
                // Looks the code up in the repository and returns its display name from the
                // Application's resources. When fromCode returns null, the result is an empty
                // string.
                p1 as String?
                return (receiver as PaymentMethodsHolder)
                    .lpmRepository.fromCode(p1)
                    ?.let { (extra as Application).getString(it.displayNameResource) }
                    .orEmpty()
            }

            4 -> {
                p1 as Boolean
                toggle()
                return Unit
            }

            // Ids 5 and 6 share onFocusChanged, which tells them apart by caseId.
            5 -> {
                onFocusChanged(p1 as FocusState)
                return Unit
            }

            6 -> {
                onFocusChanged(p1 as FocusState)
                return Unit
            }

            7 -> {
                p1 as Boolean
                toggle()
                return Unit
            }

            8 -> {
                p1 as String
                (receiver as InputFieldController).also { controller ->
                    controller.selectedOption()?.let {
                        (extra as (String) -> Any?).invoke(it.name)
                    }
                    controller.onRawValueChange(p1)
                }
                return Unit
            }

            9 -> {
                onCancellation(p1 as Throwable?)
                return Unit
            }

            10 -> {
                p1 as ViewGroup
                // Inflates the layout's item resource against p1 without attaching it, leaving
                // attachment to the caller. The inflated view must be a TextView.
                return LayoutInflater.from((receiver as Context))
                    .inflate((extra as CountryTextInputLayout).itemLayoutRes, p1, false) as TextView
            }

            11 -> {
                p1 as Country?
                (receiver as CountryTextInputLayout).apply {
                    // A null country clears the selected code and shows the error text from extra.
                    // A non-null country stores its code and hides any error.
                    selectedCountryCode = p1?.code
                    if (p1 == null) {
                        error = extra as String?
                        isErrorEnabled = true
                    } else {
                        error = null
                        isErrorEnabled = false
                    }
                }
                return Unit
            }

            13 -> {
                val accessorName = p1 as Name
                val function = receiver as FunctionDescriptor
                // If the function's own name equals the accessor name, it is the only candidate.
                // Otherwise the result lists the other functions with that name first, then the
                // functions found by name.
                return if (function.name == accessorName) {
                    listOf(function)
                } else {
                    val scope = extra as JavaClassMemberScope
                    val found = JavaClassMemberScope.functionsByName(scope, accessorName)
                    JavaClassMemberScope.otherFunctionsByName(scope, accessorName) + found
                }
            }

            14 -> {
                val name = p1 as Name
                val scope = receiver as JavaClassMemberScope
                // A name that is not a nested class becomes an enum entry descriptor when a field
                // has that name, and null otherwise.
                return if (name !in scope.nestedClassNames()) {
                    scope.fieldsByName()[name]?.let { field ->
                        with(extra as ResolverContext) {
                            EnumEntryClassDescriptor.create(
                                components.storageManager,
                                scope.ownerDescriptor,
                                name,
                                components.storageManager.createLazyValue(ScopeLambda(scope, 2)),
                                AnnotationResolution.resolveAnnotations(this, field),
                                components.sourceElementFactory.sourceFor(field)
                            )
                        }
                    }
                } else {
                    with(extra as ResolverContext) {
                        // The owner must have a class id, or the !! throws. The nested id is
                        // looked up with the owning Java class as the outer class, and a miss
                        // gives null.
                        val classId = DescriptorUtils.classIdOf(scope.ownerDescriptor)!!
                            .createNestedClassId(name)
                        components.finder
                            .findClass(ClassRequest(classId, outerClass = scope.jClass))
                            ?.let { JavaClassDescriptor(this, scope.ownerDescriptor, it) }
                    }
                }
            }

            15 -> {
                val request = p1 as FindClassRequest
                val scope = receiver as JavaPackageScope
                // The class id is this package's name plus the requested short name.
                val classId = ClassId(scope.ownerPackage.fqName, request.name)
                val context = extra as ResolverContext
                var javaClass = request.javaClass
                // When the request carries a Java class, its name is loaded through the reflect
                // finder's class loader; the Kotlin class finder must be a
                // ReflectKotlinClassFinder, or the cast throws. Without a Java class, the Kotlin
                // class finder is asked by class id.
                val classResult = if (javaClass != null) {
                    val classFinder = context.components.kotlinClassFinder as ReflectKotlinClassFinder
                    ClassLoading.tryLoadClass(classFinder.classLoader, javaClass.fqName.asString())
                        ?.let { KotlinClassFactory.create(it) }
                        ?.let { KotlinClassResult(it) }
                } else {
                    context.components.kotlinClassFinder.findKotlinClassOrContent(classId)
                }
                val kotlinClass = classResult?.kotlinClass
                val kotlinClassId = kotlinClass?.classId
                // Nested and local classes are not looked up from the package scope.
                if (kotlinClassId != null && (kotlinClassId.isNestedClass || kotlinClassId.isLocal)) {
                    return null
                }
                // There are three outcomes. No Kotlin class gives NotFound. A CLASS-kind header is
                // deserialized, giving Found, or NotFound when there is no class data or
                // descriptor. Any other kind gives Synthetic.
                val lookup: ClassLookupResult = if (kotlinClass == null) {
                    ClassLookupNotFound
                } else if (kotlinClass.classHeader.kind == KotlinClassKind.CLASS) {
                    val resolver = scope.context.components.deserializedDescriptorResolver
                    val classData = resolver.readClassData(kotlinClass)
                    val descriptor = if (classData == null) {
                        null
                    } else {
                        resolver.components.classDeserializer
                            .deserializeClass(kotlinClass.classId, classData)
                    }
                    if (descriptor != null) ClassLookupFound(descriptor) else ClassLookupNotFound
                } else {
                    ClassLookupSynthetic
                }
                // Synthetic classes give null without trying the Java finder.
                return when (lookup) {
                    is ClassLookupFound -> lookup.descriptor
                    is ClassLookupSynthetic -> null
                    is ClassLookupNotFound -> {
                        // On NotFound the Java finder is tried, unless the request already
                        // supplied a Java class.
                        if (javaClass == null) {
                            javaClass = context.components.finder.findClass(ClassRequest(classId, null))
                        }
                        val fqName = javaClass?.fqName
                        // The Java class is accepted only if its name is not root and its parent
                        // is exactly this package. For example, a.b.C in package a.b passes, but
                        // a.b.c.D does not.
                        if (javaClass != null && fqName != null && !fqName.isRoot &&
                            fqName.parent() == scope.ownerPackage.fqName
                        ) {
                            JavaClassDescriptor(context, scope.ownerPackage, javaClass)
                        } else null
                    }
                }
            }

            16 -> {
                // When the receiver or its entry is null, the extra array is used, with NONE past
                // its end. For example, index 5 on a 3-element array gives NONE.
                val index = (p1 as Number).toInt()
                return (receiver as IndexedQualifiers?)
                    ?.byIndex?.get(index)
                    ?: (extra as Array<TypeQualifiers>).getOrElse(
                        index
                    ) { TypeQualifiers.NONE }
            }

            17 -> {
                val node = p1 as TypeAndDefaultQualifiers
                val state = receiver as TypeEnhancementState
                val typeSystem = extra as TypeSystemContext
                val type = node.type
                // When raw arguments are to be skipped and the type is a raw flexible type, no
                // children are produced.
                if (state.skipRawArguments() &&
                    type?.let { typeSystem.asFlexibleType(it) }
                        ?.let { typeSystem.asRawType(it) } != null
                ) {
                    return null
                }
                // Pairs each parameter of the type constructor with the matching argument, and zip
                // stops at the shorter list. A star projection yields a null type with the
                // parent's defaults. Any other argument merges the parent's defaults with its own
                // qualifiers. A null type gives a null result.
                return type?.let { t ->
                    typeSystem.typeConstructor(t)
                        ?.let { typeSystem.parameters(it) }
                        ?.zip(typeSystem.arguments(t)) { parameter, argument ->
                            if (typeSystem.isStarProjection(argument)) {
                                TypeAndDefaultQualifiers(null, node.defaultQualifiers, parameter)
                            } else {
                                val argumentType = typeSystem.typeOf(argument)
                                TypeAndDefaultQualifiers(
                                    argumentType,
                                    state.qualifierResolver().mergeDefaults(
                                        node.defaultQualifiers,
                                        state.extractQualifiers(argumentType)
                                    ),
                                    parameter
                                )
                            }
                        }
                }
            }

            18 -> {
                val name = p1 as Name
                val entries = receiver as EnumEntries
                // Only names with an entry proto become descriptors; unknown names give null.
                return entries.entryProtos[name]?.let {
                    with(extra as DeserializedClassDescriptor) {
                        // The annotations come from a MultiCaseSupplier holding this class and the
                        // entry's proto. The entry has no source element.
                        EnumEntryClassDescriptor.create(
                            context.components.storageManager,
                            this,
                            name,
                            entries.memberNames,
                            DeserializedAnnotations(
                                context.components.storageManager,
                                MultiCaseSupplier(this, 23, it)
                            ),
                            NoSourceElement
                        )
                    }
                }
            }

            19 -> {
                onCancellation(p1 as Throwable?)
                return Unit
            }

            20 -> {
                onCancellation(p1 as Throwable?)
                return Unit
            }

            21 -> {
                onCancellation(p1 as Throwable?)
                return Unit
            }

            else -> {
                // Any id without its own branch ends up here and expects an IOException, a
                // DiskCache and a CacheEditor. The exception itself is not used.
                p1 as IOException
                val cache = receiver as DiskCache
                val editor = extra as CacheEditor
                // The editor is detached while holding the cache's monitor, so it cannot
                // interleave with other code synchronized on the same cache.
                synchronized(cache) {
                    editor.detach()
                }
                return Unit
            }
        }
    }
}

/*
 * Collects small lambdas for navigation and view-tree lookups. The View selectors either step from
 * a view to its parent View or read one view-tree tag, returning null at the top of the tree or
 * when the tag is missing or of another type. Context selectors unwrap a ContextWrapper,
 * destination selectors climb through z, the option blocks set fields on their receivers, and the
 * database readers each forward to one method of c_2 or m_2.
 */
package ui.nav

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.m2_2
import androidx.lifecycle.w1_2
import com.badoo.mvicore.android.lifecycle.`CreateDestroyBinderLifecycle$1$1`
import com.privovik.SquireGreatestBrothersBarbershop.R
import i4.e_2
import i4.k0_2
import i4.m1_2
import i4.o0_2
import i4.v_2
import i4.w0_2
import j8.u_2
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import m1.d1_2
import q4.i_2
import semantics.b0_2
import s4.c_2
import s4.m_2

val EmptyLayoutBlock: d1_2.() -> Unit = {}

val EmptySemanticsBlock: b0_2.() -> Unit = {}

val EmptyViewBlock: View.() -> Unit = {}

/**
 * Ignores its receiver and creates a fresh w1_2 on every call.
 */
val ViewModelInitializer: d4.c_2.() -> w1_2 = { w1_2() }

/**
 * A parent that is not a View, as at the hierarchy root, yields null.
 */
val CurrentViewParentSelector: (View) -> View? = { currentView ->
    currentView.parent as? View
}

val LifecycleOwnerSelector: (View) -> androidx.lifecycle.j0_2? = { viewParent ->
    viewParent.getTag(R.id.view_tree_lifecycle_owner) as? androidx.lifecycle.j0_2
}

val ViewParentSelector: (View) -> View? = { view ->
    view.parent as? View
}

val ViewSelectorLambda = { view: View ->
        view.getTag(R.id.view_tree_view_model_store_owner) as? m2_2
    }

/**
 * Non-wrapper contexts give null, so applying it repeatedly stops at the innermost base context.
 */
val BaseContextSelector: (Context) -> Context? = {
    if (it is ContextWrapper) it.baseContext else null
}

val WrappedContextSelector: (Context) -> Context? = {
    if (it is ContextWrapper) it.baseContext else null
}

val NoAnimationBlock: e_2.() -> Unit = {
    a = 0
    b = 0
}

val PopUpToBlock: m1_2.() -> Unit = {
    b = true
}

/**
 * Example: parent.J 5 and destination.F 5 return the parent, while parent.J 7 returns null.
 */
val MatchingParentSelector: (k0_2) -> k0_2? = { destination ->
    val parent = destination.z
    if (parent != null && parent.J == destination.F) parent else null
}

val MatchingGraphSelector: (k0_2) -> k0_2? = { destination ->
    val parent = destination.z
    if (parent != null && parent.J == destination.F) parent else null
}

val ParentDestinationSelector: (k0_2) -> k0_2? = { it.z }

/**
 * Other destination types give null, and an o0_2 resolves q(J, true).
 */
val StartNodeSelector: (k0_2) -> k0_2? = {
    if (it is o0_2) it.q(it.J, true) else null
}

val NextViewParentSelector: (View) -> View? = {
    it.parent as? View
}

// The tag holds the controller either directly or through a weak reference.
val NavControllerSelector: (View) -> v_2? = {
    when (val tag = it.getTag(R.id.nav_controller_view_tag)) {
        is WeakReference<*> -> tag.get() as v_2?
        is v_2 -> tag
        else -> null
    }
}

val NavOptionsBlock: w0_2.() -> Unit = {
    b = true
}

val DatabaseStateReader = { obj: c_2 -> obj.p() }

val DatabaseCallReader = { db: c_2 -> db.Q0() }

val DatabaseInfoReader = { obj: c_2 -> obj.k() }

val NullDatabaseMapper: (c_2) -> Any? = { null }

val StatementResultReader = { obj: m_2 -> obj.d1() }

val StatementValueReader = { obj: m_2 -> obj.C() }

val AncestorViewSelector: (View) -> View? = { view ->
    view.parent as? View
}

val SavedStateRegistryOwnerSelector: (View) -> i_2? = { view ->
    view.getTag(R.id.view_tree_saved_state_registry_owner) as? i_2
}

/**
 * Changes the passed Field in place so later reflective access skips language access checks.
 */
val MakeAccessible: (Field) -> Unit = { it.isAccessible = true }

val AlwaysNoMapper: (j8.j0_2) -> u_2 = { u_2.No }

val BinderLifecycleObserverFactory = { sendEvent: (Any?) -> Unit ->
    `CreateDestroyBinderLifecycle$1$1`(sendEvent)
}

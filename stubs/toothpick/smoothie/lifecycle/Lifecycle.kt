/*
 * Stand-in for smoothie-lifecycle (toothpick.smoothie.lifecycle.closeOnDestroy, AndroidX, not served;
 * smoothie 3.1.0 on the class path is pre-AndroidX): closes a Toothpick scope when its owner is destroyed.
 */
package toothpick.smoothie.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import toothpick.Scope
import toothpick.Toothpick

/** Closes this scope (and its children) when the owner's lifecycle reaches ON_DESTROY. */
fun Scope.closeOnDestroy(owner: LifecycleOwner): Scope {
    val scopeName = name
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            Toothpick.closeScope(scopeName)
        }
    })
    return this
}

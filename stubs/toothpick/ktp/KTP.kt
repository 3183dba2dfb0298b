/*
 * Stand-in for Toothpick KTP (toothpick.ktp.KTP, not served): opens and closes scopes by handing on to
 * toothpick-runtime 3.1.0's Toothpick.
 */
package toothpick.ktp

import toothpick.Scope
import toothpick.Toothpick

object KTP {

    fun openRootScope(): Scope = Toothpick.openRootScope()

    fun openScope(name: Any): Scope = Toothpick.openScope(name)

    fun openScopes(vararg names: Any): Scope = Toothpick.openScopes(*names)

    fun closeScope(name: Any) = Toothpick.closeScope(name)

    fun isScopeOpen(name: Any): Boolean = Toothpick.isScopeOpen(name)
}

/*
 * Stand-in for Toothpick KTP's binding DSL (toothpick.ktp.binding.module / bind, not served): builds a
 * toothpick-runtime 3.1.0 Module and its bindings.
 */
package toothpick.ktp.binding

import toothpick.config.Binding
import toothpick.config.Module
import kotlin.reflect.KClass

/** A Module whose bindings are declared in the block. */
fun module(bindings: Module.() -> Unit): Module = Module().apply(bindings)

/** Binds the reified type: `bind<Foo>().toInstance(foo)`. */
inline fun <reified T> Module.bind(): Binding<T>.CanBeNamed = bind(T::class.java)

fun <T : Any> Module.bind(key: KClass<T>): Binding<T>.CanBeNamed = bind(key.java)

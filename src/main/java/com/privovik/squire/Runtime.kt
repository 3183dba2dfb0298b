/*
 * Abstract base for runtimes over message, state and effect types, which implements the memberless
 * Cancellable marker.
 */
package com.privovik.squire

abstract class Runtime<Msg : Any, State : Any, Eff : Any> : Cancellable

/*
 * Empty sealed root; direct subclasses must stay in this package and module.
 */
package app.animation

sealed class AnimationStateBase

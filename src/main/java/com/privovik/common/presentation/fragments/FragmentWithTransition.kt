/*
 * Pairs an optional anim-resource set with a transition set for a fragment.
 */
package com.privovik.common.presentation.fragments

interface FragmentWithTransition {
  val animation: FragmentAnimation?
  val transition: FragmentTransition
}

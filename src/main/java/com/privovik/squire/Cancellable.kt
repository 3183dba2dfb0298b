/*
 * Marker interface with no members; Runtime implements it, so every runtime counts as Cancellable.
 */
package com.privovik.squire

interface Cancellable

/*
 * Generic interface over message, state and effect types that declares no members.
 */
package com.privovik.squire

interface Component<Msg, State, Eff>

/*
 * Declares an empty marker class with no members, state or behaviour.
 */
package com.privovik.squireui.list.delegates.inputs

class CardInputListItemKt

/*
 * Marker meaning no decoration; getDrawer resolves it to NoneDecorationDrawer.
 */
package com.privovik.squireui.list.decoration

object None : Decoration

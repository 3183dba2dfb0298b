/*
 * Declares a bodiless class whose one constructor takes a nullable DefaultConstructorMarker.
 */
package util.defaults

import kotlin.jvm.internal.DefaultConstructorMarker

class MarkedCompanion(marker: DefaultConstructorMarker?)

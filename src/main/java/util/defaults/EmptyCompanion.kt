/*
 * Defines a memberless class constructed only with a nullable DefaultConstructorMarker argument.
 */
package util.defaults

import kotlin.jvm.internal.DefaultConstructorMarker

class EmptyCompanion(marker: DefaultConstructorMarker?)

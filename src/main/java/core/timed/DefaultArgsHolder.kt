/*
 * Declares an empty class whose sole constructor accepts a nullable DefaultConstructorMarker.
 */
package core.timed

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultArgsHolder(marker: DefaultConstructorMarker?)

// Stand-in for badoo RIBs (com.badoo.ribs:ribs-base), not served: the Rib contract and its identifier.
package com.badoo.ribs.core

import java.io.Serializable
import java.util.UUID

/** What a RIB's builder hands out: a marker its public interface extends. */
interface Rib {

    /** Identity of a built RIB, kept across state saving under [KEY]. */
    data class Identifier(@JvmField val uuid: UUID = UUID.randomUUID()) : Serializable {
        companion object {
            const val KEY = "rib.uuid"
        }
    }
}

/*
 * Holds an attach mode, defaulting to PARENT, and an optional Bundle for building.
 */
package rib.build

import android.os.Bundle
import ancestry.AncestryInfo
import core.AttachMode

class BuildContext(ancestryInfo: AncestryInfo, val attachMode: AttachMode = AttachMode.PARENT, val bundle: Bundle?) {

    companion object
}

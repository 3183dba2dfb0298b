// Stand-in for badoo RIBs' dependency contracts for the Android helpers (com.badoo.ribs:ribs-android), not served.
package com.badoo.ribs.android

import com.badoo.ribs.android.activitystarter.ActivityStarter
import com.badoo.ribs.android.permissionrequester.PermissionRequester

/** A RIB dependency that hands out the host's activity starter. */
interface CanProvideActivityStarter {
    val activityStarter: ActivityStarter
}

/** A RIB dependency that hands out the host's permission requester. */
interface CanProvidePermissionRequester {
    val permissionRequester: PermissionRequester
}

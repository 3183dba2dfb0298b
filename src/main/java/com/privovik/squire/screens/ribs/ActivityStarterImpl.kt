/*
 * Pairs a Fragment with the RIBs ActivityStarterBase, which is built on the given
 * RequestCodeRegistry, so it can serve as a RIBs ActivityStarter. The fragment stays publicly
 * readable.
 */
package com.privovik.squire.screens.ribs

import androidx.fragment.app.Fragment
import com.badoo.ribs.android.activitystarter.ActivityStarter as ActivityStarterInterface
import com.badoo.ribs.android.activitystarter.ActivityStarterBase as ActivityStarter
import com.badoo.ribs.android.requestcode.RequestCodeRegistry

class ActivityStarterImpl(
    val fragment: Fragment,
    requestCodeRegistry: RequestCodeRegistry
) :
    ActivityStarter(requestCodeRegistry), ActivityStarterInterface

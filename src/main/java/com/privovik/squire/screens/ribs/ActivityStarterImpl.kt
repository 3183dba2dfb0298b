package com.privovik.squire.screens.ribs

import androidx.fragment.app.Fragment
import y8.ActivityStarterInterface
import z8.ActivityStarter
import z8.RequestCodeRegistry

/**
 * Keeps the fragment so activity results can be routed back through it, with request codes taken
 * from the registry.
 */
class ActivityStarterImpl(
    val fragment: Fragment,
    requestCodeRegistry: RequestCodeRegistry
) :
    ActivityStarter(requestCodeRegistry), ActivityStarterInterface

/*
 * Injectable permissions request launcher that passes the Router marked with the @FlowNavigation
 * qualifier to the shared Android launcher.
 */
package com.privovik.squire.screens.permissions

import com.privovik.features.permissions.AndroidPermissionsRequestLauncher
import com.privovik.squire.utils.mvu.FlowNavigation
import javax.inject.Inject
import com.github.terrakok.cicerone.Router

class FlagshipPermissionRequestLauncher @Inject constructor(
    @FlowNavigation router: Router
) : AndroidPermissionsRequestLauncher(router)

/*
 * Declares a dependency-injection qualifier that tells permissions-screen bindings apart.
 */
package com.privovik.features.permissions.guard

import javax.inject.Qualifier

@Qualifier
annotation class PermissionsScreen

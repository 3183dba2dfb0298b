/*
 * Builds AccountDisabled.Deps for Toothpick. createInstance looks up the disabled customer, the
 * parent listener, the email creator and the config provider, in the constructor's order. Every
 * annotation check answers false, so Deps is unscoped and each request gets a new instance.
 */
package com.privovik.squire.screens.account.disabled

import com.privovik.common.external.EmailCreator
import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.squire.data.features.customers.DisabledCustomer
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its binary name.
@Suppress("unused")
class `AccountDisabled$Deps__Factory` : Factory<AccountDisabled.Deps> {

    override fun createInstance(scope: Scope): AccountDisabled.Deps {
        // getTargetScope hands back the scope it is given, so the four lookups resolve in the
        // requesting scope and its parents; a type bound in neither makes getInstance fail.
        val targetScope = getTargetScope(scope)
        return AccountDisabled.Deps(
            targetScope.getInstance(DisabledCustomer::class.java),
            targetScope.getInstance(AccountDisabled.ParentListener::class.java),
            targetScope.getInstance(EmailCreator::class.java),
            targetScope.getInstance(ConfigProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}

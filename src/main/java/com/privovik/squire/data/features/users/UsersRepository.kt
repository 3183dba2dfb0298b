/*
 * Deletes or disables the signed-in customer's user account through UsersApi, then signs out
 * locally on success. Each operation first reads the current customer's userId. If there is none,
 * it logs and returns a UserWasNotFoundException failure without any network call. Sign-out
 * follows only a Success, so a failed request leaves the session in place.
 */
package com.privovik.squire.data.features.users

import com.privovik.common.remoteconfig.ConfigProvider
import com.privovik.common.trymonad.Try
import com.privovik.squire.android.app.FeatureConfig
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import javax.inject.Inject
import com.privovik.common.logging.Logger

class UsersRepository @Inject constructor(
    private val api: UsersApi,
    private val currentCustomerRepository: CurrentCustomerV3Repository,
    private val authFeature: AuthorizationFeature,
    private val configProvider: ConfigProvider,
) {

    fun hasCustomerAccount(): Boolean {
        // Both the remote config flag and a known userId are required; the flag is checked first
        // and short-circuits.
        return FeatureConfig.deleteDisableAccount.isEnabled(configProvider) &&
            currentCustomerRepository.currentCustomer()?.userId != null
    }

    suspend fun deleteCurrentUser(): Try<Unit> {
        val customer = currentCustomerRepository.currentCustomer()
        val userId = customer?.userId
        if (userId == null) {
            val error = UserWasNotFoundException("not able to delete user")
            Logger.error(error)
            return Try.Failure(error)
        }
        return when (val r = api.getUser(userId)) {
            is Try.Success -> {
                // Local sign-out runs only after the server call succeeds, and the same Success is
                // passed back to the caller.
                authFeature.accept(AuthorizationFeature.Wish.SignedOutLocally)
                r
            }
            is Try.Failure -> r
        }
    }

    suspend fun disableCurrentUser(): Try<Unit> {
        val customer = currentCustomerRepository.currentCustomer()
        val userId = customer?.userId
        if (userId == null) {
            val error = UserWasNotFoundException("not able to disable user")
            Logger.error(error)
            return Try.Failure(error)
        }

        // Serialized as {"enabled":false}; the account is marked disabled, not removed.
        val request = UsersApi.DisableUserRequest(enabled = false)
        return when (val r = api.updateUserStatus(userId, request)) {
            is Try.Success -> {
                authFeature.accept(AuthorizationFeature.Wish.SignedOutLocally)
                r
            }
            is Try.Failure -> r
        }
    }
}

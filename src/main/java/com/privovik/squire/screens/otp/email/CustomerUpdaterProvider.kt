/*
 * Adapts the customers repository into the shared OTP screen's CustomerUpdater for an email
 * change. Each call passes the entered value or code to the repository together with
 * otpEmailArgs.email. Any success payload is dropped, so the screen only ever sees Try<Unit>.
 */
package com.privovik.squire.screens.otp.email

import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.email.data.OtpEmailArgs

import javax.inject.Inject
import javax.inject.Provider

internal class CustomerUpdaterProvider @Inject constructor(
        val customersRepository: CustomersRepository,
        val otpEmailArgs: OtpEmailArgs,
) : Provider<OtpCommon.CustomerUpdater> {
    /**
     * Each get() builds a new anonymous updater that holds no state beyond the injected repository
     * and args.
     */
    override fun get() = object : OtpCommon.CustomerUpdater {
        /**
         * got a success [Unit] if it was completed or a [Failure] in the opposite case
         */
        override suspend fun requestChangeWithVerification(email: String): Try<Unit> {
            // A failure keeps the repository's error unchanged, and a success becomes Unit.
            return when (val result = customersRepository.requestEmailChangeWithVerification(email, otpEmailArgs.email)) {
                is Try.Success -> Try.Success(Unit)
                is Try.Failure -> Try.Failure(result.error)
            }
        }

        /**
         * got a success [Unit] if it was completed or a [Failure] in the opposite case
         */
        override suspend fun verifyChangeWithCode(code: String): Try<Unit> {
            return when (val result = customersRepository.verifyEmailChange(code, otpEmailArgs.email)) {
                is Try.Success -> Try.Success(Unit)
                is Try.Failure -> Try.Failure(result.error)
            }
        }
    }
}

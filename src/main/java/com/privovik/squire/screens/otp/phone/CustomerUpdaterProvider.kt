/*
 * Supplies the phone OTP flow with a CustomerUpdater that forwards both steps to
 * CustomersRepository, always passing the phone from the injected OtpPhoneArgs along with the
 * caller's value. Each method keeps only the outcome: success payloads become Unit and failures
 * pass on their original error.
 */
package com.privovik.squire.screens.otp.phone

import com.privovik.common.trymonad.Try
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.screens.otp.common.OtpCommon
import com.privovik.squire.screens.otp.phone.data.OtpPhoneArgs
import javax.inject.Inject
import javax.inject.Provider

internal class CustomerUpdaterProvider @Inject constructor(
    private val customersRepository: CustomersRepository,
    private val optPhoneArgs: OtpPhoneArgs
) : Provider<OtpCommon.CustomerUpdater> {

    /**
     * Every call builds a fresh anonymous updater that holds no state beyond the injected
     * repository and args.
     */
    override fun get(): OtpCommon.CustomerUpdater {
        return object : OtpCommon.CustomerUpdater {
            /**
             * The repository receives the new value first, then the phone from the args.
             */
            override suspend fun requestChangeWithVerification(newValue: String): Try<Unit> =
                when (val result = customersRepository.requestPhoneChangeWithVerification(newValue, optPhoneArgs.phone)) {
                    is Try.Success -> Try.Success(Unit)
                    is Try.Failure -> Try.Failure(result.error)
                }

            override suspend fun verifyChangeWithCode(otpCode: String): Try<Unit> =
                when (val result = customersRepository.verifyPhoneChange(otpCode, optPhoneArgs.phone)) {
                    is Try.Success -> Try.Success(Unit)
                    is Try.Failure -> Try.Failure(result.error)
                }
        }
    }
}

/*
 * Posts a TokenRequest as the request body to a fixed absolute URL and returns the parsed
 * TokenResponse wrapped in Try.
 */
package com.privovik.common.data.payment.payfac

import com.privovik.common.trymonad.Try
import retrofit2.http.Body
import retrofit2.http.POST

interface PayfacApi {

    @POST("https://payfac-tokens.example/v1/tokens")
    suspend fun createToken(@Body request: TokenRequest): Try<TokenResponse>
}

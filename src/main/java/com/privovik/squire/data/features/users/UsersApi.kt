/*
 * Retrofit endpoints keyed by user id. One sends a DELETE to user/{userId}; the other PUTs an
 * enabled flag to the same path. Both results are wrapped in Try.
 */
package com.privovik.squire.data.features.users

import com.privovik.common.trymonad.Try
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

interface UsersApi {

    @DELETE("user/{userId}")
    suspend fun getUser(
        @Path("userId") userId: String
    ): Try<Unit>

    @PUT("user/{userId}")
    suspend fun updateUserStatus(
        @Path("userId") userId: String,
        @Body request: DisableUserRequest
    ): Try<Unit>

    /**
     * Moshi's generated adapter serializes this as a JSON object with the single key enabled.
     */
    @JsonClass(generateAdapter = true)
    data class DisableUserRequest(
        @param:Json(name = "enabled") val enabled: Boolean
    )
}

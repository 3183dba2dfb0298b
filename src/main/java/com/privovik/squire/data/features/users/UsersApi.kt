package com.privovik.squire.data.features.users

import com.privovik.common.trymonad.Try
import rl.Json
import rl.JsonClass
import xy.Body
import xy.DELETE
import xy.PUT
import xy.Path

interface UsersApi {

    /**
     * Sends an HTTP DELETE on the user path; success carries no payload.
     */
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
     * Serialized as {"enabled": false} for a disable request. The generated adapter below handles
     * this class.
     */
    @JsonClass(generateAdapter = true)
    data class DisableUserRequest(
        @param:Json(name = "enabled") val enabled: Boolean
    )
}

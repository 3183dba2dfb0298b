/*
 * Gson model for the next time, where the JSON key time fills the day property.
 */
package com.privovik.squire.data.network.responses

import com.google.gson.annotations.SerializedName

import java.util.Date

class NextTimeResponse {
    @SerializedName("time") var day: Date? = null;
}

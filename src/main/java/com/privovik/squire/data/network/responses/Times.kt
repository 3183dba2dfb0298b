/*
 * Gson model grouping a day's time slots into morning, afternoon and evening lists, each left null
 * when absent.
 */
package com.privovik.squire.data.network.responses

import com.google.gson.annotations.SerializedName

class Times {
    @SerializedName("morning") var morning: List<Time>? = null;
    @SerializedName("afternoon") var afternoon: List<Time>? = null;
    @SerializedName("evening") var evening: List<Time>? = null;
}

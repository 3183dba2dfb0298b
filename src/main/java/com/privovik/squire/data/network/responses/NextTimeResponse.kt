package com.privovik.squire.data.network.responses

import com.google.gson.annotations.SerializedName as b_2

import java.util.Date

class NextTimeResponse {
    /**
     * The JSON key is "time" but the property is named day.
     */
    @b_2("time") var day: Date? = null;
}

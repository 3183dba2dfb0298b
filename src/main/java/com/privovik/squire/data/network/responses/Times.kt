package com.privovik.squire.data.network.responses

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each period list stays null if its key is missing.
 */
class Times {
    @b_2("morning") var morning: List<Time>? = null;
    @b_2("afternoon") var afternoon: List<Time>? = null;
    @b_2("evening") var evening: List<Time>? = null;
}

/*
 * Holds one mutable latitude and longitude pair, both defaulting to 0.0.
 */
package com.evsatro.model

import com.google.gson.annotations.SerializedName

data class HeartMapData (
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0
)

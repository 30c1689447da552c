package com.commit451.youtubeextractor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlayerArgs(
    val title: String? = null,
    val author: String? = null,
    /** The player response, itself JSON, as a string. */
    @Json(name = "player_response") val playerResponse: String? = null
)

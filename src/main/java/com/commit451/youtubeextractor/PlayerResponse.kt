package com.commit451.youtubeextractor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlayerResponse(val streamingData: StreamingData? = null) {

    class StreamingData(val formats: List<Format>? = null, val adaptiveFormats: List<Format>? = null)

    /** One encoding of the video; a url is given only for a format that plays without deciphering. */
    class Format(val url: String? = null, val mimeType: String? = null, val qualityLabel: String? = null)
}

/*
 * Holds one extracted video's id, title, author and its playable streams.
 */
package com.commit451.youtubeextractor

class YouTubeExtraction(val videoId: String, val title: String?, val author: String?, private val streams: List<Stream>) {
    fun streams() = streams
}

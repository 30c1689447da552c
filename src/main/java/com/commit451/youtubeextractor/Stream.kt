package com.commit451.youtubeextractor

sealed class Stream(private val url: String, private val format: String) {
    fun url() = url

    /** The quality label, for example 720p. */
    fun format() = format

    class VideoStream(url: String, format: String) : Stream(url, format)
}

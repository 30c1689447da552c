package com.commit451.youtubeextractor

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Single
import okio.Buffer
import java.io.IOException
import java.net.URL

/**
 * Reads a video's streams from its watch page: the player config JSON in the page, then the
 * player_response JSON inside it.
 */
class YouTubeExtractor private constructor(private val baseUrl: String) {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    fun extract(videoId: String): Single<YouTubeExtraction> = Single.fromCallable {
        val page = URL("${baseUrl}watch?v=$videoId").readText()
        val start = page.indexOf(PLAYER_CONFIG).takeIf { it >= 0 }?.let { page.indexOf('{', it) }
            ?: throw IOException("No player config in the watch page of $videoId")
        // The reader stops at the end of the config object, before the script that follows it.
        val config = moshi.adapter(PlayerConfig::class.java).fromJson(Buffer().writeUtf8(page.substring(start)))
        val args = config?.args ?: throw IOException("No player arguments for $videoId")
        val response = moshi.adapter(PlayerResponse::class.java).fromJson(args.playerResponse ?: "{}")
        val data = response?.streamingData
        val streams = (data?.formats.orEmpty() + data?.adaptiveFormats.orEmpty())
            .filter { it.url != null && it.qualityLabel != null && it.mimeType.orEmpty().startsWith("video/") }
            .map { Stream.VideoStream(it.url!!, it.qualityLabel!!) }
        YouTubeExtraction(videoId, args.title, args.author, streams)
    }

    class Builder {
        private var baseUrl = "https://www.youtube.com/"

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun build() = YouTubeExtractor(baseUrl)
    }

    companion object {
        private const val PLAYER_CONFIG = "ytplayer.config"
    }
}

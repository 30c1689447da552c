/*
 * Moshi model of the player config read from the watch page: arguments and assets.
 */
package com.commit451.youtubeextractor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlayerConfig(val args: PlayerArgs? = null, val assets: Assets? = null) {

    @JsonClass(generateAdapter = true)
    class Assets(val js: String? = null)
}

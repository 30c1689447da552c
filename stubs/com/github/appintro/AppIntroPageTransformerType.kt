// Stand-in for the AppIntro library: the page transformers that an intro can choose.
package com.github.appintro

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

sealed class AppIntroPageTransformerType : ViewPager2.PageTransformer {
    /** The leaving page fades and shrinks behind the page that slides in over it. */
    object Depth : AppIntroPageTransformerType() {
        override fun transformPage(page: View, position: Float) {
            val behind = position > 0 && position <= 1
            page.alpha = if (behind) 1 - position else 1f
            page.translationX = if (behind) page.width * -position else 0f
            val scale = if (behind) 0.75f + 0.25f * (1 - abs(position)) else 1f
            page.scaleX = scale
            page.scaleY = scale
        }
    }
}

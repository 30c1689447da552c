// Stand-in for the AppIntro library: the content of one intro slide.
package com.github.appintro.model

data class SliderPage(
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val imageDrawable: Int = 0,
    val backgroundDrawable: Int = 0
)

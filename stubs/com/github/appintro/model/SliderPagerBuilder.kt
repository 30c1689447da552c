// Stand-in for the AppIntro library: builds a SliderPage step by step.
package com.github.appintro.model

class SliderPagerBuilder {
    private var page = SliderPage()

    fun title(title: CharSequence) = apply { page = page.copy(title = title) }
    fun description(description: CharSequence) = apply { page = page.copy(description = description) }
    fun imageDrawable(imageDrawable: Int) = apply { page = page.copy(imageDrawable = imageDrawable) }
    fun backgroundDrawable(backgroundDrawable: Int) = apply { page = page.copy(backgroundDrawable = backgroundDrawable) }
    fun build() = page
}

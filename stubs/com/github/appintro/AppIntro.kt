// Stand-in for the AppIntro library: an activity that pages through the added slides with Skip,
// Next and Done, and applies the chosen page transformer.
package com.github.appintro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Unlike the AppIntro library, this stub builds its screen in code from a pager and plain text
 * buttons, with no page indicator. Skip stays visible on every slide, and Done takes the place of
 * Next only on the last slide.
 */
abstract class AppIntro : AppCompatActivity() {
    private val slides = mutableListOf<Fragment>()
    private lateinit var pager: ViewPager2
    private lateinit var nextButton: Button
    private lateinit var doneButton: Button

    private val currentSlide: Fragment? get() = slides.getOrNull(pager.currentItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager2(this)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = slides.size
            override fun createFragment(position: Int) = slides[position]
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateButtons()
        })
        val bar = LinearLayout(this)
        bar.addView(button("Skip") { onSkipPressed(currentSlide) })
        nextButton = button("Next") { pager.currentItem = pager.currentItem + 1 }
        doneButton = button("Done") { onDonePressed(currentSlide) }
        bar.addView(nextButton)
        bar.addView(doneButton)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
        updateButtons()
    }

    private fun button(label: String, onClick: () -> Unit) = Button(this).apply {
        text = label
        setOnClickListener { onClick() }
    }

    private fun updateButtons() {
        val last = pager.currentItem >= slides.size - 1
        nextButton.visibility = if (last) View.GONE else View.VISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.GONE
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        pager.adapter?.notifyItemInserted(slides.size - 1)
        updateButtons()
    }

    fun setTransformer(transformer: AppIntroPageTransformerType) {
        pager.setPageTransformer(transformer)
    }

    protected open fun onSkipPressed(currentFragment: Fragment?) {
    }

    protected open fun onDonePressed(currentFragment: Fragment?) {
    }
}

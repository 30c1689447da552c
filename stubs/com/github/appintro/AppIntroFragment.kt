// Stand-in for the AppIntro library: a slide showing a SliderPage's title, image and description
// over its background.
package com.github.appintro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.appintro.model.SliderPage

/**
 * Unlike the AppIntro library, which inflates its own slide layout, this stub builds the slide in
 * code. It always draws the title and description in white, at fixed sizes.
 */
class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundResource(args.getInt(BACKGROUND))
            addView(label(args.getCharSequence(TITLE), 24f))
            addView(ImageView(context).apply { setImageResource(args.getInt(IMAGE)) })
            addView(label(args.getCharSequence(DESCRIPTION), 16f))
        }
    }

    private fun label(text: CharSequence?, size: Float) = TextView(requireContext()).apply {
        this.text = text
        textSize = size
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setPadding(32, 32, 32, 32)
    }

    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val IMAGE = "image"
        private const val BACKGROUND = "background"

        fun newInstance(sliderPage: SliderPage) = AppIntroFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(TITLE, sliderPage.title)
                putCharSequence(DESCRIPTION, sliderPage.description)
                putInt(IMAGE, sliderPage.imageDrawable)
                putInt(BACKGROUND, sliderPage.backgroundDrawable)
            }
        }
    }
}

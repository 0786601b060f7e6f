/*
 * Shows the inflated title text collapsed to three lines with an end ellipsis, and uses the
 * subtitle view as a tap toggle between that and unlimited lines. updateToggleVisibility reads the
 * title's line count to decide whether the toggle is needed and collapses the text whenever it
 * shows it; the constructor and setText call it, and the title's ExpandableTextWatcher receives
 * this layout.
 */
package com.soldevex.base.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.DetailsBindingBase
import app.ui.layout.ExpandableTextWatcher

class ExpandableTextLayout(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {
    private val maxCollapsedLines = 3
    private lateinit var binding: DetailsBindingBase

    init {
        orientation = VERTICAL
        binding = DetailsBindingBase.inflate(LayoutInflater.from(getContext()), this, true)
        binding.subtitleText.setOnClickListener {
            binding.titleText.apply {
                // Flips between unlimited lines and three, e.g. from Int.MAX_VALUE to 3 and back
                // on the next tap.
                maxLines = if (maxLines == Int.MAX_VALUE) {
                    maxCollapsedLines
                } else {
                    Int.MAX_VALUE
                }
                ellipsize = TextUtils.TruncateAt.END
                binding.subtitleText.visibility = VISIBLE
            }
        }

        binding.titleText.addTextChangedListener(ExpandableTextWatcher(this))
        updateToggleVisibility()
    }

    internal fun updateToggleVisibility() {
        binding.titleText.let { titleText ->
            val hasPendingLayout = titleText.text?.let { it.isNotEmpty() && titleText.lineCount == 0 } ?: false
            // E.g. 5 laid-out lines exceed 3, so the toggle shows and the text collapses; 2 lines
            // hide it.
            val showToggleView = (titleText.lineCount > maxCollapsedLines || hasPendingLayout)
            binding.subtitleText.let {
                if (showToggleView) {
                    it.visibility = VISIBLE
                    titleText.apply {
                        // This collapses the text again even if the user had expanded it, e.g.
                        // after setText.
                        maxLines = maxCollapsedLines
                        ellipsize = TextUtils.TruncateAt.END
                    }
                } else {
                    it.visibility = GONE
                }
            }
        }
    }

    fun setText(text: CharSequence?) {
        binding.titleText.text = text
        updateToggleVisibility()
        // Text and max lines may have changed, so the view is measured again.
        requestLayout()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}

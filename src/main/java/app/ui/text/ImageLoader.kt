package app.ui.text

import android.widget.TextView

/** Text helpers of the info dialogs and the checkout terms line. */
object ImageLoader {
    /** Lets the clickable spans of [textView]'s text react to taps (link movement). */
    @JvmStatic
    fun enableLinks(textView: TextView) {
        textView.enableLinks()
    }
}

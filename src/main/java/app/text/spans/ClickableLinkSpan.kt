/*
 * Makes a text range clickable, passes each tap to the given listener, and draws an underline only
 * when asked to.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    private val onClickListener: OnSpanClickListener,
    private val underlined: Boolean,
) : ClickableSpan() {
    override fun onClick(view: View) {
        onClickListener.onClick(view)
    }

    override fun updateDrawState(paint: TextPaint) {
        // Only the underline flag is set here, so the paint's color is left as it arrives.
        paint.isUnderlineText = underlined
    }

    fun interface OnSpanClickListener {
        fun onClick(view: View?)
    }
}

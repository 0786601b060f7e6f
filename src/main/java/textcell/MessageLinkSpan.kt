/*
 * Link span for text cells that sends its text to the rendering's link listener when one is set,
 * and otherwise uses the wrapped URLSpan's default click.
 */
package textcell

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import zendesk.ui.android.conversation.textcell.TextCellView

internal class MessageLinkSpan(
        private val textCell: TextCellView,
        private val text: String,
        private val urlSpan: URLSpan
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            // The listener is read on each click, so the cell's latest rendering decides.
            val clickListener = textCell.rendering.linkClickListener

            if (clickListener != null) {
                clickListener.invoke(text)
            } else {
                urlSpan.onClick(view)
            }
        }
    }

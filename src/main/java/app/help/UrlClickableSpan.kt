/*
 * Wraps an existing URLSpan. A tap hands its url to the callback instead of opening it, so the
 * caller decides what happens. The super call keeps the default link styling, and the text color
 * is then replaced with colorPrimary.
 */
package app.help

import com.soldevex.jp.R

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView

internal class UrlClickableSpan(
    private val textView: MaterialTextView,
    private val urlCallback: (String) -> Unit,
    private val urlSpan: URLSpan
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val url = urlSpan.url
        urlCallback.invoke(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(textView.context, R.color.colorPrimary)
    }
}

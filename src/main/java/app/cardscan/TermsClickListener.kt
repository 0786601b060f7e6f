/*
 * Span click handler that asks the Navigator to open the terms and conditions in a web view,
 * passing the TERMS_URL path and the spannable builder's context; the clicked view is ignored.
 */
package app.cardscan

import android.view.View
import app.text.spans.ClickableLinkSpan
import app.text.spans.ResourceSpannableBuilder
import com.soldevex.common.ui.activity.WebViewActivity

class TermsClickListener internal constructor(
    private val presenter: Navigator,
    sb: ResourceSpannableBuilder,
) : ClickableLinkSpan.OnSpanClickListener {

    private val sb = sb

    override fun onClick(view: View?) {
        presenter.startActivity(WebViewActivity.WebViewIntents.getStartUrlIntent(sb.context, TERMS_URL))
    }

    companion object {
        private const val TERMS_URL = "/terms-and-conditions/"
    }

}

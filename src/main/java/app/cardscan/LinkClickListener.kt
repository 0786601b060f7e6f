/*
 * Span click handler that asks the Navigator to open the privacy policy web view, building the
 * intent from the spannable builder's context; the clicked view is ignored.
 */
package app.cardscan

import android.view.View
import app.text.spans.ClickableLinkSpan
import app.text.spans.ResourceSpannableBuilder
import com.soldevex.common.ui.activity.WebViewActivity

class LinkClickListener internal constructor(
    private val presenter: Navigator,
    sb: ResourceSpannableBuilder
) : ClickableLinkSpan.OnSpanClickListener {

    private val sb = sb

    override fun onClick(view: View?) {
        presenter.startActivity(WebViewActivity.WebViewIntents.getPrivacyPolicyIntent(sb.context))
    }

}

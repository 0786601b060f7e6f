/*
 * Handles taps on the terms words set by setPrivacyAndTermsText. It ignores the tapped view and
 * asks WebViewActivity for an intent that starts at the relative terms path.
 */
package app.help

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.text.spans.ClickableLinkSpan
import com.soldevex.common.ui.activity.WebViewActivity

internal class TermsClickListener(
    private val context: FragmentActivity
) : ClickableLinkSpan.OnSpanClickListener {

    override fun onClick(view: View?) {
        val intentStartUrl = WebViewActivity.WebViewIntents.getStartUrlIntent(
            context,
            "/terms-and-conditions/"
        )
        context.startActivity(intentStartUrl)
    }
}

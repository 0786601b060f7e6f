/*
 * Handles taps on the privacy words set by setPrivacyAndTermsText. It ignores the tapped view and
 * opens the privacy policy web view from the held activity.
 */
package app.help

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.text.spans.ClickableLinkSpan
import com.soldevex.common.ui.activity.WebViewActivity

internal class PrivacyClickListener(
    private val context: FragmentActivity,
) : ClickableLinkSpan.OnSpanClickListener {

    override fun onClick(view: View?) {
        context.startActivity(WebViewActivity.WebViewIntents.getPrivacyPolicyIntent(context))
    }

}

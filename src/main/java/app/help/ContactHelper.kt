/*
 * Activity extensions that open the help channels. They either hand a preset phone number to the
 * dialer or build a WebViewState and launch a web view activity with it. setPrivacyAndTermsText
 * formats a sentence from string resources, then finds the inserted privacy and terms words and
 * attaches a clickable span to each one. Each span routes taps to a listener that opens the
 * matching page.
 */
package app.help

import com.soldevex.jp.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import android.text.method.LinkMovementMethod
import app.text.spans.ClickableLinkSpan
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.findMatches
import app.ui7.WebViewState
import com.soldevex.common.ui.activity.SendQueryToCsWebviewActivity
import com.soldevex.common.ui.activity.WebViewActivity

/**
 * The flag selects one of two numbers. ACTION_DIAL only fills in the dialer and places no call, so
 * no call permission is needed.
 */
internal fun Activity.dialSupportPhone(useUsSupportCenter: Boolean) {

    val number = if (useUsSupportCenter)
        "+12025550100"
    else
        "+442079460100"

    startActivity(
        Intent(
            Intent.ACTION_DIAL,
            Uri.fromParts("tel", number, null)
        )
    )
}

internal fun Activity.dialUkPhone() {

    val number = "+442079460200"

    startActivity(
        Intent(
            Intent.ACTION_DIAL,
            Uri.fromParts("tel", number, null)
        )
    )
}

internal fun Activity.openEvChargingHelp() {

    val webViewConfig = WebViewState()
    webViewConfig.title = getString(R.string.ev_charging_help_title)
    webViewConfig.url = "https://support-us.helpdesk.example/hc/en-gb/categories/4407226741649-EV-Help"

    startActivity(WebViewActivity.WebViewIntents.buildIntent(this, webViewConfig))

}

/**
 * Unlike openEvChargingHelp, this launches SendQueryToCsWebviewActivity directly and passes the
 * config under the extra key "extra_web_view_config", so the receiving activity must read that
 * same key.
 */
internal fun FragmentActivity.sendQueryToCustomerService(useUsSupportCenter: Boolean) {

    val webViewConfig = WebViewState()
    webViewConfig.title = getString(R.string.send_query_to_cs_title)
    webViewConfig.url = if (useUsSupportCenter)
        "https://support-us.helpdesk.example/hc/en-us/articles/25704836078481-Contact-Us"
    else
        "https://support-uk.helpdesk.example/hc/en-gb/articles/360003145098-How-do-I-contact-us"

    val intent = Intent(this, SendQueryToCsWebviewActivity::class.java)
    intent.putExtra("extra_web_view_config", webViewConfig)
    startActivity(intent)
}

internal fun FragmentActivity.setPrivacyAndTermsText(txtPrivacyAndTerms: TextView) {

    val privacyStr = getString(R.string.privacy).toString()
    val termsStr = getString(R.string.terms).toString()

    // The terms and privacy words are inserted into the template, and later lines search for the
    // same strings, so the spans cover exactly the inserted words.
    val termsAndConditions =
        getString(R.string.sign_up_view_terms_conditions, termsStr, privacyStr)

    val privacyAndTerms = ResourceSpannableBuilder(this, termsAndConditions).apply {

        // Every match becomes its own span, including any occurrence that the template text itself
        // contains. If there is no match, the text gets no link. A null bound in a returned pair
        // throws when it is forced with !!.
        val privacyPos = findMatches(this, privacyStr, false, false)
        privacyPos.forEach {
            setSpan(
                ClickableLinkSpan(PrivacyClickListener(this@setPrivacyAndTermsText), true),
                it.first!!.toInt(),
                it.second!!.toInt(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val termsPos = findMatches(this, termsStr, false, false)
        termsPos.forEach {
            setSpan(
                ClickableLinkSpan(TermsClickListener(this@setPrivacyAndTermsText), true),
                it.first!!.toInt(),
                it.second!!.toInt(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Without LinkMovementMethod, the TextView does not pass taps to its ClickableSpans, and the
    // links do nothing.
    txtPrivacyAndTerms.movementMethod = LinkMovementMethod.getInstance()
    txtPrivacyAndTerms.text = privacyAndTerms
}

package links

import android.content.Context
import com.soldevex.common.ui.activity.WebViewActivity

/** Opens the terms and conditions in the app's web view. */
fun openTermsAndConditions(context: Context) {
    context.startActivity(WebViewActivity.WebViewIntents.getStartUrlIntent(context, "/terms-and-conditions/"))
}

/** Opens the privacy policy in the app's web view. */
fun openPrivacyPolicy(context: Context) {
    context.startActivity(WebViewActivity.WebViewIntents.getPrivacyPolicyIntent(context))
}

package authflow

import com.soldevex.auth.ui.AuthActivity
import com.soldevex.common.ui.activity.WebViewActivity

/**
 * Callbacks that the sign-in activity hands to its screens; [kind] chooses the action run on
 * [target]. Kind 0 opens the privacy policy page.
 */
class AuthFlowActions(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as AuthActivity
                activity.startActivity(WebViewActivity.WebViewIntents.getPrivacyPolicyIntent(activity))
            }
        }
    }
}

package app.activityresult

import android.view.View
import checkout2.LandingBannerMessage
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.common.ui.widget.LandingBannerView
import app.ui7.WebViewState

/**
 * actionType decides the types of both target and payload. Any value outside 0–5 expects a
 * LandingBannerView and a LandingBannerMessage.
 */
class ActionClickListener(val actionType: Int, val target: Any, val payload: Any) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (actionType) {
            else -> {
                val bannerView = target as LandingBannerView
                val context = bannerView.context
                val intentContext = bannerView.context
                val state = WebViewState().apply {
                    url = (payload as LandingBannerMessage).urlLink
                }
                context.startActivity(WebViewActivity.WebViewIntents.buildIntent(intentContext, state))
            }
        }
    }


}

package support

import app.requests.Request
import app.requests.RequestHandler
import com.soldevex.data.manager.Zendesk
import managers.SupportScreen
import pages.Pages

/** Requests for the support SDK's own screens. */
object ZendeskSupport {

    /** Open the support SDK's [screen]. */
    data class Show(val screen: SupportScreen) : Request()

    /** The request handler that opens the support screens through [zendesk] from [pages]; other requests pass on. */
    class Plugin(pages: Pages, zendesk: Zendesk) : RequestHandler({ request ->
        val activity = pages.activity
        if (request is Show && activity != null) {
            zendesk.supportSdk.show(activity, request.screen)
            true
        } else {
            false
        }
    })
}

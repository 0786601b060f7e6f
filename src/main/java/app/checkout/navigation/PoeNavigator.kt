/*
 * A request handler wrapping PoeNavHandler, cast to the function type the RequestHandler
 * constructor takes.
 */
package app.checkout.navigation

import app.requests.RequestHandler
import ui.host.NavigationHost

class PoeNavigator(
    androidNavigator: NavigationHost,
    requestCode: Int,
) : RequestHandler(
    PoeNavHandler(
        androidNavigator = androidNavigator,
        requestCode = requestCode
    ) as (Any?) -> Any?
)

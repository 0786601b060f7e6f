/*
 * Builds a RequestHandler around a CallbackDispatcher created with selector 1, capturing the
 * selection listener and the navigation host.
 */
package app.checkout3

import app.header.CallbackDispatcher
import app.payment.selection.SelectVehicleDialog.SelectionListener
import app.requests.Request
import app.requests.RequestHandler
import ui.host.NavigationHost

class NavigatorActionHandler(
    androidNavigator: NavigationHost,
    actionListener: SelectionListener,
) : RequestHandler(CallbackDispatcher(1, actionListener, androidNavigator) as (Any?) -> Any?)

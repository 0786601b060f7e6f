package navigation

import app.requests.Request

/**
 * Base of a view model's navigation commands: each is a request its screen handles once, sent
 * through the view model's request stream (RequestStateHolder.navigate).
 */
open class NavigationCommand : Request()

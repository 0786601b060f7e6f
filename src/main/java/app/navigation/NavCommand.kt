package app.navigation

import app.requests.Request

/**
 * A navigation step a view model asks its screen to take; the screen's request handler answers
 * true when it took it.
 */
abstract class NavCommand : Request()

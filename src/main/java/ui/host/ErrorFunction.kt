/*
 * Wraps a (Any?) -> Unit callback as a separate RequestHandler subtype with no members.
 */
package ui.host

import app.requests.RequestHandler

class ErrorFunction(
    function: (Any?) -> Unit
): RequestHandler(function)

/*
 * Wraps a (Any?) -> Unit callback as a separate RequestHandler subtype with no members.
 */
package ui.host

import app.requests.RequestHandler

class ResponseFunction(
    function: (Any?) -> Unit
): RequestHandler(function)

package ui.host

import app.requests.RequestHandler

/**
 * Unlike the sibling wrappers, this callback takes a non-null argument.
 */
class ResponseFunction(
    function: (Any) -> Unit
): RequestHandler(function)

package callbacks

import app.requests.RequestHandler

/** A screen's request handler given as a lambda, added to its lifecycle actions. */
class FragmentAction(function: (Any?) -> Any?) : RequestHandler(function)

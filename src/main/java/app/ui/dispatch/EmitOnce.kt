package app.ui.dispatch

import app.requests.Request
import app.requests.RequestStateHolder

/** Sends [effect] once on this view model's request stream (see [RequestStateHolder.send]). */
internal fun RequestStateHolder.emitOnce(effect: Request) = send(effect)

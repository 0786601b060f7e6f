/*
 * Asks the route planner for plans until one yields a route, following next attempts and retrying
 * after IO failures while the planner allows.
 */
package app.routing

import java.io.IOException

internal class RetryingCallExecutor(private val routePlanner: DefaultRoutePlanner) : CallExecutor {

  override fun getRoutePlanner(): RoutePlanner = routePlanner

  override fun execute(): Route {
    var firstException: IOException? = null
    while (true) {
      if (routePlanner.call.canceled) {
        throw IOException("Canceled")
      }
      try {
        val plan = routePlanner.plan()
        if (!plan.isReady) {
          var attempt = plan.nextAttempt()
          // The attempt has no next route, and no fatal failure.
          if (attempt.next == null && attempt.failure == null) {
            attempt = plan.retryAttempt()
          }
          val next = attempt.next
          val failure = attempt.failure
          if (failure != null) {
            throw failure
          }
          if (next != null) {
            // The next plan goes to the front of the planner's queue before the loop runs again.
            routePlanner.queue.addFirst(next)
            continue // Start a new loop with the new next.
          }
        }
        // Found a route.
        return plan.route()
      } catch (e: IOException) {
        // The first IOException is kept and later ones are attached to it as suppressed, so the
        // exception thrown once retry returns false carries every failure.
        if (firstException == null) {
          firstException = e
        } else {
          firstException.addSuppressed(e)
        }
        if (!routePlanner.retry(null)) {
          throw firstException
        }
      }
    }
  }
}

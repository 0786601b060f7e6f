package app.user.processing

import app.user.processing.AuthenticationErrorHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resuming twice throws IllegalStateException; a callback never invoked leaves this suspended
 * until cancellation.
 */
private suspend fun AuthenticationErrorHandler.retrieveJwtNewJwtLambda(exception: Exception): String {
  // Suspends until the JWT callback delivers a new token.
  return suspendCancellableCoroutine<String> { continuation ->
    config.retrieveJwtFn.invoke { newToken ->
      continuation.resume(newToken)
    }
  }
}

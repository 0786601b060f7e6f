/*
 * Continues a session for one transaction. It installs a challenge listener, then checks the
 * stored state, the transaction id, the server JWT and the activity. The first check that fails
 * reports its error code and returns. On success it decodes the JWT, passes the activity and
 * config on, and only then records Continue as the state. Parse, unsupported-operation and
 * null-pointer failures become error 10605; other exceptions propagate.
 */
package app.threeds

import android.app.Activity
import app.camera3.AuthChallengeListener
import java.lang.ref.WeakReference
import org.json.JSONException

/**
 * Sets the challenge listener, validates the SDK state and the inputs, then
 * continues the Cardinal session with the server JWT.
 */
class CardinalContinueCoroutine(
  private val transactionId: String?,
  private val serverJwt: String?,
  private val activity: Activity?,
  private val manager: ThreeDsFlow,
  private val callback: (ThreeDsResult) -> Unit,
) {
  suspend operator fun invoke() {
    u6.a_2.a()
    val cardinal = u6.a_2.c
    // Set before any check, so the listener is in place on every path, early returns included.
    cardinal.c = AuthChallengeListener(manager, activity, callback)

    if (!validateTransition(t6.a_2.Continue)) {
      return
    }

    // Checks stop at the first failure: an empty id together with a null JWT reports only 10603.
    if (transactionId.isNullOrEmpty()) {
      cardinal.e(x6.a_2.ERROR, v6.a_2(10603))
      return
    }

    if (serverJwt.isNullOrEmpty()) {
      cardinal.e(x6.a_2.ERROR, v6.a_2(10604))
      return
    }

    if (activity == null || activity.applicationContext == null) {
      cardinal.e(x6.a_2.ERROR, v6.a_2(10609))
      return
    }

    try {
      val activityRef = WeakReference(activity)
      cardinal.a = activityRef
      t6.l_2.n.b(
        "CardinalContinue",
        "Continue started with transactionID: $transactionId",
        cardinal.e.a()
      )

      val jwtDecoder = t6.w0_2.a(serverJwt)
      val action2 = app.measurement.G0_2(jwtDecoder)
      // If the check on the decoded JWT fails, 10606 is logged and reported and the session goes
      // no further.
      if (!action2.W.a()) {
        t6.l_2.n.j(v6.a_2(10606), cardinal.e.a())
        cardinal.e(x6.a_2.ERROR, v6.a_2(10606))
        return
      }

      E6.l_2.b = false
      cardinal.j()
      cardinal.g = WeakReference(activity.applicationContext)

      val dimension = t6.y_2.c(activity.applicationContext)
      val producerMarker = t6.p0_2.CARDINAL
      val config = cardinal.f
      val baseURL = when (config.c) {
        w6.a_2.STAGING -> "https://centinelapistag.cardinalcommerce.com/V1/"
        else -> "https://centinelapi.cardinalcommerce.com/V1/"
      }

      dimension.b(
        producerMarker,
        config.e,
        cardinal,
        cardinal.e,
        cardinal.d,
        transactionId,
        baseURL,
        cardinal.f.d
      )

      t6.h_2.c(
        action2,
        cardinal.a.get(),
        cardinal.f,
        cardinal.c,
        cardinal.e.a()
      )

      // Reached only when no earlier step returned or threw, so a failure leaves the stored state
      // unchanged.
      t6.l_2.m = t6.a_2.Continue
    } catch (e: Exception) {
      if (e is JSONException || e is UnsupportedOperationException || e is NullPointerException) {
        // Null-pointer failures log the stack trace under 10617, the other two log the message
        // under 10610; all three then report 10605.
        val error = if (e is NullPointerException) {
          v6.a_2(10617, e.stackTrace.contentToString())
        } else {
          v6.a_2(10610, e.localizedMessage)
        }
        t6.l_2.n.j(error, cardinal.e.a())
        val parseError = v6.a_2(10605)
        cardinal.e(x6.a_2.ERROR, parseError)
      } else {
        throw e
      }
    }
  }

  private fun validateTransition(nextState: t6.a_2): Boolean {
    // True when the check rejects moving from the stored state to nextState. The method returns
    // the negation, so true means proceed.
    val transitionIsCorrect = !t6.o_2.a(t6.l_2.m, nextState)
    if (transitionIsCorrect) {
      val validationMessage = invalidTransitionMessage(nextState)
      val error = v6.a_2(10601, validationMessage)
      t6.l_2.n.j(error, cardinal().e.a())
      val sdkError = v6.a_2(10601)
      cardinal().e(x6.a_2.ERROR, sdkError)
    }
    return !transitionIsCorrect
  }

  private fun cardinal() = u6.a_2.c

  /**
   * The message holds the stored state followed by the state passed in.
   */
  private fun invalidTransitionMessage(currentState: t6.a_2): String =
    "Invalid Transition: An error occurred during Cardinal Init.${t6.l_2.m}, $currentState"
}

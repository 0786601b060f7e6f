/*
 * Runs one configure step. It checks the stored state against Configured, and on rejection reports
 * error 10101 and stops. Otherwise it records the new state, an application-context reference, a
 * base URL chosen from the config and the config itself, then starts telemetry.
 */
package app.threeds

import java.lang.ref.WeakReference

/**
 * Validates the SDK state transition and configures the Cardinal session
 * with [config].
 */
class CardinalConfigureCoroutine(
  private val manager: ThreeDsFlow,
  private val config: x6.b_2,
) {
  suspend operator fun invoke() {
    u6.a_2.a()
    val context = manager.context
    val cardinal = u6.a_2.c

    if (!t6.o_2.a(t6.l_2.m, t6.a_2.Configured)) {
      val em =
        "Error: Current State, Next state  :" + t6.l_2.m +
          ", " + t6.a_2.Configured
      val ce = v6.a_2(10101, em)
      t6.l_2.n.j(ce, null)
      return
    }

    app.measurement.I0_2.g(config.g)
    val appID = t6.l_2.a(context)
    t6.l_2.n.i("CardinalConfigure", "SDKAppID: $appID")

    t6.l_2.m = t6.a_2.Configured
    t6.l_2.j = WeakReference(context.applicationContext)
    // STAGING selects the staging host; any other value selects production.
    t6.l_2.l = if (config.c == w6.a_2.STAGING) {
      "https://centinelapistag.cardinalcommerce.com/V1/"
    } else {
      "https://centinelapi.cardinalcommerce.com/V1/"
    }

    cardinal.f = config
    val isRelease =
      app.measurement.K0_2.b() != u6.a_2::class.java.name
    t6.l_2.o = isRelease
    t6.l_2.n.i("CardinalConfigure", "LASSO started")

    val telemetry = t6.q0_2.a()
    // Read back right after the write above, so it always equals isRelease.
    val collectVelocityData = t6.l_2.o
    t6.q0_2.a.b(context, config)
    telemetry.b(collectVelocityData, context)
  }
}

/*
 * Adapts the host as a no-argument function returning owner.Component() on every call.
 */
package app.analytics2

class ObjectFactory(private val owner: AnalyticsHost) : Function0<Any> {
  override fun invoke(): Any = owner.Component()
}

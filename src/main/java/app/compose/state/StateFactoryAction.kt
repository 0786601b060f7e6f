/*
 * Zero-argument lambda that passes its session to the storage's request factory and returns the
 * prompt that factory builds.
 */
package app.compose.state

import kotlin.jvm.internal.Lambda
import session.AmplitudeSession

class StateFactoryAction(val source: AmplitudeSession) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = source.storage.requestFactory.create(source)
}

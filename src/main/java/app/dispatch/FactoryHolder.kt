package app.dispatch

import V0.z1_2
import app.providers.LocalDefaultFactory

object FactoryHolder {
    @JvmField
    val factory: z1_2<Any?> = z1_2<Any?>(LocalDefaultFactory(2))
}

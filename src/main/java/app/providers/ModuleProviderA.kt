@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.providers

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import to.c_2

/**
 * Each instance returns one value picked by caseIndex. A new serializer is built on each invoke
 * wherever a constructor is called here, and any index outside 0..27 gets the fallback at the end.
 */
class ModuleProviderA(@JvmField val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(caseIndex) {
        }
        // This is reached for every caseIndex not listed above. The five subclasses line up by
        // position with the five serializers, and the object subclass uses an ObjectSerializer.
        return SealedClassSerializer(
            "zendesk.analyticskit.android.model.AnalyticsValueType",
            c_2::class,
            arrayOf(c_2.a_2::class, c_2.c_3::class, c_2.d_2::class, c_2.e_2::class, c_2.f_2::class),
            arrayOf(
                c_2.a_2.a_3.a,
                c_2.c_3.a_2.a,
                c_2.d_2.a_2.a,
                ObjectSerializer(
                    "zendesk.analyticskit.android.model.AnalyticsValueType.DefaultValueType",
                    c_2.e_2,
                    emptyArray()
                ),
                c_2.f_2.a_2.a
            ),
            emptyArray()
        )
    }
}

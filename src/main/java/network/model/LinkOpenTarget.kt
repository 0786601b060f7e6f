package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlin.LazyThreadSafetyMode

@Serializable
enum class LinkOpenTarget(val string: String) {
    Internally("internally"),
    Externally("externally");

    companion object {
        private val cachedSerializer: Lazy<KSerializer<Any>> = lazy(
            LazyThreadSafetyMode.PUBLICATION
        ) {
            // Names pair with values() by position, so Internally is written as internally. The
            // annotation array size 2 must match the entry count.
            qn.I_2.b(
                "com.raltetia.network.model.LinkOpenTarget",
                values(),
                arrayOf(
                    "internally", 
                    "externally"
                ),
                arrayOfNulls<Array<Annotation>>(2)
            )
        }

        fun serializer(): KSerializer<LinkOpenTarget> {
            return cachedSerializer.value as KSerializer<network.model.LinkOpenTarget>
        }
    }
}

package network.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlin.LazyThreadSafetyMode

@Serializable
enum class TextDecoration(val string: String) {
    Underline("underline"),
    StrikeThrough("strike-through"),
    None("none");

    companion object {
        /**
         * In PUBLICATION mode several threads may build the serializer at once, but all callers
         * see one published instance.
         */
        private val cachedSerializer: Lazy<KSerializer<Any>> = lazy(
            LazyThreadSafetyMode.PUBLICATION
        ) {
            // Serial strings pair with values() by position, so they must follow declaration
            // order. The annotation array needs one null slot per entry.
            qn.I_2.b(
                "com.raltetia.network.model.TextDecoration",
                values(),
                arrayOf(
                    "underline", 
                    "strike-through", 
                    "none"
                ),
                arrayOfNulls<Array<Annotation>>(3)
            )
        }

        fun serializer(): KSerializer<TextDecoration> {
            return cachedSerializer.value as KSerializer<network.model.TextDecoration>
        }
    }
}

/*
 * Defines a serializable sealed union of predicate kinds, where each subtype wraps one predicate
 * object in a single `predicate` property. kotlinx.serialization chooses the subtype from its
 * @SerialName tag when encoding and decoding.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The subtype tags below must exactly match the discriminator values in payloads; renaming one
 * breaks decoding of existing data.
 */
@Serializable
@SerialName("com.raltetia.network.model.OuterLayoutWhenPredicate")
sealed class OuterLayoutWhenPredicate {
    @Serializable
    @SerialName("Breakpoint")
    data class Breakpoint(
        val predicate: BreakpointPredicate,
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("CustomState")
    data class CustomState(
        val predicate: CustomStatePredicate,
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("DarkMode")
    data class DarkMode(
        val predicate: DarkModePredicate,
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("Progression")
    data class Progression(
        val predicate: ProgressionPredicate,
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("StaticBoolean")
    data class StaticBoolean(
        val predicate: StaticBooleanPredicate,
    ) : OuterLayoutWhenPredicate()

    @Serializable
    @SerialName("StaticString")
    data class StaticString(
        val predicate: StaticStringPredicate,
    ) : OuterLayoutWhenPredicate()
}

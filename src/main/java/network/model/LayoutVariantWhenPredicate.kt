/*
 * Models the condition under which a layout variant applies as a closed set of serializable cases,
 * each wrapping exactly one predicate of a matching kind; kotlinx.serialization encodes a case as
 * its serial name plus the wrapped predicate.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, kotlinx.serialization knows every subclass at compile time, and an
 * unrecognized discriminator value fails decoding instead of matching a case.
 */
@Serializable
sealed class LayoutVariantWhenPredicate {
    /**
     * The SerialName strings are the discriminator values on the wire, so renaming one breaks
     * decoding of payloads that use the old name.
     */
    @Serializable
    @SerialName("Breakpoint")
    data class Breakpoint(val predicate: network.model.BreakpointPredicate) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("CreativeCopy")
    data class CreativeCopy(val predicate: network.model.CreativeCopyPredicate) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("CustomState")
    data class CustomState(val predicate: network.model.CustomStatePredicate) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("DarkMode")
    data class DarkMode(val predicate: network.model.DarkModePredicate) : LayoutVariantWhenPredicate()

    /**
     * Only this case wraps a generic predicate, with its type argument fixed to
     * LayoutVariantDomainStateKey.
     */
    @Serializable
    @SerialName("DomainState")
    data class DomainState(val predicate: network.model.DomainStatePredicate<network.model.LayoutVariantDomainStateKey>) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("Position")
    data class Position(val predicate: network.model.PositionPredicate) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("Progression")
    data class Progression(val predicate: network.model.ProgressionPredicate) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("StaticBoolean")
    data class StaticBoolean(val predicate: network.model.StaticBooleanPredicate) : LayoutVariantWhenPredicate()

    @Serializable
    @SerialName("StaticString")
    data class StaticString(val predicate: network.model.StaticStringPredicate) : LayoutVariantWhenPredicate()
}

/*
 * Serializable icon model that pairs an icon key with optional layout styles, whose transitions
 * are conditional on the Predicates type. Equality, hashing and text form all come from exactly
 * these two fields, so the model behaves as a value.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable

@Serializable
class DataIconModel<Predicates> constructor(
    val styles: LayoutStyle<DataIconElements,
            ConditionalStyleTransition<DataIconTransitions, Predicates>>? = null,
    val iconKey: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        // The type argument is erased at runtime, so models with different Predicates types
        // compare equal when both fields match.
        if (other !is DataIconModel<*>) return false;
        if (!(this.styles == other.styles)) return false;
        if (!(this.iconKey == other.iconKey)) return false
        return true
    }
    override fun hashCode(): Int {
        var result: Int

        var stylesHash = 0;
        val styles = this.styles;
        if (styles != null) {
            result = styles.hashCode();
            stylesHash = result;
        };
        // A null styles contributes 0, so with no styles the hash is just 0 * 31 plus iconKey's
        // hash, which is the key's hash alone.
        result = stylesHash * 31;
        return result + this.iconKey.hashCode()
    }
    override fun toString(): String {
        return "DataIconModel(styles=" + this.styles + ", " +
                "iconKey=" + this.iconKey + ")"
    }
}

/*
 * Serializable wrapper that holds an optional own style for a toggle button's state-trigger
 * transitions. Its equality, hashing and text form depend only on that one field.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable

@Serializable
class ToggleButtonStateTriggerTransitions constructor(
    val own: ToggleButtonStateTriggerStyle? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is ToggleButtonStateTriggerTransitions) return false;
        // Delegates to the style's own equals, and two null styles compare equal.
        if (!(this.own == other.own)) return false
        return true
    }
    override fun hashCode(): Int {
        var result = 0;
        val own = this.own;
        // With no own style the hash is 0, so every empty instance hashes alike and equals every
        // other empty one.
        if (!(own != null)) return result;
        result = own.hashCode();
        return result
    }
    override fun toString(): String {
        return "ToggleButtonStateTriggerTransitions(own=" + this.own + ")"
    }
}

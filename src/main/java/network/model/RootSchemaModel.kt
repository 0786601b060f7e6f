/*
 * Serializable root of a schema, generic over its layout, display and settings types. It holds
 * named float breakpoints, a required layout, and optional settings and display. Equality and
 * hashing use all four fields in the same order, so equal models always get equal hashes.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package network.model

import java.util.HashMap
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable

@Serializable
class RootSchemaModel<Layout, Display, Settings> constructor(
    val breakpoints: HashMap<String, Float>,
    val layout: Layout,
    val settings: Settings? = null,
    val display: Display? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is RootSchemaModel<*, *, *>) return false;
        val model = other;
        val otherBreakpoints = model.breakpoints;
        // HashMap equality compares entries regardless of insertion order. Boxed Float values
        // compare with equals, so NaN matches NaN but 0.0 and -0.0 differ.
        if (!(this.breakpoints == otherBreakpoints)) return false;
        if (!(this.layout == model.layout)) return false;
        if (!(this.settings == model.settings)) return false;
        if (!(this.display == model.display)) return false
        return true
    }
    override fun hashCode(): Int {
        val breakpointsHash = this.breakpoints.hashCode() * 31;
        val layoutHash = (breakpointsHash + this.layout.hashCode()) * 31;
        // settings and display may be null, and Kotlin's nullable hashCode extension gives 0 for
        // them. With both absent the result is ((b * 31 + l) * 31) * 31, where b and l are the
        // breakpoints and layout hashes.
        val settingsHash = (layoutHash + this.settings.hashCode()) * 31;
        return settingsHash + this.display.hashCode()
    }
    override fun toString(): String {
        return "RootSchemaModel(breakpoints=" + this.breakpoints + ", " +
                "layout=" + this.layout + ", " +
                "settings=" + this.settings + ", " +
                "display=" + this.display + ")"
    }
}

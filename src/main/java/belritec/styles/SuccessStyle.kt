package belritec.styles

import kotlinx.serialization.Serializable

/**
 * Serializable through both kotlinx.serialization and java.io, so either path can carry it.
 */
@Serializable
object SuccessStyle : java.io.Serializable {
    // Keeps the singleton when deserialized through java.io
    private fun readResolve(): Any = SuccessStyle
}

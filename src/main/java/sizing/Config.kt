package sizing

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/**
 * Text sizes as unit bits plus a number: the unit sits in bits 32-39 (1 for sp, 2 for em, 0 for
 * unspecified), as [unitBits] gives them.
 */
object Config {
    const val SP_BITS = 1L shl 32
    const val EM_BITS = 2L shl 32

    /** Arithmetic on a size needs a unit: an unspecified size is refused. */
    fun check(size: TextUnit) {
        require(!size.isUnspecified) { "Cannot perform operation for Unspecified type." }
    }

    fun unitBits(size: TextUnit): Long = when (size.type) {
        TextUnitType.Sp -> SP_BITS
        TextUnitType.Em -> EM_BITS
        else -> 0L
    }

    /** The size of [value] in the unit [unitBits] names. */
    fun pack(unitBits: Long, value: Float): TextUnit = when (unitBits) {
        SP_BITS -> value.sp
        EM_BITS -> value.em
        else -> TextUnit.Unspecified
    }
}

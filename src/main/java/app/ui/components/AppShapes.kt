/*
 * Groups three corner shapes, defaulting to 4 dp, 4 dp and 0 dp, and gives them value semantics:
 * two instances match, hash and print alike when their small, medium and large shapes are equal.
 */
package app.ui.components

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Application shapes
 */
class AppShapes(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val medium: CornerBasedShape = RoundedCornerShape(4.dp),
    val large: CornerBasedShape = RoundedCornerShape(0.dp)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppShapes) {
            return false
        }
        if (small != other.small) {
            return false
        }
        if (medium != other.medium) {
            return false
        }
        if (large != other.large) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the three hashes as (small * 31 + medium) * 31 + large; hashes 1, 2 and 3 give
        // 1026.
        var result = small.hashCode() * 31
        result = (medium.hashCode() + result) * 31
        return large.hashCode() + result
    }

    override fun toString(): String = "Shapes(small=$small, medium=$medium, large=$large)"
}

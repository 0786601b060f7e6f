/*
 * Pair of integers x and y with value equality. equals checks the type, then both coordinates.
 * hashCode combines them as 31 * x + y, so Offset(1, 2) hashes to 33.
 */
package app.gallery.model

class Offset(val x: Int, val y: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Offset) {
            return false
        }

        if (x != other.x) {
            return false
        }
        if (y != other.y) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

    override fun toString(): String {
        return "Offset(x=" + x + ", y=" + y +
                ")"
    }
}

/*
 * Describes the navigation action to the add-vehicle screen with a non-null countryCode argument.
 * arguments builds a fresh Bundle on each read, and equals and hashCode depend only on
 * countryCode.
 */
package app.fragment.base

import com.soldevex.jp.R

import android.os.Bundle
import androidx.navigation.NavDirections

class ToAddVehicle(
    val countryCode: String
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // Stored under the countryCode key, which AddVehicleFragmentArgs.fromBundle reads, so this
        // value replaces its "GB" default.
        result.putString("countryCode", this.countryCode)
        return result
    }

    override val actionId: Int get() = R.id.toAddVehicle

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other::class.java) return false

        other as ToAddVehicle

        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        return countryCode.hashCode()
    }

    override fun toString(): String {
        return "ToAddVehicle(countryCode=$countryCode)"
    }
}

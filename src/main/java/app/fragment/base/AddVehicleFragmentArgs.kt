/*
 * Holds the add-vehicle screen's navigation arguments and converts them to and from a Bundle. Both
 * fields are optional. fromBundle substitutes -1 and "GB" for missing keys, the same defaults as
 * the constructor. toBundle always writes both keys, so fromBundle(toBundle()) yields an equal
 * object, even when countryCode is null.
 */
package app.fragment.base

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * countryCode is nullable, so an explicitly passed null is kept rather than replaced by "GB".
 */
class AddVehicleFragmentArgs(
    val vehicleIdToEdit: Int = -1,
    val countryCode: String? = "GB"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddVehicleFragmentArgs {
            bundle.setClassLoader(AddVehicleFragmentArgs::class.java.classLoader)

            val vehicleIdToEdit = if (bundle.containsKey("vehicleIdToEdit")) {
                bundle.getInt("vehicleIdToEdit")
            } else {
                -1
            }
            // The "GB" default applies only to a missing key. A key that is present with a null
            // value yields null.
            val countryCode = if (bundle.containsKey("countryCode")) {
                bundle.getString("countryCode")
            } else {
                "GB"
            }
            return AddVehicleFragmentArgs(vehicleIdToEdit, countryCode)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("vehicleIdToEdit", vehicleIdToEdit)
        result.putString("countryCode", countryCode)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other::class.java) return false

        other as AddVehicleFragmentArgs

        if (vehicleIdToEdit != other.vehicleIdToEdit) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the int itself. The defaults give 31*(-1) + "GB".hashCode(), which
        // is -31 + 2267 = 2236.
        var result = vehicleIdToEdit
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("AddVehicleFragmentArgs(")
            append("vehicleIdToEdit=$vehicleIdToEdit, ")
            append("countryCode=$countryCode")
            append(")")
        }
    }
}

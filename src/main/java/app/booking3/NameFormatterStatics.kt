package app.booking3

import app.account.BaseVehicle
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * The helpers of NameFormatter.kt under the class name that callers written against its compiled
 * (static) form use: NameFormatter.withLicensePlates(list, flag), NameFormatter.fullName(user),
 * NameFormatter.isIvrUser(user). Each forwards to the extension of the same name.
 */
object NameFormatter {
    @JvmStatic
    fun withLicensePlates(vehicles: List<BaseVehicle>, removeManualPlates: Boolean): List<BaseVehicle> =
        vehicles.withLicensePlates(removeManualPlates)

    @JvmStatic
    fun fullName(user: User?): String? = user.fullName()

    @JvmStatic
    fun isIvrUser(user: User): Boolean = user.isIvrUser()
}

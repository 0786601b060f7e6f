/*
 * Serializable pair of nullable lists, hire companies under the key hire_companies and vehicles
 * under vehicles.
 */
package payment

import app.booking3.HireCompany
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name is independent of this class's package, so moving or renaming it keeps the
 * serialized type name.
 */
@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.VehiclesAndCompanies")
data class VehiclesAndCompanies(
    @SerialName("hire_companies")
    val hireCompanies: List<HireCompany>?,
    val vehicles: List<Vehicle>?,
)

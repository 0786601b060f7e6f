/*
 * Nullable refund amount fields, serialized under a fixed serial name and passable between Android
 * components as a Parcelable.
 */
package payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("com.soldevex.data.model.domain.soldevex.RefundAmount")
data class RefundAmount(
    val value: Double?,
    val pennies: Int?,
    val currency: String?,
    val formatted: String?,
) : Parcelable

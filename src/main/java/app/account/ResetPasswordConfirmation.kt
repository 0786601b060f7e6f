/*
 * A serializable title and type pair whose fixed serial name identifies it in serialized output.
 */
package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.usermanagement.data.model.ResetPasswordConfirmation")
data class ResetPasswordConfirmation(val title: String, val type: String)

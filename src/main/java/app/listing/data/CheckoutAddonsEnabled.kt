/*
 * Two nullable flags decoded from the snake_case keys sms_reminder_fee and sms_confirmation_fee,
 * under a fixed serial name.
 */
package app.listing.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.CheckoutAddonsEnabled")
data class CheckoutAddonsEnabled(
  @SerialName("sms_reminder_fee") val smsReminderFee: Boolean?,
  @SerialName("sms_confirmation_fee") val smsConfirmationFee: Boolean?
)

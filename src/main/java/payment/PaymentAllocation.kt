/*
 * Serializable, parcelable split of a payment into cash and account-credit amounts, either
 * possibly absent.
 */
package payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.data.model.domain.example.PaymentAllocation")
@Parcelize
data class PaymentAllocation(
    val cash: Price?,
    @SerialName("account_credit")
    val accountCredit: Price?,
) : Parcelable

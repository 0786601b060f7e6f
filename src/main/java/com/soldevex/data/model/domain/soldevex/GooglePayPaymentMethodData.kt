/*
 * Builds one serialisable, parcelable payment-method record from either a Google Pay result JSON
 * string or a Stripe PaymentMethod. The JSON path fills the tokenisation payload and leaves
 * stripeToken null, while the Stripe path leaves the payload empty and carries the Stripe method
 * id.
 */
package com.soldevex.data.model.domain.soldevex

import advertising.logException
import android.os.Parcelable
import com.stripe.android.model.PaymentMethod
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.json.JSONException
import org.json.JSONObject
import paymentrepo.RepositoryException
import java.util.UUID

@Serializable
@Parcelize
data class GooglePayPaymentMethodData(
  @SerialName("tokenisation_pay_load") val tokenisationPayLoad: GooglePayTokenisationPayLoad,
  val description: String?,
  val name: String,
  val email: String,
  @SerialName("phone_number") val phoneNumber: String?,
  val postcode: String,
  @SerialName("country_code") val countryCode: String,
  @SerialName("stripe_token") val stripeToken: String? = null
) : Parcelable {
  companion object {
    /**
     * Every key read with getString or getJSONObject is required, so a missing one throws
     * JSONException out of this method; only phoneNumber may be absent.
     */
    fun fromJson(paymentInformation: String): GooglePayPaymentMethodData {
      val paymentJson = JSONObject(paymentInformation)
      val paymentMethodData = paymentJson.getJSONObject("paymentMethodData")
      val email = paymentJson.getString("email")
      val billingAddress =
        paymentMethodData.getJSONObject("info").getJSONObject("billingAddress")
      // The phone number is optional in the billing address
      val phoneNumber = try {
        billingAddress.getString("phoneNumber")
      } catch (e: JSONException) {
        null
      }
      val postalCode = billingAddress.getString("postalCode")
      // getString throws on a missing key rather than returning null, so this branch only logs an
      // empty postcode, and parsing then continues with it.
      if (postalCode.isNullOrEmpty()) {
        // The payment information holds the payment token, so it is not added to the report
        logException(RepositoryException("no postcode in the payment info json"))
      }

      val paymentMethodToken = GooglePayTokenisationPayLoad.fromJson(paymentMethodData)
      val productDescription = paymentMethodData.getString("description")
      val name = billingAddress.getString("name")
      val countryCode = billingAddress.getString("countryCode")
      return GooglePayPaymentMethodData(
        paymentMethodToken,
        productDescription,
        name,
        email,
        phoneNumber,
        postalCode,
        countryCode
      )
    }

    fun fromStripeResponse(
      paymentMethod: PaymentMethod,
      debugMode: Boolean = false
    ): GooglePayPaymentMethodData {
      // All three payload fields are empty because this path has no Google Pay token;
      // paymentMethod.id is kept as stripeToken instead.
      val emptyToken = GooglePayTokenisationPayLoad("", "", "")
      return GooglePayPaymentMethodData(
        emptyToken,
        null,
        paymentMethod.billingDetails?.name ?: if (debugMode) "Test User" else "",
        paymentMethod.billingDetails?.email
          ?: if (debugMode) { "${UUID.randomUUID()}@testmail.example" } else "",
        paymentMethod.billingDetails?.phone ?: if (debugMode) { "07777777777" } else "",
        paymentMethod.billingDetails?.address?.postalCode ?: if (debugMode) { "HT7YH" } else "",
        paymentMethod.billingDetails?.address?.country ?: if (debugMode) "US" else "",
        paymentMethod.id
      )
    }
  }
}

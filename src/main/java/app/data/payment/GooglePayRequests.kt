/*
 * Builds Google Pay JSON payloads. paymentDataRequest copies the shared base request and adds one
 * CARD payment method, whose card networks are the allowed list minus any excluded payment types.
 * gatewayPaymentMethod adds gateway tokenization to the same card method. transactionInfo turns a
 * price in pennies into a two-decimal string.
 */
package app.data.payment

import checkout.model2.GooglePayCartPrice
import com.soldevex.data.model.domain.soldevex.PaymentType
import app.ui4.EnvConfig
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the JSON request objects used by the Google Pay API.
 */
object GooglePayRequests {
    fun paymentDataRequest(
        excludedPaymentTypes: List<PaymentType>, phoneNumberRequired: Boolean
    ): JSONObject? = try {
        // Re-parsing the string gives a fresh copy, so the put below never alters the shared
        // baseRequest.
        JSONObject(baseRequest.toString())
            .put("allowedPaymentMethods",
                JSONArray(filterCardNetworks(excludedPaymentTypes).let {
                    listOf(cardPaymentMethod(it, phoneNumberRequired))
                }))
    } catch (e: JSONException) {
        // Any JSON failure yields null instead of throwing.
        null
    }

    /**
     * Works on a mutable copy, so allowedCardNetworks stays intact; for example, excluding [VISA]
     * leaves ["MASTERCARD", "AMEX"], and repeated exclusions are no-ops.
     */
    fun filterCardNetworks(excludedPaymentTypes: List<PaymentType>) =
        allowedCardNetworks.toMutableList().apply {
            excludedPaymentTypes.forEach {
                when (it) {
                    PaymentType.MASTERCARD -> remove("MASTERCARD")
                    PaymentType.VISA -> remove("VISA")
                    PaymentType.AMERICAN_EXPRESS -> remove("AMEX")
                    else -> {} // just ignore anything else
                }
            }
        }

    val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    fun gatewayPaymentMethod(
        envConfig: EnvConfig, allowedCardNetworks: List<String>,
        phoneNumberRequired: Boolean
    ) = cardPaymentMethod(allowedCardNetworks, phoneNumberRequired)
        .put("tokenizationSpecification", JSONObject().apply {
            // Tokenization parameters are fixed here and do not depend on envConfig.
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject(mapOf(
                "gateway" to "worldpay",
                "gatewayMerchantId" to "YOUR_GATEWAY_MERCHANT_ID")))
        })

    private fun cardPaymentMethod(allowedCardNetworks: List<String>, phoneNumberRequired: Boolean) =
        JSONObject()
            .put("type", "CARD")
            .put("parameters", JSONObject().apply {
                put("allowedAuthMethods", JSONArray(allowedAuthMethods))
                put("allowedCardNetworks", JSONArray(allowedCardNetworks))
                // A billing address is always required in MIN format; only the phone number
                // depends on the flag.
                put("billingAddressRequired", true)
                val addressParams = JSONObject()
                addressParams.put("format", "MIN")
                addressParams.put("phoneNumberRequired", phoneNumberRequired)
                put("billingAddressParameters", addressParams)
            })

    fun transactionInfo(cartPrice: GooglePayCartPrice) =
        JSONObject().apply {
            // Null pennies count as 0. For example, 1999 divided by 100 gives "19.99", and 500
            // gives 5, which setScale pads to "5.00".
            put("totalPrice", BigDecimal((cartPrice.pennies ?: 0).toLong())
                .divide(HUNDRED)
                .setScale(2, RoundingMode.HALF_EVEN)
                .toString())
            put("totalPriceStatus", "FINAL")
            // The country is fixed, while the currency comes from the cart price.
            put("countryCode", "GB")
            put("currencyCode", cartPrice.currency)
        }

    val allowedCardNetworks = listOf("VISA", "MASTERCARD", "AMEX")

    val allowedAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    val HUNDRED = BigDecimal(100)
}

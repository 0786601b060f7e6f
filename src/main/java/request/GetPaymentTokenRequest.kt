/*
 * Builds the body of a payment-token request that both Gson and kotlinx.serialization encode under
 * the same snake_case keys. The private constructor means instances come only from the three
 * companion factories (card details, Google Pay data or a Stripe token), and each fills its own
 * subset of fields, leaving the rest null. After construction, updateSessionId is the only way to
 * change state: it sets the session and two further fields that nothing else sets. Equality,
 * hashing and the string form are hand-written and cover only some of the fields.
 */
package request

import com.google.gson.annotations.SerializedName
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.data.model.domain.soldevex.GooglePayTokenisationPayLoad
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each parameter carries both annotation kinds, so the JSON key stays the same whichever
 * serializer encodes the object; renaming one annotation without the other would make the two
 * outputs differ.
 */
@Serializable
class GetPaymentTokenRequest private constructor(
    @SerializedName(value = "card_number")
    @SerialName(value = "card_number")
    val cardNumber: String? = null,

    @SerializedName(value = "expiry_month")
    @SerialName(value = "expiry_month")
    val expiryMonth: String? = null,

    @SerializedName(value = "expiry_year")
    @SerialName(value = "expiry_year")
    val expiryYear: String? = null,

    @SerializedName(value = "cvv")
    @SerialName(value = "cvv")
    val cvv: String? = null,

    @SerializedName(value = "cardholder_name")
    @SerialName(value = "cardholder_name")
    val cardHolderName: String? = null,

    @SerializedName(value = "postcode")
    @SerialName(value = "postcode")
    val postcode: String? = null,

    @SerializedName(value = "country")
    @SerialName(value = "country")
    val countryCode: String? = null,

    @SerializedName(value = "session_id")
    @SerialName(value = "session_id")
    private var sessionId: String? = null,

    @SerializedName(value = "googlepay")
    @SerialName(value = "googlepay")
    private val googlePayTokenisationPayLoad: GooglePayTokenisationPayLoad? = null,

    @SerializedName(value = "challenge_window_size")
    @SerialName(value = "challenge_window_size")
    private var challengeWindowSize: String? = null,

    @SerializedName(value = "return_url")
    @SerialName(value = "return_url")
    private var returnUrl: String? = null,

    @SerializedName(value = "client_token")
    @SerialName(value = "client_token")
    val clientToken: String? = null,

    @SerializedName(value = "client_provider")
    @SerialName(value = "client_provider")
    val clientProvider: String? = null
) {
    companion object {
        @JvmStatic
        fun fromCard(
            cardNumber: String,
            expiryMonth: String,
            expiryYear: String,
            cvv: String,
            cardHolderName: String,
            postcode: String,
            countryCode: String,
            sessionId: String? = null,
            paymentProvider: PaymentProvider? = null
        ): GetPaymentTokenRequest {
            return GetPaymentTokenRequest(
                cardNumber = cardNumber,
                expiryMonth = expiryMonth,
                expiryYear = expiryYear,
                cvv = cvv,
                cardHolderName = cardHolderName,
                postcode = postcode,
                countryCode = countryCode,
                sessionId = sessionId,
                clientProvider = paymentProvider?.name
            )
        }

        @JvmStatic
        fun fromGooglePay(
            googlePaymentMethodData: GooglePayPaymentMethodData,
            sessionId: String?
        ): GetPaymentTokenRequest {
            // The card number, expiry and cvv stay null here. The cardholder name, postcode and
            // country are copied from the Google Pay data, and its tokenisation payload goes under
            // the "googlepay" key. No client provider is set.
            return GetPaymentTokenRequest(
                googlePayTokenisationPayLoad = googlePaymentMethodData.tokenisationPayLoad,
                cardHolderName = googlePaymentMethodData.name,
                postcode = googlePaymentMethodData.postcode,
                countryCode = googlePaymentMethodData.countryCode,
                sessionId = sessionId,
            )
        }

        fun fromStripe(
            stripeToken: String,
        ): GetPaymentTokenRequest {
            return GetPaymentTokenRequest(
                clientToken = stripeToken,
                clientProvider = "stripe"
            )
        }
    }

    // Overwrites any session id passed to a factory. The challenge window size and return URL are
    // fixed values set only here, so they stay null on any request that never goes through this
    // call. Because sessionId feeds equals and hashCode, calling this changes the object's hash.
    fun updateSessionId(sessionId: String) {
        this.sessionId = sessionId
        this.challengeWindowSize = "fullPage"
        this.returnUrl = "https://apps.booking.example/"
    }

    // Only the card, session and Google Pay fields take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes null or any object of another class unequal before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as GetPaymentTokenRequest

        if (cardNumber != other.cardNumber) return false
        if (expiryMonth != other.expiryMonth) return false
        if (expiryYear != other.expiryYear) return false
        if (cvv != other.cvv) return false
        if (cardHolderName != other.cardHolderName) return false
        if (postcode != other.postcode) return false
        if (countryCode != other.countryCode) return false
        if (sessionId != other.sessionId) return false
        if (googlePayTokenisationPayLoad != other.googlePayTokenisationPayLoad) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same nine fields as equals, folded with the multiplier 31, so equal requests
        // always hash alike; each null field adds 0, and a request with all nine null hashes to 0.
        var result = cardNumber?.hashCode() ?: 0
        result = 31 * result + (expiryMonth?.hashCode() ?: 0)
        result = 31 * result + (expiryYear?.hashCode() ?: 0)
        result = 31 * result + (cvv?.hashCode() ?: 0)
        result = 31 * result + (cardHolderName?.hashCode() ?: 0)
        result = 31 * result + (postcode?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (googlePayTokenisationPayLoad?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // challengeWindowSize, returnUrl, clientToken and clientProvider are left out of this
        // text, so two Stripe requests with different tokens print identically.
        return "GetPaymentTokenRequest(" +
                "cardNumber=$cardNumber, " +
                "expiryMonth=$expiryMonth, " +
                "expiryYear=$expiryYear, " +
                "cvv=$cvv, " +
                "cardHolderName='$cardHolderName', " +
                "postCode='$postcode', " +
                "countryCode='$countryCode', " +
                "sessionId = '$sessionId', " +
                "googlePayTokenisationPayLoad=$googlePayTokenisationPayLoad" +
                ")"
    }
}

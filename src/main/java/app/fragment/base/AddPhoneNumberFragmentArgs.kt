/*
 * Carries the typed navigation arguments for the add-phone-number screen and rebuilds them from a
 * Bundle in fromBundle. fromBundle reads each key and throws IllegalArgumentException when any of
 * the four required keys is absent. The optional keys fall back to null or false. equals and
 * hashCode cover all seven fields, so two argument sets built from bundles with equal values
 * compare equal and hash alike.
 */
package app.fragment.base

import android.os.Bundle
import android.os.Parcelable
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * The first five parameters have no defaults and must be passed. The two Google Pay flags default
 * to false, which is the same fallback fromBundle uses when their keys are missing.
 */
class AddPhoneNumberFragmentArgs(
    val requiresSmsVerification: Boolean,
    val isAddingPromotionsFlow: Boolean,
    val isPostCheckoutFlowRegistration: Boolean,
    val googlePayPaymentMethodData: GooglePayPaymentMethodData?,
    val existingPhoneNumber: String?,
    val isGooglePayAvailable: Boolean = false,
    val isGooglePayReady: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddPhoneNumberFragmentArgs {
            // Gives the Bundle the app's class loader so that a Parcelable or Serializable
            // GooglePayPaymentMethodData stored in it can be unmarshalled when it is read below.
            bundle.setClassLoader(AddPhoneNumberFragmentArgs::class.java.classLoader)

            // existingPhoneNumber is optional. A missing key gives null, and a key that is present
            // but holds null also gives null.
            val existingPhoneNumber = if (bundle.containsKey("existingPhoneNumber")) {
                bundle.getString("existingPhoneNumber")
            } else {
                null
            }
            // Required keys are checked in constructor order, so when several are missing the
            // exception names only the first one.
            if (!bundle.containsKey("requiresSmsVerification")) {
                throw IllegalArgumentException("Required argument \"requiresSmsVerification\" is missing and does not have an android:defaultValue")
            }

            val requiresSmsVerification = bundle.getBoolean("requiresSmsVerification")
            if (!bundle.containsKey("isAddingPromotionsFlow")) {
                throw IllegalArgumentException("Required argument \"isAddingPromotionsFlow\" is missing and does not have an android:defaultValue")
            }

            val isAddingPromotionsFlow = bundle.getBoolean("isAddingPromotionsFlow")
            if (!bundle.containsKey("isPostCheckoutFlowRegistration")) {
                throw IllegalArgumentException("Required argument \"isPostCheckoutFlowRegistration\" is missing and does not have an android:defaultValue")
            }

            val isPostCheckoutFlowRegistration = bundle.getBoolean("isPostCheckoutFlowRegistration")
            // Only the key's presence is required here. The stored value may still be null, which
            // the nullable cast below accepts.
            if (!bundle.containsKey("googlePayPaymentMethodData")) {
                throw IllegalArgumentException("Required argument \"googlePayPaymentMethodData\" is missing and does not have an android:defaultValue")
            }
            // Tests the declared type rather than the stored value, so this check gives the same
            // result on every call. It throws UnsupportedOperationException only if
            // GooglePayPaymentMethodData is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(GooglePayPaymentMethodData::class.java) &&
                !Serializable::class.java.isAssignableFrom(GooglePayPaymentMethodData::class.java)
            ) {
                throw UnsupportedOperationException(
                    GooglePayPaymentMethodData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The Google Pay flags use getBoolean with a false default, so their absence never
            // throws. The cast on the payment data throws ClassCastException if that key holds an
            // object of another type.
            return AddPhoneNumberFragmentArgs(
                requiresSmsVerification,
                isAddingPromotionsFlow,
                isPostCheckoutFlowRegistration,
                bundle.get("googlePayPaymentMethodData") as GooglePayPaymentMethodData?,
                existingPhoneNumber,
                bundle.getBoolean("isGooglePayAvailable", false),
                bundle.getBoolean("isGooglePayReady", false)
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals this
        // one.
        if (other == null || javaClass != other::class.java) return false

        other as AddPhoneNumberFragmentArgs

        if (requiresSmsVerification != other.requiresSmsVerification) return false
        if (isAddingPromotionsFlow != other.isAddingPromotionsFlow) return false
        if (isPostCheckoutFlowRegistration != other.isPostCheckoutFlowRegistration) return false
        if (googlePayPaymentMethodData != other.googlePayPaymentMethodData) return false
        if (existingPhoneNumber != other.existingPhoneNumber) return false
        if (isGooglePayAvailable != other.isGooglePayAvailable) return false
        if (isGooglePayReady != other.isGooglePayReady) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with a multiplier of 31; a Boolean hashes to 1231
        // for true and 1237 for false, and a null field adds 0. For example, the first two fields
        // alone, both true, give 31*1231 + 1231 = 39392.
        var result = requiresSmsVerification.hashCode()
        result = 31 * result + isAddingPromotionsFlow.hashCode()
        result = 31 * result + isPostCheckoutFlowRegistration.hashCode()
        result = 31 * result + (googlePayPaymentMethodData?.hashCode() ?: 0)
        result = 31 * result + (existingPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + isGooglePayAvailable.hashCode()
        result = 31 * result + isGooglePayReady.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("AddPhoneNumberFragmentArgs(")
            append("requiresSmsVerification=$requiresSmsVerification, ")
            append("isAddingPromotionsFlow=$isAddingPromotionsFlow, ")
            append("isPostCheckoutFlowRegistration=$isPostCheckoutFlowRegistration, ")
            append("googlePayPaymentMethodData=$googlePayPaymentMethodData, ")
            append("existingPhoneNumber=$existingPhoneNumber")
            append(")")
        }
    }
}

/*
 * Hosts a navigation graph picked by the launching intent and offers builders for each flow it can
 * run. Every builder except the login one packs its arguments into a Bundle and goes through
 * createNavGraphIntent. That method puts the graph id and the bundle into the extras, which
 * onCreate reads back to set the graph and its start destination's arguments. The login builder
 * instead returns an intent for RegistrationActivity. Three ActivityResultContract classes wrap
 * the add-vehicle, payment-card and phone-request builders and read the flow's answer from a
 * "data" extra, giving null unless the result is RESULT_OK.
 */
package com.soldevex.feature.usermanagement.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.navigation.fragment.NavHostFragment
import app.fragment.base.AddVehicleFragmentArgs
import app.usermanagement.ui.AddPaymentCardActivityContractInput
import app.usermanagement.ui.UserManagementHiltBaseActivity
import com.soldevex.R
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider
import com.soldevex.feature.usermanagement.data.model.PaymentMethodDisplayable
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import java.io.Serializable
import app.payment.ParcelPaymentMethod

class UserManagementActivity : UserManagementHiltBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_management_activity)
        // The graph is set only on first creation; after recreation the NavHostFragment restores
        // its own graph and back stack, and setting the graph again would restart at the start
        // destination.
        if (savedInstanceState == null) {
            val navHostFragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            val firstFragment =
                navHostFragment.navController.navInflater.inflate(intent.getIntExtra("extra_nav_graph", -1))
            val startDestinationArgs = intent.getBundleExtra("extra_arge_bundle")
            // With an "extra_arge_bundle" the bundle becomes the start destination's arguments;
            // without one the start destination gets none.
            if (startDestinationArgs != null) {
                navHostFragment.navController.setGraph(firstFragment, startDestinationArgs)
            } else {
                navHostFragment.navController.graph = firstFragment
            }
        }

        // Back first pops the navigation stack; popBackStack returns false when nothing is left to
        // pop, and the activity then closes instead.
        onBackPressedDispatcher.addCallback {
            val navHostFragment = supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
            if (!navHostFragment.navController.popBackStack()) {
                finish()
            }
        }
    }

    /**
     * Named IntentFactory so the nested contracts and outside callers can reach these builders
     * through that name.
     */
    companion object IntentFactory {

        /**
         * Every builder that opens this activity ends here, so each flow is described only by a
         * graph id plus the bundle its start destination receives.
         */
        fun createNavGraphIntent(context: Context, navGraphId: Int, args: Bundle): Intent {
            return Intent(context, UserManagementActivity::class.java).apply {
                putExtra("extra_nav_graph", navGraphId)
                putExtra("extra_arge_bundle", args)
            }
        }

        fun createPaymentCardIntent(
            context: Context,
            excludedPaymentTypes: List<PaymentType>? = null,
            isFromCheckout: Boolean = false,
            isStripe: Boolean = false,
            paymentProvider: PaymentProvider? = null
        ): Intent {
            val args = Bundle().apply {
                // A null list puts a null array under the key rather than leaving the key out.
                putParcelableArray("excludedPaymentTypes", excludedPaymentTypes?.toTypedArray())
                // The provider is stored as a Parcelable if its class is one, else as a
                // Serializable; if its class is neither, no "paymentProvider" entry is written at
                // all.
                if (Parcelable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    putParcelable("paymentProvider", paymentProvider as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProvider::class.java)) {
                    putSerializable("paymentProvider", paymentProvider as Serializable?)
                }
                putBoolean("isFromCheckout", isFromCheckout)
                putBoolean("isStripe", isStripe)
            }
            return createNavGraphIntent(
                context,
                R.navigation.add_payment_navigation_graph,
                args
            )
        }

        fun createRequestPhoneIntent(
            context: Context,
            phoneContactType: String? = null,
            shouldShowVerifyDialog: Boolean = false,
            isAddingPromotionsFlow: Boolean = false,
            isPostCheckoutFlowRegistration: Boolean = false,
            googlePayPaymentMethodData: GooglePayPaymentMethodData? = null
        ): Intent {
            val args = Bundle().apply {
                putString("existingPhoneNumber", phoneContactType)
                putBoolean("requiresSmsVerification", shouldShowVerifyDialog)
                putBoolean("isAddingPromotionsFlow", isAddingPromotionsFlow)
                putBoolean("isPostCheckoutFlowRegistration", isPostCheckoutFlowRegistration)
                // Unlike the provider above, a class that is neither Parcelable nor Serializable
                // is an error here; the check is on the class, so it throws even when the value
                // passed is null.
                if (Parcelable::class.java.isAssignableFrom(GooglePayPaymentMethodData::class.java)) {
                    putParcelable("googlePayPaymentMethodData", googlePayPaymentMethodData as Parcelable?)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(GooglePayPaymentMethodData::class.java)) {
                        throw UnsupportedOperationException(
                            GooglePayPaymentMethodData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable("googlePayPaymentMethodData", googlePayPaymentMethodData as Serializable?)
                }
            }
            return createNavGraphIntent(
                context,
                R.navigation.request_phone_navigation_graph,
                args
            )
        }

        fun createAddVehicleIntent(
            context: Context,
            countryCode: String
        ): Intent {
            // AddVehicleFragmentArgs builds the bundle, so the key holding the country code is the
            // one that class defines rather than a literal written here.
            val args = AddVehicleFragmentArgs(countryCode = countryCode).toBundle()
            return createNavGraphIntent(
                context,
                R.navigation.add_vehicle_navigation_graph,
                args
            )
        }

        /**
         * The sign-in screen (the registration screen with every flag off unless [config] is given), with
         * [extras] added when given. [defaultsMask] is the default-arguments mask the merged callers pass;
         * every argument it marks is given as null here, so it changes nothing.
         */
        fun createLoginIntent(
            context: Context,
            config: RegistrationConfig?,
            extras: Bundle?,
            @Suppress("UNUSED_PARAMETER") defaultsMask: Int
        ): Intent = RegistrationActivity.RegistrationIntentFactory
            .newIntent(context, config ?: RegistrationConfig(false, false, false, false))
            .apply { if (extras != null) putExtras(extras) }

        /**
         * The auto-pay setup: the payment-from-booking flow for [countryCode], with the vehicle and payment
         * method preselected when given (the navigation drawer passes neither).
         */
        fun createIntent(
            context: Context,
            countryCode: String,
            vehicleId: Int?,
            paymentMethodFromBooking: PaymentMethodDisplayable?
        ): Intent = createPaymentFromBookingIntent(context, countryCode, vehicleId, paymentMethodFromBooking)

        fun createPaymentFromBookingIntent(
            context: Context,
            countryCode: String,
            vehicleId: Int? = null,
            paymentMethodFromBooking: PaymentMethodDisplayable? = null
        ): Intent {
            val args = Bundle().apply {
                // A Bundle int cannot be null, so a missing vehicle is stored as -1; whoever reads
                // "vehicleIdFromBooking" must treat -1 as no preselected vehicle.
                putInt("vehicleIdFromBooking", vehicleId ?: -1)
                // With no payment method from booking, the key is still written, holding null.
                putParcelable("paymentFromBooking", paymentMethodFromBooking)
                putString("extra_country_code", countryCode)
            }
            return createNavGraphIntent(
                context,
                R.navigation.payment_from_booking_navigation_graph,
                args
            )
        }
    }

    /**
     * Launches the add-vehicle flow for the country code given as input; the result is the Vehicle
     * under "data" only when the flow ends with RESULT_OK, and null on cancel, on any other code
     * or when no intent comes back.
     */
    class AddVehicleActivityResults : ActivityResultContract<String, Vehicle?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return IntentFactory.createAddVehicleIntent(context, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Vehicle? {
            return when (resultCode) {
                Activity.RESULT_OK -> intent?.getParcelableExtra("data")
                else -> null
            }
        }
    }

    /**
     * Only the excluded payment types from the input reach the intent; isFromCheckout, isStripe
     * and paymentProvider take their defaults of false, false and null.
     */
    class AddPaymentCardActivityResults : ActivityResultContract<AddPaymentCardActivityContractInput, ParcelPaymentMethod?>() {
        override fun createIntent(context: Context, input: AddPaymentCardActivityContractInput): Intent {
            return IntentFactory.createPaymentCardIntent(context, input.excludedPaymentTypes)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ParcelPaymentMethod? {
            return when (resultCode) {
                Activity.RESULT_OK -> intent?.getParcelableExtra("data")
                else -> null
            }
        }
    }

    /**
     * The Google Pay data goes in as input and, on RESULT_OK, comes back under "data"; the other
     * phone-flow flags stay false and no existing phone number is passed.
     */
    class RequestPhoneActivityResults : ActivityResultContract<GooglePayPaymentMethodData, GooglePayPaymentMethodData?>() {
        override fun createIntent(context: Context, input: GooglePayPaymentMethodData): Intent {
            return IntentFactory.createRequestPhoneIntent(context, googlePayPaymentMethodData = input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): GooglePayPaymentMethodData? {
            return when (resultCode) {
                Activity.RESULT_OK -> intent?.getParcelableExtra("data")
                else -> null
            }
        }
    }
}

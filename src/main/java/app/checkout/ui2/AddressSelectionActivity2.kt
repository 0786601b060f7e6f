package app.checkout.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * The screen where the checkout's address is chosen. The checkout's personal-details form opens it
 * for a result, and the result returns to the activity that started it, not to the form's binding.
 */
class AddressSelectionActivity2 : AppCompatActivity() {

    /** An intent for this screen together with the request code its result comes back under. */
    class IntentRequest(val intent: Intent, val requestCode: Int) {
        fun startActivityForResult(activity: Activity) {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        /** The request code of an address chosen for the checkout. */
        const val REQUEST_CODE_CHECKOUT_ADDRESS = 0x0AD0

        /** The request that opens this screen from the checkout. */
        @JvmStatic
        fun getForCheckoutIntent(context: Context): IntentRequest =
            IntentRequest(Intent(context, AddressSelectionActivity2::class.java), REQUEST_CODE_CHECKOUT_ADDRESS)
    }
}

/*
 * Handles ShowPoeCheckout by starting the POE checkout activity for a result and returning true.
 * Any other request returns false.
 */
package app.checkout.navigation

import android.content.Intent
import app.requests.Request
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import ui.host.NavigationHost

internal class PoeNavHandler(
    val androidNavigator: NavigationHost,
    val requestCode: Int,
) : (Request) -> Boolean {

    override fun invoke(request: Request): Boolean {
        return when (request) {
            is PoeNavCommand.ShowPoeCheckout -> {
                val intent = Intent(androidNavigator.hostActivity, PoeCheckoutActivity::class.java)
                // The form is stored under the key formModel, not the EXTRA_FORM_MODEL key that
                // the POA handler uses.
                intent.putExtra("formModel", request.formModel)
                androidNavigator.startActivityForResult(intent, requestCode)
                true
            }

            else -> false
        }
    }
}

package app.home.listeners

import app.requests.Request
import androidx.core.content.PermissionChecker
import com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel
import com.google.zxing.integration.android.IntentIntegrator
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import android.view.View

/** Single callback type whose behaviour is selected by [kind]; [target] is the object the callback acts on. */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    /**
     * Each kind expects one specific target type and argument type. Pairing a kind with the wrong
     * objects throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            25 -> {
                val command = p1 as Request
                val activity = target as PromotionsActivity
                var handled = false
                if (command is PromotionsViewModel.Navigation.SignIn) {
                    activity.startActivity(UserManagementActivity.createLoginIntent(activity, null, null, 50))
                    handled = true
                } else if (command is PromotionsViewModel.Navigation.ScanCode) {
                    // A result of 0 is a granted permission under the platform's
                    // PackageManager.PERMISSION_GRANTED. The scan uses request code 9876 and the
                    // permission request uses 9877, so result handlers must match those codes.
                    if (PermissionChecker.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                        val scanner = IntentIntegrator(activity)
                        scanner.setRequestCode(9876)
                        scanner.initiateScan()
                    } else {
                        activity.requestPermissions(arrayOf("android.permission.CAMERA"), 9877)
                    }
                    handled = true
                }
                return handled
            }
            else -> {
                // This branch handles every kind outside 0 to 28.
                val vehicles = p1 as List<*>?
                val fragment = target as AutoPaySetupFragment
                val adapter = fragment.adapter
                if (adapter != null) {
                    @Suppress("UNCHECKED_CAST")
                    val items = adapter.items as ArrayList<Any?>
                    items.clear()
                    items.addAll(vehicles ?: emptyList<Any?>())
                    adapter.notifyDataSetChanged()
                }
                val addVehicle = fragment.binding().addVehicle
                // An empty list shows addVehicle and hides its text. A non-empty list does the
                // reverse. A null list hides both.
                addVehicle.visibility = if (vehicles != null && vehicles.isEmpty()) View.VISIBLE else View.GONE
                val addVehicleText = fragment.binding().addVehicleText
                addVehicleText.visibility = if (vehicles == null || vehicles.isEmpty()) View.GONE else View.VISIBLE
                fragment.updateSelection(fragment.viewModel().selectedVehicle.value, vehicles)
                return Unit
            }
        }
    }
}

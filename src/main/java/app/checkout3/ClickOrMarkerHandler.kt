/*
 * Routes a two-argument callback by kind. Kind 0 handles a dialog button: it shows progress and
 * launches KickoffCoroutine in the view model scope with the checkout details from second. Every
 * other kind returns g0's result for a marker node and id.
 */
package app.checkout3

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.viewModelScope
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.g0
import com.soldevex.feature.checkout.data.model.CheckoutDetails
import kotlinx.coroutines.launch

class ClickOrMarkerHandler(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as DialogInterface
                p2 as Int
                val vm = first as ExtendCheckoutViewModel
                val summary = second as CheckoutDetails
                vm.showProgress()
                vm.viewModelScope.launch(block = KickoffCoroutine(vm, summary, null))
            }
            else -> {
                val node = p1 as MarkerNode
                val id = p2 as D8.s_2
                return g0(first as View, second as D8.s_2, node, id)
            }
        }
        // Only kind 0 reaches this return; its dialog and button index are cast but not read.
        return Unit
    }
}

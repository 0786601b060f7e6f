package clicks

import android.view.View
import app.usermanagement.viewmodel.AutoPaySetupViewModel
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment

/**
 * Click lambdas R8 merged by kind. Kind 10: the auto-pay setup screen's action row (layout and
 * text alike) asks for a payment type to add, through the screen's navigation handler.
 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val fragment = target as AutoPaySetupFragment
                fragment.viewModel.sendEffect(AutoPaySetupViewModel.Navigation.SelectPaymentType)
            }
        }
    }
}

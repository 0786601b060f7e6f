/*
 * Handles an alert's action by opening the location settings screen through the host fragment,
 * then removing the alert's view from the home label container, where the view is found by using
 * the alert model itself as its tag.
 */
package app.home.callbacks

import android.view.View
import app.location.LocationManager
import belritec.widget.BelriTecModel
import belritec.widget.BelriTecView
import app.fragment.BaseFragment
import com.soldevex.feature.home.HomeFragment

 class AlertActionListener(
    private val host: BaseFragment,
    private val fragment: HomeFragment
) : BelriTecView.ActionListener {

    override fun onEvent(alert: BelriTecModel) {
        host.startActivity(LocationManager.LOCATION_SETTINGS_INTENT)
        val label = fragment.binding.label
        val view = label.findViewWithTag<View>(alert)
        // If no child carries this alert as its tag, nothing is removed.
        if (view != null) label.removeView(view)
    }
}

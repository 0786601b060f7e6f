package app.activityresult

import checkout.model2.CheckoutEnd
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption

/** The pre-book checkout's monthly option picker (ClickDispatcher kind 0): the option picked becomes the checkout's monthly end. */
class NorvoZaListener(val activity: PreBookCheckoutActivity) : NorvoZaDialog.Listener {
    override fun onSearchTimesSelected(selectedSearchTimes: SearchTimes.HourlyDaily, selectedMonthlyOption: MonthlyOption?) {
        selectedMonthlyOption?.let { activity.viewModel.setEndDateTime(CheckoutEnd.Monthly(it)) }
    }
}

/*
 * Handles the monthly-option popup on the pre-book checkout. A tap on one of two known menu items
 * sets the view model's end to a monthly end, with either a weekdays option or an every-day
 * option. Any other item is left unhandled.
 */
package app.activityresult;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.checkout3.PreBookCheckoutViewModelBase;
import checkout.model2.CheckoutEnd;
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption;

public final class PreBookMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final PreBookCheckoutActivity activity;

    public PreBookMenuItemListener(PreBookCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int defaultCode = BaseCheckoutActivity2.DEFAULT_INT;
        PreBookCheckoutViewModelBase checkoutViewModel = activity.getViewModel();
        int itemId = item.getItemId();
        MonthlyOption option;
        // The item id is compared against two fixed ids: the first maps to Weekdays, the second to
        // Everyday.
        if (itemId == 2131428775) {
            option = new MonthlyOption.Weekdays();
        } else if (itemId == 2131428211) {
            option = new MonthlyOption.Everyday();
        } else {
            // Returning false reports the click as unhandled and leaves the view model unchanged.
            return false;
        }
        // Each accepted tap builds new option and end objects, so choosing the same option again
        // still calls setEndDateTime.
        checkoutViewModel.setEndDateTime(new CheckoutEnd.Monthly(option));
        return true;
    }
}

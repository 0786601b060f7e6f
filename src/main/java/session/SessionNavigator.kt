package session

import android.app.Activity

/**
 * Opens the signed-in driver's own screens from a screen outside the account area (the
 * reservation screen's payments link).
 */
interface SessionNavigator {
    /** Opens the driver's payment methods from [activity]. */
    fun openPayments(activity: Activity)
}

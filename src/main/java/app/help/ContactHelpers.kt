/*
 * Each function takes the activity as its first argument and forwards the rest unchanged to the
 * matching Activity extension.
 */
package app.help

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/**
 * The contact helpers of ContactHelper.kt called as ContactHelper.x(activity, ...), the form the
 * screens and handlers use.
 */
object ContactHelper {
    /**
     * The flag passes through untouched, so the extension alone decides which support number is
     * dialled.
     */
    fun dialSupportPhone(activity: Activity, useUsSupportCenter: Boolean) = activity.dialSupportPhone(useUsSupportCenter)

    fun dialUkPhone(activity: Activity) = activity.dialUkPhone()

    fun openEvChargingHelp(activity: Activity) = activity.openEvChargingHelp()

    fun sendQueryToCustomerService(activity: FragmentActivity, useUsSupportCenter: Boolean) =
        activity.sendQueryToCustomerService(useUsSupportCenter)

    fun setPrivacyAndTermsText(activity: FragmentActivity, txtPrivacyAndTerms: TextView) =
        activity.setPrivacyAndTermsText(txtPrivacyAndTerms)
}

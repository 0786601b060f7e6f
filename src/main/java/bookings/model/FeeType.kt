/*
 * Fee kinds, each tying a string key to a label and icon resource; both insurance fees share an
 * icon, while the total uses another.
 */
package bookings.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.soldevex.jp.R

enum class FeeType(
    val key: String,
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int
) {
    INSURANCE_FEE("insurance_fee", R.string.insurance_fee_label, R.drawable.ic_insurance),
    INSURANCE_PREMIUM_FEE("insurance_premium_fee", R.string.insurance_premium_fee_label, R.drawable.ic_insurance),
    TOTAL_FEE("total_fee", R.string.insurance_total_fee_label, R.drawable.ic_park_now),
}

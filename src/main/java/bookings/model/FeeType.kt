package bookings.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class FeeType(
    val key: String,
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int
) {
    /**
     * The two insurance entries share one icon and differ only in key and name.
     */
    INSURANCE_FEE("insurance_fee", 2132084622, 2131231284),
    INSURANCE_PREMIUM_FEE("insurance_premium_fee", 2132084623, 2131231284),
    TOTAL_FEE("total_fee", 2132084627, 2131231403),
}

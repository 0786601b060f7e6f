package app.checkout.model

import com.soldevex.jp.R

/** The membership badge the checkout shows beside the organisation's name (small form). */
val Client.iconResSmall: Int get() = R.drawable.ic_concession_membership_small

/** The membership badge of the membership card (large form). */
val Client.iconResLarge: Int get() = R.drawable.ic_concession_membership_large

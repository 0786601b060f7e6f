package com.soldevex.feature.checkout.ui.activity

/** Where a sign-in started from a screen leads back to. */
enum class SignUpDestination {
    LOGIN_TO_PRE_BOOK,
}

/** What a screen asks of the sign-in it opens. */
data class SignUpContractModel(val destination: SignUpDestination)

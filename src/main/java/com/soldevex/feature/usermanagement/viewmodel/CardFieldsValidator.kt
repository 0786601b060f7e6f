package com.soldevex.feature.usermanagement.viewmodel

// Consecutive values count as equal, so no new prediction is made, once the number has
// three or more characters, except for the first value that follows a null one.
internal object CardFieldsValidator : (String?, String?) -> Boolean {
    /**
     * Example: "41" then "411" counts as equal, so no new prediction; "411" then "41" does not.
     */
    override operator fun invoke(
        cardType: String?,
        cardNumber: String?,
    ) = (cardType != null || cardNumber == null) && cardNumber?.length ?: 0 >= 3
}

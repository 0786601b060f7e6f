package app.account

/**
 * Maximum length of this brand's card number once formatted; each brand adds a different
 * number of characters on top of its raw maximum length.
 */
internal fun CardBrand.formattedCardNumberMaxLength(): Int = when (this) {
    // Any brand not named here falls to the last branch and gets four extra characters.
    CardBrand.AMERICAN_EXPRESS -> maxCardNumberLength() + 2
    CardBrand.MASTERCARD -> maxCardNumberLength() + 3
    else -> maxCardNumberLength() + 4
}

/*
 * Pairs a URL to open with a flag to move to the next offer.
 */
package com.raltetia.core.compose

data class InternalUrl(val url: String, val moveToNextOffer: Boolean)

/*
 * Holds the fields a card scan yields, each of which may be missing.
 */
package app.usermanagement.viewmodel

data class CardData(val number: String?, val expiry: String?, val name: String?)

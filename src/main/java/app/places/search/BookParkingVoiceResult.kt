/*
 * Holds the search result a voice booking confirmed, with its selected index.
 */
package app.places.search

import app.providers2.SearchResultItem

data class BookParkingVoiceResult(val model: SearchResultItem, val selectedIndex: Int = 0)

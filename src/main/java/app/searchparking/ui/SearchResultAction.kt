package app.searchparking.ui

import app.providers2.SearchResultItem

/** What a tap on a search result card asks for, with the result it was made on. */
sealed class SearchResultAction {
    abstract val item: SearchResultItem

    /** The card itself: show the result's details. */
    data class Details(override val item: SearchResultItem) : SearchResultAction()

    /** Directions to the result. */
    data class Directions(override val item: SearchResultItem) : SearchResultAction()

    /** Pay for a drive-up result now. */
    data class ReserveDriveUp(override val item: SearchResultItem) : SearchResultAction()

    /** Reserve the result through the payments flow. */
    data class PaymentsReserve(override val item: SearchResultItem) : SearchResultAction()
}

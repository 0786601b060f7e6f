package app.consent.wall

/**
 * One page of the consent wall: the consent's title resource, its HTML text (intro, body and
 * footer joined), and the button text as a string resource with an optional resource format
 * argument.
 */
data class ConsentWallItem(
    val titleRes: Int,
    val descriptionHtml: String,
    val subtitle: Pair<Int, Int?>,
)

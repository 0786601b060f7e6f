package checkout2

/**
 * Defaults give an empty, non-clickable info banner that still shows its type icon.
 */
data class CheckoutBannerUiState(
    val type: BannerType = BannerType.INFO,
    val message: CharSequence = "",
    val isClickable: Boolean = false,
    val showTypeIcon: Boolean = true,
    /** Drawn with rounded corners (a banner standing on its own rather than inside a card). */
    val roundedCorners: Boolean = false,
    /** Whether the user may dismiss the banner. */
    val isDismissible: Boolean = true,
    /** Shown inline under a row (a date row's error) rather than as a page banner. */
    val isInline: Boolean = false,
) {
    enum class BannerType {
        INFO,
        SUCCESS,
        ERROR
    }
}

package checkout2

/**
 * Defaults give an empty, non-clickable info banner that still shows its type icon.
 */
data class CheckoutBannerUiState(
    val type: BannerType = BannerType.INFO,
    val message: CharSequence = "",
    val isClickable: Boolean = false,
    val showTypeIcon: Boolean = true
) {
    enum class BannerType {
        INFO,
        SUCCESS,
        ERROR
    }
}

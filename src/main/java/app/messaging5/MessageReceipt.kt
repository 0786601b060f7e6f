package app.messaging5

/**
 * equals still compares only label and icon, so the constant term keeps hashCode consistent with
 * it.
 */
data class MessageReceipt(
    val label: String,
    val icon: BackgroundStyle,
) {
    // Receipts are never animated, so shouldAnimateReceipt is always false.
    override fun hashCode(): Int = (label.hashCode() * 31 + icon.hashCode()) * 31 + false.hashCode()

    override fun toString(): String = "MessageReceipt(label=$label, icon=$icon, shouldAnimateReceipt=false)"
}

package explanation

/**
 * The explanation a consent sheet shows under its voice indicator; [explanatoryText] is null when
 * the consent has none, and the sheet then shows an empty label.
 */
data class ConsentExplanation(val explanatoryText: String?)

package app.ui5

// The option id is always the same menu item id, only the title varies
class ContextualMenuOption(
    val optionTitle: String
) {

    /**
     * Only the title is compared, because every option shares one id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextualMenuOption) return false
        return optionTitle == other.optionTitle
    }

    /**
     * The constant id term is the same for every option, so equal titles always give equal hashes.
     */
    override fun hashCode(): Int = 2131429943.hashCode() * 31 + optionTitle.hashCode()

    override fun toString(): String = "ContextualMenuOption(optionId=2131429943, optionTitle=$optionTitle)"
}

package app.account

/**
 * The billing country chosen in the add-card form's spinner; the spinner lists every Country, its
 * name shown with underscores as spaces.
 */
typealias AccountType = Country

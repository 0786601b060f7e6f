package paymentrepo

/**
 * A fault in data a repository was handed (for example payment details without a postcode); it is
 * logged to the crash reports, not thrown to the user.
 */
class RepositoryException(message: String) : Exception(message)

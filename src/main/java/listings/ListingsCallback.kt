package listings

/**
 * Result callback of a listings lookup: the listings found (empty when none) and the failure, or
 * null when the lookup succeeded.
 */
typealias ListingsCallback = (List<*>, Throwable?) -> Unit

package expiry

/**
 * Expiring data that also carries an integer key.
 */
interface ExpiringKeyedData<T> : ExpiringData<T> {
    val key: Int
}

/*
 * Wraps a value with an optional expiry. validData returns it only before that time, and a null
 * expiry counts as expired.
 */
package expiry

import org.joda.time.DateTime

interface ExpiringData<T> {
    val data: T
    val expiry: DateTime?

    val isExpired: Boolean
        get() = expiry?.let {
            it.isBeforeNow
        } ?: true

    fun validData(): T? {
        return if(!isExpired) {
            data
        } else {
            null
        }
    }
}

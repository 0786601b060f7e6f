/*
 * Exposes the recent bookings store's read() as an internal suspending extension.
 */
package bookings.cache

internal suspend fun RecentBookingsCacheStore.cacheEntryContinuation() = read()

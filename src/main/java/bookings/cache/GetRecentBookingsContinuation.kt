/*
 * Deletes the recent bookings file from the store's storage.
 */
package bookings.cache

import app.storage2.remove

internal suspend fun RecentBookingsCacheStore.getRecentBookingsContinuation() {
    storage.remove("file_recent_bookings")
}

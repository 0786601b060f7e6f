package calreno

/**
 * The screen a drive-up selection was reached from; logDriveUpReferrer maps each one to its
 * referrer string.
 */
enum class AnalyticsScreen {
    SEARCH,
    KEYPAD,
    GEOFENCE,
    PARK_AGAIN,
}

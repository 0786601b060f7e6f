package analytics

/**
 * The crash reports (Firebase Crashlytics) that the analytics tracker reports the user to; the
 * tracker reaches the SDK through FirebaseCrashlytics.getInstance().
 */
class Crashlytics

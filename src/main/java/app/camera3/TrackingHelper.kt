package app.camera3

/**
 * The tracking helper the sign-in screen holds next to its analytics tracker. The screen calls
 * nothing on it; the analytics themselves go through [AnalyticsTracker].
 */
interface TrackingHelper

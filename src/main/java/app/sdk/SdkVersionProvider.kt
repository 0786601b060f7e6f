package app.sdk

/**
 * Interface for providing SDK version information.
 */
interface SdkVersionProvider {
    /**
     * Platform API level as an integer; lets callers depend on this interface rather than on Build
     * directly.
     */
    val sdkVersion: Int
}

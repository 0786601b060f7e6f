/*
 * Reads the running device's API level from Build.VERSION.SDK_INT on each access.
 */
package app.sdk

import android.os.Build

/**
 * Android-specific implementation of SdkVersionProvider.
 */
class AndroidSdkVersionProvider : SdkVersionProvider {
    override val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}

/*
 * Implements CamcorderProfileSource by passing each camera id and quality straight to
 * CamcorderProfile, with no caching or checks of its own.
 */
package app.launcher

import android.media.CamcorderProfile
import camera.CamcorderProfileSource

// Delegates to the platform CamcorderProfile API.
class CamcorderProfileProvider : CamcorderProfileSource {
    override fun hasProfile(cameraId: Int, quality: Int): Boolean =
        CamcorderProfile.hasProfile(cameraId, quality)

    override fun get(cameraId: Int, quality: Int): CamcorderProfile =
        CamcorderProfile.get(cameraId, quality)

    companion object {
        const val defaultQuality = 0
    }
}

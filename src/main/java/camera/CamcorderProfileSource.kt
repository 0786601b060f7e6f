package camera

import android.media.CamcorderProfile

/**
 * Where the camcorder profiles of the device's cameras come from, so that they can be looked up
 * through something other than the static platform API.
 */
interface CamcorderProfileSource {
    fun hasProfile(cameraId: Int, quality: Int): Boolean

    fun get(cameraId: Int, quality: Int): CamcorderProfile
}

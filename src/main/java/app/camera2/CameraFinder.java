/*
 * Picks a camera index. A non-negative request is returned only if it is in range, and otherwise
 * gives -1. A negative request takes the first camera whose facing is 0 and falls back to 0. With
 * no cameras the method logs a warning and returns -1.
 */
package app.camera2;

import android.hardware.Camera;
import android.util.Log;

public final class CameraFinder {
    public static int findCameraId(int cameraIdRequested) {
        int cameras = Camera.getNumberOfCameras();
        if (cameras == 0) {
            Log.w("Jb.a", "No cameras!");
            return -1;
        }
        boolean explicitCamera = cameraIdRequested >= 0;
        if (!explicitCamera) {
            int i = 0;
            while (i < cameras) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == 0) {
                    break;
                } else {
                    i++;
                }
            }
            // If no camera has facing 0, i ends equal to the count and the range check fails. For
            // example, two cameras that both face 1 give i = 2, and this path returns 0.
            cameraIdRequested = i;
        }
        if (cameraIdRequested < cameras) {
            return cameraIdRequested;
        }
        if (explicitCamera) {
            return -1;
        }
        return 0;
    }
}

package app.format

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.fragment.BaseFragment
import app.scan.PermissionDialogBuilder

class CameraPermissionRequester(
    val fragment: BaseFragment
) {
    /**
     * The builder uses request code 9876 and the permission prompt uses 9877.
     */
    fun requestCameraPermission() {
        val fragment = this.fragment
        // Start the builder when the camera may be used, otherwise ask for the permission first
        if (ContextCompat.checkSelfPermission(
                fragment.requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            PermissionDialogBuilder(fragment.activity).apply {
                this.fragment = fragment
                requestCode = 9876
                show()
            }
        } else {
            // Nothing is shown in this call; the answer arrives through the fragment's permission
            // result callback.
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 9877)
        }
    }
}

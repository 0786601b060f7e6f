package app.format

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.fragment.BaseFragment
import com.google.zxing.integration.android.IntentIntegrator

class CameraPermissionRequester(
    val fragment: BaseFragment
) {
    /**
     * The barcode scan uses request code 9876 and the permission prompt uses 9877.
     */
    fun requestCameraPermission() {
        val fragment = this.fragment
        // Start the scan when the camera may be used, otherwise ask for the permission first
        if (ContextCompat.checkSelfPermission(
                fragment.requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            IntentIntegrator.forSupportFragment(fragment).apply {
                setRequestCode(9876)
                initiateScan()
            }
        } else {
            // Nothing is shown in this call; the answer arrives through the fragment's permission
            // result callback.
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 9877)
        }
    }
}

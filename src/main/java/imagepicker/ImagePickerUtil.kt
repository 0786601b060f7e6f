package imagepicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat

/** Picks an image from the device's gallery: the permission it needs, the pick intent and the picked image. */
class ImagePickerUtil(val context: Context) {

    /** The image of the last successful pick; null before one and after a cancelled pick. */
    var imageUri: Uri? = null
        private set

    /** The permissions reading the gallery needs that are not granted yet (empty when none). */
    fun missingPermissions(): Array<String> {
        val needed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        return arrayOf(needed).filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }.toTypedArray()
    }

    fun createPickImageIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")

    fun handleActivityResult(intent: Intent?, resultCode: Int) {
        imageUri = if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}

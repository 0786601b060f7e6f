/*
 * Builds a Graph API POST to me/staging_resources that uploads one image, without executing it.
 * The scheme of the image Uri decides how the upload body is made. A file Uri is opened as a
 * read-only ParcelFileDescriptor, a content Uri is passed through as is, and any other scheme is
 * rejected.
 */
package app.facebook.staging

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import app.graph.RequestCallback
import app.http.RequestMethod
import com.facebook.FacebookException
import com.facebook.AccessToken
import com.facebook.GraphRequest
import java.io.File
import java.io.FileNotFoundException

object StagingResourceUtils {

    /**
     * Builds a POST request that uploads the image at [imageUri] (a file:// or content:// Uri)
     * to the staging resources.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: RequestCallback?,
    ): GraphRequest {
        val path = imageUri.path
        val imageBody: GraphRequest.f_3<*>
        // Scheme matching ignores case. A file Uri with a null path falls through to the content
        // check and, failing that, to the exception.
        if (ContentResolver.SCHEME_FILE.equals(imageUri.scheme, ignoreCase = true) && path != null) {
            val file = File(path)
            // Opening throws FileNotFoundException for a missing or unreadable file, which the
            // method declares; the descriptor is handed to the body and not closed here.
            val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            imageBody = GraphRequest.f_3(pfd)
        } else if (ContentResolver.SCHEME_CONTENT.equals(imageUri.scheme, ignoreCase = true)) {
            imageBody = GraphRequest.f_3(imageUri)
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
        val parameters = Bundle(1)
        parameters.putParcelable("file", imageBody)

        val requestBuilder =
            GraphRequest(accessToken, "me/staging_resources", parameters, RequestMethod.POST, callback)
        return requestBuilder
    }
}

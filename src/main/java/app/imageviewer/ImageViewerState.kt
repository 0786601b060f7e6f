/*
 * Immutable image viewer inputs. Every field is optional, and title defaults to an empty string,
 * not null.
 */
package app.imageviewer

import android.net.Uri

data class ImageViewerState(
  val uri: String? = null,
  val title: String? = "",
  val description: String? = null,
  val logo: Uri? = null,
  val toolbarColor: Int? = null,
  val statusBarColor: Int? = null,
  val authorizationToken: String? = null,
)

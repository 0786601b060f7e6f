package app.avatar

import android.net.Uri

/**
 * By default the avatar has no image and no background, animates and is unmasked.
 */
data class AvatarImageState(
    val uri: Uri? = null,
    val shouldAnimate: Boolean = true,
    // Dimension resource id of the avatar size.
    val avatarSize: Int = 2131166408,
    val backgroundColor: Int? = null,
    val mask: AvatarShape = AvatarShape.NONE,
    val showStrokedBorder: Boolean = false,
    val borderColor: Int? = null,
    // Drawable resource id shown until the image loads.
    val placeholder: Int? = null,
)

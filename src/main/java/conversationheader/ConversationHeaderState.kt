/*
 * Plain data for the header; every field has a default, so ConversationHeaderState() has empty
 * texts and null image and colors.
 */
package conversationheader

import android.net.Uri

public data class ConversationHeaderState(
    val title: String = "",
    val description: String? = null,
    val imageUrl: Uri? = null,
    val accessibilityTitle: String = "",
    val backgroundColor: Int? = null,
    val statusBarColor: Int? = null,
    val titleColor: Int? = null,
    val backButtonColor: Int? = null,
)

/*
 * Names the general notification channel by its fixed id and label string resource.
 */
package app.messaging4

import com.soldevex.jp.R

object GeneralChannel : LocalizedText {
    override val id: String
        get() = "jp_general_channel_v1"
    override val resourceId: Int
        get() = R.string.notification_channel_general_name
}

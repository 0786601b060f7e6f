/*
 * Names the customer support notification channel by a fixed id and a label string resource.
 */
package app.messaging4

import com.soldevex.jp.R

object CustomerSupportChannel : LocalizedText {
    override val id: String
        get() = "jp_customer_support_channel_v1"
    override val resourceId: Int
        get() = R.string.notification_channel_customer_support_name
}

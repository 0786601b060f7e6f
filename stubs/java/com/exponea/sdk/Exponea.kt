// Stand-in for the customer-engagement push SDK's facade (no registry serves that SDK): it claims
// the pushes that its own platform sent and keeps the latest push token; events and customer
// identities are accepted and sent nowhere. Only the members the app's code uses.
package com.exponea.sdk

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.PropertiesList
import com.exponea.sdk.view.ContentBlockCarouselView
import com.exponea.sdk.view.InAppContentBlockPlaceholderView

object Exponea {
    /** The last token handed over by the app; empty when the app cleared it. */
    var pushToken: String? = null
        private set

    /**
     * True when the message came from the SDK's platform (its data carries source
     * "xnpe_platform"); this stand-in then takes it without posting a notification.
     */
    fun handleRemoteMessage(
        applicationContext: Context,
        messageData: Map<String, String>?,
        manager: NotificationManager,
        showNotification: Boolean = true,
    ): Boolean = messageData?.get("source") == "xnpe_platform"

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }

    /**
     * True when the intent opened one of the platform's campaign links (its URL carries the
     * platform's campaign parameter "xnpe_cmp"); this stand-in records nothing.
     */
    fun handleCampaignIntent(intent: Intent?, appContext: Context): Boolean =
        intent?.data?.getQueryParameter("xnpe_cmp") != null

    /** The customer the following events belong to; null while anonymous. */
    var customerIds: CustomerIds? = null
        private set

    fun trackEvent(properties: PropertiesList, timestamp: Double? = null, eventType: String?) {}

    fun flushData() {}

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        this.customerIds = customerIds
    }

    /** Detaches the customer: later events are anonymous. */
    fun anonymize() {
        customerIds = null
    }

    /** A placeholder view for the content blocks of [placeholderId]. */
    fun getInAppContentBlocksPlaceholder(
        placeholderId: String,
        context: Context,
    ): InAppContentBlockPlaceholderView? = InAppContentBlockPlaceholderView(context, placeholderId)

    /** A carousel view for the content blocks of [placeholderId]. */
    fun getInAppContentBlocksCarousel(
        context: Context,
        placeholderId: String,
    ): ContentBlockCarouselView? = ContentBlockCarouselView(context, placeholderId)
}

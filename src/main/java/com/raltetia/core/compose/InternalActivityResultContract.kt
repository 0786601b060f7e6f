/*
 * Opens an InternalUrl in a Custom Tab and reports on return whether to move to the next offer.
 */
package com.raltetia.core.compose

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent
import offer.event.UiEvent

internal class InternalActivityResultContract(
    private val onError: (UiEvent.UrlError) -> Unit
) : ActivityResultContract<InternalUrl, Boolean>() {

    /**
     * Set in createIntent and returned by parseResult regardless of result code, so the result
     * reflects the last launched URL's flag.
     */
    var moveToNextOffer: Boolean = false

    override fun createIntent(context: Context, input: InternalUrl): Intent {
        return CustomTabsIntent.Builder().build().intent.apply {
            try {
                data = Uri.parse(input.url)
                moveToNextOffer = input.moveToNextOffer
            } catch (ex: Exception) {
                onError(UiEvent.UrlError(ex, input.moveToNextOffer))
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return moveToNextOffer
    }
}

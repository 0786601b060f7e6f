/*
 * Builds a Custom Tabs intent for the requested URL and reports the request's showTitle flag as
 * the result. The flag is kept in a mutable field, so parseResult returns whatever the last
 * createIntent call stored on this instance. A URL that fails to convert goes to onResult, and the
 * intent is still returned without data.
 */
package com.raltetia.core.compose

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import jh.CustomTabRequest
import uh.CustomTabResult

class CustomTabActivityResultContract(
    val onResult: (CustomTabResult.CustomTabError) -> Unit
) : ActivityResultContract<CustomTabRequest, Boolean>() {

    var showTitle = false

    override fun createIntent(context: Context, input: CustomTabRequest): Intent {
        val intent = CustomTabsIntent.Builder().build().intent
        try {
            intent.data = input.url.toUri()
            showTitle = input.showTitle
        } catch (exception: Exception) {
            onResult(CustomTabResult.CustomTabError(exception))
        }

        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // resultCode and intent are ignored.
        return showTitle
    }
}

// Stand-in for the customer-engagement SDK's logger (no registry serves that SDK): debug lines go
// to the platform log under the caller's tag.
package com.exponea.sdk.util

import android.util.Log

object Logger {
    fun d(parent: Any, message: String) {
        Log.d(parent as? String ?: parent.javaClass.simpleName, message)
    }
}

// Stand-in for Firebase Analytics (no registry here serves it, and its server cannot be reached
// from here): events and the user id are accepted and sent nowhere. Only the members the app calls.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {}

    fun setUserId(id: String?) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

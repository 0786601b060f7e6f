package com.soldevex.feature.checkout.ui.activity

/** The navigation requests the pre-book checkout's view model sends to its screen. */
sealed interface PreBookRouterCallbacks {
    /** The driver has to sign in before going on. */
    object LoginRequested : PreBookRouterCallbacks
}

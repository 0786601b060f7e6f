// Stand-in for the support SDK's entry point (no registry serves that library, and its screens
// can't run here): it keeps the user it is given, and show() opens nothing. Only what the app's
// code uses.
package managers

import android.app.Activity

open class SupportSdk {
    private var currentUser: Any? = null

    /** The help-centre articles (the FAQ list). */
    open val helpCenterProvider: zendesk.support.HelpCenterProvider = zendesk.support.HelpCenterProvider()

    open fun setUser(user: Any?) {
        currentUser = user
    }

    open fun show(activity: Activity, screen: SupportScreen) {
    }
}

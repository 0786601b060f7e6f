package app.events

import consent.ui.BaseConsentBottomSheet

/**
 * One class for several small observer lambdas: [kind] picks the body, [target] is the captured
 * receiver.
 */
class EventDispatchFunction(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A consent sheet's exchange ended without an answer: close the sheet. Its onDismiss
            // then reports the cancel, since no result was given.
            else -> if (value == true) (target as BaseConsentBottomSheet<*>).dismiss()
        }
    }
}

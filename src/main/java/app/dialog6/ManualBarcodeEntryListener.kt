package app.dialog6

import app.manualentry.ManualEntryController

/**
 * What the manual barcode entry does with the code the user typed (the screen that opened it
 * receives the code); null when nobody listens.
 */
var ManualBarcodeEntryFragment.listener: ((String?) -> Unit)?
    get() = manualEntryController?.callback?.let { callback -> { code: String? -> if (code != null) callback(code) } }
    set(value) {
        manualEntryController = value?.let { ManualEntryController(this) { code -> it(code) } }
    }

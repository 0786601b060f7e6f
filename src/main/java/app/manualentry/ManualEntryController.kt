package app.manualentry

/**
 * Links a manual barcode entry sheet to the scanner screen that opened it: [owner] is that screen's
 * camera permission requester (asked again when the user goes back to scanning), [callback] takes
 * the code the user typed.
 */
class ManualEntryController(
    val owner: Any?,
    val callback: ((String) -> Unit)?,
)

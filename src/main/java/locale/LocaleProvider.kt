package locale

import java.util.Locale

/**
 * The locale the messaging code formats dates and tags requests with: the device's default,
 * read on every access so that a change of the system language reaches the next caller.
 */
open class LocaleProvider {
    open val locale: Locale
        get() = Locale.getDefault()
}

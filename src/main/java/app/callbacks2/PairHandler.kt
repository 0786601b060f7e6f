/*
 * A two-argument callable that ignores both arguments and marks the first consent in the list as
 * true in the map.
 */
package app.callbacks2

import android.content.DialogInterface
import app.booking3.ConsentInfo
import kotlin.jvm.internal.CallableReference
@Suppress("UNCHECKED_CAST")
class PairHandler(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : Function2<Any?, Any?, Any?> {
    constructor(primary: Any?, reference: CallableReference, flags: Int, kind: Int) :
        this(kind, primary, reference)

    /**
     * Throws if the list is empty, and overwrites any entry already stored for that consent.
     */
    override operator fun invoke(chip: Any?, isChecked: Any?): Any? = when (kind) {
        // Dialog button: marks the first consent as accepted
        else -> {
            (primary as List<ConsentInfo>)[0].let {
                (secondary as HashMap<ConsentInfo, Boolean>)[it] = true
            }
            Unit
        }
    }
}

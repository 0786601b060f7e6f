/*
 * Runs one of four composables from stored arguments when called with a Composer, and arity picks
 * which one. The general constructor takes arity directly, while the NavController constructor
 * fixes it at 0 for the nav host. model, content and callback are cast at call time to the types
 * that branch needs, so a mismatch with arity fails with ClassCastException.
 */
package app.dialog

import com.soldevex.domain.place.PlaceItem
import place.PlaceItemCard
import androidx.navigation.NavController
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-invokes one of several composables with the captured arguments and the given composer.
 */
class ComposableInvoker : (Any?, Any?) -> Any? {
    /**
     * 0 selects the nav host, 1 and 2 the two other composables, and any other value
     * PlaceItemCard.
     */
    @JvmField
    val arity: Int

    @JvmField
    val model: Any?

    @JvmField
    val content: Any?

    @JvmField
    val callback: nl.h_2

    constructor(model: Any?, content: Any?, callback: nl.h_2, changed: Int, arity: Int) {
        this.arity = arity
        this.model = model
        this.content = content
        this.callback = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        when (arity) {
            0 -> {
                // The changed flags come from updateChangedFlags and not from p2, which is never read.
                val changed = updateChangedFlags(9)
                NavHostLayout.navHost(
                    model as NavController,
                    content as androidx.compose.ui.Modifier,
                    callback as (Any?) -> Any?,
                    composer,
                    changed,
                )
            }
            1 -> {
                // Every branch except 0 passes 1 through updateChangedFlags; the nav host branch
                // passes 9.
                val changed = updateChangedFlags(1)
                Mh.j.c(
                    model as Mh.n_2.b_2,
                    content as (Any?, Any?) -> Any?,
                    callback as (Any?) -> Any?,
                    composer,
                    changed,
                )
            }
            2 -> {
                val changed = updateChangedFlags(1)
                Oh.q_2.a(model as Ph.x_2, content as ze.a_2, callback as (Any?) -> Any?, composer, changed)
            }
            else -> {
                val changed = updateChangedFlags(1)
                PlaceItemCard.placeItemCard(
                    model as PlaceItem,
                    content as (Any?, Any?) -> Any?,
                    callback as () -> Any?,
                    composer,
                    changed,
                )
            }
        }
        // Unit is returned whichever branch runs.
        return Unit
    }

    /**
     * Used for the nav host; callback is cast to s_2 before it is stored, so a function of another
     * type fails here.
     */
    constructor(model: NavController, content: androidx.compose.ui.Modifier, callback: (Any?) -> Any?, changed: Int) {
        arity = 0
        this.model = model
        this.content = content
        this.callback = callback as kotlin.jvm.internal.s_2
    }
}

/*
 * Builds a modifier inside composition that draws with the current selection handle color. The
 * draw lambda is cached in the composer and rebuilt only when that color changes.
 * ShadowPainter.shadowBox passes this object to composed().
 */
package app.callbacks

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import selection.SelectionColorDefaults
import selection.SelectionColors
import androidx.compose.ui.draw.drawWithCache

object DrawModifierFactory : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val d = modifierArg as Modifier; val m = composerArg as Composer; (changedArg as Number).toInt()
        m.startReplaceGroup(-2126899193)
        val l = (m.consume(SelectionColorDefaults.local) as SelectionColors).handleColor
        val d2 = Modifier
        val d3 = m.changed(l)
        var func = m.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the first composition always
        // creates the lambda.
        if (d3 || func === Composer.Empty) {
            func = DrawLambda(l)
            m.updateRememberedValue(func)
        }
        val result = d.then(d2.drawWithCache(func as Function1<Any?, Any?>))
        m.endReplaceGroup()
        return result
    }
}

/*
 * Composes two drawable elements. drawShadow shows content in a popup anchored at TopMiddle of a
 * handle position, and shadowBox draws a fixed-size empty box through DrawModifierFactory. Both
 * open a restartable group and skip the body when the change flags show nothing new and the
 * composer is skipping. Both then register a restart block that reruns them.
 */
package app.callbacks

import androidx.compose.ui.Modifier
import boxes.EmptyBox
import composablelambda.ComposableLambdas
import inspection.Inspectors
import placement.ReferencePoint
import androidx.compose.runtime.Composer
import selection.HandlePopups
import selection.HandlePosition
import semantics.SemanticsModifiers
import androidx.compose.foundation.layout.size
import androidx.compose.ui.composed

object ShadowPainter {
    const val shadowRadius = 25f
    /**
     * With these values this is 50 / 2.4142137, about 20.71; shadowBox uses it as the width and
     * shadowRadius as the height.
     */
    const val shadowOffset = 2 * shadowRadius / 2.4142137f

    fun drawShadow(shape: HandlePosition, modifier: Modifier, elevation: Long, composer: Composer?, changed: Int) {
        var currentElevation = elevation
        val m = composer!!.startRestartGroup(1776202187)
        val i2 = (if (m.changed(shape)) 4 else 2) or changed or (if (m.changed(modifier)) 32 else 16) or 0x80
        if (((i2 and 0x93) != 146 || !m.skipping)) {
            m.startDefaults()
            val i4: Int
            // The passed elevation is kept only when bit 1 of changed is set and the defaults are
            // still valid; in every other case it is overwritten below.
            if ((changed and 1) != 0 && !m.defaultsInvalid()) {
                m.skipToGroupEnd()
                i4 = i2 and 0x380.inv()
            } else {
                i4 = i2 and 0x380.inv()
                // Packed value with both halves unspecified
                currentElevation = 9205357640488583168L
            }
            m.endDefaults()
            val i5 = i4 and 0xe
            val z = i5 == 4
            var func = m.rememberedValue()
            // The semantics lambda is rebuilt when the shape's flag bits equal 4 or when nothing
            // has been remembered yet.
            if (z || func === Composer.Empty) {
                func = SemanticsBlock(0, shape)
                m.updateRememberedValue(func)
            }
            val semanticsModifier = SemanticsModifiers.withSemantics(modifier, false, func as Function1<Any?, Any?>)
            HandlePopups.show(
                shape,
                ReferencePoint.TopMiddle,
                ComposableLambdas.remember(-1653527038, HandleContent(currentElevation, semanticsModifier), m),
                m,
                i5 or 0x1b0
            )
        } else {
            m.skipToGroupEnd()
        }
        val q = m.endRestartGroup()
        // endRestartGroup returns null when no restart scope is needed; otherwise the block reruns
        // drawShadow with the elevation as it stands after any reset.
        if (q != null) {
            q.block = ShadowDrawBlock(shape, modifier, currentElevation, changed)
        }
    }

    fun shadowBox(modifier: Modifier, shadowElevation: Int, composer: Composer, defaults: Int) {
        var currentModifier = modifier
        val m = composer.startRestartGroup(694251107)
        val i2 = defaults and 1
        // Bit 1 of defaults means no modifier was supplied, so Modifier replaces it below.
        val i3 = if (i2 != 0) shadowElevation or 6 else (if (m.changed(currentModifier)) 4 else 2) or shadowElevation
        if (((i3 and 3) != 2 || !m.skipping)) {
            if (i2 != 0) {
                currentModifier = Modifier
            }
            val d = currentModifier.size(shadowOffset, shadowRadius)
            val factory = DrawModifierFactory
            EmptyBox.show(m, d.composed(Inspectors.noInspectorInfo, factory))
        } else {
            m.skipToGroupEnd()
        }
        val q = m.endRestartGroup()
        if (q != null) {
            q.block = ShadowBoxBlock(currentModifier, shadowElevation, defaults)
        }
    }
}

/*
 * Draws context-menu icons in Compose. renderIcon turns an Icon into a Drawable using the
 * composition's Context, remembers it across recompositions, and hands it to renderDrawable, which
 * draws it behind a box of the menu's icon size. Each function opens a restart group and, on
 * ending it, installs a block that calls itself again with the same arguments, so recomposition
 * can rerun just that function.
 */
package app.textselection.contextmenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.booking.DispatchFunction2A
import app.callbacks.CallbackDispatcher3
import app.ui.dimens.ContextMenuSpec
import boxlayout.BoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.drawBehind

object IconRenderer {

    fun renderIcon(icon: Icon, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(2116504409)
        // Dirty gets 0x4 when the icon instance changed and 0x2 when it did not, merged with the
        // caller's flags.
        val dirty = (if (restartComposer.changedInstance(icon)) 0x4 else 0x2) or changed
        if ((dirty and 0x13 != 0x12 || !restartComposer.skipping)
        ) {
            val context = restartComposer.consume(AndroidCompositionLocals_androidKt.b_5) as Context
            // The drawable is loaded again when either the icon or the context changed, or when
            // nothing has been remembered yet.
            val isLazy = restartComposer.changed(icon) or restartComposer.changed(context)
            var item: Any? = restartComposer.rememberedValue()
            if (isLazy || item == Composer.Empty) {
                item = icon.loadDrawable(context)
                restartComposer.updateRememberedValue(item)
            }
            val drawable = item as Drawable?
            if (drawable == null) {
                val scope = restartComposer.endRestartGroup()
                if (scope != null) {
                    scope.block = SwitchingAction(changed, 0, this, icon)
                }
                return  // drawable == null — do not render
            }
            // A fixed 0x30 is passed rather than dirty, so the caller's changed state is not
            // forwarded.
            renderDrawable(drawable, restartComposer, 0x30)
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.block = DispatchFunction2A(this, icon, changed)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun renderDrawable(drawable: Drawable, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(257732500)
        val dirty = (if (restartComposer.changedInstance(drawable)) 0x4 else 0x2) or changed
        // Only the low two bits are tested here, unlike the 0x13 mask in renderIcon.
        if ((dirty and 0x3 != 0x2 || !restartComposer.skipping)
        ) {
            val iconModifier = androidx.compose.ui.Modifier.size(ContextMenuSpec.iconSize)
            val invalid = restartComposer.changedInstance(drawable)
            var drawBlock: Any? = restartComposer.rememberedValue()
            // The draw block is rebuilt only when the drawable instance changes, so the same
            // lambda is reused across recompositions.
            if (invalid || drawBlock == Composer.Empty) {
                drawBlock = CallbackDispatcher3(4, drawable)
                restartComposer.updateRememberedValue(drawBlock)
            }
            BoxMeasurePolicy.render(
                iconModifier.drawBehind(drawBlock as Function1<Any?, Unit>),
                restartComposer,
                0
            )
        } else {
            restartComposer.skipToGroupEnd()
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            scope.block = ContextMenuDispatchFunction(changed, 0x1, this, drawable)
        }
    }
}

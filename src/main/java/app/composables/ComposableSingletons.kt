/*
 * Holds two composable lambdas in static fields so the same instances are reused:
 * revealSwipeLambda runs RevealSwipeContent and deleteIconLambda runs DeleteIconContent. Each
 * content object reads its change flags and either skips to the group end or emits UI.
 * RevealSwipeContent hands the scope's modifier, the shape, a color from T_2.a and the caller's
 * content to Z_2.a. DeleteIconContent draws the resource from O1.c_2.a, tinted white and described
 * as "Delete".
 */
package app.composables

import S0.D2_2
import S0.T_2
import S0.Z_2
import androidx.compose.ui.Modifier
import theme.AppColors

object ComposableSingletons {
    @JvmField
    val revealSwipeLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(-1067305141, false, RevealSwipeContent)

    @JvmField
    val deleteIconLambda: androidx.compose.runtime.internal.ComposableLambdaImpl = androidx.compose.runtime.internal.ComposableLambdaImpl(-1063193323, false, DeleteIconContent)

    object RevealSwipeContent : kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, Any?> {

        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: Any?, shape: Any?, content: Any?, composer: Any?, changed: Any?): Any {
            val swipeScope = scope as s0.h_2
            val cardShape = shape as androidx.compose.ui.graphics.Shape
            val cardContent = content as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
            val group = composer as androidx.compose.runtime.Composer
            val flags = (changed as Number).toInt()
            // Each argument has its own flag field: scope in 0x6, shape in 0x30 and content in
            // 0x180. When a field is zero, the composer is asked: 4, 32 or 256 means changed,
            // while 2, 16 or 128 means same.
            var dirty = if ((flags and 6) == 0) {
                (if (group.changed(swipeScope)) 4 else 2) or flags
            } else {
                flags
            }
            if ((flags and 0x30) == 0) {
                dirty = dirty or (if (group.changed(cardShape)) 32 else 16)
            }
            if ((flags and 0x180) == 0) {
                dirty = dirty or (if (group.changedInstance(cardContent)) 256 else 128)
            }
            // 1170 = 2+16+128+1024, so skipping needs all three same-bits and bit 1024 set, with
            // bit 0 clear.
            if ((dirty and 0x493) == 1170 && group.skipping) {
                group.skipToGroupEnd()
            } else {
                // The shape field is passed in place through 0x70, and the content field is
                // shifted up 9 bits; for example, 256 shl 9 = 131072, which lies inside 0x70000.
                Z_2.a(
                    swipeScope.b(Modifier.Companion),
                    cardShape,
                    T_2.a(0L, AppColors.swipeCardContent, group, 48, 13),
                    null,
                    null,
                    cardContent,
                    group,
                    (dirty and 0x70) or ((dirty shl 9) and 0x70000),
                    24
                )
            }
            return Unit
        }
    }

    object DeleteIconContent : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
            scope as s0.h_2
            val group = composer as androidx.compose.runtime.Composer
            val flags = (changed as Number).toInt()
            // Masks with 0x11 and compares with 16, so skipping needs bit 4 set and bit 0 clear.
            if ((flags and 0x11) == 16 && group.skipping) {
                group.skipToGroupEnd()
            } else {
                D2_2.a(O1.c_2.a(2131231435, group, 0), "Delete", null, androidx.compose.ui.graphics.Color.White, group, 3120, 4)
            }
            return Unit
        }
    }
}

package app.composables

import S0.D5_2
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import androidx.compose.ui.materialize

/**
 * Column with a heading, a subheading and a caption.
 */
class HeaderContent(
    val heading: String,
    val subheading: String,
    val caption: String,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(
        composerArg: Any?,
        p2: Any?,
    ): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        val n = (p2 as Number).toInt()
        // Draws unless the low two bits of n equal 2 and composer.skipping holds.
        if ((n and 3) != 2 ||
            !composer.skipping
        ) {
            val arrangement = androidx.compose.foundation.layout.Arrangement.g(Dimens.itemSpacing)
            val modifierCompanion = androidx.compose.ui.Modifier
            val measurePolicy = s0.p0_2.a(arrangement, androidx.compose.ui.Alignment.Companion.j, composer, 6)
            val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
            val m = composer.currentCompositionLocalMap
            val modifierNodeElement = composer.materialize(modifierCompanion)
            val factory = androidx.compose.ui.node.ComposeUiNode.Companion.b_5
            // This throws before composer.startReusableNode(), so nothing is begun when composer.applier is null.
            if (composer.applier == null) {
                M9.m_2.i()
                throw NullPointerException()
            }
            // Everything from here to composer.endNode() forms one block; the three texts must stay
            // inside it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater.f(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.f)
            androidx.compose.runtime.Updater.f(composer, m, androidx.compose.ui.node.ComposeUiNode.Companion.e_4)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.g
            // The key hash is written only on the e() path or when the stored hash differs from
            // the hash of composer.compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                A4.a_2.i(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            androidx.compose.runtime.Updater.f(composer, modifierNodeElement, androidx.compose.ui.node.ComposeUiNode.Companion.d_4)
            D5_2.d(xi.a_2.a(heading), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            // Subheading and caption share Typography.body; only the caption gets captionColor,
            // and the heading takes neither.
            val typography = Typography.body
            D5_2.d(subheading, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, typography, composer, 0, 12607872, 110590)
            val captionColor = ThemeColors.secondaryTextColor
            D5_2.d(caption, null, captionColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, typography, composer, 384, 12607488, 114682)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return kotlin.Unit
    }
}

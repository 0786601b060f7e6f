/*
 * Composable body whose kind chooses what it composes. Kind 0 draws a loading placeholder inside a
 * constraint layout. It takes two references from the layout scope, emits a column node tied to
 * secondRef that holds two rounded bars, then emits a rounded chip tied to firstRef. Each item's
 * constraint block points at the other reference. Any other kind passes state, constraintSet and
 * content on to J0_2.a. Both kinds skip under the same flag test.
 */
package app.composables

import J1.J0_2
import J1.h0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import app.placeholder.PlaceholderBrush
import app.searchparking.theme.Dimens
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.materialize
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip

class ListScreenContent(
    private val state: Any?,
    private val constraintSet: Any?,
    private val content: nl.h_2,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Skips when the low two bits of the flags equal 2 and composer.skipping holds.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as MutableState).value = Unit
                    val layoutScope = constraintSet as m2.k_2
                    layoutScope.d()
                    composer.startReplaceGroup(1410277946)
                    val references = layoutScope.c().`this$0`
                    // Each b() call yields a new reference. The column is attached to secondRef
                    // and the chip to firstRef, the reverse of their creation order.
                    val firstRef = references.b()
                    val secondRef = references.b()
                    val base = Modifier.Companion
                    composer.startReplaceGroup(5004770)
                    val firstChanged = composer.changed(firstRef)
                    var firstBlock = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // Rebuilt only when firstRef differs from the last composition or nothing is
                    // remembered yet, so the same SpreadConstraintBlock instance is reused while
                    // firstRef is unchanged.
                    if (firstChanged || firstBlock === empty) {
                        firstBlock = SpreadConstraintBlock(firstRef)
                        composer.updateRememberedValue(firstBlock)
                    }
                    val spreadBlock = firstBlock as Function1<androidx.constraintlayout.compose.ConstrainScope, Unit>
                    composer.endReplaceGroup()
                    // The column's constraints come from SpreadConstraintBlock, which refers to
                    // firstRef, the chip.
                    val columnModifier = m2.k_2.a(base, secondRef, spreadBlock)
                    val columnPolicy = s0.l_2.a(androidx.compose.foundation.layout.Arrangement.c, androidx.compose.ui.Alignment.Companion.m, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.b_5
                    // Throws NullPointerException when composer.applier is null, before any node is
                    // emitted.
                    if (composer.applier == null) {
                        M9.m_2.i()
                        throw NullPointerException()
                    }
                    // The node emitted here stays open until endNode below, so both bars composed
                    // in between become its children.
                    composer.startReusableNode()
                    // composer.inserting chooses between creating the node with nodeFactory and taking
                    // the n() path.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.f pushes columnPolicy, then locals and, after the key hash,
                    // materialized onto the current node through ComposeUiNode.Companion setters.
                    androidx.compose.runtime.Updater.f(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.f)
                    androidx.compose.runtime.Updater.f(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.e_4)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.g
                    // The hash is written on first insert or when the remembered value differs, so
                    // an unchanged node keeps its stored key.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A4.a_2.i(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.Updater.f(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.d_4)

                    // Placeholder bars shown while the list loads
                    val barWidth = base.width(200f)
                    val barHeight = 24f
                    val firstBar = barWidth.height(barHeight)
                    val brush = PlaceholderBrush.brush(composer)
                    val radius = Dimens.spacingSmall
                    s0.e_2.a(firstBar.background(brush, RoundedCornerShape(radius)), composer, 0)
                    s0.e_2.a(
                        base.padding(top = 2f).width(
                                    60f
                                ).height(
                                barHeight
                            ).background(PlaceholderBrush.brush(composer), RoundedCornerShape(radius)),
                        composer,
                        0
                    )
                    // Closing the column here makes the chip a direct child of the constraint
                    // layout rather than of the column.
                    composer.endNode()
                    val chip = base.width(56f).height(barHeight).clip(
                            RoundedCornerShape(radius)
                        ).background(PlaceholderBrush.brush(composer), RoundedCornerShape(radius))
                    val horizontal = Dimens.spacingMedium
                    // Padding follows the 56 by 24 size in the chain: spacingMedium on start and
                    // end, and spacingSmall on top and bottom.
                    val paddedChip = chip.padding(horizontal, radius, horizontal, radius)
                    composer.startReplaceGroup(5004770)
                    val secondChanged = composer.changed(secondRef)
                    var secondBlock = composer.rememberedValue()
                    // Same remember rule as firstBlock, keyed on secondRef.
                    if (secondChanged || secondBlock === empty) {
                        secondBlock = EndConstraintBlock(secondRef)
                        composer.updateRememberedValue(secondBlock)
                    }
                    val endBlock = secondBlock as Function1<androidx.constraintlayout.compose.ConstrainScope, Unit>
                    composer.endReplaceGroup()
                    // The chip is tied to firstRef, while its EndConstraintBlock points at
                    // secondRef, the column.
                    s0.e_2.a(m2.k_2.a(paddedChip, firstRef, endBlock), composer, 0)
                    // Closes the replace group opened with key 1410277946; both inner 5004770
                    // groups are already closed.
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val flags = (p2 as Number).toInt()
                // Same skip rule as kind 0: composes unless the low two flag bits equal 2 while
                // the composer is skipping.
                if (((flags and 3) != 2 || !composer.skipping)) {
                    J0_2.a(state as AndroidComposeView, constraintSet as h0_2, content as androidx.compose.runtime.internal.ComposableLambdaImpl, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

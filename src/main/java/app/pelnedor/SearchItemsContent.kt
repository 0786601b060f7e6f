/*
 * Composes one row of a lazy list, choosing its UI by the runtime type of items[index]: a Location
 * becomes an InfoMessage card with a remembered click callback, Loading a full-width layout node
 * holding a retry TextButton, Section a SwipeDeleteButton, and Empty a caption-style text. Each
 * branch opens and closes its own replace group inside one outer group, so the group structure
 * stays consistent when a row's item type changes between compositions. Change bits for itemScope
 * and index decide whether the whole row may be skipped.
 */
package app.pelnedor

import android.content.Context
import app.composables.InfoMessage
import app.composables.SwipeDeleteButton
import app.compose.button.TextButton
import app.searchparking.theme.Dimens
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import weldelix.WeldeLixViewModel
import ui.SpareIconCache
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize

/**
 * items is indexed directly by the lazy-list index, while the position text in content
 * descriptions uses uiState.items.size as its total, so both lists are expected to agree.
 */
internal class SearchItemsContent(
    private val items: List<WeldeLixViewModel.SearchItem>,
    private val context: Context,
    private val uiState: WeldeLixViewModel.SearchSection,
    private val onItemClick: (String, WeldeLixViewModel.SearchItem.Location.Suggestion) -> Unit,
    private val onRetry: () -> Unit,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * changed carries the caller's knowledge of each argument; missing bits are filled in from the
     * composer before the skip check.
     */
    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Track which arguments changed so the item can be skipped when nothing did.
        var dirty = changed
        // When neither bit of 0x6 is set, the caller gave no information about itemScope, so the
        // composer is asked and 4 (changed) or 2 (same) is merged in.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        // Likewise for index in bits 0x30: 32 if it changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs 0x2, 0x10 and 0x80 set and 0x1 clear. With changed = 128 and both
        // arguments unchanged, dirty = 146 and the row can skip; with changed = 0, dirty = 18 and
        // it always composes.
        if (((dirty and 0x93) != 146 || !composer.skipping)) {
            // An index outside items throws here, before any group is opened.
            val item = items[index]
            composer.startReplaceGroup(-1354312216)
            when (item) {
                is WeldeLixViewModel.SearchItem.Location -> {
                    composer.startReplaceGroup(-1354291354)
                    // Computed once for the card's subtitle; the description branches call
                    // item.subtitle(context) again.
                    val subtitle = item.subtitle(context)
                    val totalItems = uiState.items.size
                    // One title resource gets a description whose middle part depends on whether
                    // the item has an icon; every other title uses a single format with the
                    // subtitle, or an empty string when it is null.
                    val contentDescription = if (uiState.titleRes == 2132084395) {
                        val suffix = if (item.icon != null) {
                            context.getString(2132082741)
                        } else {
                            context.getString(2132082742, item.subtitle(context) ?: "")
                        }
                        // The position is one-based: index 2 in a section of 7 items gives 3 and
                        // 7.
                        context.getString(2132082740, item.title, suffix, index + 1, totalItems)
                    } else {
                        context.getString(2132082743, item.title, item.subtitle(context) ?: "", index + 1, totalItems)
                    }
                    val cardTestTag = O1.f_2.c(composer, 2132082739)
                    composer.startReplaceGroup(-1633490746)
                    // The click lambda is kept across recompositions and rebuilt only when
                    // onItemClick or item changes, or the slot holds the androidx.compose.runtime.Composer.Empty marker.
                    val callbackChanged = composer.changed(onItemClick) or composer.changedInstance(item)
                    // Reads the value stored in this group's slot from the last composition, or
                    // Composer.Empty on the first pass.
                    var callback = composer.rememberedValue()
                    if (callbackChanged || callback === androidx.compose.runtime.Composer.Empty) {
                        // The callback calls onItemClick with item.id and item.suggestion when
                        // invoked.
                        callback = PageCallback(onItemClick, item)
                        composer.updateRememberedValue(callback)
                    }
                    // Within this group the slot is only ever written with a PageCallback, so the
                    // cast holds.
                    @Suppress("UNCHECKED_CAST")
                    val onClick = callback as () -> Unit
                    composer.endReplaceGroup()
                    InfoMessage(
                        null,
                        item.title,
                        item.description,
                        subtitle,
                        item.icon,
                        cardTestTag,
                        contentDescription,
                        onClick,
                        composer,
                        0,
                    )
                    // Closes the Location group so the outer group stays balanced.
                    composer.endReplaceGroup()
                }

                is WeldeLixViewModel.SearchItem.Loading -> {
                    composer.startReplaceGroup(-1352955006)
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val boxModifier = modifierCompanion.fillMaxWidth(1.0f)
                    val measurePolicy = s0.e_2.d(androidx.compose.ui.Alignment.Companion.a, false)
                    // hashCode on an Int returns the same value, so compositeKeyHash equals
                    // compoundKeyHash.
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.b_5
                    // With no value from composer.applier, this throws before any node is emitted.
                    if (composer.applier == null) {
                        M9.m_2.i()
                        throw NullPointerException()
                    }
                    // The node must be started before its properties are set and its child is
                    // emitted; the endNode call further down closes it.
                    composer.startReusableNode()
                    // A new node is created from the factory only while inserting; on
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater.f(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.f)
                    androidx.compose.runtime.Updater.f(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.e_4)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.g
                    // The key hash is written again only when composer.inserting holds or the stored
                    // value differs.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        A4.a_2.i(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.Updater.f(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.d_4)
                    val buttonModifier = androidx.compose.foundation.layout.BoxScopeInstance.a.a(modifierCompanion, androidx.compose.ui.Alignment.Companion.e)
                    val retryText = O1.f_2.c(composer, 2132084908)
                    // The retry icon is built once and stored in SpareIconCache.cachedImage, so
                    // later rows and recompositions reuse it without rebuilding the path.
                    var icon = SpareIconCache.cachedImage
                    if (icon == null) {
                        // Default width and height equal the viewport size, so path coordinates
                        // map one-to-one onto the icon's size.
                        val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("V6Icon4", 13f, 12f, 13.0f, 12.0f, 0L, 0, false, 224)
                        val fill = androidx.compose.ui.graphics.SolidColor(Color(4294967295L))
                        val nodes = ArrayList<androidx.compose.ui.graphics.vector.PathNode>(32)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(1.25f, 6.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.VerticalTo(4.875f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(11.375f, 1.125f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(7.625f, 11.25f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(6.5f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.VerticalTo(6.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.HorizontalTo(1.25f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.Close.c)
                        androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, nodes, fill, null, 0.0f, 0, 0, 4.0f)
                        icon = builder.b()
                        SpareIconCache.cachedImage = icon
                    }
                    // Emitted inside the node started above, so the button is its child; onRetry
                    // is passed along with the retry label and icon.
                    TextButton(buttonModifier, retryText, icon, false, onRetry, composer, 0)
                    // Must match startReusableNode; leaving it out would unbalance the node tree.
                    composer.endNode()
                    composer.endReplaceGroup()
                }

                is WeldeLixViewModel.SearchItem.Section -> {
                    composer.startReplaceGroup(2034586690)
                    // The Section branch passes only null, with nothing taken from the item.
                    SwipeDeleteButton(null, composer, 0)
                    composer.endReplaceGroup()
                }

                is WeldeLixViewModel.SearchItem.Empty -> {
                    composer.startReplaceGroup(-1352225018)
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // The empty-state text is offset from above by Dimens.spacing and drawn in the
                    // primary brand color with the caption style.
                    val textModifier = modifierCompanion.padding(top = Dimens.spacing)
                    val text = O1.f_2.c(composer, 2132084408)
                    val style = Typography.captionTextStyle
                    S0.D5_2.d(
                        text,
                        textModifier,
                        ThemeColors.primaryBrandColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        style,
                        composer,
                        0,
                        0,
                        131064,
                    )
                    composer.endReplaceGroup()
                }

                else -> {
                    // Reached only for a SearchItem subtype not listed above; the empty group is
                    // closed before NoWhenBranchMatchedException is thrown.
                    composer.startReplaceGroup(2034522491)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Closes the outer group that every non-throwing branch returns into.
            composer.endReplaceGroup()
        } else {
            // Skipping leaves the row's previous output in place without reading items or the
            // context.
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Emits one layout node with a column measure policy and fills it with an hour field, a separator
 * and a minute field, all sized from Dimens and fed from the same PrefsEditor and content lambda.
 * The node is opened with startReusableNode, then created or reused, and given its measure policy,
 * local map, key hash and modifier. It is closed with endNode only after the three children, so
 * the children are placed inside it. When the composer says the body need not run, the whole group
 * is skipped instead.
 */
package app.compose.lambdas

import alignment.Alignments
import androidx.compose.ui.Modifier
import composition.GroupComposer
import composition.NodeUpdater
import diagnostics.ApplierChecks
import layout.Arrangements
import layout.ColumnPolicies
import nodes.CollectionHashHelper
import app.searchparking.theme.Dimens
import uinode.UiNodeFactory
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize

class ClockHoursContent(val state: PrefsEditor, val content: ClockContentLambda) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as GroupComposer
    val changed = (p2 as Number).toInt()
    // Bit 0 of changed, and whether its low two bits equal 2, go to the composer, which decides
    // between running the body and skipping.
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val modifier = Modifier
        val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.defaultArrangement, Alignments.Defaults.columnAlignment, composer, 0)
        val keyHash = composer.compoundKeyHash()
        val localMap = composer.currentLocalMap()
        val modifier2 = composer.materialize(modifier)
        val factory = UiNodeFactory.Operations.create
        if (composer.applier() == null) {
            ApplierChecks.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting()) {
            // Runs only on first insertion. On recomposition the existing node is reused, and the
            // setters below update it.
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, measurePolicy, UiNodeFactory.Operations.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, UiNodeFactory.Operations.setLocalMap)
        val setKeyHash = UiNodeFactory.Operations.setKeyHash
        // The key hash is pushed only on insertion or when it differs from the remembered value,
        // which avoids a redundant update.
        if (composer.inserting() || composer.rememberedValue() != keyHash) {
            CollectionHashHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(composer, modifier2, UiNodeFactory.Operations.setModifier)
        val fieldWidth = Dimens.timeFieldWidth
        val fieldHeight = Dimens.timeFieldHeight
        // Built from the plain Modifier, not from the materialized one set on the parent node.
        val modifier3 = modifier.size(fieldWidth, fieldHeight)
        val prefsEditor = state
        // Hour as shown: 0-23 in 24-hour mode, otherwise 1-12
        val hour: Int = if (prefsEditor.settings.is24Hour) {
            prefsEditor.hour() % 24
        } else if (prefsEditor.hour() % 12 == 0) {
            12
        } else if (TimeInputViews.isAfternoon(prefsEditor)) {
            prefsEditor.hour() - 12
        } else {
            prefsEditor.hour()
        }
        val clockContent = content
        TimeInputViews.timeField(modifier3, hour, prefsEditor, 0, clockContent, composer, 3078)
        TimeInputViews.timeSeparator(modifier.size(TimeInputViews.separatorWidth, Dimens.separatorHeight), composer, 6)
        // The minute is passed as stored, without any conversion. Index 1 marks the minute field,
        // against 0 for the hour.
        TimeInputViews.timeField(modifier.size(fieldWidth, fieldHeight), prefsEditor.settings.minuteState.current(), prefsEditor, 1, clockContent, composer, 3078)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    return Unit
  }
}

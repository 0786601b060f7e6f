/*
 * Implements a composable lambda that takes a Composer and a changed mask, emits one layout node
 * with a box measure policy and a semantics modifier, and composes the wrapped content as that
 * node's children. The semantics block is a remembered MultiCaseFunction(0), so its case 0 runs on
 * the node's semantics receiver. The node calls follow a fixed order: start the reusable node,
 * create or reuse it, set the measure policy, locals, key hash and modifier, run the content, then
 * end the node.
 */
package app.checkout.ui

import alignment.AlignmentSpec
import androidx.compose.ui.Modifier
import boxlayout.BoxMeasurePolicy
import androidx.compose.runtime.internal.ComposableLambda
import errors.ComposeErrors
import keys.CompositeKeys
import node.ComposeNodeInitializer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit
import androidx.compose.ui.materialize

// Emits a box layout node with the semantics of MultiCaseFunction(0) and places content inside it.
class ContentLayout(@JvmField val content: ComposableLambda) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Skips the whole body when the low two bits of the mask equal 2 and the composer allows
        // skipping; for example, 6 (binary 110) gives 2.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier
            // On first composition the slot holds Composer.Companion.empty, so a new
            // MultiCaseFunction(0) is stored; later passes reuse that same instance, which keeps
            // the semantics modifier stable.
            composer.startReplaceGroup(1849434622)
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Companion.empty) {
                remembered = MultiCaseFunction(0)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val properties = remembered as (SemanticsPropertyReceiver) -> Unit
            composer.endReplaceGroup()
            // Passing false means descendants' semantics are not merged into this node.
            val modifier = baseModifier.semantics(false, properties)
            val measurePolicy = BoxMeasurePolicy.create(AlignmentSpec.Companion.start, false)
            val compositeKeyHash = composer.compositeKeyHash().hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materializedModifier = composer.materialize(modifier)
            val nodeFactory = ComposeNodeInitializer.Companion.nodeFactory
            // If ComposeErrors.invalidApplier returns, the NullPointerException is still thrown.
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeNodeInitializer.Companion.setMeasurePolicy)
            Updater.set(composer, localMap, ComposeNodeInitializer.Companion.setLocalMap)
            val setCompositeKeyHash = ComposeNodeInitializer.Companion.setCompositeKeyHash
            // The key hash is written only for a new node or when the stored value differs from
            // it.
            if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeys.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materializedModifier, ComposeNodeInitializer.Companion.setModifier)
            // Content runs between startReusableNode and endNode, so any nodes it emits become
            // children of this box.
            content.invoke(composer, 0)
            composer.endNode()
        }
        return Unit
    }
}

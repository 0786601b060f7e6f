/*
 * Flips an expandable item's arrow in step with its expansion progress.
 */
package app.ui.common

import com.soldevex.common.ui.widget.ExpandableLayout
import app.ui.binding.ExpandableItemBinding

class ArrowRotationListener(private val binding: ExpandableItemBinding) : ExpandableLayout.OnExpansionUpdateListener {
    override fun onExpansionUpdate(expansionFraction: Float, state: ExpandableLayout.ExpansionState) {
        // A fraction of 0 gives 0°, 0.5 gives 90° and 1 gives 180° about the X axis.
        binding.arrowIcon.rotationX = 180 * expansionFraction
    }
}

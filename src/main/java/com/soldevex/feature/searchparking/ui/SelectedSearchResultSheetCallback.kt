/*
 * Cross-fades a data-bound sheet's collapsed and expanded layouts as it slides and keeps its
 * MotionLayout progress following the offset; if the sheet view has no binding, both callbacks do
 * nothing.
 */
package com.soldevex.feature.searchparking.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.SelectedSearchResultBinding

internal class SelectedSearchResultSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        DataBindingUtil.getBinding<SelectedSearchResultBinding>(bottomSheet)?.apply {

            // At offset 0.25 the collapsed layout gets alpha 0.75 and the expanded one 0.25, so
            // the two alphas always sum to one.
            if (slideOffset in (0.0f..1.0f)) {
                collapsedContent.collapsedLayout.alpha = 1.0f - slideOffset
                expandedContent.expandedLayout.alpha = slideOffset
                // Progress is only updated once it is above zero, so sliding alone never starts
                // the transition.
                if (motionLayout.progress > 0.0f) {
                    // Keep the motion progress in step with the sheet while it slides
                    motionLayout.progress = slideOffset
                }
            } else {
                // Negative offsets, between collapsed and hidden, restore the collapsed look.
                collapsedContent.collapsedLayout.alpha = 1.0f
                expandedContent.expandedLayout.alpha = 0.0f
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        DataBindingUtil.getBinding<SelectedSearchResultBinding>(bottomSheet)?.apply {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                collapsedContent.collapsedLayout.alpha = 1.0f
                expandedContent.expandedLayout.alpha = 0.0f
            }
        }
    }
}

/*
 * Bottom sheet behaviour for a ConstraintLayout that cross-fades a list of action items against a
 * show button and fades a scrim in as the sheet moves. A callback registered at construction sets
 * these alphas from the slide offset during movement, and switches them to fixed values when the
 * sheet settles in a state. The same state-to-alpha mapping runs after each layout, so a sheet
 * laid out directly in a state, with no slide, still shows the matching views. setState makes the
 * sheet hideable only for a move to the hidden state.
 */
package com.soldevex.feature.searchparking.ui

import com.soldevex.jp.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soldevex.common.ui.widget.LockableBottomSheetBehaviour

@Suppress("ConstPropertyName")
class LandingActionsBottomSheetBehaviour(
    context: Context,
    attrs: AttributeSet?
) : LockableBottomSheetBehaviour<ConstraintLayout>(context, attrs) {

    companion object {
        const val BottomSheetItems = R.id.rv_actions
        const val SheetShowButton = R.id.iv_show_sheet

        const val SheetScrim = R.id.v_sheet_scrim

        /**
         * Collapsed shows the button and hides the items, while expanded or hidden does the
         * reverse. Dragging and settling leave the alphas to onSlide. Both views are found by id
         * on every call, so the sheet must contain both ids.
         */
        fun applyStateAlpha(newState: Int, sheet: View) {
            val sheetShowButton = sheet.findViewById<AppCompatImageView>(SheetShowButton)
            val bottomSheetItems = sheet.findViewById<RecyclerView>(BottomSheetItems)
            when (newState) {
                STATE_COLLAPSED -> {
                    bottomSheetItems.alpha = 0f
                    sheetShowButton.alpha = 1f
                }
                STATE_DRAGGING, STATE_SETTLING -> {
                    // No-op
                }
                STATE_EXPANDED, STATE_HIDDEN -> {
                    bottomSheetItems.alpha = 1f
                    sheetShowButton.alpha = 0f
                }
            }
        }
    }

    private class SheetSlideCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) = applyStateAlpha(newState, bottomSheet)

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val sheetScrim: View = bottomSheet.findViewById(SheetScrim)
            val sheetShowButton: AppCompatImageView = bottomSheet.findViewById(SheetShowButton)
            val bottomSheetItems: RecyclerView = bottomSheet.findViewById(BottomSheetItems)
            // The offset is 0 at collapsed and 1 at expanded, and goes below 0 between collapsed
            // and hidden. Outside that range the expanded look is held, so an offset of -0.3 gives
            // scrim 1, items 1 and button 0. Inside the range an offset of 0.4 gives scrim 0.4,
            // items 0.4 and button 0.6.
            if (slideOffset !in 0f..1f) {
                sheetScrim.alpha = 1f
                bottomSheetItems.alpha = 1f
                sheetShowButton.alpha = 0f
            } else {
                sheetScrim.alpha = slideOffset
                bottomSheetItems.alpha = slideOffset
                sheetShowButton.alpha = 1f - slideOffset
            }
        }
    }

    init {
        addBottomSheetCallback(SheetSlideCallback())
    }

    // The sheet is only hideable while it is being moved to the hidden state
    override fun setState(state: Int) {
        // Turned on before super so that the library accepts STATE_HIDDEN as a target.
        if (state == STATE_HIDDEN) isHideable = true
        super.setState(state)

        // For any other target it is turned off again after super, so a user cannot swipe the
        // sheet hidden. After a hide it stays on, which keeps the hidden state valid.
        if (state != STATE_HIDDEN) isHideable = false
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        layoutDirection: Int
    ): Boolean {
        // The result of super is ignored and true is returned. Alphas are applied after layout
        // because a restored state, for example expanded after recreation, arrives without any
        // slide callback.
        super.onLayoutChild(parent, child, layoutDirection)
        applyStateAlpha(state, child)
        return true
    }
}

/*
 * Bottom sheet behaviour for a MotionLayout sheet, built from layout attributes, that registers
 * the cross-fade callback in its constructor so any sheet declaring it gets that handling.
 */
package com.soldevex.feature.searchparking.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class SelectedSearchResultBottomSheetBehaviour(
    context: Context,
    attrs: AttributeSet?
) : BottomSheetBehavior<MotionLayout>(context, attrs) {

    init {
        addBottomSheetCallback(SelectedSearchResultSheetCallback())
    }
}

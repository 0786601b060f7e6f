/*
 * Three-argument callback whose kind picks the behaviour: kind 0 forwards a consent model to a
 * one-argument function, and any other kind turns window insets into the search sheet's peek
 * height. Only the second argument is read.
 */
package app.register

import androidx.constraintlayout.widget.ConstraintLayout
import app.account.ConsentWallModel
import app.searchparking.ui2.DriveUpSearchLocationFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soldevex.jp.R

class SheetInsetsHandler(
    val kind: Int,
    val owner: Any,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val model = o1 as ConsentWallModel
                (owner as (Any?) -> Any?).invoke(model)
                return Unit
            }
            else -> {
                val insets = o1 as androidx.core.view.WindowInsetsCompat
                val bottomInset = insets.systemWindowInsetBottom
                val fragment = owner as DriveUpSearchLocationFragment
                // The inset is stored before the null check, so it is kept even without a sheet
                // behaviour; e.g. a 48 px inset plus a 120 px dimension gives a 168 px peek
                // height.
                fragment.peekOffset = bottomInset
                val behavior: BottomSheetBehavior<ConstraintLayout>? = fragment.bottomSheetBehavior
                if (behavior != null) {
                    behavior.setPeekHeight(fragment.requireActivity().resources.getDimension(R.dimen.drive_up_sheet_peek_height).toInt() + fragment.peekOffset)
                }
                return Unit
            }
        }
    }
}

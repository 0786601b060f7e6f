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
        // Kind 0 forwards only the second argument to owner; the first and third are ignored.
        when (kind) {
            0 -> {
                val c = o1 as ConsentWallModel
                (owner as (Any?) -> Any?).invoke(c)
                return Unit
            }
            else -> {
                val h0 = o1 as androidx.core.view.WindowInsetsCompat
                val a = h0.systemWindowInsetBottom
                val d = owner as DriveUpSearchLocationFragment
                // peekOffset is stored before the null check, so it is kept even when no bottom
                // sheet behavior exists yet.
                d.peekOffset = a
                val behavior: BottomSheetBehavior<ConstraintLayout>? = d.bottomSheetBehavior
                if (behavior != null) {
                    // The dimension is truncated before the offset is added, e.g. 120.7f becomes
                    // 120, plus 40 gives 160.
                    behavior.setPeekHeight(d.requireActivity().resources.getDimension(R.dimen.drive_up_sheet_peek_height).toInt() + d.peekOffset)
                }
                return Unit
            }
        }
    }
}

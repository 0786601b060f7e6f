package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout_drive_up_search_result (a drive-up search result row); built by
 * Kg.RowDriveUpResultInflater, which looks the views up.
 */
class LayoutDriveUpSearchResultBinding(
    val rootView: ConstraintLayout,
    val topDivider: View,
    val bottomDivider: View,
    val txtLocationId: AppCompatTextView,
    val txtLocationLabel: AppCompatTextView,
    val txtTitle: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

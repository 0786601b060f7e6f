/*
 * Inflates the connector info row and binds its icon, title and info text, first checking that a
 * guideline is present. It fails with the resource name of the first missing view. The root is
 * always inflated detached and added to the parent only when asked, so a caller that asks to
 * attach must pass a non-null parent.
 */
package weldalor.ui

import com.soldevex.jp.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.RowWeldaLorInfoBinding
import androidx.viewbinding.ViewBindings

object RowWeldaLorInfoInflater : (LayoutInflater, ViewGroup?, Boolean) -> RowWeldaLorInfoBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): RowWeldaLorInfoBinding {
        val root = inflater.inflate(R.layout.row_ev_connector_info, parent, false)
        if (attach) parent!!.addView(root)
        // Id of the first required view that could not be found
        var missingId = R.id.guideline
        // missingId moves on as each lookup succeeds. If guideline and icon are found but
        // title_text is not, the error names title_text. The guideline is only checked for
        // presence and is not handed to the binding.
        if (ViewBindings.findChildViewById<Guideline>(root, R.id.guideline) != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.icon)
            if (icon != null) {
                missingId = R.id.title_text
                val titleText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.title_text)
                if (titleText != null) {
                    missingId = R.id.txt_ev_info
                    val txtEvInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.txt_ev_info)
                    if (txtEvInfo != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws.
                        return RowWeldaLorInfoBinding(root as ConstraintLayout, icon, titleText, txtEvInfo)
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

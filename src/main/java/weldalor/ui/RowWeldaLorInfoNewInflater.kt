/*
 * Inflates the newer connector info row and binds its icon, title and info text. It checks them in
 * that order and throws with the resource name of the first one missing. Unlike the other row
 * inflater, it looks up no guideline.
 */
package weldalor.ui

import com.soldevex.jp.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RowWeldaLorInfoNewBinding
import androidx.viewbinding.ViewBindings

object RowWeldaLorInfoNewInflater : (LayoutInflater, ViewGroup?, Boolean) -> RowWeldaLorInfoNewBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): RowWeldaLorInfoNewBinding {
        val root = inflater.inflate(R.layout.row_ev_connector_info_new, parent, false)
        // Inflation never attaches, so the row is added here by hand. Asking to attach with a null
        // parent fails on the !! rather than inside the inflater.
        if (attach) parent!!.addView(root)
        // Id of the first required view that could not be found
        var missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.icon)
        if (icon != null) {
            missingId = R.id.title_text
            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.title_text)
            if (titleText != null) {
                missingId = R.id.txt_ev_info
                val txtEvInfo = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.txt_ev_info)
                if (txtEvInfo != null) {
                    // The root of this layout must be a ConstraintLayout for the cast to succeed.
                    return RowWeldaLorInfoNewBinding(root as ConstraintLayout, icon, titleText, txtEvInfo)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

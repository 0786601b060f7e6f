/*
 * Inflates the promotion row layout and wraps its root and three required text views in a
 * RowPromotionBinding. It fails fast when any of those views is absent. Its inflater, parent and
 * attach-flag shape lets it be passed straight to createViewHolder.
 */
package app.hilt.promotion

import com.soldevex.jp.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RowPromotionBinding
import androidx.viewbinding.ViewBindings

object RowPromotionInflater : (LayoutInflater, ViewGroup, Boolean) -> RowPromotionBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean,
    ): RowPromotionBinding {
        // Inflating with attach set to false still lets the parent supply layout params; the view
        // is attached by hand only when asked.
        val root = inflater.inflate(R.layout.row_promotion, parent, false)
        if (attachToRoot) {
            parent.addView(root)
        }

        val scheduleText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.scheduleText) ?: throw root.missingId(
            R.id.scheduleText)
        val titleText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleText) ?: throw root.missingId(
            R.id.titleText)
        val statusText = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.statusText) ?: throw root.missingId(
            R.id.statusText)

        // The cast fails if the layout's root is not a ConstraintLayout.
        return RowPromotionBinding(
            root as ConstraintLayout,
            scheduleText,
            titleText,
            statusText,
        )
    }

    /**
     * Builds the error from the ID's resource name rather than the raw integer.
     */
    private fun View.missingId(@IdRes id: Int): NullPointerException {
        val resourceName = resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}

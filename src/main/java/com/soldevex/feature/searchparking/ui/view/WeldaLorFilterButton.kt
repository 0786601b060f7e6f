package com.soldevex.feature.searchparking.ui.view

import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import databinding.EvConnectorFilterButtonBinding

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.soldevex.R

/**
 * Toggle button for one EV connector type.
 *
 * Call [applyFilterState] to match its look to whether that connector type is selected:
 *  - `selected = true`  → primary colour background, white label
 *  - `selected = false` → white background, dark label
 */
class WeldaLorFilterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: EvConnectorFilterButtonBinding

    init {
        // Inflated without attaching so it is added exactly once below. The root must be a
        // ConstraintLayout or the cast when building the binding fails.
        val view = LayoutInflater.from(context).inflate(2131558633, this, false)
        addView(view)
        // The layout must contain the icon and the label; report the first one that is missing.
        var missingId = 2131362806
        var bound: EvConnectorFilterButtonBinding? = null
        // The label is looked up only once the icon is found, so missingId always names the first
        // view that is absent.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362806) != null) {
            missingId = 2131363870
            val label = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363870)
            if (label != null) {
                bound = EvConnectorFilterButtonBinding(view as ConstraintLayout, label)
            }
        }
        // Construction fails rather than leaving binding unset, and the message names the missing
        // view's resource.
        if (bound == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = bound
    }

    /**
     * Apply the visual state that corresponds to whether [selected] is true for the
     * connector type this button represents.
     *
     * This method is stateless — it does not hold or compare any toggle state.
     */
    fun applyFilterState(selected: Boolean) {
        // Each branch sets both the label colour and the background tint, so the look depends only
        // on the latest call and never on earlier ones.
        if (selected) {
            binding.label.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            binding.root.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.colorPrimary),
            )
        } else {
            binding.label.setTextColor(ContextCompat.getColor(binding.root.context, R.color.help_title))
            binding.root.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.white),
            )
        }
    }

}

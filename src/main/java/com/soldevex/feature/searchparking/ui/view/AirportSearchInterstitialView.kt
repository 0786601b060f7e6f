package com.soldevex.feature.searchparking.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.SettingsScrollBinding
import androidx.viewbinding.ViewBindings

/**
 * Inflates the layout and builds a SettingsScrollBinding from it. Construction throws if any of
 * the looked-up children is missing.
 */
class AirportSearchInterstitialView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: SettingsScrollBinding

    init {
        // The root is inflated without attaching and then added by hand, so `view` keeps a
        // reference to the layout root for the lookups and the cast below.
        val view = LayoutInflater.from(context).inflate(2131624134, this, false)
        addView(view)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> find(id: Int): T {
            return ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Results of these lookups are discarded. They still run, so construction fails early if
        // any of these children is absent from the layout.
        find<View>(2131427457)
        find<View>(2131427458)
        find<View>(2131427459)
        find<ImageView>(2131427461)
        find<TextView>(2131427462)
        find<ImageView>(2131427463)
        find<TextView>(2131427464)
        find<ImageView>(2131427465)
        find<TextView>(2131427466)
        // The layout root must be a ScrollView, or this cast throws ClassCastException.
        val rootScrollView = view as ScrollView
        find<TextView>(2131427468)
        val firstLinearLayout = find<LinearLayout>(2131427702)
        val secondLinearLayout = find<LinearLayout>(2131427703)
        val thirdLinearLayout = find<LinearLayout>(2131427704)
        val fourthLinearLayout = find<LinearLayout>(2131427720)
        find<TextView>(2131428281)
        find<TextView>(2131428282)
        find<TextView>(2131428283)
        val firstConstraintLayout = find<ConstraintLayout>(2131428617)
        val secondConstraintLayout = find<ConstraintLayout>(2131428618)
        val thirdConstraintLayout = find<ConstraintLayout>(2131428619)
        find<TextView>(2131428937)
        find<TextView>(2131428938)
        find<TextView>(2131428939)
        find<TextView>(2131428940)
        find<TextView>(2131428941)
        find<TextView>(2131428942)
        find<TextView>(2131428943)
        find<TextView>(2131428944)
        find<TextView>(2131428945)
        find<TextView>(2131428946)
        find<TextView>(2131428947)
        find<TextView>(2131428948)
        val firstTextView = find<TextView>(2131429674)
        val secondTextView = find<TextView>(2131429675)
        val thirdTextView = find<TextView>(2131429676)
        val fourthTextView = find<TextView>(2131429695)
        val fifthTextView = find<TextView>(2131429696)
        val sixthTextView = find<TextView>(2131429697)

        // Arguments are positional and must match the SettingsScrollBinding constructor order. The
        // root scroll view fills the first two parameters.
        binding = SettingsScrollBinding(
            rootScrollView,
            rootScrollView,
            firstLinearLayout,
            secondLinearLayout,
            thirdLinearLayout,
            fourthLinearLayout,
            firstConstraintLayout,
            secondConstraintLayout,
            thirdConstraintLayout,
            firstTextView,
            secondTextView,
            thirdTextView,
            fourthTextView,
            fifthTextView,
            sixthTextView
        )
    }

    companion object {
        const val UNSET = 0
    }
}

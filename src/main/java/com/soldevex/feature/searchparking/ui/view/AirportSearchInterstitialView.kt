/*
 * Inflates a fixed layout into this frame, checks that each looked-up child view exists, and packs
 * some of them into a SettingsScrollBinding exposed as binding. All work happens once in init. The
 * layout is inflated without attaching and added as the only child, then each id is looked up
 * under the inflated root. A missing id throws NullPointerException naming the resource, and a
 * root that is not a ScrollView throws on the cast, so a layout change that drops or retypes one
 * of these views fails at construction rather than later.
 */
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
import com.soldevex.jp.R

/**
 * Takes the two-argument constructor so it can be declared in XML; defStyleAttr is passed as 0, so
 * no theme default style is applied.
 */
class AirportSearchInterstitialView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Assigned only after every lookup in init succeeds, so a constructed view always holds a
     * complete binding.
     */
    val binding: SettingsScrollBinding

    init {
        // attachToRoot is false, so the returned view is the layout's own root rather than this
        // frame, which is what the ScrollView cast below relies on.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_airport_search_interstitial, this, false)
        addView(view)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> find(id: Int): T {
            return ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // These lookups keep no result; they only make construction throw when any of these ids is
        // absent from the layout.
        find<View>(R.id.airport_search_interstitial_view_view)
        find<View>(R.id.airport_search_interstitial_view_view_2)
        find<View>(R.id.airport_search_interstitial_view_view_3)
        find<ImageView>(R.id.airport_search_interstitial_view_image)
        find<TextView>(R.id.airport_search_interstitial_view_text)
        find<ImageView>(R.id.airport_search_interstitial_view_image_2)
        find<TextView>(R.id.airport_search_interstitial_view_text_2)
        find<ImageView>(R.id.airport_search_interstitial_view_image_3)
        find<TextView>(R.id.airport_search_interstitial_view_text_3)
        // The layout root itself is the scroll view, and it is passed as both the first and the
        // second binding argument.
        val rootScrollView = view as ScrollView
        find<TextView>(R.id.airport_search_interstitial_view_text_4)
        val firstLinearLayout = find<LinearLayout>(R.id.first_linear_layout)
        val secondLinearLayout = find<LinearLayout>(R.id.second_linear_layout)
        val thirdLinearLayout = find<LinearLayout>(R.id.third_linear_layout)
        val fourthLinearLayout = find<LinearLayout>(R.id.fourth_linear_layout)
        find<TextView>(R.id.airport_search_interstitial_view_text_5)
        find<TextView>(R.id.airport_search_interstitial_view_text_6)
        find<TextView>(R.id.airport_search_interstitial_view_text_7)
        val firstConstraintLayout = find<ConstraintLayout>(R.id.first_constraint_layout)
        val secondConstraintLayout = find<ConstraintLayout>(R.id.second_constraint_layout)
        val thirdConstraintLayout = find<ConstraintLayout>(R.id.third_constraint_layout)
        find<TextView>(R.id.airport_search_interstitial_view_text_8)
        find<TextView>(R.id.airport_search_interstitial_view_text_9)
        find<TextView>(R.id.airport_search_interstitial_view_text_10)
        find<TextView>(R.id.airport_search_interstitial_view_text_11)
        find<TextView>(R.id.airport_search_interstitial_view_text_12)
        find<TextView>(R.id.airport_search_interstitial_view_text_13)
        find<TextView>(R.id.airport_search_interstitial_view_text_14)
        find<TextView>(R.id.airport_search_interstitial_view_text_15)
        find<TextView>(R.id.airport_search_interstitial_view_text_16)
        find<TextView>(R.id.airport_search_interstitial_view_text_17)
        find<TextView>(R.id.airport_search_interstitial_view_text_18)
        find<TextView>(R.id.airport_search_interstitial_view_text_19)
        val firstTextView = find<TextView>(R.id.first_text_view)
        val secondTextView = find<TextView>(R.id.second_text_view)
        val thirdTextView = find<TextView>(R.id.third_text_view)
        val fourthTextView = find<TextView>(R.id.fourth_text_view)
        val fifthTextView = find<TextView>(R.id.fifth_text_view)
        val sixthTextView = find<TextView>(R.id.sixth_text_view)

        // Arguments are positional, so their order must match the SettingsScrollBinding
        // constructor; swapping two views of the same type would still compile but bind the wrong
        // views.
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

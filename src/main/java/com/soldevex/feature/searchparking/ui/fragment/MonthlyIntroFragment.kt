/*
 * Shows the monthly parking intro as a Compose screen inside its host activity. onCreateView reads
 * three search flags from the activity's launch extras into monthlyParams. It then renders
 * MonthlyIntroContent under AppTheme, passing it this fragment and the ComposeView. That gives the
 * content access to monthlyParams, finish and onRetryClicked.
 */
package com.soldevex.feature.searchparking.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import theme.AppTheme
import app.inject.ReservationNavigationImpl
import app.providers2.FilterMetaData
import app.searchparking.ui2.HiltMonthlyIntroFragment
import app.searchparking.ui2.SearchPlaceFragmentArgs
import javax.inject.Inject

class MonthlyIntroFragment : HiltMonthlyIntroFragment() {
    @Inject
    lateinit var dependency: ReservationNavigationImpl
    /**
     * Stays null when the activity was started without extras. Otherwise it is rebuilt on each
     * onCreateView.
     */
    var monthlyParams: SearchPlaceFragmentArgs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bundle: Bundle? = requireActivity().intent.extras
        if (bundle != null) {
            // The class loader is set on the Bundle before any value is read from it.
            bundle.setClassLoader(SearchPlaceFragmentArgs::class.java.classLoader)
            // Each flag falls back to false when its key is absent. These are the same keys that
            // SearchPlaceAndPickTimeContract writes when it starts the search screen.
            val allowCurrentLocation: Boolean = if (bundle.containsKey("key_allow_current_location")) bundle.getBoolean(
                "key_allow_current_location"
            ) else false
            val locationOnly: Boolean = if (bundle.containsKey("key_location_only")) bundle.getBoolean(
                "key_location_only"
            ) else false
            val isMonthlySearch: Boolean = if (bundle.containsKey("key_is_monthly_search")) bundle.getBoolean(
                "key_is_monthly_search"
            ) else false
            monthlyParams = SearchPlaceFragmentArgs(allowCurrentLocation, locationOnly, isMonthlySearch)
        }
        val context = requireContext()
        // A new ComposeView is built on each call. this@apply is that view, the same type that
        // onRetryClicked takes as its parameter.
        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    MonthlyIntroContent(this@MonthlyIntroFragment, this@apply)
                }
            }
        }
    }

    /** Closes the monthly intro with its host activity. */
    fun finish() {
        requireActivity().finish()
    }

    /** The intro's action: the monthly search opens (FilterMetaData kind 2, which takes this fragment and its view). */
    fun onRetryClicked(view: ComposeView) {
        FilterMetaData(2, this, view).invoke()
    }
}

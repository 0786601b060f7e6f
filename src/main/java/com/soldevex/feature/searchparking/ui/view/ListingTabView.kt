/*
 * Shows three tabs from a data-bound layout, marks one as selected by showing its green selector,
 * and reports selection through a callback. Each tab root gets a click listener built with this
 * view and the binding. selectTab swaps which selector is visible, then invokes the registered
 * callback with the tab's state.
 */
package com.soldevex.feature.searchparking.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.SearchTabsBindingBase
import app.checkout.ui2.ActionClickListener
import app.ui.events.ExpandableTextClickListener
import app.ui.events.MiscClickListener
import app.providers2.SealedUiState
import com.soldevex.jp.R

class ListingTabView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * The selector currently shown; it starts as the third tab's selector, set in init.
     */
    private var selectedView: View? = null
    /**
     * Null until setOnTabClickListener is called, so selections made before that only change
     * visibility.
     */
    private var onTabClickListener: ((SealedUiState) -> Unit)? = null

    fun setOnTabClickListener(onTabIndexSelected: (SealedUiState) -> Unit) {
        this.onTabClickListener = onTabIndexSelected
    }

    val binding: SearchTabsBindingBase

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated tabs are added directly to this LinearLayout.
        binding = DataBindingUtil.inflate<SearchTabsBindingBase>(inflater, R.layout.layout_listing_tabs, this, true, null)

        binding.thirdTab.greenSelector.visibility = View.VISIBLE
        selectedView = binding.thirdTab.greenSelector

        binding.firstText = context.getString(R.string.listing_tab_overview)
        binding.secondText = context.getString(R.string.listing_tab_details)
        binding.thirdText = context.getString(R.string.listing_tab_reviews)

        binding.thirdTab.root.setOnClickListener(ExpandableTextClickListener(0, this, binding))
        binding.firstTab.root.setOnClickListener(ActionClickListener(2, this, binding))
        binding.secondTab.root.setOnClickListener(MiscClickListener(0, this, binding))
    }

    fun selectTab(clickedTab: View?, tab: SealedUiState) {
        // Hides the previous selector first so only one shows; a null clickedTab leaves none
        // visible and clears selectedView.
        selectedView?.visibility = View.GONE
        selectedView = clickedTab
        clickedTab?.visibility = View.VISIBLE
        onTabClickListener?.invoke(tab)
    }

    companion object {
        const val UNSET = 0
    }
}

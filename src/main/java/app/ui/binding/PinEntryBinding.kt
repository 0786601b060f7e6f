/*
 * Binds a screen with an app bar, a toolbar title and an included keypad layout to a
 * DriveUpSearchLocationViewModel. setViewModel registers the view model and marks bit 4.
 * onFieldChange marks 1 for the keypad binding, 2 for the view model's queryText LiveData and 4
 * for the view model itself. invalidateAll sets bit 8 for the one-time window-inset and app-bar
 * setup. executeBindings takes and clears the bits under a lock, shows the current query text in
 * the toolbar title, passes the view model to layoutName and rebinds it.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.soldevex.jp.R
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.core.view.WindowInsetsCompat
import app.extensions.applyWindowInsetPadding
import app.extensions.setTopMargin
import app.places.search.DriveUpSearchLocationViewModel
import viewutils.setUpAppBar
import viewutils.setUpContentContainer

public class PinEntryBinding(
    component: DataBindingComponent?,
    root: View?,
    toolbarLayout: AppBarLayout?,
    headerLayout: FrameLayout?,
    bottomSection: ConstraintLayout?,
    layout: ConstraintLayout?,
    summaryLayout: ConstraintLayout?,
    headerImage: AppCompatImageView?,
    imageOverlay: AppCompatImageView?,
    keypad: DetailSummaryBinding?,
    mboundView3: ConstraintLayout?,
    progress: ProgressBar?,
    slotList: RecyclerView?,
    toolbar: Toolbar?,
    titleText: AppCompatTextView?
) :
    AppBarContentBinding(
        component,
        root,
        toolbarLayout,
        headerLayout,
        bottomSection,
        layout,
        summaryLayout,
        headerImage,
        imageOverlay,
        keypad,
        mboundView3,
        progress,
        slotList,
        toolbar,
        titleText) {

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 20, sIncludes, sViewsWithIds))

    /**
     * Maps the 20 slots to views. Slot 5 is the binding of the included layout_keypad, and slot 3
     * is the view holding it. The casts are nullable, so absent slots become null.
     */
    private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(component, root,
        bindings[15] as AppBarLayout?, bindings[12] as FrameLayout?, bindings[1] as ConstraintLayout?, bindings[2] as ConstraintLayout?,
        bindings[10] as ConstraintLayout?, bindings[13] as AppCompatImageView?, bindings[14] as AppCompatImageView?, bindings[5] as DetailSummaryBinding?,
        bindings[3] as ConstraintLayout?, bindings[19] as ProgressBar?, bindings[18] as RecyclerView?, bindings[16] as Toolbar?, bindings[17] as AppCompatTextView?) {
        // Links layoutName to this binding before the first rebind that invalidateAll requests.
        setContainedBinding(layoutName)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Bits: 1 keypad binding, 2 queryText LiveData, 4 view model, 8 one-time setup.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    override public fun setViewModel(viewModel: DriveUpSearchLocationViewModel?) {
        // Registers in slot 2 (TITLE), so view-model change events reach onChangeViewModel; bit 4
        // then forces queryText to be reread.
        updateRegistration(2, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            ROOT_ONLY -> {
                return onChangeKeypad(`object` as DetailSummaryBinding?, fieldId)
            }
            DETAILS -> {
                return onChangeViewModelQueryText(`object` as MutableLiveData<*>?, fieldId)
            }
            TITLE -> {
                return onChangeViewModel(`object` as DriveUpSearchLocationViewModel?, fieldId)
            }
        }
        return false
    }

    // fieldId 0 reports a change of the whole observed object
    private fun onChangeKeypad(keypad: DetailSummaryBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelQueryText(viewModelQueryText: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModel(viewModel: DriveUpSearchLocationViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: DriveUpSearchLocationViewModel? = this.mViewModel
        var viewModelQueryTextT: String? = null
        // 14 covers bits 2, 4 and 8: queryText changed, view model changed, or setup. Slot 1 is
        // registered on each of these passes, so it follows the current view model's LiveData.
        // With no view model, queryText is null and the title is set to null.
        if (dirtyFlags and 14 != 0L) {
            // read viewModel.queryText
            val queryText = viewModel?.queryText
            updateLiveDataRegistration(1, queryText)
            if (queryText != null) {
                // The value is cast as String?, so a LiveData holding another type throws
                // ClassCastException.
                viewModelQueryTextT = queryText.value as String?
            }
        }
        // One-time setup after invalidateAll()
        if (dirtyFlags and 8 != 0L) {
            // Runs once after invalidateAll. The top margin is read once, here, so each insets
            // pass sets it to that base plus the system bars' top inset instead of adding the
            // inset again. A 16px margin with a 72px inset gives 88px on every pass.
            addressShieldGuideline.setUpAppBar()
            val view: View = contentContainer
            val layoutParams = view.layoutParams
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            // Layout params without margins give a base of 0.
            val topMargin = params?.topMargin ?: 0
            view.applyWindowInsetPadding { v, insets, _ -> v.setTopMargin(topMargin + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top) }
            headerSection.setUpContentContainer()
            // Letter spacing is measured in ems, so 0.4 adds four tenths of the text size between
            // letters.
            toolbarTitle.letterSpacing = 0.4F
        }
        // 12 covers bits 4 and 8, so layoutName gets the view model after a view-model change or
        // on setup, but not when only queryText changed.
        if (dirtyFlags and 12 != 0L) {
            layoutName.setViewModel(viewModel)
        }
        if (dirtyFlags and 14 != 0L) {
            TextViewBindingAdapter.setText(toolbarTitle, viewModelQueryTextT)
        }
        // layoutName is rebound on every pass, after its variable is set above.
        executeBindingsOn(layoutName)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutName.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 8; layoutName is invalidated as well.
            mDirtyFlags = 0x8
        }
        layoutName.invalidateAll()

        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutName.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Registration slots: 0 keypad binding, 1 queryText LiveData (registered in
         * executeBindings), 2 view model (registered in setViewModel).
         */
        private const val ROOT_ONLY: Int = 0
        private const val DETAILS: Int = 1
        private const val TITLE: Int = 2

        init {
            // 20 slots. The view in slot 3 contains the layout_keypad include, bound into slot 5,
            // which the private constructor reads as DetailSummaryBinding.
            sIncludes = ViewDataBinding.IncludedLayouts(20)
            sIncludes.setIncludes(3, arrayOf("layout_keypad"),
                intArrayOf(5), intArrayOf(R.layout.layout_keypad))
            sViewsWithIds = SparseIntArray()
            // Id-only views with fixed slots: toolbar_layout at 15 is read as the AppBarLayout and
            // progress at 19 as the ProgressBar. Slots 6 to 9 and 11 are mapped but not read by
            // the constructor.
            sViewsWithIds.put(R.id.coordinatorLayout, 6)
            sViewsWithIds.put(R.id.appbar, 7)
            sViewsWithIds.put(R.id.h1, 8)
            sViewsWithIds.put(R.id.top_guideline, 9)
            sViewsWithIds.put(R.id.summaryLayout, 10)
            sViewsWithIds.put(R.id.header_space, 11)
            sViewsWithIds.put(R.id.headerLayout, 12)
            sViewsWithIds.put(R.id.ridesharing_toolbar_image, 13)
            sViewsWithIds.put(R.id.image_overlay, 14)
            sViewsWithIds.put(R.id.toolbar_layout, 15)
            sViewsWithIds.put(R.id.toolbar, 16)
            sViewsWithIds.put(R.id.titleText, 17)
            sViewsWithIds.put(R.id.content, 18)
            sViewsWithIds.put(R.id.progress, 19)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        return variableSet
    }
}

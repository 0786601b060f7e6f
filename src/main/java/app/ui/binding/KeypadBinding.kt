/*
 * Wires a numeric keypad: twelve views each get a ClickHandler whose source id selects a digit to
 * append to the view model's query, a clear, or a backspace. executeBindings only attaches the
 * listeners, on a full refresh (bit 2), and writes no view content. Bit 1 marks a new or changed
 * view model but triggers no view update, since each click reads this.viewModel when it happens,
 * so a swapped view model takes effect on the next press. Source ids 1 to 9 are their own digits,
 * 11 is zero, 10 clears and 12 deletes one character.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.places.search.DriveUpSearchLocationViewModel
import app.callback.ClickHandler

class KeypadBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DetailSummaryBinding(
    bindingComponent,
    view,
    bindings[12] as AppCompatImageView?,
    bindings[10] as AppCompatTextView?,
    bindings[8] as AppCompatTextView?,
    bindings[5] as AppCompatTextView?,
    bindings[4] as AppCompatTextView?,
    bindings[9] as AppCompatTextView?,
    bindings[1] as AppCompatTextView?,
    bindings[7] as AppCompatTextView?,
    bindings[6] as AppCompatTextView?,
    bindings[3] as AppCompatTextView?,
    bindings[2] as AppCompatTextView?,
    bindings[11] as AppCompatTextView?,
    bindings[0] as ConstraintLayout?
), ClickHandler.Listener {
    @JvmField
    val mCallbackZeroKey: ClickHandler
    @JvmField
    val mCallbackOneKey: ClickHandler
    @JvmField
    val mCallbackNineKey: ClickHandler
    @JvmField
    val mCallbackSevenKey: ClickHandler
    @JvmField
    val mCallbackFiveKey: ClickHandler
    @JvmField
    val mCallbackThreeKey: ClickHandler
    @JvmField
    val mCallbackFourKey: ClickHandler
    @JvmField
    val mCallbackBackspace: ClickHandler
    @JvmField
    val mCallbackClear: ClickHandler
    @JvmField
    val mCallbackEightKey: ClickHandler
    @JvmField
    val mCallbackSixKey: ClickHandler
    @JvmField
    val mCallbackTwoKey: ClickHandler
    // The layout's view ids, in the order of DetailSummaryBinding's constructor (its fields carry
    // summary-card names).
    private val mounDurationIcon get() = icon
    private val mounDurationDate get() = title
    private val mounDurationDivider get() = subtitle
    private val mounDurationEighth get() = amount
    private val mounDurationFifth get() = date
    private val mounDurationFirst get() = time
    private val mounDurationFourth get() = price
    private val mounDurationLabel get() = status
    private val mounDurationNineth get() = rating
    private val mounDurationSeventh get() = distance
    private val mounDurationSixth get() = hours
    private val mounDurationThird get() = notes
    private val keypadLayout get() = container
    /**
     * Starts with all bits set; invalidateAll in init then narrows it to 2, the only bit
     * executeBindings acts on.
     */
    @JvmField
    var mDirtyFlags = -1L



    /**
     * Maps the thirteen views of the layout into slots 0 to 12, with no included layouts and no id
     * map; the private constructor hands them to DetailSummaryBinding in its parameter order.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 13, null, null)
    ) {
    }

    init {
        mounDurationIcon.setTag(null)
        mounDurationDate.setTag(null)
        mounDurationDivider.setTag(null)
        mounDurationEighth.setTag(null)
        mounDurationFifth.setTag(null)
        mounDurationFirst.setTag(null)
        mounDurationFourth.setTag(null)
        mounDurationLabel.setTag(null)
        mounDurationNineth.setTag(null)
        mounDurationSeventh.setTag(null)
        mounDurationSixth.setTag(null)
        mounDurationThird.setTag(null)
        keypadLayout.setTag(null)
        setRootTag(view)
        // Zero uses source id 11 rather than 0, and clear and backspace use 10 and 12, so the ids
        // run 1 to 12 without gaps; onClick relies on exactly these numbers.
        mCallbackZeroKey = ClickHandler(this, 11)
        mCallbackOneKey = ClickHandler(this, 1)
        mCallbackNineKey = ClickHandler(this, 9)
        mCallbackSevenKey = ClickHandler(this, 7)
        mCallbackFiveKey = ClickHandler(this, 5)
        mCallbackThreeKey = ClickHandler(this, 3)
        mCallbackFourKey = ClickHandler(this, 4)
        mCallbackBackspace = ClickHandler(this, 12)
        mCallbackClear = ClickHandler(this, 10)
        mCallbackEightKey = ClickHandler(this, 8)
        mCallbackSixKey = ClickHandler(this, 6)
        mCallbackTwoKey = ClickHandler(this, 2)
        invalidateAll()
    }

    /**
     * Registers the view model as observable local field 0, so its field-0 changes reach
     * onChangeViewModel and set bit 1, the same bit this setter sets itself.
     */
    override fun setViewModel(viewModel: DriveUpSearchLocationViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }


    /**
     * Does nothing while no view model is set. Example: pressing the view wired to
     * mCallbackSevenKey sends id 7 and calls appendToQuery(7); id 11 is handled in the else branch
     * and appends 0. Ids outside 1 to 12 have no effect.
     */
    override fun onClick(sourceId: Int) {
        if (sourceId != 11) {
            when (sourceId) {
                1 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.appendToQuery(1)
                    }
                }
                2 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.appendToQuery(2)
                        return
                    }
                }
                3 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.appendToQuery(3)
                        return
                    }
                }
                4 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.appendToQuery(4)
                        return
                    }
                }
                5 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.appendToQuery(5)
                        return
                    }
                }
                6 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.appendToQuery(6)
                        return
                    }
                }
                7 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.appendToQuery(7)
                        return
                    }
                }
                8 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.appendToQuery(8)
                        return
                    }
                }
                9 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.appendToQuery(9)
                        return
                    }
                }
                // Clear sets the query to null, not to an empty string.
                10 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        viewModel.queryText.value = null
                    }
                }
                // Backspace drops the last character: "123" becomes "12" and "1" becomes "", while
                // an empty or null query is written back unchanged. The value is assigned even
                // when nothing changed, so queryText observers are notified on every press.
                12 -> {
                    val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
                    if (viewModel != null) {
                        val mutableLiveData = viewModel.queryText
                        var query: String? = mutableLiveData.value
                        if (query != null) {
                            if (query.length > 0) {
                                query = query.substring(0, query.length - 1)
                            }
                        }
                        mutableLiveData.value = query
                        return
                    }
                }
            }
        } else {
            val viewModel: DriveUpSearchLocationViewModel? = this.viewModel
            if (viewModel != null) {
                viewModel.appendToQuery(0)
            }
        }
    }

    /**
     * Flags are read and cleared under the lock, then listeners are attached outside it; bit 1
     * alone produces no work here.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if (dirtyFlags and 2L != 0L) {
            // View-to-key mapping through the accessors above: icon is backspace, title clear,
            // price 1, hours 2, distance 3, date 4, amount 5, rating 6, status 7, subtitle 8, time
            // 9 and notes 0.
            mounDurationIcon.setOnClickListener(mCallbackBackspace)
            mounDurationDate.setOnClickListener(mCallbackClear)
            mounDurationDivider.setOnClickListener(mCallbackEightKey)
            mounDurationEighth.setOnClickListener(mCallbackFiveKey)
            mounDurationFifth.setOnClickListener(mCallbackFourKey)
            mounDurationFirst.setOnClickListener(mCallbackNineKey)
            mounDurationFourth.setOnClickListener(mCallbackOneKey)
            mounDurationLabel.setOnClickListener(mCallbackSevenKey)
            mounDurationNineth.setOnClickListener(mCallbackSixKey)
            mounDurationSeventh.setOnClickListener(mCallbackThreeKey)
            mounDurationSixth.setOnClickListener(mCallbackTwoKey)
            mounDurationThird.setOnClickListener(mCallbackZeroKey)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces rather than ORs the flags, leaving only bit 2; a pending bit 1 is dropped, which
     * loses nothing since executeBindings ignores it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModel(obj as DriveUpSearchLocationViewModel?, fieldId)
            else -> false
        }
    }

    /**
     * Only field id 0 counts; it sets bit 1 and returns true so the change is taken up, while
     * other field ids return false.
     */
    private fun onChangeViewModel(keypadViewModel: DriveUpSearchLocationViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
            return true
        }
    }

    /**
     * Only variable id 34, the view model, is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as DriveUpSearchLocationViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}

/*
 * Binds a search filter screen to a SearchFilterViewModel: twelve included check rows, a price
 * RangeSlider, the visibility of the row containers and the label of an action button. Clicks
 * reach onClick as integer ids from ClickHandler instances and either toggle one SearchFilter on
 * the view model or clear all of them. Changes come back through LiveData registrations (selected
 * filters, filtered spaces, filter counts, slider bounds, slider current values) and through the
 * view model itself, each of which sets one bit in mDirtyFlags. executeBindings takes and clears
 * those bits and refreshes only the views whose mask overlaps them, while a full invalidation (bit
 * 128) also applies titles, click listeners and the slider's touch listener. LiveData updates
 * reach this binding only after a lifecycle owner has been set.
 */
package app.ui.binding

import com.soldevex.jp.R

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.dialog.SliderStopCallbackAdapter
import app.camera3.FeatureFlagKey
import app.places.search.SearchFilterViewModel
import booking.SearchFilter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.slider.RangeSlider
import com.google.android.material.textview.MaterialTextView
import com.soldevex.histogram.BarChartView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickHandler
import app.ui.views.ViewUtils

/**
 * Takes the 30-slot array built by mapBindings and hands fixed slots to HistogramBinding; slots 13
 * to 24 hold included row bindings (see INCLUDES), slots 25 to 29 hold views found by id (see
 * VIEWS_WITH_IDS), and slots 0 to 12 hold views found by their binding tags.
 */
class SearchFilterBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : HistogramBinding(
    bindingComponent,
    root,
    os[1] as AppBarLayout,
    os[29] as BarChartView,
    os[10] as LinearLayout,
    os[26] as LinearLayout,
    os[0] as ConstraintLayout,
    os[11] as ConstraintLayout,
    os[27] as LinearLayout,
    os[18] as CheckRowBinding,
    os[6] as FrameLayout,
    os[4] as RangeSlider,
    os[28] as MaterialTextView,
    os[3] as NestedScrollView,
    os[12] as AppCompatButton,
    os[25] as Toolbar
), ClickHandler.Listener {

    /**
     * mapBindings walks root once and fills an array of 30 entries, the same count INCLUDES is
     * sized for, which the private constructor then casts slot by slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 30,
            INCLUDES,
            VIEWS_WITH_IDS
        )
    )

    // The base binding's views under the names this binding gives them.
    private val rootContainer get() = constraintLayout3
    private val amenitiesContainer get() = container
    private val footerContainer get() = constraintLayout4
    private val nonReservableContainer get() = contentFrame
    private val summaryInclude get() = bottom
    private val priceSlider get() = priceRange
    private val scrollView get() = textView
    private val actionButton get() = textView5
    /**
     * Reads and writes the base binding's viewModel, so the value stored by setViewModel is the
     * one onClick, executeBindings and SliderValueListener read afterwards.
     */
    private var currentViewModel: SearchFilterViewModel?
        get() = viewModel
        set(value) { viewModel = value }

    // Inverse binding listener writing slider changes back to the view model
    private val sliderAttrChangeListener: InverseBindingListener = SliderValueListener()

    // Dirty bits: 0-5 observed fields, 6 view model, 7 full rebind
    private var mDirtyFlags: Long = -1

    // Clear-all action
    private val mboundView2: AppCompatTextView

    // Containers of the reservable, park & walk, park & ride and park & save rows
    private val mboundView5: FrameLayout
    /**
     * Slots 7, 8 and 9 hold the park & walk, park & ride and park & save rows (include slots 15,
     * 16, 17), and their visibility is driven by the airport onboarding flag.
     */
    private val mboundView7: FrameLayout
    private val mboundView8: FrameLayout
    private val mboundView9: FrameLayout

    // Included filter option rows
    private val reservableRow: CheckRowBinding
    /**
     * Sits in nonReservableContainer (slot 6), not in one of the mboundView containers, and is
     * hidden or shown together with mboundView5.
     */
    private val nonReservableRow: CheckRowBinding
    private val parkWalkRow: CheckRowBinding
    private val parkRideRow: CheckRowBinding
    private val parkSaveRow: CheckRowBinding
    private val cctvRow: CheckRowBinding
    private val coveredParkingRow: CheckRowBinding
    private val disabledAccessRow: CheckRowBinding
    private val evChargingRow: CheckRowBinding
    private val lightingRow: CheckRowBinding
    private val securityGatesRow: CheckRowBinding

    /**
     * Each handler carries the id that onClick switches on: 1 clears all filters and 2 to 13
     * toggle one SearchFilter each.
     */
    private val lightingClickHandler: ClickHandler
    private val clearAllClickHandler: ClickHandler
    private val securityGatesClickHandler: ClickHandler
    private val disabledAccessClickHandler: ClickHandler
    private val coveredParkingClickHandler: ClickHandler
    private val evChargingClickHandler: ClickHandler
    private val parkWalkClickHandler: ClickHandler
    private val airportTransferClickHandler: ClickHandler
    private val cctvClickHandler: ClickHandler
    private val reservableClickHandler: ClickHandler
    private val parkRideClickHandler: ClickHandler
    private val nonReservableClickHandler: ClickHandler
    private val parkSaveClickHandler: ClickHandler

    /**
     * Casts each included row out of the mapped array and registers it with setContainedBinding,
     * so a rebind request from a row goes through this binding.
     */
    init {
        // Setting a view's tag to null removes the binding tag that mapBindings used to locate it.
        appBar.tag = null
        amenitiesContainer.tag = null
        rootContainer.tag = null
        footerContainer.tag = null
        setContainedBinding(summaryInclude)
        nonReservableContainer.tag = null
        cctvRow = os[19] as CheckRowBinding
        setContainedBinding(cctvRow)
        coveredParkingRow = os[20] as CheckRowBinding
        setContainedBinding(coveredParkingRow)
        disabledAccessRow = os[21] as CheckRowBinding
        setContainedBinding(disabledAccessRow)
        evChargingRow = os[22] as CheckRowBinding
        setContainedBinding(evChargingRow)
        lightingRow = os[23] as CheckRowBinding
        setContainedBinding(lightingRow)
        securityGatesRow = os[24] as CheckRowBinding
        setContainedBinding(securityGatesRow)
        mboundView2 = os[2] as AppCompatTextView
        mboundView2.tag = null
        mboundView5 = os[5] as FrameLayout
        mboundView5.tag = null
        reservableRow = os[13] as CheckRowBinding
        setContainedBinding(reservableRow)
        nonReservableRow = os[14] as CheckRowBinding
        setContainedBinding(nonReservableRow)
        mboundView7 = os[7] as FrameLayout
        mboundView7.tag = null
        parkWalkRow = os[15] as CheckRowBinding
        setContainedBinding(parkWalkRow)
        mboundView8 = os[8] as FrameLayout
        mboundView8.tag = null
        parkRideRow = os[16] as CheckRowBinding
        setContainedBinding(parkRideRow)
        mboundView9 = os[9] as FrameLayout
        mboundView9.tag = null
        parkSaveRow = os[17] as CheckRowBinding
        setContainedBinding(parkSaveRow)
        priceSlider.tag = null
        scrollView.tag = null
        actionButton.tag = null
        // Stores this binding on the root view, so the root can later be resolved back to this
        // binding.
        setRootTag(root)
        // The second argument of each ClickHandler must match a branch in onClick; a number with
        // no branch makes the click do nothing.
        lightingClickHandler = ClickHandler(this, 12)
        clearAllClickHandler = ClickHandler(this, 1)
        securityGatesClickHandler = ClickHandler(this, 13)
        disabledAccessClickHandler = ClickHandler(this, 10)
        coveredParkingClickHandler = ClickHandler(this, 9)
        evChargingClickHandler = ClickHandler(this, 11)
        parkWalkClickHandler = ClickHandler(this, 4)
        airportTransferClickHandler = ClickHandler(this, 7)
        cctvClickHandler = ClickHandler(this, 8)
        reservableClickHandler = ClickHandler(this, 2)
        parkRideClickHandler = ClickHandler(this, 5)
        nonReservableClickHandler = ClickHandler(this, 3)
        parkSaveClickHandler = ClickHandler(this, 6)
        // Replaces the initial all-ones value of mDirtyFlags with 128 and invalidates each row, so
        // the first executeBindings runs the static setup block as well as every data block.
        invalidateAll()
    }

    /**
     * Every branch does nothing when no view model is set, and ids without a branch are ignored.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            12 -> currentViewModel?.toggleFilter(SearchFilter.LIGHTING)
            // Clear-all: each currently selected entry gets isSelected set to false before the
            // list is swapped for an empty one. With an empty or null list, forEach does nothing
            // but the empty list is still stored.
            1 -> {
                val vm = currentViewModel
                if (vm != null) {
                    val liveData = vm.selectedFilters
                    liveData.value?.forEach { it.isSelected = false }
                    // Setting value (not postValue) notifies active observers at once, which needs
                    // the main thread that click callbacks run on; the observer under local id 0
                    // marks bit 1, so the next rebind unchecks every row.
                    liveData.value = emptyList()
                    // Runs only when the view model has a filterCallback; the selected list is
                    // cleared either way.
                    vm.filterCallback?.clearFilters()
                }
            }
            13 -> currentViewModel?.toggleFilter(SearchFilter.SECURITY_GATES)
            10 -> currentViewModel?.toggleFilter(SearchFilter.DISABLED_ACCESS)
            9 -> currentViewModel?.toggleFilter(SearchFilter.COVERED_PARKING)
            11 -> currentViewModel?.toggleFilter(SearchFilter.HAS_EV_CHARGING)
            4 -> currentViewModel?.toggleFilter(SearchFilter.PARK_WALK)
            7 -> currentViewModel?.toggleFilter(SearchFilter.AIRPORT_TRANSFER)
            8 -> currentViewModel?.toggleFilter(SearchFilter.CCTV)
            2 -> currentViewModel?.toggleFilter(SearchFilter.RESERVABLE)
            5 -> currentViewModel?.toggleFilter(SearchFilter.PARK_RIDE)
            3 -> currentViewModel?.toggleFilter(SearchFilter.NON_RESERVABLE)
            6 -> currentViewModel?.toggleFilter(SearchFilter.PARK_SAVE)
        }
    }

    /**
     * Registers vm under local id 6, so its changes map to bit 64 in onFieldChange. Bit 64 is in
     * every block mask of executeBindings, so the next pass reads every LiveData again from the
     * new model and moves registrations 0, 1, 2, 4 and 5 onto it. Id 34 is the same variable id
     * that setVariable accepts.
     */
    override fun setViewModel(vm: app.places.search.SearchFilterViewModel?) {
        updateRegistration(6, vm)
        this.currentViewModel = vm
        synchronized(this) { mDirtyFlags = mDirtyFlags or 64 }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * True while this binding has any dirty bit or any of the twelve included rows has pending
     * work; the check stops at the first row that reports true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return reservableRow.hasPendingBindings() ||
            nonReservableRow.hasPendingBindings() ||
            parkWalkRow.hasPendingBindings() ||
            parkRideRow.hasPendingBindings() ||
            parkSaveRow.hasPendingBindings() ||
            summaryInclude.hasPendingBindings() ||
            cctvRow.hasPendingBindings() ||
            coveredParkingRow.hasPendingBindings() ||
            disabledAccessRow.hasPendingBindings() ||
            evChargingRow.hasPendingBindings() ||
            lightingRow.hasPendingBindings() ||
            securityGatesRow.hasPendingBindings()
    }

    /**
     * Assigns 128 instead of ORing it in; this drops no work, because every mask tested in
     * executeBindings includes 128.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        reservableRow.invalidateAll()
        nonReservableRow.invalidateAll()
        parkWalkRow.invalidateAll()
        parkRideRow.invalidateAll()
        parkSaveRow.invalidateAll()
        summaryInclude.invalidateAll()
        cctvRow.invalidateAll()
        coveredParkingRow.invalidateAll()
        disabledAccessRow.invalidateAll()
        evChargingRow.invalidateAll()
        lightingRow.invalidateAll()
        securityGatesRow.invalidateAll()
        requestRebind()
    }

    /**
     * Each onChange handler follows one pattern: only a whole-object change (BR._all) counts, its
     * own bit is ORed in under the lock, and true tells the base class to schedule a rebind. Bit 1
     * feeds the checked states (mask 193).
     */
    private fun onChangeViewModelSelectedFilters(
        liveData: MutableLiveData<List<SearchFilter>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        return true
    }

    /**
     * Bit 2 feeds the action button label (mask 194).
     */
    private fun onChangeViewModelFilterCallbackFilteredSpaces(
        liveData: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        return true
    }

    /**
     * Bit 4 feeds the count subtitles of all twelve rows (mask 196).
     */
    private fun onChangeViewModelFilterCallbackFilterCounts(
        liveData: LiveData<Map<String, Int>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        return true
    }

    private fun onChangeSummaryInclude(binding: CheckRowBinding?, id: Int): Boolean {
        if (id != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        return true
    }

    /**
     * Bit 16 feeds the slider's current values (mask 208).
     */
    private fun onChangeViewModelFilterCallbackSliderCurrentValues(
        liveData: MutableLiveData<List<Float>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        return true
    }

    /**
     * Bit 32 feeds the slider's valueFrom and valueTo (mask 224).
     */
    private fun onChangeViewModelFilterCallbackSliderValues(
        liveData: MutableLiveData<Pair<Float?, Float?>>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        return true
    }

    /**
     * Bit 64 stands for the view model itself and re-runs every data block.
     */
    private fun onChangeViewModel(vm: SearchFilterViewModel?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        return true
    }

    /**
     * Local field id n maps to dirty bit 1 shl n, e.g. id 4 to bit 16; ids outside 0 to 6 return
     * false, so no rebind is scheduled. The casts rely on each id being registered with the
     * matching LiveData type in executeBindings or setViewModel.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelSelectedFilters(`object` as MutableLiveData<List<SearchFilter>>?, fieldId)
            1 -> return onChangeViewModelFilterCallbackFilteredSpaces(`object` as MutableLiveData<*>?, fieldId)
            2 -> return onChangeViewModelFilterCallbackFilterCounts(`object` as LiveData<Map<String, Int>>?, fieldId)
            3 -> return onChangeSummaryInclude(`object` as CheckRowBinding?, fieldId)
            4 -> return onChangeViewModelFilterCallbackSliderCurrentValues(`object` as MutableLiveData<List<Float>>?, fieldId)
            5 -> return onChangeViewModelFilterCallbackSliderValues(`object` as MutableLiveData<Pair<Float?, Float?>>?, fieldId)
            6 -> return onChangeViewModel(`object` as app.places.search.SearchFilterViewModel?, fieldId)
        }
        return false
    }

    /**
     * Passes the same owner to every included row so their own LiveData bindings observe under the
     * same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        reservableRow.setLifecycleOwner(lifecycleOwner)
        nonReservableRow.setLifecycleOwner(lifecycleOwner)
        parkWalkRow.setLifecycleOwner(lifecycleOwner)
        parkRideRow.setLifecycleOwner(lifecycleOwner)
        parkSaveRow.setLifecycleOwner(lifecycleOwner)
        summaryInclude.setLifecycleOwner(lifecycleOwner)
        cctvRow.setLifecycleOwner(lifecycleOwner)
        coveredParkingRow.setLifecycleOwner(lifecycleOwner)
        disabledAccessRow.setLifecycleOwner(lifecycleOwner)
        evChargingRow.setLifecycleOwner(lifecycleOwner)
        lightingRow.setLifecycleOwner(lifecycleOwner)
        securityGatesRow.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives while views are
     * being updated sets a fresh bit for the next pass instead of being lost.
     */
    override fun executeBindings() {
        val local: Long
        synchronized(this) {
            local = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Read once, so every block in this pass works against the same view model reference.
        val vm = currentViewModel

        // --- key strings for count lookup (only computed when count bindings needed) ---
        val keys = (local and 196L) != 0L
        // The keys are needed only for count lookups, so they are computed under the same mask 196
        // as the count block and stay null otherwise.
        val keyAirportTransfer = if (keys) SearchFilter.AIRPORT_TRANSFER.key else null
        val keyCctv = if (keys) SearchFilter.CCTV.key else null
        val keyCoveredParking = if (keys) SearchFilter.COVERED_PARKING.key else null
        val keyReservable = if (keys) SearchFilter.RESERVABLE.key else null
        val keyLighting = if (keys) SearchFilter.LIGHTING.key else null
        val keyParkWalk = if (keys) SearchFilter.PARK_WALK.key else null
        val keyDisabledAccess = if (keys) SearchFilter.DISABLED_ACCESS.key else null
        val keyParkRide = if (keys) SearchFilter.PARK_RIDE.key else null
        val keyEvCharging = if (keys) SearchFilter.HAS_EV_CHARGING.key else null
        val keyNonReservable = if (keys) SearchFilter.NON_RESERVABLE.key else null
        val keyParkSave = if (keys) SearchFilter.PARK_SAVE.key else null
        val keySecurityGates = if (keys) SearchFilter.SECURITY_GATES.key else null

        // --- dynamic LiveData bindings ---
        var selectedFilters: List<SearchFilter>? = null
        // Mask 193 is 128 | 64 | 1: a full rebind, a new view model or a change of the selected
        // filter list.
        if ((local and 193L) != 0L) {
            val selectedFiltersLD = vm?.selectedFilters
            // Registering null (no view model) drops the observation kept under id 0, so a model
            // swapped out stops triggering this binding.
            updateLiveDataRegistration(0, selectedFiltersLD)
            selectedFilters = selectedFiltersLD?.value
        }

        // --- boolean flags derived from selectedFilters ---
        var selectedContainsAirportTransfer = false
        var selectedContainsCctv = false
        var selectedContainsCoveredParking = false
        var selectedContainsReservable = false
        var selectedContainsLighting = false
        var selectedContainsParkWalk = false
        var selectedContainsDisabledAccess = false
        var selectedContainsParkRide = false
        var selectedContainsEvCharging = false
        var selectedContainsNonReservable = false
        var selectedContainsParkSave = false
        var selectedContainsSecurityGates = false
        if ((local and 193L) != 0L) {
            // A null list counts as nothing selected, so every row ends up unchecked.
            selectedContainsAirportTransfer = selectedFilters?.contains(SearchFilter.AIRPORT_TRANSFER) ?: false
            selectedContainsCctv = selectedFilters?.contains(SearchFilter.CCTV) ?: false
            selectedContainsCoveredParking = selectedFilters?.contains(SearchFilter.COVERED_PARKING) ?: false
            selectedContainsReservable = selectedFilters?.contains(SearchFilter.RESERVABLE) ?: false
            selectedContainsLighting = selectedFilters?.contains(SearchFilter.LIGHTING) ?: false
            selectedContainsParkWalk = selectedFilters?.contains(SearchFilter.PARK_WALK) ?: false
            selectedContainsDisabledAccess = selectedFilters?.contains(SearchFilter.DISABLED_ACCESS) ?: false
            selectedContainsParkRide = selectedFilters?.contains(SearchFilter.PARK_RIDE) ?: false
            selectedContainsEvCharging = selectedFilters?.contains(SearchFilter.HAS_EV_CHARGING) ?: false
            selectedContainsNonReservable = selectedFilters?.contains(SearchFilter.NON_RESERVABLE) ?: false
            selectedContainsParkSave = selectedFilters?.contains(SearchFilter.PARK_SAVE) ?: false
            selectedContainsSecurityGates = selectedFilters?.contains(SearchFilter.SECURITY_GATES) ?: false
        }

        // --- airport onboarding feature flag ---
        val isAirportOnboardingEnabled = (local and 192L) != 0L &&
            vm != null && vm.initialized &&
            vm.featureFlagManager.getFlag(FeatureFlagKey(false, "enable_airport_onboarding")) as Boolean
        // These are used in opposite pairs. When the flag is
        // on, the non-reservable and reservable containers are hidden and the park & walk, park &
        // ride and park & save containers are shown. With no view model, an uninitialized one, or
        // the flag off, the reverse holds.
        val gone = if (isAirportOnboardingEnabled) View.GONE else View.VISIBLE
        val visible = if (isAirportOnboardingEnabled) View.VISIBLE else View.GONE

        // --- filtered spaces count string ---
        var formattedFilteredCount: String? = null
        // Mask 194 is 128 | 64 | 2. The count falls back to 0 when the callback, the LiveData or
        // its value is null; e.g. a value holding 3 spaces formats the label with 3.
        if ((local and 194L) != 0L) {
            val cb = vm?.filterCallback
            val filteredSpacesLD = cb?.filteredSpaces
            updateLiveDataRegistration(1, filteredSpacesLD)
            val spaceCount = filteredSpacesLD?.value?.size ?: 0
            formattedFilteredCount = String.format(
                actionButton.resources.getString(R.string.filter_show_spaces),
                spaceCount
            )
        }

        // --- per-filter count strings ---
        var numberCctv: String? = null
        var numberCovered: String? = null
        var numberDisabled: String? = null
        var numberParkSave: String? = null
        var numberEvCharging: String? = null
        var numberNonReservable: String? = null
        var numberAirport: String? = null
        var numberReservable: String? = null
        var numberParkRide: String? = null
        var numberParkWalk: String? = null
        var numberLighting: String? = null
        var numberSecurity: String? = null
        var filterCounts: Map<String, Int>? = null
        // Mask 196 is 128 | 64 | 4. Each subtitle formats the count stored under the filter's key;
        // a key missing from the map, or a null map, passes null as the format argument.
        if ((local and 196L) != 0L) {
            val cb = vm?.filterCallback
            val filterCountsLD = cb?.filterCounts
            updateLiveDataRegistration(2, filterCountsLD)
            filterCounts = filterCountsLD?.value

            numberCctv = String.format(root.resources.getString(R.string.filter_cctv_count), filterCounts?.get(keyCctv))
            numberCovered = String.format(root.resources.getString(R.string.filter_covered_parking_count), filterCounts?.get(keyCoveredParking))
            numberDisabled = String.format(root.resources.getString(R.string.filter_disabled_access_count), filterCounts?.get(keyDisabledAccess))
            numberParkSave = String.format(root.resources.getString(R.string.filter_park_and_save_count), filterCounts?.get(keyParkSave))
            numberEvCharging = String.format(root.resources.getString(R.string.filter_ev_charging_count), filterCounts?.get(keyEvCharging))
            numberNonReservable = String.format(root.resources.getString(R.string.filter_non_reservable_count), filterCounts?.get(keyNonReservable))
            numberAirport = String.format(root.resources.getString(R.string.filter_airport_transfer_count), filterCounts?.get(keyAirportTransfer))
            numberReservable = String.format(root.resources.getString(R.string.filter_reservable_count), filterCounts?.get(keyReservable))
            numberParkRide = String.format(root.resources.getString(R.string.filter_park_and_ride_count), filterCounts?.get(keyParkRide))
            numberParkWalk = String.format(root.resources.getString(R.string.filter_park_and_walk_count), filterCounts?.get(keyParkWalk))
            numberLighting = String.format(root.resources.getString(R.string.filter_lighting_count), filterCounts?.get(keyLighting))
            numberSecurity = String.format(root.resources.getString(R.string.filter_security_gates_count), filterCounts?.get(keySecurityGates))
        }

        // --- price slider values ---
        var sliderCurrentValues: List<Float>? = null
        // Mask 208 is 128 | 64 | 16; the list stays null when any step of the chain is null.
        if ((local and 208L) != 0L) {
            val cb = vm?.filterCallback
            val sliderCurrentLD = cb?.sliderCurrentValues
            updateLiveDataRegistration(4, sliderCurrentLD)
            sliderCurrentValues = sliderCurrentLD?.value
        }

        var sliderValueFrom = 0f
        var sliderValueTo = 0f
        // Mask 224 is 128 | 64 | 32. A null pair or a null side falls back to 0f, e.g. (null,
        // 250f) gives a range from 0f to 250f.
        if ((local and 224L) != 0L) {
            val cb = vm?.filterCallback
            val sliderValuesLD = cb?.sliderValues
            updateLiveDataRegistration(5, sliderValuesLD)
            val pair = sliderValuesLD?.value
            sliderValueFrom = pair?.first ?: 0f
            sliderValueTo = pair?.second ?: 0f
        }

        // =====================================================================
        // UI BINDING UPDATES — these must come AFTER the field assignments above
        // =====================================================================

        if ((local and 128L) != 0L) {
            // Static UI: titles and listeners
            ViewUtils.setupAppBar(appBar)
            // Runs only on a full rebind (bit 128), which invalidateAll sets; data changes never
            // repeat this block.
            ViewUtils.setupContentLayout(footerContainer)

            // The row in include slot 18 serves airport transfer, and its clicks arrive as id 7.
            summaryInclude.setTitle(root.resources.getString(R.string.filter_airport_transfer))
            summaryInclude.setClickListener(airportTransferClickHandler)

            cctvRow.setTitle(root.resources.getString(R.string.filter_cctv))
            cctvRow.setClickListener(cctvClickHandler)

            coveredParkingRow.setTitle(root.resources.getString(R.string.filter_covered_parking))
            coveredParkingRow.setClickListener(coveredParkingClickHandler)

            disabledAccessRow.setTitle(root.resources.getString(R.string.filter_disabled_access))
            disabledAccessRow.setClickListener(disabledAccessClickHandler)

            evChargingRow.setTitle(root.resources.getString(R.string.filter_ev_charging))
            evChargingRow.setClickListener(evChargingClickHandler)

            lightingRow.setTitle(root.resources.getString(R.string.filter_lighting))
            lightingRow.setClickListener(lightingClickHandler)

            securityGatesRow.setTitle(root.resources.getString(R.string.filter_security_gates))
            securityGatesRow.setClickListener(securityGatesClickHandler)

            mboundView2.setOnClickListener(clearAllClickHandler)

            reservableRow.setTitle(root.resources.getString(R.string.filter_reservable))
            reservableRow.setClickListener(reservableClickHandler)

            nonReservableRow.setTitle(root.resources.getString(R.string.filter_non_reservable))
            nonReservableRow.setClickListener(nonReservableClickHandler)

            parkWalkRow.setTitle(root.resources.getString(R.string.filter_park_and_walk))
            parkWalkRow.setClickListener(parkWalkClickHandler)

            parkRideRow.setTitle(root.resources.getString(R.string.filter_park_and_ride))
            parkRideRow.setClickListener(parkRideClickHandler)

            parkSaveRow.setTitle(root.resources.getString(R.string.filter_park_and_save))
            parkSaveRow.setClickListener(parkSaveClickHandler)

            // The touch listener wraps sliderAttrChangeListener, whose onChange copies the
            // slider's values into the view model; this is the only route from the slider back to
            // the model.
            priceSlider.run { addOnSliderTouchListener(SliderStopCallbackAdapter(sliderAttrChangeListener)) }

            ViewUtils.setupContentLayout(scrollView)
        }

        // --- checked states for all filter rows ---
        if ((local and 193L) != 0L) {
            // Runs on mask 193 and uses the flags computed from selectedFilters in the same pass.
            summaryInclude.setChecked(selectedContainsAirportTransfer)
            cctvRow.setChecked(selectedContainsCctv)
            coveredParkingRow.setChecked(selectedContainsCoveredParking)
            disabledAccessRow.setChecked(selectedContainsDisabledAccess)
            evChargingRow.setChecked(selectedContainsEvCharging)
            lightingRow.setChecked(selectedContainsLighting)
            securityGatesRow.setChecked(selectedContainsSecurityGates)
            reservableRow.setChecked(selectedContainsReservable)
            nonReservableRow.setChecked(selectedContainsNonReservable)
            parkWalkRow.setChecked(selectedContainsParkWalk)
            parkRideRow.setChecked(selectedContainsParkRide)
            parkSaveRow.setChecked(selectedContainsParkSave)
        }

        // --- count/subtitle strings ---
        if ((local and 196L) != 0L) {
            // Uses the strings built in the count block; the same mask 196 guarantees they were
            // computed in this pass.
            summaryInclude.setSubtitle(numberAirport)
            cctvRow.setSubtitle(numberCctv)
            coveredParkingRow.setSubtitle(numberCovered)
            disabledAccessRow.setSubtitle(numberDisabled)
            evChargingRow.setSubtitle(numberEvCharging)
            lightingRow.setSubtitle(numberLighting)
            securityGatesRow.setSubtitle(numberSecurity)
            reservableRow.setSubtitle(numberReservable)
            nonReservableRow.setSubtitle(numberNonReservable)
            parkWalkRow.setSubtitle(numberParkWalk)
            parkRideRow.setSubtitle(numberParkRide)
            parkSaveRow.setSubtitle(numberParkSave)
        }

        // --- airport onboarding visibility ---
        if ((local and 192L) != 0L) {
            // The onboarding flag is not observed, so a change of its value shows only after a new
            // view model is set or after invalidateAll.
            nonReservableContainer.visibility = gone
            mboundView5.visibility = gone
            mboundView7.visibility = visible
            mboundView8.visibility = visible
            mboundView9.visibility = visible
        }

        // --- slider min/max ---
        if ((local and 224L) != 0L) {
            // Bounds are applied in this block, before the current values block below.
            priceSlider.run {
                valueFrom = sliderValueFrom
                valueTo = sliderValueTo
            }
        }

        // --- slider current values ---
        if ((local and 208L) != 0L) {
            // A null list leaves the slider's current values as they were.
            sliderCurrentValues?.let { priceSlider.setValues(it) }
        }

        // --- action button text ---
        if ((local and 194L) != 0L) {
            // Mask 194 matches the block that built formattedFilteredCount.
            TextViewBindingAdapter.setText(actionButton, formattedFilteredCount)
        }

        // --- trigger pending bindings on included layouts ---
        executeBindingsOn(reservableRow)
        executeBindingsOn(nonReservableRow)
        executeBindingsOn(parkWalkRow)
        executeBindingsOn(parkRideRow)
        executeBindingsOn(parkSaveRow)
        executeBindingsOn(summaryInclude)
        executeBindingsOn(cctvRow)
        executeBindingsOn(coveredParkingRow)
        executeBindingsOn(disabledAccessRow)
        executeBindingsOn(evChargingRow)
        executeBindingsOn(lightingRow)
        executeBindingsOn(securityGatesRow)
    }

    /**
     * Inverse direction of the price binding: the slider's current values go back into the view
     * model's sliderCurrentValues.
     */
    private inner class SliderValueListener : InverseBindingListener {
        override fun onChange() {
            val sliderValues = priceSlider.values
            // The write is dropped when the view model, its callback or the LiveData is null.
            // Otherwise the observer under local id 4 marks bit 16, and the next rebind passes the
            // same list back to the slider through setValues.
            currentViewModel?.filterCallback?.sliderCurrentValues?.value = sliderValues
        }
    }

    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        private val VIEWS_WITH_IDS: SparseIntArray

        init {
            // Size 30 matches the mapBindings count. Parent slots 5 to 9 each hold one option row
            // (13 to 17), and slot 10 holds seven rows (18 to 24); all twelve use the same row
            // layout.
            INCLUDES = ViewDataBinding.IncludedLayouts(30).apply {
                setIncludes(5, arrayOf("row_search_filter_option"), intArrayOf(13), intArrayOf(R.layout.row_search_filter_option))
                setIncludes(6, arrayOf("row_search_filter_option"), intArrayOf(14), intArrayOf(R.layout.row_search_filter_option))
                setIncludes(7, arrayOf("row_search_filter_option"), intArrayOf(15), intArrayOf(R.layout.row_search_filter_option))
                setIncludes(8, arrayOf("row_search_filter_option"), intArrayOf(16), intArrayOf(R.layout.row_search_filter_option))
                setIncludes(9, arrayOf("row_search_filter_option"), intArrayOf(17), intArrayOf(R.layout.row_search_filter_option))
                setIncludes(10,
                    arrayOf("row_search_filter_option", "row_search_filter_option",
                            "row_search_filter_option", "row_search_filter_option",
                            "row_search_filter_option", "row_search_filter_option",
                            "row_search_filter_option"),
                    intArrayOf(18, 19, 20, 21, 22, 23, 24),
                    intArrayOf(R.layout.row_search_filter_option, R.layout.row_search_filter_option,
                               R.layout.row_search_filter_option, R.layout.row_search_filter_option,
                               R.layout.row_search_filter_option, R.layout.row_search_filter_option,
                               R.layout.row_search_filter_option))
            }
            // Views without binding tags are found by id and placed in slots 25 to 29, which the
            // constructor passes to the base binding.
            VIEWS_WITH_IDS = SparseIntArray().apply {
                put(R.id.topContainer, 25)
                put(R.id.airportSectionContainer, 26)
                put(R.id.checkboxLinearLayoutOne, 27)
                put(R.id.numberOfAmenities, 28)
                put(R.id.barChartViewOne, 29)
            }
        }
    }

    /**
     * Only variable id 34 (the view model) is accepted; any other id returns false so the caller
     * knows this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as app.places.search.SearchFilterViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}

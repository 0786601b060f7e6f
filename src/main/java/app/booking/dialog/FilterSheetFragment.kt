/*
 * Shows a filter screen whose state lives in SearchFilterViewModel. onCreate fills that view model
 * from the fragment arguments and builds a ParkingSpaceFilter. onCreateView inflates the binding
 * and wires the toolbar, the apply button and the scroll observer, and onViewCreated adds the
 * price histogram when its feature flag is on. Applying sends the selected filters and price
 * bounds to listener and dismisses. binding is assigned in onCreateView, so onScrollChanged and
 * onViewCreated rely on it having run first.
 */
package app.booking.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnScrollChangedListener
import androidx.fragment.app.viewModels
import app.R
import app.analytics4.Ampli
import app.analytics4.AmpliEvent
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagManager
import app.formatting.ParkingFilterFormatter
import app.places.search.SearchFilterViewModel
import app.providers2.ParkingSpaceFilter
import app.searchparking.ui3.SearchParkingFragment
import app.tasks.ForwardingCallback
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.setAbsoluteSize
import app.ui.binding.HistogramBinding
import app.ui4.dpToPx
import booking.ResultCountByFilter
import booking.SearchFilter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FilterSheetFragment : FilterSheetFragmentBase(), OnScrollChangedListener {
    @Inject
    lateinit var filterFormatter: ParkingFilterFormatter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var featureFlagManager: app.camera3.FeatureFlagSource

    @Inject
    lateinit var ampli: Ampli

    /**
     * Scoped to this fragment by viewModels(), so PriceRangeSliderListener reads the same instance
     * through this property.
     */
    val viewModel: SearchFilterViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HistogramBinding

    /**
     * Set by the caller; when it is null, Apply still dismisses but reports nothing.
     */
    var listener: SearchParkingFragment.Listener? = null

    /**
     * Consumes the back press by dismissing the sheet and returning true.
     */
    override fun isBackBlocked(): Boolean {
        dismiss()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val selectedFilters =
            requireArguments().getParcelableArrayList<SearchFilter>(
                "extra_active_search_filters"
            )

        // Throws IllegalArgumentException if the caller left out the selected-filters argument,
        // whereas a missing count list falls back to empty.
        requireNotNull(selectedFilters)
        viewModel.selectedFilters.value = selectedFilters.toList()
        val countByFilter = requireArguments().getParcelableArrayList<ResultCountByFilter>(
            "extra_count_by_filter"
        ) ?: emptyList()

        viewModel.initialized = requireArguments().getBoolean("extra_is_airport_parking")

        // Handle histogram data passing
        val minPrice = requireArguments().getFloat("extra_min_price")
        val maxPrice = requireArguments().getFloat("extra_max_price")
        // getFloat yields 0f for absent keys, so when neither bound is positive the filter is
        // built without a price range; e.g. min 0 and max 50 takes the else branch and passes both
        // bounds.
        if (!(minPrice > 0f) && !(maxPrice > 0f)) {
            val selectedKeys = (viewModel.selectedFilters.value ?: emptyList()).map { it.key }
            viewModel.filterCallback =
                ParkingSpaceFilter(
                    countByFilter = countByFilter,
                    selectedFilterKeys = selectedKeys
                )
        } else {
            val selectedKeys = (viewModel.selectedFilters.value ?: emptyList()).map { it.key }
            viewModel.filterCallback =
                ParkingSpaceFilter(
                    countByFilter = countByFilter,
                    selectedFilterKeys = selectedKeys,
                    minPrice = minPrice,
                    maxPrice = maxPrice
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val filtersBinding = HistogramBinding.inflate(inflater, container, false).apply {
            // Lets the binding's LiveData expressions update while this view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FilterSheetFragment.viewModel
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_nav_close)
                setNavigationOnClickListener {
                    dismiss()
                }
                val titleText = getString(R.string.filter_apply)
                val titleSpan = ResourceSpannableBuilder(requireContext(), titleText)
                // Converts 17 dp to pixels for the title's absolute text size.
                titleSpan.setAbsoluteSize(17.dpToPx(requireContext()))
                titleSpan.applyTypefaceWithDefaults(R.font.simplon_bold)
                title = titleSpan
            }
            actionButton.setOnClickListener {
                val sheetViewModel = this@FilterSheetFragment.viewModel
                val priceFilter = sheetViewModel.filterCallback
                // Price bounds are null when filterCallback is null, and a null selection is sent
                // as an empty list.
                listener?.onFiltersApplied(sheetViewModel.selectedFilters.value.orEmpty(), priceFilter?.minPrice, priceFilter?.maxPrice)
                dismiss()
            }
            // Removed again in onDestroyView.
            scrollView.viewTreeObserver.addOnScrollChangedListener(this@FilterSheetFragment)
        }

        // Tracked each time the view is created, so recreating the view logs the event again.
        val event = AmpliEvent()
        event.eventType = "srp_filters_shown"
        event.eventProperties = mutableMapOf("mobile_web" to false)
        ampli.track(event)
        binding = filtersBinding
        return filtersBinding.root
    }

    override fun onDestroyView() {
        // Removed before super, while binding still holds this view's scroll view, so the observer
        // stops calling onScrollChanged.
        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this@FilterSheetFragment)
        super.onDestroyView()
    }

    override fun onScrollChanged() {
        val scrollView = binding.scrollView
        val sectionTwo = binding.containerSubmit
        // Content height beyond the viewport; it is 0 when the content fits, which the division
        // below guards against.
        val diff = (scrollView.getChildAt(0).bottom - scrollView.height)
        // The submit bar only loses its shadow once the content is scrolled to the bottom
        val scrollYPercent = if (diff != 0) scrollView.scrollY / diff * 100 else 0

        // Int division truncates: with diff 400, scrollY 399 gives 0 and scrollY 400 gives 100, so
        // the shadow drops only at the very end.
        if (scrollYPercent == 100) {
            sectionTwo.elevation = 0f
        } else {
            sectionTwo.elevation = 8f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)

        val root = binding.root
        // If layout has already finished, the scroll callback is attached now; otherwise it waits
        // for the first layout pass.
        if (root.isLaidOut && !root.isLayoutRequested) {
            binding.scrollView.setOnScrollChangeListener(ForwardingCallback(
                binding.appBar,
                binding.containerFiltersContent
            ))
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself so the callback is attached once rather than on every later
                    // layout.
                    view.removeOnLayoutChangeListener(this)
                    binding.scrollView.setOnScrollChangeListener(ForwardingCallback(
                        binding.appBar,
                        binding.containerFiltersContent
                    ))
                }
            })
        }

        val isHistogramEnabled =
            featureFlagManager.getFlag(FeatureFlagKey(false, "srp_filter_price_histogram"))
        binding.contentHistogram.apply {
            visibility = if (isHistogramEnabled) View.VISIBLE else View.GONE
        }

        // Observers follow viewLifecycleOwner and stop with the view; when filterCallback is null,
        // nothing is observed.
        if (isHistogramEnabled) {
            // Each touch release pushes the new range into filterCallback through
            // PriceRangeSliderListener.
            binding.priceSlider.addOnSliderTouchListener(PriceRangeSliderListener(this))
            viewModel.filterCallback?.histogramData?.observe(viewLifecycleOwner) { histogram ->
                binding.priceSlider.updateHistogram(histogram)
            }

            viewModel.filterCallback?.histogramFilterText?.observe(viewLifecycleOwner) { filterText ->
                binding.priceSliderSummary.text = filterText
            }
        }

    }

}

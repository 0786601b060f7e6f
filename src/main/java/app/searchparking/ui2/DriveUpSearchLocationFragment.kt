/*
 * Shows drive-up search results in a list on a draggable bottom sheet whose header views
 * cross-fade with a logo as the sheet moves. onCreate registers three navigators and the adapter,
 * onCreateView inflates the binding and sets up the sheet, and onViewCreated attaches view-model
 * observers. onActivityCreated can then replace the results with items passed in the activity
 * intent. The companion functions take the binding as a parameter, so this fragment and
 * DriveUpBottomSheetCallback apply the same alpha and visibility rules.
 */
package app.searchparking.ui2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.MenuItemListener
import app.activityresult.MenuItemDispatcher
import app.analytics4.Ampli
import app.analytics4.DriveUpDurationEvents
import app.booking.ui.CallbackDispatcher2
import app.callbacks.LambdaDispatcher5
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import app.checkout.navigation.CheckoutEntryPoint
import app.checkout.navigation.PoaNavigator
import app.checkout.navigation.PoeNavigator
import app.dialog2.BaseActivity
import app.extensions.applyWindowInsetPadding
import app.inject.ReservationNavigationImpl
import app.launcher.DriveUpIntentFactory
import app.location.LocationProvider
import app.places.search.DriveUpSearchLocationViewModel
import app.driveup.DriveUpSearchResult
import app.register.ActionHandler
import app.register.SheetInsetsHandler
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.setSizeFromResource
import app.ui.SheetClickListener
import app.ui.binding.AppBarContentBinding as FragmentDriveUpSearchLocationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soldevex.data.model.Result
import driveup.checkout.DriveUpCheckoutNavigator
import javax.inject.Inject
import Kg.DriveUpResultAdapter
import ui.host.FragmentHost
import kotlinx.coroutines.launch

class DriveUpSearchLocationFragment : HiltBottomSheetFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var ampli: Ampli

    @Inject
    lateinit var parkingNavigation: LocationProvider

    @Inject
    lateinit var checkoutNavigation: DriveUpCheckoutNavigator

    @Inject
    lateinit var featureFlagManager: FeatureFlagSource

    @Inject
    lateinit var onDemandNavigation: DriveUpIntentFactory

    @Inject
    lateinit var reservationNavigation: ReservationNavigationImpl

    val viewModel: DriveUpSearchLocationViewModel by viewModels()

    /**
     * Assigned in onCreateView before the sheet behavior is built; the companion functions and
     * DriveUpBottomSheetCallback read it, and any read before that assignment throws because it is
     * lateinit.
     */
    lateinit var binding: FragmentDriveUpSearchLocationBinding
    /**
     * Non-null only between onCreateView and onDestroyView, so callers use safe calls.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Added to the peek height dimension only when the fragment is created fresh, so it must be
     * set before onCreateView to have any effect.
     */
    internal var peekOffset = 0

    var adapter: DriveUpResultAdapter? = null

    /**
     * Runs after onCreateView, so binding and bottomSheetBehavior are already set. When the intent
     * carries "extra_cluster_items", those items replace the view model's recent queries and are
     * published as a successful result; without the extra nothing changes.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        val clusterItems =
            requireActivity().intent.getParcelableArrayListExtra<DriveUpSearchResult>("extra_cluster_items")

        if (clusterItems != null) {
            val recentQueries = viewModel.recentQueries

            recentQueries.clear()

            recentQueries.addAll(clusterItems)

            viewModel.searchResults.value = Result.Success(recentQueries)

            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            // Applied directly as well as through setState, so the collapsed alpha and container
            // visibility hold even if the behavior dispatches no state change.
            updateSheetState(binding, BottomSheetBehavior.STATE_COLLAPSED)

            binding.toolbarTitle.visibility = View.VISIBLE
            binding.addressShieldGuideline.visibility = View.VISIBLE
            binding.magnify.visibility = View.GONE
        }
    }

    /**
     * Only RESULT_OK results are handled: code 3 on its own, or code 1 or 2 with a non-null
     * intent. Any other combination, including a cancelled result, does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when {
            requestCode == 3 && resultCode == Activity.RESULT_OK -> {
                // lifecycleScope cancels this navigation if the fragment is destroyed before it
                // runs.
                lifecycleScope.launch {
                    requireActivity().navigateUpTo(reservationNavigation.createBookingIntent())
                }
            }

            (requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK && intent != null -> {
                // A missing "data" extra yields -1, which is still passed to fetchBookings.
                val spaceId = intent.getIntExtra("data", -1)
                val bookingRepository = viewModel.bookingRepository

                val handler = ActionHandler(1, viewModel)

                bookingRepository.fetchBookings(spaceId, false) { booking, error -> handler(booking, error) }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Required for onOptionsItemSelected to receive the toolbar's home item.
        setHasOptionsMenu(true)

        // All three navigators share one FragmentHost for this fragment, and they carry the
        // numbers 1, 2 and 3 that onActivityResult checks.
        with(lifecycleActions) {
            val fragmentHost = FragmentHost(this@DriveUpSearchLocationFragment)

            lifecycleActions.addAll(
                listOf(
                    PoaNavigator(1, fragmentHost, featureFlagManager, checkoutNavigation, onDemandNavigation),
                    PoeNavigator(
                        fragmentHost,
                        2
                    ),
                    CheckoutEntryPoint.ListingNavigator(
                        fragmentHost,
                        3
                    ),
                )
            )
        }

        adapter = DriveUpResultAdapter().apply {
            listener = this@DriveUpSearchLocationFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ) : View {
        val binding = androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, com.soldevex.jp.R.layout.fragment_drive_up_search_location, container,
            false) as FragmentDriveUpSearchLocationBinding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        requireActivity()
        val layoutManager = LinearLayoutManager(requireActivity())

        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            adapter = this@DriveUpSearchLocationFragment.adapter
            setOnTouchListener(CollapseSheetOnTouchListener(this@DriveUpSearchLocationFragment))
        }

        val noOpClickListener =
            NoOpClickListener()

        val sheetView = binding.contentSection
        // Setting any click listener makes the sheet clickable, so taps on its empty areas stay
        // with the sheet instead of reaching views beneath it.
        sheetView.setOnClickListener(noOpClickListener)

        val disallowInterceptTouchListener = DisallowInterceptTouchListener()

        // A single listener instance is shared by all thirteen child views.
        binding.layoutName.run {
            listOf(this.container, price, hours, distance, date, amount, rating, status, subtitle, time, title, notes, icon)
                .forEach { it.setOnTouchListener(disallowInterceptTouchListener) }
        }

        binding.contentContainer.setOnClickListener(SheetClickListener(2, this))

        // Must come before the behavior setup below, because updateSheetState and the slide
        // callback read this.binding, which is not yet initialized on the first view.
        this.binding = binding

        bottomSheetBehavior =
            BottomSheetBehavior.from(sheetView).apply {
                setState(BottomSheetBehavior.STATE_EXPANDED)

                // Peek height is set only on fresh creation; after a restore, the behavior's saved
                // state supplies it.
                if (bundle == null) {
                    setPeekHeight(
                        requireActivity()
                            .resources
                            .getDimension(com.soldevex.jp.R.dimen.drive_up_sheet_peek_height)
                            .toInt() + peekOffset
                    )
                }

                // -1 is BottomSheetBehavior.SAVE_ALL, so peek height, fit-to-contents, hideable
                // and skip-collapsed are all saved and restored with the view.
                saveFlags = -1

                addBottomSheetCallback(DriveUpBottomSheetCallback(this@DriveUpSearchLocationFragment))

                // Syncs the views with the state the behavior reports after setup. For example,
                // expanded gives toolbarTitle and layoutName alpha 1, logo alpha 0 and an
                // invisible contentContainer.
                updateSheetState(this@DriveUpSearchLocationFragment.binding, state)
            }

        val activity =
            activity as? BaseActivity
        // Only a BaseActivity host gets the styled title and the toolbar as its action bar; other
        // hosts skip this block.
        activity?.run {
            title = ResourceSpannableBuilder(this, getString(com.soldevex.jp.R.string.drive_up_search_location_title)).apply {
                setSizeFromResource(com.soldevex.jp.R.dimen.text_size_body)
                applyTypefaceWithDefaults(com.soldevex.jp.R.font.body_bold)
            }
            setSupportActionBar(binding.toolbar)

            supportActionBar?.run {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // Tracked on every onCreateView, so a recreated view logs the event again.
        ampli.track(
            DriveUpDurationEvents().apply {
                eventType = "location id search started"
                eventProperties = linkedMapOf()
            })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The behavior belongs to the destroyed sheet view; the next onCreateView builds a new
        // one.
        bottomSheetBehavior = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            activity?.onBackPressed()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        observeViewModel(viewModel)
        with(viewModel) {
            // All three observers are bound to the view lifecycle, so they are removed with the
            // view and added again for the next one.
            queryText.observe(
                this@DriveUpSearchLocationFragment.getViewLifecycleOwner(),
                Observer(CallbackDispatcher2(7, this@DriveUpSearchLocationFragment)::invoke)
            )
            searchResults.observe(
                viewLifecycleOwner,
                Observer(LambdaDispatcher5(9, this@DriveUpSearchLocationFragment)::invoke)
            )
            events.observe(
                viewLifecycleOwner,
                Observer(MenuItemDispatcher(10, this@DriveUpSearchLocationFragment))
            )
        }

        binding.root.applyWindowInsetPadding(SheetInsetsHandler(1, this)::invoke)
    }

    companion object {
        /**
         * Expanded applies offset 1 and hides contentContainer; it is made invisible rather than
         * gone, so it keeps its space. Collapsed applies offset 0 and shows it. Other states, such
         * as dragging or settling, only show contentContainer and leave alpha to onSlide.
         */
        fun updateSheetState(
            binding: FragmentDriveUpSearchLocationBinding,
            newState: Int
        ) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    applySlideOffset(binding, 1.0f)
                    binding.contentContainer.visibility = View.INVISIBLE
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    applySlideOffset(binding, 0f)
                    binding.contentContainer.visibility = View.VISIBLE
                }

                else -> {
                    binding.contentContainer.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Inside 0..1, for example 0.25, toolbarTitle and layoutName get alpha 0.25 and logo gets
         * 0.75. Negative offsets, which BottomSheetBehavior reports below the peek height, leave
         * the header fully opaque and the logo hidden.
         */
        fun applySlideOffset(binding: FragmentDriveUpSearchLocationBinding, slideOffset: Float) {
            if (slideOffset !in (0f..1f)) {
                binding.toolbarTitle.alpha = 1f
                binding.layoutName.root.alpha = 1f
                binding.logo.alpha = 0f

                return
            }

            binding.toolbarTitle.alpha = slideOffset
            binding.layoutName.root.alpha = slideOffset
            binding.logo.alpha = 1 - slideOffset
        }

        /**
         * A null or non-Success result, or a null list, counts as empty. hasResults is true when
         * the list has items or the query is non-blank. For example, a blank query with an empty
         * list hides the title and guideline and shows magnify, while "abc" with no items shows
         * both and hides magnify.
         */
        fun updateEmptyState(binding: FragmentDriveUpSearchLocationBinding, results: Result<*>?, query: String?) {
            val isListEmpty = ((results as? Result.Success<*>)?.value as List<*>?)?.isEmpty() ?: true
            val isQueryBlank = query.isNullOrBlank()
            val hasResults = !isListEmpty || !isQueryBlank

            binding.toolbarTitle.visibility = if (isQueryBlank) View.GONE else View.VISIBLE
            binding.addressShieldGuideline.visibility = if (hasResults) View.VISIBLE else View.GONE
            binding.magnify.visibility = if (hasResults) View.GONE else View.VISIBLE
        }
    }
}

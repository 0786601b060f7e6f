/*
 * Shows the details of one parking listing and sends back a booking result when a checkout started
 * from it completes. Callers start it through ListingDetailsActivityContract, which puts a
 * ListingDetailsExtras under "extra_listing_model". onCreate seeds the view models from those
 * extras, registers the navigators as request handlers, and observes LiveData so that bindListing
 * redraws the header whenever the listing or the search result changes. A finished checkout
 * arrives either through preBookCheckoutLauncher or through onActivityResult for request codes 9
 * and 10. In both cases the activity sets a CheckoutContractResult under "extra_data" and
 * finishes. When a search result is present, onCreate also logs view analytics.
 */
package com.soldevex.feature.listing.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseActivity
import app.checkout.navigation.PoaNavigator
import app.checkout.navigation.PoeNavigator
import app.checkout.navigation.CheckoutEntryPoint.ListingNavigator
import checkout.model2.CheckoutContractResult
import checkout.model2.CheckoutEnd
import driveup.checkout.DriveUpCheckoutNavigator
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.toCheckoutEnd
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityListingDetailsBinding
import app.dialog5.InfoDialog
import app.messaging.events.EventTracker
import events.TrackingEvent
import app.listing.barrier.ListingDetailsExtras
import advertising.formatPeriod
import formatting.removeNullValues
import helpers.NavigationHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.listing.model.ListingType
import app.listing.model.isReservableJpListing
import app.requests.RequestHandler
import ui.host.ActivityHost
import app.launcher.DriveUpIntentFactory
import org.joda.time.Period
import places.placeDescription
import app.camera3.NavigationLauncher
import app.camera3.FeatureFlagKey
import app.ui.common.shouldShowRecommended
import calreno.formatEntries
import calreno.summarize
import app.searchparking.ui.BookingTextFormatter
import app.searchparking.ui.bindSearchTimes
import app.searchparking.ui.setServiceLabel
import parking.search.model.ParkingSearchResult
import parking.search.model.ParkingSearchResultType
import parking.search.model.isReservableJpListing
import parking.search.model.toListingType
import app.text.spans.ClickableLinkSpan
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.applyForegroundColor
import app.text.spans.setSizeFromResource
import app.text.spans.findMatches
import app.format.MessageFormatter
import textviews.enableLinkClicks
import analytics.AnalyticsProvider
import app.feature.review.LeaveReviewNavigator
import app.feature.review.ListingDetailsViewModel
import app.feature.review.ListingReviewsViewModel
import app.feature.review.ListingDetailsViewModel2
import app.help.hide
import app.help.show
import app.booking.ui.SwitchLambda
import java.util.Locale
import com.soldevex.jp.R

@AndroidEntryPoint
class ListingDetailsActivity : app.ui.callbacks.ListingDetailsBase() {

  /**
   * A tap on the cancellation-policy link opens an InfoDialog with a close button. The dialog's
   * message is the spannable built in onCreate, which carries its own web-page link spans.
   */
  inner class PolicyDialogClickListener(
    private val text: ResourceSpannableBuilder,
    private val activity: ListingDetailsActivity,
  ) : ClickableLinkSpan.OnSpanClickListener {

    override fun onClick(view: View?) {
      InfoDialog.Builder().also { builder: InfoDialog.Builder ->
        builder.titleResId = R.string.cancellation_policy
        builder.message = text
        builder.positiveButtonResId = R.string.close
        builder.negativeListener = null
      }.show(activity)
    }
  }

  /**
   * parseResult returns the CheckoutContractResult stored under "extra_data" only when the result
   * code is -1 (Activity.RESULT_OK) and an intent came back. A cancelled screen or a missing
   * intent gives the caller null.
   */
  class ListingDetailsActivityContract : ActivityResultContract<ListingDetailsExtras, CheckoutContractResult?>() {

    override fun createIntent(context: Context, input: ListingDetailsExtras): Intent =
      ListingDetailsActivity.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): CheckoutContractResult? = if (resultCode == -1) {
      if (intent != null) {
        // "extra_data" is the key written by both preBookCheckoutLauncher and onActivityResult.
        intent.getParcelableExtra<CheckoutContractResult>("extra_data")
      } else {
        null
      }
    } else {
      null
    }

  }

  /**
   * Builds the highlighted title in bindListing and supplies the context for the travel-duration
   * text in the selection header.
   */
  @Inject
  lateinit var jpTextFactory: MessageFormatter

  /**
   * Handed only to LeaveReviewNavigator.
   */
  @Inject
  lateinit var externalNavigationManager: NavigationLauncher

  /**
   * This and onDemandNavigation are passed only into the PoaNavigator registered with request code
   * 9.
   */
  @Inject
  lateinit var checkoutNavigation: DriveUpCheckoutNavigator

  @Inject
  lateinit var onDemandNavigation: DriveUpIntentFactory

  @Inject
  lateinit var navigationHelper: NavigationHelper

  @Inject
  lateinit var analyticsLogger: EventTracker

  /**
   * Bound into the layout in onCreate and used to format the bottom bar's search times.
   */
  @Inject
  lateinit var searchParkingTextFactory: BookingTextFormatter

  /**
   * Assigned in onCreate before any observer is registered, so bindListing never reads it
   * uninitialised.
   */
  lateinit var binding: ActivityListingDetailsBinding

  /**
   * Its listing and details LiveData both feed bindListing.
   */
  private val listingViewModel: ListingDetailsViewModel2 by viewModels()

  /**
   * Holds the state taken from the extras: listingModel, searchQuery, searchResult, dealSelection
   * and the selection flags.
   */
  val detailsViewModel: ListingDetailsViewModel by viewModels()

  /**
   * The only use here is seeding listingLiveData with the listing from the extras.
   */
  val sharedViewModel: ListingReviewsViewModel by viewModels()

  /**
   * Registered as a field initializer, because registerForActivityResult must be called before the
   * activity is started. It is passed to LeaveReviewNavigator. A non-null result is forwarded with
   * -1 and the screen closes; a null result leaves the screen open.
   */
  private val preBookCheckoutLauncher = registerForActivityResult(
    PreBookCheckoutActivity.PreBookCheckoutActivityContract(),
  ) { result ->
    if (result != null) {
      setResult(-1, Intent().putExtra("extra_data", result))
      finish()
    }
  }

  /**
   * Fills either the event header or the standard header, chosen by the "event_parking_flow" flag.
   * The title prefers the search result's title. The rating prefers the listing's feedback
   * average, but the count prefers the search result's count. For example, a search result with
   * rating 4.0 and count 12, together with feedback 4.6 and count 10, shows 4.6 with "(12)".
   */
  fun bindListing(searchResult: ParkingSearchResult?, jpListing: JpListing?) {
    val eventParkingFlow = featureFlagManager.getFlag(FeatureFlagKey(false, "event_parking_flow"))
    if (eventParkingFlow) {
      binding.selectedResultSheetHeader.root.hide()
      binding.selectedEventResultSheetHeader.root.show()
      val header = binding.selectedEventResultSheetHeader
      val title = searchResult?.title ?: jpListing?.title
      val address1 = jpListing?.address?.address1
      val city = jpListing?.address?.city
      val postalCode = jpListing?.address?.postalCode
      // Drops missing parts before joining. Address1 "1 Main St", no city and postal code "100"
      // give "1 Main St, 100". All three missing give an empty string.
      val subtitle = listOfNotNull(address1, city, postalCode).joinToString(", ")
      val rating = jpListing?.feedback?.averageRating ?: searchResult?.reviewOverview?.rating?.toFloat() ?: 0f
      val ratingCount = searchResult?.reviewOverview?.count ?: jpListing?.feedback?.count ?: 0
      header.txtAddress.text = subtitle
      header.txtTitle.text = title
      // The rating texts are still set when the container is hidden for a zero count.
      header.eventParkingRatingContainer.visibility = if (ratingCount > 0) View.VISIBLE else View.GONE
      // Uses the default locale and one decimal, so 4.56 shows as "4.6".
      header.txtRating.text = "%.1f".format(rating)
      header.txtRatingCount.text = "($ratingCount)"
      // Returns early so the standard header below is never touched in the event flow.
      return
    }
    binding.selectedEventResultSheetHeader.root.hide()
    binding.selectedResultSheetHeader.root.show()
    val header = binding.selectedResultSheetHeader
    val textFactory = jpTextFactory
    val activeSearchQuery = detailsViewModel.searchQuery
    val featureFlags = featureFlagManager
    val title = searchResult?.title ?: jpListing?.title
    // The search result's type wins. The listing's type is the fallback, and false is used when
    // neither exists.
    val isReservable = searchResult?.type?.isReservableJpListing()
      ?: jpListing?.type?.isReservableJpListing
      ?: false
    val feedback = jpListing?.feedback
    // True only when the listing has feedback with no count or a zero average. Missing feedback
    // counts as not "no ratings", so such a listing is never badged as new.
    val hasNoRatings = feedback != null && (feedback.count == 0 || feedback.averageRating == 0f)
    val rating = jpListing?.feedback?.averageRating ?: searchResult?.reviewOverview?.rating?.toFloat() ?: 0f
    val ratingCount = searchResult?.reviewOverview?.count ?: jpListing?.feedback?.count ?: 0

    // The guarantee shows only for a prebookable listing under an hourly/daily search with the
    // flag on. Monthly searches and a missing query hide it.
    header.containerBestPriceGuarantee.visibility = if (
      jpListing != null &&
      jpListing.acceptsPrebook &&
      activeSearchQuery.value?.searchTimes is SearchTimes.HourlyDaily &&
      featureFlags.getFlag(FeatureFlagKey(false, "best_price_guarantee_enabled"))
    ) {
      View.VISIBLE
    } else {
      View.GONE
    }

    val reservability = header.txtReservability
    val unavailable = searchResult?.unavailable ?: false
    // Unavailability takes precedence over reservability when choosing the label and its colour.
    val textAndColor = if (unavailable) {
      Pair(R.string.listing_status_unavailable, R.color.text_light)
    } else if (isReservable) {
      Pair(R.string.listing_status_reservable, R.color.green_active)
    } else {
      Pair(R.string.listing_status_not_reservable, R.color.grey_not_reservable)
    }
    val string = reservability.context.getString(textAndColor.first)
    reservability.text = string.uppercase(Locale.getDefault())
    reservability.setTextColor(ContextCompat.getColor(reservability.context, textAndColor.second))

    header.txtTitle.text = textFactory.buildHighlighted(title, R.color.grey_text, R.color.text_light)
    // A reservable listing without any ratings is shown as new instead of with its rating.
    val isNewListing = isReservable && hasNoRatings
    // A non-reservable listing shows neither the rating nor the new badge. A reservable one shows
    // exactly one of them.
    val showRating = isReservable && !isNewListing
    val isTrustedAirportParking = searchResult?.isTrustedAirportParking == true
    // Trusted airport parking hides the badge, rating, count and availability, then returns before
    // the recommended label and the dot separator are updated.
    if (isTrustedAirportParking) {
      header.txtTrustedAirportParking.show()
      header.txtNewListingBadge.hide()
      header.spaceAverageRating.hide()
      header.spaceAverageCount.hide()
      header.availabilityView.hide()
      return
    }
    header.txtTrustedAirportParking.hide()
    header.txtNewListingBadge.visibility = if (isNewListing) View.VISIBLE else View.GONE
    header.recommendedText.visibility = if (searchResult.shouldShowRecommended(featureFlags)) View.VISIBLE else View.GONE
    header.spaceAverageRating.rating = rating
    header.spaceAverageRating.visibility = if (showRating) View.VISIBLE else View.GONE
    header.spaceAverageCount.text = "($ratingCount)"
    header.spaceAverageCount.visibility = if (showRating) View.VISIBLE else View.GONE
    val occupancy = searchResult?.occupancy
    // When occupancy is present, the availability label and icon come from its nameId and iconId.
    if (occupancy != null) {
      val availability = header.txtAvailability
      availability.text = availability.context.getString(R.string.availability_label, availability.context.getText(occupancy.nameId))
      header.imgAvailability.setImageDrawable(ContextCompat.getDrawable(header.imgAvailability.context, occupancy.iconId))
      header.availabilityView.show()
      // The dot separates availability from a badge or rating, so it is hidden when neither of
      // those is shown.
      if (!isNewListing && !showRating) {
        header.dotSeparator.hide()
      } else {
        header.dotSeparator.show()
      }
      return
    }
    header.availabilityView.hide()
  }

  // Bookings completed through the checkout navigators (request codes 9 and 10) are passed back to the caller.
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 9 and 10 are the codes given to PoaNavigator and PoeNavigator in onCreate.
    // ListingNavigator's code 12 is not in this list, so its results are not forwarded here.
    val requestCodes = arrayOf(9, 10)
    var index = 0
    while (true) {
      // 2 is the size of requestCodes, so the loop stops after checking both codes.
      if (index >= 2) {
        break
      } else if (requestCodes[index] == requestCode) {
        // A matching code with a non-OK result or no data still returns without finishing, which
        // keeps the screen open.
        if (resultCode == -1 && data != null) {
          // A missing "data" extra gives a booking id of -1.
          val intExtra = data.getIntExtra("data", -1)
          val intent = Intent()
          val result = CheckoutContractResult().apply {
            bookingId = intExtra
          }
          intent.putExtra("extra_data", result)
          // The booking id is written both inside CheckoutContractResult and as the raw "data"
          // int, so callers may read either.
          intent.putExtra("data", intExtra)
          setResult(-1, intent)
          finish()
        }
        return
      } else {
        index++
      }
    }
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)

    // The binding gets its view model and text factory before setContentView, so the layout's
    // bindings have their sources on first draw.
    val inflated = ActivityListingDetailsBinding.inflate(layoutInflater)
    inflated.setViewModel(detailsViewModel)
    inflated.setTextFactory(searchParkingTextFactory)
    binding = inflated
    setContentView(inflated.root)
    // callbacks is the handler list inherited from ListingDetailsBase.
    val handlers = callbacks
    handlers.add(
      LeaveReviewNavigator(
        ActivityHost(this),
        externalNavigationManager,
        preBookCheckoutLauncher,
        featureFlagManager,
      ),
    )
    handlers.add(RequestHandler { false })
    // This one ActivityHost is shared by the three checkout navigators. LeaveReviewNavigator was
    // given its own.
    val androidNavigator = ActivityHost(this)
    handlers.addAll(
      listOf<RequestHandler>(
        PoaNavigator(9, androidNavigator, featureFlagManager, checkoutNavigation, onDemandNavigation),
        PoeNavigator(androidNavigator, 10),
        ListingNavigator(androidNavigator, 12),
      ),
    )
    // Lets the layout's LiveData bindings follow this activity's lifecycle.
    binding.lifecycleOwner = this
    bindViewModel(listingViewModel)
    bindViewModel(detailsViewModel)
    // From API 33 the typed getParcelableExtra is used. Older versions use the untyped form.
    val model: ListingDetailsExtras? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra("extra_listing_model", ListingDetailsExtras::class.java)
    } else {
      intent.getParcelableExtra<ListingDetailsExtras>("extra_listing_model")
    }
    // Without extras, the view model is not seeded, the cancellation text is left as laid out, and
    // every later listingModel read below gives null.
    if (model != null) {
      val viewModel = detailsViewModel
      viewModel.didComeFromAirportSearch = model.didComeFromAirportSearch
      viewModel.listingModel = model
      viewModel.allowCheckout = model.allowCheckout
      viewModel.selectedListing = model.jpListing
      viewModel.selectedEvent.update { model.event }
      val activeSearchQuery = model.activeSearchQuery
      val jpListing = model.jpListing
      // The loading state is set synchronously before loadListing starts in viewModelScope. That
      // coroutine is cancelled when the view model is cleared, not when the activity is recreated.
      viewModel.showLoading()
      viewModel.viewModelScope.launch {
        viewModel.loadListing(jpListing, activeSearchQuery)
      }
      val cancellationText = binding.listingContent.cancellationInfo.txtCancellationInfo
      val text: CharSequence
      // Only event bookings get linked policy text. Other listings get the plain policy string.
      if (model.event == null) {
        text = getString(R.string.listing_cancellation_policy)
      } else {
        // Link clicks must be enabled for the ClickableLinkSpan taps on this TextView to register.
        cancellationText.enableLinkClicks()
        val policyText = ResourceSpannableBuilder(this, getString(R.string.listing_cancellation_policy_link_text))
        val linkText = getString(R.string.cancellation_policy)
        val dialogText = ResourceSpannableBuilder(this, getString(R.string.cancellation_policy_dialog_text))
        // Each occurrence of the policy title inside the dialog text becomes a link that opens
        // WebViewActivity on the event-parking cancellation page.
        for (pair in findMatches(dialogText, linkText, false, false)) {
          val listener = object : ClickableLinkSpan.OnSpanClickListener {
            override fun onClick(view: View?) {
              val context: Context = this@ListingDetailsActivity
              context.startActivity(
                WebViewActivity.WebViewIntents.getRouteIntent(
                  context,
                  "https://www.parkingservice.example/cancellation-policy?section=event-parking",
                ),
              )
            }
          }
          dialogText.setSpan(ClickableLinkSpan(listener, true), pair.first, pair.second, 33)
        }
        // Each match in the inline text gets a span that opens PolicyDialogClickListener with
        // dialogText. The chain therefore runs inline text, then dialog, then web page.
        for (pair in findMatches(policyText, null, false, false)) {
          policyText.setSpan(
            ClickableLinkSpan(
              PolicyDialogClickListener(
                text = dialogText,
                activity = this,
              ),
              true,
            ),
            pair.first,
            pair.second,
            33,
          )
        }
        text = policyText
      }
      cancellationText.text = text
    }
    // The extra cancellation message appears only for event bookings.
    binding.listingContent.cancellationInfo.cancellationMessage.visibility =
      if (model?.event != null) View.VISIBLE else View.GONE
    // This observer and the next each call bindListing with the other's current value, so a change
    // to either redraws the header. The listing observer takes the search result from the extras,
    // not from details.
    listingViewModel.details.observe(this) { result ->
      bindListing(result, listingViewModel.listing.value)
    }
    listingViewModel.listing.observe(this) { listing ->
      bindListing(model?.searchResultItem?.parkingSearchResult, listing)
    }
    // The listing's reviews: loaded and listed under the details (case 16 of the merged SwitchLambda).
    listingViewModel.listing.observe(this, SwitchLambda(16, this, null))
    // The buttons' row, the secondary button's words and the free upgrade label follow the listing's deal (case 13).
    detailsViewModel.dealSelection.observe(this, app.callbacks.SwitchLambda(13, this, model))
    // These values are seeded after the observers are registered. LiveData delivers only once the
    // activity is started, so the observers still receive them.
    val viewModel = detailsViewModel
    val jpListing = viewModel.listingModel?.jpListing
    val searchResultItem = viewModel.listingModel?.searchResultItem
    val uiState = viewModel.detailsState
    // If detailsState holds null, it stays null and the listing and EV mode are not recorded.
    uiState.value = uiState.value?.copy(
      listing = jpListing,
      evMode = viewModel.listingModel?.evMode ?: false,
    )
    listingViewModel.listing.value = jpListing
    listingViewModel.details.value = searchResultItem?.parkingSearchResult
    sharedViewModel.listingLiveData.value = jpListing
    viewModel.searchResult.value = searchResultItem
    val activeSearchQuery = viewModel.listingModel?.activeSearchQuery
    // A missing query in the extras keeps whatever searchQuery already holds.
    if (activeSearchQuery != null) {
      viewModel.searchQuery.value = activeSearchQuery
    }
    viewModel.evChargingEnabled.value = viewModel.listingModel?.evMode ?: false
    // Enabling home-as-up makes the toolbar's back arrow arrive in onOptionsItemSelected as
    // android.R.id.home. The title is cleared.
    setSupportActionBar(binding.toolbar)
    val supportActionBar = supportActionBar
    if (supportActionBar != null) {
      supportActionBar.setDisplayShowHomeEnabled(true)
      supportActionBar.setDisplayHomeAsUpEnabled(true)
      supportActionBar.setTitle("")
    }
    binding.footerText.text = if (detailsViewModel.hasSelection()) getString(R.string.listing_footer_selection) else ""
    // The toolbar is recoloured and resized to the header image height only when there is a
    // selection.
    if (detailsViewModel.hasSelection()) {
      val color = ContextCompat.getColor(this, if (detailsViewModel.hasSelection()) R.color.orange_attention_background else R.color.grey_unselected)
      binding.toolbar.setBackgroundColor(color)
      val toolbar = binding.toolbar
      val layoutParams = toolbar.layoutParams
      layoutParams.height = resources.getDimension(R.dimen.listing_header_image_height).toInt()
      toolbar.layoutParams = layoutParams
    }
    val hasSelection = detailsViewModel.hasSelection()
    val bottomBar = binding.bottomBar
    if (hasSelection) {
      bottomBar.root.show()
      // The bottom bar shows the selected search's times, formatted by searchParkingTextFactory.
      val searchQuery = detailsViewModel.searchQuery.value!!
      bottomBar.bindSearchTimes(searchQuery, searchParkingTextFactory)
    } else {
      bottomBar.root.hide()
    }
    val searchQuery = detailsViewModel.searchQuery.value
    val selectedItem = detailsViewModel.searchResult.value
    val showHeader = detailsViewModel.hasSelection()
    val header = binding.headerSection
    // The selection header needs a selection, a selected search result and a search query;
    // otherwise it is hidden.
    if (showHeader && selectedItem != null && searchQuery != null) {
      header.fakeRoot.show()
      val parkingSearchResult: ParkingSearchResult? = selectedItem.parkingSearchResult
      val walkingTime = selectedItem.walkingTime
      val textFactory = jpTextFactory
      // With no search result, the type is UNKNOWN, which gives the walking icon and walking
      // duration.
      val type = parkingSearchResult?.type ?: ParkingSearchResultType.UNKNOWN
      header.imgTravelMode.setImageResource(
        when (type) {
          ParkingSearchResultType.SOLDEVEX_AND_RIDE -> R.drawable.ic_park_and_ride
          else -> R.drawable.ic_walk
        },
      )
      val context = textFactory.context
      // Park-and-ride shows a fixed travel string. Otherwise walkingTime is clamped at zero, so
      // -30 becomes 0 and a missing value also becomes 0. A null format result shows "-".
      val travelDuration = if (type.toListingType() == ListingType.SOLDEVEX_AND_RIDE) {
        context.getString(R.string.travel_duration_park_and_ride)
      } else {
        val walkingSeconds = (walkingTime?.toDouble()?.coerceAtLeast(0.0) ?: 0.0).toInt()
        Period.seconds(walkingSeconds).formatPeriod(context) ?: "-"
      }
      val travelDurationText = ResourceSpannableBuilder(context, travelDuration)
      travelDurationText.applyForegroundColor(R.color.grey_text)
      travelDurationText.applyTypefaceWithDefaults(R.font.body_bold)
      travelDurationText.setSizeFromResource(R.dimen.text_size_subtitle)
      header.txtTravelDuration.text = travelDurationText
      header.txtPrice.text = parkingSearchResult?.getPrice()?.formatted
      header.txtTravelDurationLabel.setServiceLabel(type.toListingType())
      val monthlyPayPeriod = selectedItem.parkingSearchResult.monthlyPayPeriod
      // Hourly/daily searches show the span between start and end. Monthly searches show the pay
      // period when known, otherwise a weekdays or per-month unit.
      val durationText = when (val searchTimes = searchQuery.searchTimes) {
        is SearchTimes.HourlyDaily -> Period(searchTimes.start, searchTimes.end).formatPeriod(this)
        is SearchTimes.Monthly -> if (monthlyPayPeriod != null) {
          resources.getQuantityString(R.plurals.monthly_pay_period, monthlyPayPeriod, monthlyPayPeriod)
        } else if (searchTimes.option == MonthlyOption.Weekdays()) {
          getString(R.string.price_unit_weekdays)
        } else {
          getString(R.string.price_unit_month)
        }
      }
      header.txtDuration.text = durationText
      // The price unit follows the checkout end. Monthly shows a selected-days or per-day unit,
      // and anything else shows the total label.
      val checkoutEnd = searchQuery.searchTimes.toCheckoutEnd()
      val isPrivateNetwork = detailsViewModel.listingModel?.isPrivateNetwork ?: false
      val headerRoot = header.root
      header.txtPriceUnit.text = if (checkoutEnd is CheckoutEnd.Monthly) {
        if (checkoutEnd.option is MonthlyOption.SelectedDays) {
          headerRoot.context.getString(R.string.price_unit_selected_days)
        } else {
          headerRoot.context.getString(R.string.price_unit_day)
        }
      } else {
        headerRoot.context.getString(R.string.payment_total_label)
      }
      // The price group is visible only for private-network listings.
      header.priceGroup.visibility = if (isPrivateNetwork) View.VISIBLE else View.GONE
    } else {
      header.fakeRoot.hide()
    }
    detailsViewModel.listingDetails.observe(this) {
      bindListing(model?.searchResultItem?.parkingSearchResult, detailsViewModel.selectedListing)
    }
    // The standard header's travel-duration container is always hidden on this screen.
    binding.selectedResultSheetHeader.containerTravelDuration.hide()
    val selectedSearchResult = detailsViewModel.listingModel?.searchResultItem
    // Analytics are logged only when the extras carried a search result item.
    if (selectedSearchResult != null) {
      val analytics = this.analytics
      val parkingSearchResult = selectedSearchResult.parkingSearchResult
      val searchQueryForEvent = detailsViewModel.listingModel?.activeSearchQuery
      val listing = detailsViewModel.listingModel?.jpListing
      val viewMode = model?.viewMode
      val searchMeta = model?.searchMeta
      val listingMeta = model?.listingMeta
      val items = arrayOf(
        Bundle().apply { putString("item_id", parkingSearchResult.id.toString()) },
      )
      // removeNullValues drops entries such as item_list_id when there is no search query.
      val params = removeNullValues(
        mapOf(
          "items" to items,
          "item_id" to parkingSearchResult.id.toString(),
          "item_name" to parkingSearchResult.title,
          "value" to parkingSearchResult.getPrice().value,
          "currency" to parkingSearchResult.getPrice().currency,
          "item_list_id" to searchQueryForEvent?.searchId,
        ),
      )
      analytics.logEvent("view_item", params, AnalyticsProvider.FIREBASE)
      analytics.logEvent("select_content", emptyMap(), AnalyticsProvider.FIREBASE)
      val reviewsAverage = parkingSearchResult.reviewOverview?.rating
      val searchSummary = if (searchQueryForEvent != null) searchQueryForEvent.summarize() else null
      val eventTracker = analytics.getProvider().ampli
      // Without a query, search_id is sent as an empty string.
      val searchId = searchQueryForEvent?.searchId ?: ""
      val latitude = searchQueryForEvent?.destination?.latLng?.latitude
      val longitude = searchQueryForEvent?.destination?.latLng?.longitude
      val searchQueryText = searchQueryForEvent?.destination?.let { placeDescription(it) }
      // Each branch yields a value, so search_type is always included. A monthly search maps its
      // option to selected-days, weekdays or all. Everything else counts as hourly.
      val searchType: TrackingEvent.SearchType? = if (searchQueryForEvent?.searchTimes is SearchTimes.Monthly) {
        val option = (searchQueryForEvent?.searchTimes as SearchTimes.Monthly).option
        if (option is MonthlyOption.SelectedDays) {
          TrackingEvent.SearchType.MONTHLY_THREE_DAYS
        } else if (option is MonthlyOption.Weekdays) {
          TrackingEvent.SearchType.MONTHLY_WEEKDAYS
        } else {
          TrackingEvent.SearchType.MONTHLY_ALL
        }
      } else {
        TrackingEvent.SearchType.HOURLY
      }
      // A negative booking count such as -3 is reported as 0.
      val bookingCount = parkingSearchResult.bookingCount.coerceAtLeast(0)
      val offeredPrice = parkingSearchResult.getPrice().value
      val photosCount = listing?.photos?.size ?: 0
      // Averages below 1.0, including 0.0, are left out. A value such as 4.2 is kept.
      val reviewsAverageValue = reviewsAverage?.takeIf { it >= 1.0 }
      val reviewsCount = parkingSearchResult.reviewOverview?.count ?: 0
      val distance = parkingSearchResult.getDistance()
      // A missing rank is reported as -1.
      val searchRank = parkingSearchResult.itemRank ?: -1
      val bookedPreviously = parkingSearchResult.bookedPreviously
      val listingId = parkingSearchResult.id
      val featured = parkingSearchResult.featured
      // Without a search summary, the lead times are 0. The durations are then missing and their
      // keys are left out.
      val leadTimeDays = searchSummary?.days ?: 0
      val leadTimeHours = searchSummary?.hours ?: 0.0
      val durationDays = searchSummary?.endDays
      val durationHours = searchSummary?.endHours
      val geoType = searchMeta?.geoType
      val experiments = listingMeta?.experiments?.let { it.formatEntries() }
      val hasEvents = !parkingSearchResult.events.isNullOrEmpty()

      val event = TrackingEvent()
      event.eventType = "listing_details_viewed"
      // linkedMapOf keeps insertion order. The optional keys are spread in only when non-null, so
      // they are absent rather than null. Latitude and longitude, however, can still be sent as
      // null values.
      event.eventProperties = linkedMapOf<String, Any?>(
        "event_booking" to hasEvents,
        *(if (geoType != null) arrayOf<Pair<String, Any?>>("geo_type" to geoType) else emptyArray<Pair<String, Any?>>()),
        *(if (experiments != null) arrayOf<Pair<String, Any?>>("launch_darkly" to experiments) else emptyArray<Pair<String, Any?>>()),
        "listing_bookings_count" to bookingCount,
        "listing_featured" to featured,
        "listing_id" to listingId,
        "listing_offered_price" to offeredPrice,
        "listing_photos_count" to photosCount,
        *(if (reviewsAverageValue != null) arrayOf<Pair<String, Any?>>("listing_reviews_average" to reviewsAverageValue) else emptyArray<Pair<String, Any?>>()),
        "listing_reviews_count" to reviewsCount,
        "listing_search_distance" to distance,
        "listing_search_rank" to searchRank,
        "previously_booked" to bookedPreviously,
        *(if (durationDays != null) arrayOf<Pair<String, Any?>>("search_duration_days" to durationDays) else emptyArray<Pair<String, Any?>>()),
        *(if (durationHours != null) arrayOf<Pair<String, Any?>>("search_duration_hours" to durationHours) else emptyArray<Pair<String, Any?>>()),
        "search_id" to searchId,
        "search_latitude" to latitude,
        "search_lead_time_days" to leadTimeDays,
        "search_lead_time_hours" to leadTimeHours,
        "search_longitude" to longitude,
        *(if (searchQueryText != null) arrayOf<Pair<String, Any?>>("search_query" to searchQueryText) else emptyArray<Pair<String, Any?>>()),
        *(if (searchType != null) arrayOf<Pair<String, Any?>>("search_type" to searchType.value) else emptyArray<Pair<String, Any?>>()),
        *(if (viewMode != null) arrayOf<Pair<String, Any?>>("view_mode" to viewMode.value) else emptyArray<Pair<String, Any?>>()),
      )
      eventTracker.track(event)
    }
  }

  /**
   * The toolbar's home button acts as back and consumes the event. Other items go to the base
   * class.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId != android.R.id.home) {
      return super.onOptionsItemSelected(item)
    }
    onBackPressed()
    return true
  }

  companion object {

    /**
     * Puts the extras under "extra_listing_model", the key onCreate reads.
     */
    fun createIntent(context: Context, input: ListingDetailsExtras): Intent {
      val intent = Intent(context, ListingDetailsActivity::class.java)
      intent.putExtra("extra_listing_model", input)
      return intent
    }
  }

}

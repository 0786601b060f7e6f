/*
 * Fills the parking search views from search data. bindSearchResultCard builds a result card: it
 * gets a distance in metres from SphericalUtil, formats it with formatDistance (metric or
 * imperial, chosen by locale) and sends every button press to one callback as a
 * SearchResultAction. runMapCardTransition stores three spring animations on the binding's
 * viewModel and starts the vertical ones together with a short view transition. The other
 * functions set search-time labels, the filter badge, the duration chips and which picker views
 * show.
 */
package app.searchparking.ui

import com.soldevex.jp.R

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.format.MessageFormatter
import app.help.hide
import app.help.show
import app.location.LocationProvider
import app.places.LocationType
import app.providers2.SearchResultItem
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.ui.binding.DropSearchPinBinding
import app.ui.binding.ChipFilterBinding
import app.ui.binding.DateTimePickerBinding
import app.ui.binding.RideDetailsBinding
import app.ui.binding.TimePickerOverlayBinding
import app.ui.binding.ViewModelBinding
import app.ui.common.shouldShowRecommended
import advertising.formatPeriod
import image.ImageLoader
import glide.GlideRequestWrapper
import com.bumptech.glide.request.RequestOptions
import parking.search.model.isDriveUp
import payment.BookingPaymentsType
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.google.android.material.chip.Chip
import com.google.maps.android.SphericalUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import org.joda.time.Period

/**
 * Sets each card view from searchResultItem. Both branches set visibility in both directions, so
 * the outcome does not depend on what the views showed before.
 */
@SuppressLint("SetTextI18n")
internal fun RideDetailsBinding.bindSearchResultCard(
    placeItem: PlaceItem?,
    searchResultItem: SearchResultItem,
    textFactory: MessageFormatter,
    featureFlagManager: FeatureFlagSource,
    locationManager: LocationProvider,
    cardActionCallback: (SearchResultAction) -> Unit,
) {
    val result = searchResultItem.parkingSearchResult

    titleView.text = result.title

    // The `== true` check treats a null flag as not trusted.
    val isTrustedAirport = searchResultItem.parkingSearchResult.isTrustedAirportParking == true
    if (isTrustedAirport) {
        hide(ratingGroup)
        hide(txtNewListingBadge)
        hide(spaceAverageRating)
        hide(numberReviews)
        hide(divider1)
        // INVISIBLE keeps the space of numberBookings in the layout while its text is cleared.
        numberBookings.visibility = View.INVISIBLE
        numberBookings.text = ""
        show(txtTrustedAirportParking)
    } else {
        show(spaceAverageRating)
        show(numberReviews)
        show(numberBookings)
        show(divider1)
        hide(txtTrustedAirportParking)

        // A null reviewOverview counts as zero reviews, so the new-listing badge shows in place of
        // the rating group.
        val hasReview = (result.reviewOverview?.count ?: 0) > 0
        ratingGroup.isVisible = hasReview
        txtNewListingBadge.isVisible = !hasReview

        if (hasReview) {
            // Rounds to one decimal: rating 4.26 gives 42.6, rounds to 43, then 4.3.
            spaceAverageRating.text =
                ((result.reviewOverview!!.rating * 10).roundToLong() / 10.0).toString()
            numberReviews.text = "(${result.reviewOverview?.count})"
        }

        // Counts up to 999 are shown as they are, and 1000 or more becomes "1000+".
        numberBookings.text =
            rootView.context.getString(
                R.string.search_results_text_number_of_driveups,
                if (result.bookingCount > 999) "1000+" else result.bookingCount.toString(),
            )
    }

    // Loads only the first photo, or null when there are no photos, with the carpark placeholder
    // while loading.
    ImageLoader.load(
        awaitingImages,
        GlideRequestWrapper(
            result.photos?.getOrNull(0),
            RequestOptions().placeholder(R.drawable.carpark_placeholder),
        ),
    )

    // Show recommended badge
    val shouldShowRecommended =
        result.shouldShowRecommended(featureFlagManager)
    recommendedGroup.isVisible = shouldShowRecommended
    // Recommended cards get their own stroke width dimension. Others get the default one.
    val dimenId =
        if (shouldShowRecommended) {
            R.dimen.item_result_stoke_width
        } else {
            R.dimen.item_result_stoke_width_default
        }
    card.strokeWidth = rootView.context.resources.getDimensionPixelSize(dimenId)

    // Distance in metres from the searched place to the result. It is null when placeItem or its
    // latLng is null, and then distanceText is empty.
    val distance: Float? =
        placeItem?.latLng?.let {
            SphericalUtil.computeDistanceBetween(
                it,
                searchResultItem.parkingSearchResult.coordinates,
            ).toFloat()
        }

    val distanceFormatted = distance?.formatDistance(locationManager)

    val distanceText =
        if (distanceFormatted != null) {
            "${distanceFormatted.first} ${distanceFormatted.second}"
        } else {
            ""
        }

    val walkingTime = searchResultItem.walkingTime
    // A walking time over 3600 seconds (for example 4000) shows the distance text in its place. A
    // null walking time gives "-".
    val walkingTimeFormatted = if (walkingTime != null && walkingTime > 3600) {
        distanceText
    } else {
        // negative walking times are shown as zero seconds
        val walkingSeconds = searchResultItem.walkingTime?.coerceAtLeast(0.0)
        // toInt truncates fractional seconds, so 90.7 becomes a 90-second period.
        val period = walkingSeconds?.let { Period.seconds(it.toInt()) }
        period?.let { it.formatPeriod(textFactory.context) } ?: "-"
    }

    footerView.text = walkingTimeFormatted
    // The text is empty only in the over-an-hour branch when no distance could be computed.
    walkingIcon.isVisible = walkingTimeFormatted.isNotEmpty()

    // Shown only for results that are not drive-up, when the best-price flag is on and payments
    // are hourly/daily.
    group.isVisible =
        !result.type.isDriveUp() &&
                featureFlagManager.getFlag(FeatureFlagKey(false, "best_price_guarantee_enabled")) &&
                result.bookingPaymentsType == BookingPaymentsType.HOURLY_DAILY

    // Drive-up results get the directions and pay buttons, and all others get the reserve button.
    // An unavailable result disables both pay and reserve.
    val isListingTypeDriveUp = result.type
    directionsBtn.isVisible = isListingTypeDriveUp.isDriveUp()
    buttonDivider.isVisible = isListingTypeDriveUp.isDriveUp()
    payBtn.isVisible = isListingTypeDriveUp.isDriveUp()
    payBtn.isEnabled = !result.unavailable

    // Unavailable results show the availability text in place of a formatted price.
    val priceString = if (result.unavailable) {
        rootView.context.getString(R.string.parking_card_text_availability)
    } else {
        rootView.context.getString(R.string.parking_card_text_price_reserve, result.getPrice().formatted)
    }

    reserveBtn.text = priceString
    reserveBtn.isVisible = !isListingTypeDriveUp.isDriveUp()
    reserveBtn.isEnabled = !result.unavailable

    // Each listener passes the same searchResultItem, wrapped in a different action.
    card.setOnClickListener { cardActionCallback(SearchResultAction.Details(searchResultItem)) }
    directionsBtn.setOnClickListener { cardActionCallback(SearchResultAction.Directions(searchResultItem)) }
    payBtn.setOnClickListener { cardActionCallback(SearchResultAction.ReserveDriveUp(searchResultItem)) }
    reserveBtn.setOnClickListener { cardActionCallback(SearchResultAction.PaymentsReserve(searchResultItem)) }

    // Event styling needs at least one event and the event_parking_flow flag on.
    val isEventResult = !searchResultItem.parkingSearchResult.events.isNullOrEmpty() &&
            featureFlagManager.getFlag(FeatureFlagKey(false, "event_parking_flow"))

    val resId = if (isEventResult) R.drawable.item_card_bg_event else R.drawable.item_card_bg_default
    reserveBtn.background = ContextCompat.getDrawable(rootView.context, resId)

    tagEventParking.isVisible = isEventResult
    defaultView.isVisible = !isEventResult

    fareView.isVisible = isEventResult

    // Colours only the distance number: for "1.3 km" the text "1.3" gets grey_de. Without a
    // distance, an empty string is passed as the target.
    val fareText = fareView.context.getString(R.string.event_parking_walking_distance, distanceText)
    val fareSpannable = ResourceSpannableBuilder(fareView.context, fareText)
    fareSpannable.applyForegroundColor(R.color.grey_de, distanceFormatted?.first?.toString() ?: "")
    fareView.text = fareSpannable
}

/**
 * Ends any running transitions on root so they don't overlap the new one. It then builds a 125 ms
 * set of bounds, transform and fade-in transitions that play together. Springs for the divider and
 * container are stored on viewModel, but only the two vertical springs are started here.
 */
internal fun DropSearchPinBinding.runMapCardTransition(
    latestCameraStateCallback: () -> Unit,
) {
    TransitionManager.endTransitions(this.root as ViewGroup)
    val transition =
        TransitionSet().apply {
            setDuration(125)
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            addTransition(androidx.transition.ChangeBounds())
            addTransition(androidx.transition.ChangeTransform())
            addTransition(androidx.transition.Fade(1))
        }

    // With a null viewModel no spring is created or started, though the transition and the
    // property changes below still run.
    viewModel?.horizontalSpring =
        SpringAnimation(topDivider, androidx.dynamicanimation.animation.DynamicAnimation.SCALE_X, 1f).apply {
            // `spring` is the animation's own SpringForce. Stiffness 200 and damping ratio 0.63
            // make it underdamped, so it overshoots slightly before settling.
            setSpring(spring.setStiffness(200f).setDampingRatio(0.63f))
            setMinimumVisibleChange(0.002f)
            setStartVelocity(2f)
        }
    viewModel?.verticalSpringBackground =
        SpringAnimation(topDivider, androidx.dynamicanimation.animation.DynamicAnimation.TRANSLATION_Y, 0f).apply {
            setSpring(spring.setStiffness(200f).setDampingRatio(0.63f))
            setStartVelocity(300f)
        }
    viewModel?.verticalSpringContainer =
        SpringAnimation(rootLayout, androidx.dynamicanimation.animation.DynamicAnimation.TRANSLATION_Y, 0f).apply {
            setSpring(spring.setStiffness(200f).setDampingRatio(0.63f))
            setStartVelocity(300f)
            // The update and end listeners receive this binding, and the end listener also gets
            // latestCameraStateCallback.
            addUpdateListener(MapCardSpringUpdateListener(this@runMapCardTransition))
            addEndListener(MapCardSpringEndListener(this@runMapCardTransition, latestCameraStateCallback))
        }

    // Called before the property changes below, so the caption, avatar and divider changes animate
    // with the transition.
    TransitionManager.beginDelayedTransition(this.root as ViewGroup, transition)

    viewModel?.verticalSpringBackground?.start()
    viewModel?.verticalSpringContainer?.start()
    captionText.alpha = 1f
    captionText.isVisible = true
    avatarImage.rotation = 0f
    bottomDivider.translationY = 0f
}

internal fun ViewModelBinding.bindSearchTimes(
    searchQuery: SearchQuery,
    textFactory: BookingTextFormatter,
) {
    val searchTimes = searchQuery.searchTimes

    val context = root.context

    // Hourly/daily uses the end date as the title and the start date as the subtitle. Monthly uses
    // a badge as the title, and selected days are joined like "Mon, Wed". Any other SearchTimes
    // type returns early and leaves the views unchanged.
    val (icon: Int, title: CharSequence?, subtitle: String?) =
        when (searchTimes) {
            is SearchTimes.HourlyDaily -> {
                Triple(
                    R.drawable.parking_search_bar_button_time_image,
                    textFactory.formatDate(searchTimes.end, false),
                    textFactory.formatDate(searchTimes.start, false),
                )
            }

            is SearchTimes.Monthly -> {
                val srpString =
                    when (val option = searchTimes.option) {
                        is MonthlyOption.SelectedDays -> {
                            option.selectedDaysNamesRes.joinToString(", ") { context.getString(it) }
                        }

                        else -> {
                            context.getString(option.srpDescription)
                        }
                    }
                val monthlyBadge = textFactory.monthlyBadge(srpString, false)
                Triple(
                    R.drawable.parking_search_bar_button_calendar_image,
                    monthlyBadge,
                    textFactory.formatDate(searchTimes.start, true),
                )
            }

            else -> return
        }

    subtitleText.text = subtitle
    titleText.text = title
    iconView.setImageResource(icon)
}

/**
 * US locale goes to imperial. Metric first rounds to whole metres: 1234.4 gives 1234, then 1.234
 * km, rounded up to 1.3 km. 999.6 gives 1000, so 1.0 km. 850.2 gives 850 m.
 */
internal fun Float.formatDistance(locationManager: LocationProvider): Pair<Double, String> {
    val distanceRounded = this.roundToInt()
    if (locationManager.getLocale() == Locale.US) return this.formatDistanceImperial()

    return if (distanceRounded >= 1000) {
        // Divides by 1000.0 to get a fraction, not whole kilometres.
        val count = BigDecimal.valueOf(distanceRounded / 1000.0)
        val rounded = count.setScale(1, RoundingMode.UP).toDouble()
        Pair(
            rounded,
            "km"
        )
    } else {
        Pair(
            distanceRounded.toDouble(),
            "m"
        )
    }
}

/**
 * Feet are whole metres times 3.281. At 5279 feet or more it switches to miles, which are metres
 * over 1609 rounded up to one decimal. For example, 1610 m is about 5282 feet, giving 1.0006
 * miles, which rounds up to 1.1. Building BigDecimal from the string form rounds the value as
 * printed.
 */
internal fun Float.formatDistanceImperial(): Pair<Double, String> {
    val distanceRounded = this.roundToInt()
    val distanceFeet = distanceRounded * 3.281
    return if (distanceFeet >= 5279) {
        val distanceMiles = (distanceRounded) / 1609f
        Pair(BigDecimal(distanceMiles.toString()).setScale(1, RoundingMode.UP).toDouble(), "miles")
    } else {
        Pair(BigDecimal(distanceFeet.toString()).setScale(1, RoundingMode.UP).toDouble(), "feet")
    }
}

/**
 * No filters hides the badge, one to nine shows the count, and ten or more shows "9+".
 */
internal fun showFilterCount(
    searchQuery: SearchQuery,
    view: TextView,
) {
    val count = searchQuery.filters.size
    when {
        count == 0 -> view.visibility = View.GONE
        count > 9 -> {
            view.visibility = View.VISIBLE
            view.text = "9+"
        }

        else -> {
            view.visibility = View.VISIBLE
            view.text = count.toString()
        }
    }
}

/** The chips of [binding] (see the extension form); [onChipChecked] gets the chip that was checked. */
internal fun setupDurationChips(
    binding: ChipFilterBinding,
    viewModel: DailyDateTimePickerViewModel,
    numberPicker: NumberPicker,
    timePicker: TimePicker,
    analyticsTracker: AnalyticsTracker,
    onChipChecked: (Chip) -> Unit,
) {
    // The scroll flag from the extension's callback is dropped here.
    binding.setupDurationChips(viewModel, numberPicker, timePicker, analyticsTracker) { chip, _ -> onChipChecked(chip) }
}

/**
 * Each chip is paired with a value that goes to its DurationCheckListener. Daily mode uses hours:
 * 24, 72, 120 and 168. Hourly mode uses 2, 4 and 6 hours plus the string "monthly". On screens
 * narrower than 350dp chip2 is hidden and gets no pair, so it gets no listener either.
 */
internal fun ChipFilterBinding.setupDurationChips(
    viewModel: DailyDateTimePickerViewModel,
    datePicker: NumberPicker,
    timePicker: TimePicker,
    analytics: AnalyticsTracker,
    callback: (chip: Chip, scrollNumberPicker: Boolean) -> Unit,
) {
    val pairs =
        mutableListOf<Pair<Chip, Any>>()

    // Initialize chip pairs based on type
    if (viewModel.isDaily) {
        // One day, three days, five days, one week
        firstChip.setText(R.string.day_chip)
        chip2.setText(R.string.days_chip)
        thirdChip.setText(R.string.week_chip)
        fourthChip.setText(R.string.weeks_chip)
        pairs.add(Pair(firstChip, 24))
        pairs.add(Pair(chip2, 72))
        pairs.add(Pair(thirdChip, 120))
        pairs.add(Pair(fourthChip, 168))
    } else {
        // 2hr, 4hr, 6hr, 1 month
        firstChip.setText(R.string.two_hours_chip)
        chip2.setText(R.string.four_hours_chip)
        thirdChip.setText(R.string.six_hours_chip)
        fourthChip.setText(R.string.monthly_chip)
        pairs.add(Pair(firstChip, 2))
        when {
            datePicker.context.resources.configuration.screenWidthDp >= 350 ->
                pairs.add(
                    Pair(
                        chip2,
                        4,
                    ),
                )

            else -> hide(chip2)
        }
        pairs.add(Pair(thirdChip, 6))
        pairs.add(Pair(fourthChip, "monthly"))
    }

    // The callback casts back to Chip, which holds because every pair's first element is a chip.
    for (chip in pairs) {
        chip.first.setOnCheckedChangeListener(
            DurationCheckListener(
                tracker = analytics,
                selection = chip,
                viewModel = viewModel,
                timePicker = timePicker,
                numberPicker = datePicker,
                onChanged = { checkedChip, scroll -> callback(checkedChip as Chip, scroll) },
            ),
        )
    }
}

/**
 * Restores the time and date pickers and hides the monthly layout. It also unchecks the fourth
 * chip, which is the monthly chip in hourly mode, and so fires that chip's checked-change listener
 * if it was checked.
 */
internal fun TimePickerOverlayBinding.resetMonthlyPickers() {
    show(timePicker)
    show(datePicker)
    hide(layoutMonthly)
    chips.fourthChip.isChecked = false
}

/**
 * Shows the time and date pickers and hides the monthly layout, the same as resetMonthlyPickers
 * except the fourth chip's state is left alone.
 */
internal fun DateTimePickerBinding.hideDatePickers() {
    show(timePicker)
    show(datePicker)
    hide(layoutMonthly)
}

/**
 * INVISIBLE keeps the pickers' space in the layout while the monthly layout shows.
 */
internal fun DateTimePickerBinding.dimDatePickers() {
    timePicker.visibility = View.INVISIBLE
    datePicker.visibility = View.INVISIBLE
    show(layoutMonthly)
}

/**
 * A null context sets the caption to null. A null count and zero both show the "none" string.
 */
internal fun DropSearchPinBinding.setSelectedCountText(
    context: Context?,
    selectedCount: Int?,
) {
    captionText.text =
        context?.run {
            when {
                selectedCount == null || selectedCount == 0 -> getString(R.string.selected_zones_none)
                selectedCount == 1 -> getString(R.string.selected_zones_one)
                else -> getString(R.string.selected_zones_many, selectedCount.toString())
            }
        }
}

internal fun DropSearchPinBinding.updateDestinationVisibility(activeSearchQuery: SearchQuery) {
    val type = activeSearchQuery.destination.type
    // The card is visible only when the destination type is UNKNOWN.
    val showCard = type == LocationType.UNKNOWN
    this.root.isVisible = showCard
    if (showCard && this.root.isGone) runMapCardTransition { }
}

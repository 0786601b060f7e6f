/*
 * Builds an Android Auto map-and-list screen of nearby parking search results. The services it
 * uses are taken once from the inherited service. In onCreate the screen subscribes to the search
 * view model's results and errors: each new result list is stored and invalidate() is called, so
 * the host calls onGetTemplate again. onGetTemplate turns every result into a clickable row with
 * its distance, price text and map marker. It shows a loading state until the first list arrives.
 * Errors push a full-screen message instead.
 */
package com.soldevex.feature.searchparking.ui.screens

import analytics.AnalyticsProvider
import android.app.Application
import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarLocation
import androidx.car.app.model.ItemList
import androidx.car.app.model.Metadata
import androidx.car.app.model.Place
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.PlaceMarker
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.car.templates.LongMessageScreen
import androidx.car.app.model.OnClickListener
import app.car.templates.CarActionFactory
import com.google.maps.android.SphericalUtil
import com.soldevex.androidauto.utils.BaseScreen
import com.soldevex.data.task.ErrorMessages
import com.soldevex.feature.bookings.ui.screens.DriverBookingsScreens
import com.soldevex.feature.listing.ui.screens.ListingPricesScreen
import com.soldevex.jp.R
import app.car.QuaveMexState
import app.checkout5.PreBookCheckoutFormModel
import quavemex.model.QuaveMexSearchResult
import app.location.hasLocationPermission
import app.location.lastKnownLatLng

/**
 * Shows nearby parking results on a map for Android Auto.
 */
class SearchParkingScreen(
    carContext: CarContext,
    private val application: Application
) : BaseScreen<QuaveMexState>(
    carContext,
    application,
    QuaveMexState::class.java
) {
    /**
     * Each of these is fetched once when the screen is constructed and then reused on every
     * template rebuild.
     */
    private val textFactory = service.textFactory()
    private val locationManager = service.locationManager()
    private val carAndVoicePreferencesUtil = service.carAndVoicePreferencesUtil()
    private val analytics = service.analytics()
    private val searchViewModel = service.searchViewModel()

    /**
     * Null means no list has arrived yet, and onGetTemplate shows that as loading; an empty list
     * instead shows the no-items message.
     */
    private var results: List<QuaveMexSearchResult>? = null

    /**
     * Registering the screen on its own lifecycle is what makes onCreate and onResume below run,
     * and onCreate is where both observers are set up.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // This runs on every resume, not only at creation, so the current-location setting used in
        // onGetTemplate reflects a permission state refreshed each time the screen returns.
        carAndVoicePreferencesUtil.updateLocationPermission()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Observing with this screen as owner ties the observer to the screen's lifecycle; each
        // new list replaces results before invalidate() runs.
        searchViewModel.searchResults.observe(this) {
            results = it
            invalidate()
        }

        // Every error emission pushes another LongMessageScreen on top of the stack, so repeated
        // errors stack one message screen per emission.
        searchViewModel.errors.observe(this) {
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            screenManager.push(
                LongMessageScreen(
                    carContext,
                    message = ErrorMessages.getMessage(carContext, it),
                    buttonText = getStringResource(R.string.close)
                )
            )
        }
    }

    override fun onGetTemplate(): Template {
        // This message only appears when results is a non-null empty list, because the null case
        // never attaches the item list.
        val itemListBuilder = ItemList.Builder().setNoItemsMessage(
            getStringResource(R.string.auto_booking_details_no_results)
        )

        // Show search results if available
        results?.forEach { result ->
            val row = Row.Builder()

            // Distance from the current location to the listing
            val location = locationManager.lastKnownLatLng
            // With no last known location the row simply gets no distance line; the location is
            // read again for each result.
            if (location != null) {
                // computeDistanceBetween returns metres as a Double, which is narrowed to Float
                // for formatting.
                val listingDistanceInMeters: Float? = SphericalUtil.computeDistanceBetween(
                    result.coordinates,
                    location
                ).toFloat()

                val distance = if (listingDistanceInMeters != null) {
                    val context = textFactory.context
                    // For example, 850.7 m gives 850 through the metres string, because toInt
                    // truncates; 2400 m becomes 2.4 and goes through the kilometres string.
                    if (listingDistanceInMeters < 1000.0f) {
                        String.format(
                            context.getString(R.string.formatted_distance_in_meters),
                            listingDistanceInMeters.toInt()
                        )
                    } else {
                        String.format(
                            context.getString(R.string.formatted_distance_in_kilometers),
                            listingDistanceInMeters / 1000
                        )
                    }
                } else {
                    "-"
                }

                row.addText(carContext.getString(R.string.quick_options_distance_to_destination, distance))
            }

            val listingType = textFactory.matchTitle(result.title)
            val text = if (listingType.isEmpty()) {
                ""
            } else {
                // replace removes every occurrence of " on" in the matched text, not just one at
                // the end.
                listingType.replace(" on", "")
            }

            val bookingTypeText: String
            val title: String
            // Cashless results get pay-when-parked text and a title built from the id. All other
            // results keep result.title and show the hourly price, with the listing type only when
            // text is non-empty. A null formatted price becomes an empty string.
            if (result.isCashless()) {
                bookingTypeText = carContext.getString(R.string.android_auto_listing_pay_when_parked)
                title = carContext.getString(R.string.auto_booking_details_title_location, result.id.toString())
            } else {
                bookingTypeText = if (text.isNotEmpty()) {
                    carContext.getString(
                        R.string.android_auto_listing_hourly_cost_with_listing_type,
                        result.price.formatted.orEmpty(),
                        text
                    )
                } else {
                    carContext.getString(
                        R.string.android_auto_listing_hourly_cost,
                        result.price.formatted.orEmpty()
                    )
                }
                title = result.title
            }

            row.setTitle(title)
            row.addText(bookingTypeText)

            val coordinates = result.coordinates
            // The marker uses the accent colour for both the normal and the dark variant of the
            // custom CarColor.
            row.setMetadata(
                Metadata.Builder()
                    .setPlace(
                        Place.Builder(
                            CarLocation.create(coordinates.latitude, coordinates.longitude)
                        )
                            .setMarker(
                                PlaceMarker.Builder()
                                    .setColor(
                                        CarColor.createCustom(
                                            ContextCompat.getColor(carContext, R.color.colorAccent),
                                            ContextCompat.getColor(carContext, R.color.colorAccent)
                                        )
                                    )
                                    .build()
                            )
                            .build()
                    )
                    .build()
            )
            // A browsable row must have a click listener, or Row.Builder.build throws; the
            // listener set next meets that rule.
            row.setBrowsable(true)
            row.setOnClickListener(
                OnClickListener {
                    // The event records the id, the raw price value and the title, and it is
                    // logged before the prices screen is pushed. The pushed screen gets the result
                    // plus a checkout form model built from its id and displayId.
                    analytics.logTimedEvent(
                        R.string.event_auto_option_clicked,
                        mapOf(
                            "item_id" to result.id,
                            "hourly_price" to result.price.value,
                            "display_title" to result.title,
                        ),
                        AnalyticsProvider.FIREBASE
                    )
                    carContext.getCarService(ScreenManager::class.java)
                        .push(
                            ListingPricesScreen(
                                carContext,
                                application,
                                result,
                                PreBookCheckoutFormModel(result.id, result.displayId)
                            )
                        )
                }
            )

            // Add our row to the group
            itemListBuilder.addItem(row.build())
        }

        // The action strip's text action opens the driver's bookings. The current-location button
        // is only enabled when location permission is held.
        val placeListBuilder = PlaceListMapTemplate.Builder()
            .setActionStrip(
                ActionStrip.Builder()
                    .addAction(
                        CarActionFactory.createTextAction(
                            text_resid = R.string.android_auto_action_my_bookings,
                            carContext = carContext,
                            onClick = {
                                carContext.getCarService(ScreenManager::class.java)
                                    .push(
                                        DriverBookingsScreens(carContext, application)
                                    )
                            }
                        )
                    )
                    .addAction(
                        CarActionFactory.createIconAction(carContext, null, null) { }
                    )
                    .build()
            )
            .setTitle(getStringResource(R.string.android_auto_park_now))
            .setHeaderAction(Action.APP_ICON)
            .setCurrentLocationEnabled(locationManager.hasLocationPermission)

        // PlaceListMapTemplate rejects a builder that is both loading and has an item list, so
        // exactly one of the two is set.
        if (results == null) {
            placeListBuilder.setLoading(true)
        } else {
            placeListBuilder.setItemList(itemListBuilder.build())
        }

        return placeListBuilder.build()
    }
}

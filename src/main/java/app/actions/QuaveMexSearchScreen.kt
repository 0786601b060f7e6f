/*
 * Shows parking search results on a car map-and-list template, with a grey marker, distance, price
 * or cashless text for each result. Results arrive from the view model's LiveData in onCreate, are
 * stored in searchResults, and each call to invalidate makes the host call buildTemplate again to
 * render them. The template shows a loading state until the first result list arrives. Tapping a
 * row records an analytics event and pushes a map screen for that result's id.
 */
package app.actions

import com.soldevex.jp.R

import android.app.Application
import androidx.car.app.CarContext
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
import androidx.lifecycle.LifecycleOwner
import app.camera3.AnalyticsTracker
import app.car.QuaveMexState
import app.car.screen.EntryPointScreen
import app.car.templates.CarActionFactory
import app.format.MessageFormatter
import app.location.LocationProvider
import app.places.search.SearchParkingScreenViewModel
import app.preferences.CarAndVoicePreferencesHolder
import com.google.maps.android.SphericalUtil
import androidx.core.content.ContextCompat
import quavemex.model.QuaveMexSearchResult

internal class QuaveMexSearchScreen(
    carContext: CarContext,
    val application: Application
) : EntryPointScreen<QuaveMexState>(carContext, application, QuaveMexState::class.java) {

    private val textFormatter: MessageFormatter = ScreenDependencies.textFormatter()

    private val locationManager: LocationProvider = ScreenDependencies.locationManager()

    private val sessionTracker: CarAndVoicePreferencesHolder = ScreenDependencies.sessionTracker()

    val preferences: AnalyticsTracker = ScreenDependencies.preferences()

    private val viewModel: SearchParkingScreenViewModel = ScreenDependencies.viewModel()

    /**
     * Kotlin runs this after the dependency fields above are assigned and before searchResults is
     * initialised to null.
     */
    init {
        ScreenInjector.inject(this)
    }

    /**
     * Null means no result list has been delivered yet, so buildTemplate shows the loading state.
     * Only the view model observer in onCreate sets this field.
     */
    var searchResults: List<QuaveMexSearchResult>? = null

    override fun buildTemplate(): Template {
        val items = ItemList.Builder().apply {

            // This message shows only when a non-null but empty list arrives, because a null list
            // never reaches setItemList.
            setNoItemsMessage(getString(R.string.loading))

            searchResults?.forEach {
                addItem(Row.Builder().run {
                    // The lambda captures the current result, so each row opens the map screen for
                    // its own id after the click event is tracked.
                    val onRowSelected = {
                        preferences.trackEvent("quavemex_map_screen", "search_result_clicked")
                        screenManager.push(QuaveMexMapScreen(carContext, it.id))
                    }
                    // The distance line is added only when a last known position exists; otherwise
                    // the row has no distance text.
                    val lastLocation = locationManager.getLastKnownLatLng()
                    if (lastLocation != null) {
                        val distance =
                            (SphericalUtil.computeDistanceBetween(it.coordinates, lastLocation)).toFloat()

                        // The distance is in metres. For example, 850.7 becomes the integer 850
                        // with the metres label, while 2500 becomes 2.5 with the km label.
                        val distanceText = when {
                            distance < 1000 -> {
                                val label = textFormatter.context.getString(R.string.metres)
                                String.format(label, distance.toInt())
                            }
                            else -> {
                                val label = textFormatter.context.getString(R.string.km)
                                val distanceKm = distance / 1000
                                String.format(label, distanceKm)
                            }
                        }
                        addText(carContext.getString(R.string.distance_text, distanceText))
                    }

                    val matchTitle = textFormatter.matchTitle(it.title)
                    val text: String
                    // Cashless results use an info string built from the id as the title and a
                    // fixed cashless line as the text. Other results keep their own title and show
                    // a price line.
                    val rowTitle = if (it.isCashless) {
                        text = carContext.getString(R.string.cashless)
                        carContext.getString(R.string.cashless_info, it.id.toString())
                    } else {
                        // A missing formatted price becomes an empty string rather than null
                        // inside the price text.
                        val pricePence = it.price.formatted ?: ""
                        // Every " on" in the matched title is removed, not just a trailing one. An
                        // empty result selects the one-line price string.
                        val subText = if (matchTitle.isEmpty()) "" else matchTitle.replace(" on", "")
                        text = if (subText.isEmpty()) {
                            carContext.getString(R.string.one_line_price_text, pricePence)
                        } else {
                            carContext.getString(R.string.two_line_price_text, pricePence, subText)
                        }
                        it.title
                    }
                    setTitle(rowTitle)
                    addText(text)

                    // Place marker
                    val metadata = Metadata.Builder()
                    val latitude: Double = it.coordinates.latitude
                    val longitude: Double = it.coordinates.longitude
                    val place = Place.Builder(
                        CarLocation.create(
                            latitude,
                            longitude
                        )
                    )
                    // The same grey is passed as both the normal and the dark colour, so the
                    // marker looks the same in both modes.
                    val color =
                        CarColor.createCustom(
                            ContextCompat.getColor(
                                carContext,
                                R.color.car_grey
                            ),
                            ContextCompat.getColor(
                                carContext,
                                R.color.car_grey
                            )
                        )
                    val marker = PlaceMarker.Builder()
                    marker.setColor(color)
                    place.setMarker(marker.build())
                    metadata.setPlace(place.build())
                    setMetadata(metadata.build())
                    setBrowsable(true)

                    // Click listener
                    setOnClickListener { onRowSelected() }
                    build()
                })
            }
        }

        return PlaceListMapTemplate.Builder().run {
            setActionStrip(
                ActionStrip.Builder().run {

                    // This action opens the map screen without a result id, unlike a row tap.
                    addAction(
                        CarActionFactory.createTextAction(
                            R.string.manage_booking,
                            null,
                            carContext,
                            {
                                screenManager.push(QuaveMexMapScreen(carContext))
                            }
                        )
                    )

                    addAction(
                        CarActionFactory.createIconAction(
                            carContext,
                            null,
                            null,
                            {}
                        )
                    )

                    build()
                }
            )

            setTitle(getString(R.string.search_title))

            setHeaderAction(Action.a)

            // The my-location control follows the permission state at each rebuild. onResume
            // refreshes that state through the session tracker.
            setCurrentLocationEnabled(locationManager.isLocationPermissionGranted())

            // Without results the template shows a loading state instead of a list
            if (searchResults == null) {
                setLoading(true)
            } else {
                setItemList(items.build())
            }
            build()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each emission replaces the whole list, and invalidate asks the host to rebuild the
        // template.
        viewModel.searchResults.observe(this) {
            searchResults = it
            invalidate()
        }
        // Errors only trigger a rebuild. The template reads no error state, so it is rendered
        // again from the current searchResults.
        viewModel.errors.observe(this) {
            invalidate()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        sessionTracker.updateLocationPermission()
    }
}

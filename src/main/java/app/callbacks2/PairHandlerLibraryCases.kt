// Cases of the R8-merged PairHandler that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.ui.layout.SubcomposeMeasureScope
import N0.B2_2
import N0.H2_2
import androidx.compose.runtime.Composer
import ab.i_2
import app.actions.ActivityAction
import app.analytics4.Ampli
import app.analytics4.AmpliDefaults
import app.analytics4.DurationShortcutClicked
import app.analytics4.EventType
import app.analytics4.FirebaseConfigSet
import app.analytics4.Identify
import app.booking.flow.BookingRepository
import app.dialog5.AlertDialogV2
import app.dialog5.MessageDialog
import featureflags.FeatureFlagInitializerImp
import app.login.TaggedFunction2
import app.places.LocationType
import place.PlaceDetails
import app.places.search.SearchParkingViewModel
import app.providers2.SearchState
import analytics.AnalyticsProvider
import app.ui.binding.DateTimePickerBinding
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.ui.view.DatePickerViews
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.chip.Chip
import com.soldevex.data.error.GoogleApiException
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.exceptions.NetworkException
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOptionsSelectorKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Constraints
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
        // Recomposition of the days box
        0 -> {
            // Case 0 re-runs DaysBox with the selected days and the selection callback.
            // updateChangedFlags(1) supplies the changed bits the Compose runtime expects when a
            // composable is restarted.
            val composer = chip as Composer
            val changed = updateChangedFlags(1)
            MonthlyOptionsSelectorKt.DaysBox(
                primary as MonthlyOption.SelectedDays,
                secondary as (MonthlyOption) -> Unit,
                composer,
                changed
            )
            Unit
        }

        1 -> {
            val composer = chip as Composer
            val changed = updateChangedFlags(1)
            // Case 1 follows the same restart pattern for H2_2.a, passing the two composable
            // lambdas.
            H2_2.a(primary as ComposableLambdaImpl, secondary as ComposableLambdaImpl, composer, changed)
            Unit
        }

        // Duration shortcut chip toggled
        2 -> {
            // Case 2: the chip is nullable, and selectedChip is assigned even when it is null. The
            // view model hears about the toggle before the fragment stores the chip and refreshes
            // its shortcuts.
            val checkedChip = chip as Chip?
            val checked = isChecked as Boolean
            val fragment = primary as DailyDateTimePickerFragment
            fragment.viewModel.onDurationShortcutToggled(checked)
            fragment.selectedChip = checkedChip
            fragment.refreshDurationShortcuts()
            val binding = secondary as DateTimePickerBinding
            // A checked shortcut dims the date pickers, and an unchecked one hides them.
            if (checked) {
                DatePickerViews.dimDatePickers(binding)
            } else {
                DatePickerViews.hideDatePickers(binding)
            }
            // The click is tracked only when a chip is present. The property map holds the chip's
            // label under duration_shortcut_duration. For example, a chip reading 2 h gives one
            // pair whose value is 2 h.
            if (checkedChip != null) {
                val ampli = fragment.ampli
                val text: String? = checkedChip.text.toString()
                val event = DurationShortcutClicked()
                event.O = "duration_shortcut_clicked"
                val pairs: Array<Pair<String, Any?>> =
                    if (text != null) arrayOf(Pair("duration_shortcut_duration", text)) else arrayOf()
                event.P = mutableMapOf(*pairs)
                Ampli.track(ampli, event)
            }
            Unit
        }

        // Place details loaded for the selected place
        3 -> {
            val place = chip as PlaceDetails?
            val googleApiException = isChecked as GoogleApiException?
            val viewModel = primary as SearchParkingViewModel
            // Case 3 ignores a result that arrives while the search state is IDLE: nothing is
            // saved, refreshed or set to error.
            if (viewModel.searchStateLiveData.value == SearchState.IDLE) {
                Unit
            } else {
                if (place != null) {
                    val latLng: LatLng? = place.geometry?.location
                    val placeManager = viewModel.placeManager
                    // isEvMode is computed only while it is false and a location exists, so once
                    // it is true it is never reset here.
                    if (!viewModel.isEvMode && latLng != null) {
                        viewModel.isEvMode = placeManager.airportBoundsChecker.contains(latLng)
                    }
                    // The item takes the loaded location and drops its bounds. Only
                    // GOOGLE_LOCATION and HISTORIC_LOCATION items are saved as recents.
                    val placeItem = (secondary as PlaceItem).copy(location = place.geometry?.location, bounds = null)
                    val type = placeItem.type
                    if (type == LocationType.GOOGLE_LOCATION || type == LocationType.HISTORIC_LOCATION) {
                        placeManager.saveRecent(placeItem)
                    }
                    val query = viewModel.searchSession.query
                    val current = query.value
                    // current?.copy keeps the query null when it already holds null; otherwise
                    // only its item changes before the search is refreshed.
                    query.value = current?.copy(item = placeItem)
                    viewModel.refreshSearch()
                } else {
                    // Without place details the state becomes ERROR either way, and handleError
                    // runs only when an exception came with the failure.
                    val searchState = viewModel.searchStateLiveData
                    if (googleApiException != null) {
                        searchState.value = SearchState.ERROR
                        viewModel.handleError(null, googleApiException)
                    } else {
                        searchState.value = SearchState.ERROR
                    }
                }
                Unit
            }
        }

        4 -> {
            // Case 4 stores a loaded booking with updateBooking(booking, true) before handing the
            // booking and the throwable to the callback. The callback runs on success and failure
            // alike, and also when both arguments are null.
            val booking = chip as Booking?
            val throwable = isChecked as Throwable?
            if (booking != null) {
                (primary as BookingRepository).updateBooking(booking, true)
            }
            (secondary as Function2<Any?, Any?, Any?>)(booking, throwable)
            Unit
        }

        5 -> {
            val booking = chip as Booking?
            val throwable = isChecked as Throwable?
            val activity = primary as DriverBookingDetailsActivity
            // Case 5 dismisses progress first, on every path.
            activity.dialogController.dismissProgress()
            // A booking goes to the callback, and a NetworkException gets showError. Any other
            // failure, including both arguments being null, gets an alert whose positive button
            // runs ActivityAction(8, activity).
            if (booking != null) {
                (secondary as (Booking) -> Unit)(booking)
            } else if (throwable is NetworkException) {
                activity.dialogController.showError(null, throwable)
            } else {
                val controller = activity.dialogController
                val builder = AlertDialogV2.Builder()
                builder.title = 2132082982
                builder.message = 2132082981
                val positiveText: Int? = 2132083442
                val action = ActivityAction(8, activity)
                builder.positiveText = positiveText
                builder.onPositive = action
                controller.showDialog(builder)
            }
            Unit
        }

        6 -> {
            val booking = chip as Booking?
            val throwable = isChecked as Throwable?
            val viewModel = primary as DriverBookingDetailsViewModel
            // Case 6 hides progress on every path; with both arguments null nothing else happens.
            viewModel.hideProgress()
            if (booking != null) {
                // On success, the event is logged and the cancel coroutine is launched for the
                // booking in secondary. The booking is then reloaded by the result's id, with
                // TaggedFunction2(5, viewModel) as the callback. The message dialog appears only
                // when cancellation is null.
                viewModel.analytics.logEvent(2132083650, AnalyticsProvider.FIREBASE)
                viewModel.viewModelScope.launch(block = DriverBookingDetailsViewModel.CancelBookingCoroutine(secondary as Booking, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                val id = booking.id
                val onLoaded = TaggedFunction2(5, viewModel)
                BookingRepository.loadBooking(viewModel.bookingRepository, id, false, onLoaded, 6)
                if (viewModel.cancellation == null) {
                    val builder = MessageDialog.Builder()
                    builder.title = 2132083380
                    builder.message = 2132083379
                    builder.positiveText = 2132083442
                    builder.onPositive = null
                    viewModel.showDialog(builder)
                }
            } else if (throwable != null) {
                viewModel.handleError(null, throwable)
            }
            Unit
        }

        // Reports the boolean remote config values and the config fetch
        7 -> {
            val user = chip as User?
            val list = ArrayList<String>()
            val initializer = secondary as FeatureFlagInitializerImp
            for (entry in (primary as Map<*, *>).entries) {
                // Case 7 keeps only entries whose value is exactly true or false, as key.value
                // strings: key feature_x with value true gives feature_x.true, while a value of 42
                // is skipped. The !! throws NullPointerException if a() returns null.
                val configValue = (entry.value as i_2).a()!!
                if (configValue != "true" && configValue != "false") {
                    continue
                }
                list.add("${entry.key}.$configValue")
            }
            val ampli = initializer.ampli
            // userId is null when no user is passed, so identify then carries no user id.
            val userId = user?.id?.toString()
            val config = list.toTypedArray()
            val options = AmpliDefaults.options
            val trackingPlanVersion = "121".toInt()
            val installationId = initializer.installations.id
            val identify = Identify()
            identify.O = EventType.Identify.value
            // The identify map carries the boolean config list, the installation id when present,
            // and tracking-plan-version 121; the empty arrays add nothing.
            identify.P = mutableMapOf(
                *arrayOf<Pair<String, Any?>>(),
                *(if (config != null) arrayOf<Pair<String, Any?>>(Pair("firebase_config", config)) else arrayOf()),
                *(if (installationId != null) arrayOf<Pair<String, Any?>>(Pair("firebase_installation_id", installationId)) else arrayOf()),
                *arrayOf<Pair<String, Any?>>(),
                *arrayOf<Pair<String, Any?>>(),
                *arrayOf<Pair<String, Any?>>(),
                *arrayOf<Pair<String, Any?>>(Pair("tracking-plan-version", trackingPlanVersion))
            )
            Ampli.identify(ampli, userId, identify, 4)
            // The config event is tracked after identify. last_retrieved comes from the stored
            // fetch-time preference, and each of the two properties is left out when its value is
            // null.
            val lastRetrieved = initializer.prefs.preferences.getString("key_last_config_fb_config_fetch_time", null)
            val retrievalTimeMs: Int? = initializer.retrievalTimeMs?.toInt()
            val configAmpli = initializer.ampli
            val event = FirebaseConfigSet()
            event.O = "firebase_config_set"
            event.P = mutableMapOf(
                *(if (lastRetrieved != null) arrayOf<Pair<String, Any?>>(Pair("last_retrieved", lastRetrieved)) else arrayOf()),
                *(if (retrievalTimeMs != null) arrayOf<Pair<String, Any?>>(Pair("retrieval_time_ms", retrievalTimeMs)) else arrayOf())
            )
            Ampli.track(configAmpli, event)
            Unit
        }

        // Measures the content inside a constraints scope
        8 -> {
            // Case 8 wraps the scope and constraints in a BoxWithConstraintsScopeImpl, so the
            // content lambda bound to it by B2_2 can read those constraints. The measurables from
            // scope.D are measured by the MeasurePolicy in primary with the same constraints. That
            // measure result is the case value.
            val scope = chip as SubcomposeMeasureScope
            val constraints = isChecked as Constraints
            val boxScope = androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl(scope, constraints)
            val content = B2_2(secondary as ComposableLambdaImpl, boxScope, 1)
            val measurables = scope.D(ComposableLambdaImpl(-431986394, true, content), Unit)
            (primary as androidx.compose.ui.layout.MeasurePolicy).measure(scope, measurables, constraints)
        }


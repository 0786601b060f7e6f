// Cases of the R8-merged CallbackDispatcher2 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.ui.semantics.contentDescription
import alerts.AlertSpec
import android.content.Context
import androidx.car.app.ScreenManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import animatedvalues.AnimatedProgress
import app.usermanagement.viewmodel.AutoPaySetupViewModel
import app.ui.binding.ListingFragmentBinding
import app.navigation.handlers.DriverBookingDetailsFragment
import bookingsheet.BookingSheetViewModel
import app.ui.dispatch.BookingsListViewModel
import app.callbacks.ActionHandler2
import checkout.quavemex.QuaveMexCarScreen
import app.car.templates.LongMessageScreen
import checkout.CheckoutLaunchers
import checkoutdialog.PaymentMethodsDialog
import checkoutdialog.PoaCheckoutDialog
import checkoutflow.CheckoutFlow
import app.checkout5.PreBookCheckoutFormModel
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.maps.android.compose.streetview.c
import com.soldevex.R
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.stripe.android.ui.core.cardscan.CardScanResult
import com.stripe.android.ui.core.elements.CardDetailsSectionController
import com.stripe.android.ui.core.elements.d
import app.composables.ConversionFunction
import app.adapter.ItemDiffCallback
import dialogs.showDialogOnce
import app.format.MessageFormatter
import events.EventMappingScope
import events.ScreenAction
import geo.MapLocation
import items.ListItem
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer
import app.register.MultiLambda
import loading.LoadingRendering
import app.places.search.SearchViewModel
import messagingstate.MessagingScreenState
import app.booking.ui.BookingHelpNavigator.NavCommand
import nodes.NodeEntry
import nodes.NodeOwner
import nodes.Ticker
import placelookup.PlaceResultHandler
import app.places.model.Place2
import placesapi.FetchPlaceResult
import app.checkout3.PoaCheckoutViewModel
import prebook.PreBookCheckoutData
import app.compose.lambdas.ProgressState
import app.providers.ModuleProviderB
import results.LoadResult
import app.tasks.TaskRunnable
import app.providers2.SearchResultItem
import app.searchparking.ui3.SearchParkingFragment
import app.searchparking.ui3.SearchQueryBinder
import searchviews.bindMiniCard
import selection.SelectedItem
import app.tasks2.MultiStepTask
import util.AppLog
import util.Debouncer
import viewanim.ViewAnimations
import viewstate.Event
import app.help.ViewVisibility
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerRendering
import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerState
            /**
             * Case 0 turns a successful place fetch into a Place2, built from the place's id, its
             * display name and its lat/lng wrapped in a MapLocation. It hands that Place2 to the
             * handler with null as the second argument.
             */
            0 -> {
                val place = value as FetchPlaceResult
                AppLog.debug("GooglePlacesApi", "fetchPlace success")
                val rawPlace = place.place()
                val placeId = rawPlace.id
                val placeName = rawPlace.displayName()
                val mapLocation = rawPlace.latLng()
                val location = MapLocation(mapLocation)
                val result = Place2(placeId, placeName, location)
                (target as PlaceResultHandler).invoke(result, null)
                return Unit
            }
            /**
             * Case 1 shows the parking voucher layout only when the listing belongs to a private
             * network. A null listing, or privateNetwork false or null, hides it.
             */
            1 -> {
                val listing = value as JpListing?
                val view = ((target as ExtendCheckoutActivity).binding2 as ListingFragmentBinding).parkingVoucherLayout.rootView
                if (listing?.privateNetwork == true) {
                    ViewVisibility.show(view!!)
                } else {
                    ViewVisibility.hide(view!!)
                }
                return Unit
            }
            /**
             * Case 2 routes PoaCheckoutActivity's navigation commands. It returns true for the
             * four kinds it handles and false for any other, which leaves that command unhandled
             * here.
             */
            2 -> {
                val event = value as NavCommand
                val poaCheckoutActivity = target as PoaCheckoutActivity
                return when (event) {
                    is PreCheckoutController.Navigation.Login -> {
                        // A login command always launches the login request built with true,
                        // whatever the event carries.
                        poaCheckoutActivity.loginLauncher.launch(CheckoutLaunchers.loginRequest(true), null)
                        true
                    }
                    is PreCheckoutController.Navigation.Launch -> {
                        poaCheckoutActivity.checkoutLauncher.launch(event.request, null)
                        true
                    }
                    is PoaCheckoutViewModel.Navigation.ShowOverlay -> {
                        val checkoutFormModel = event.formModel
                        // The overlay dialog gets the event's form model under "extra_form_model"
                        // and a listener holding the activity. It is shown through showDialogOnce
                        // under a fixed tag.
                        val dialogFragment = PoaCheckoutDialog()
                        dialogFragment.setArguments(bundleOf(Pair("extra_form_model", checkoutFormModel)))
                        dialogFragment.listener = PoaCheckoutActivity.ActivityHolder(poaCheckoutActivity)
                        poaCheckoutActivity.showDialogOnce(dialogFragment, "poa_checkout_overlay_dialog_fragment")
                        true
                    }
                    is CheckoutFlow.Navigation.OpenCheckout -> {
                        // OpenCheckout takes the checkout request from the activity's view model,
                        // not from the event.
                        CheckoutLaunchers.openCheckout(
                            poaCheckoutActivity,
                            (poaCheckoutActivity.viewModel as PoaCheckoutViewModel).checkoutRequest
                        )
                        true
                    }
                    else -> false
                }
            }
            /**
             * Case 5 syncs the payment methods adapter with a new list. Nothing happens when there
             * is no adapter yet or when the list equals the current items. A null list counts as
             * empty.
             */
            5 -> {
                val items = value as List<*>?
                val adapter = (target as PaymentMethodsDialog).paymentMethodAdapter
                if (adapter != null) {
                    val newItems = items ?: emptyList<Any?>()
                    val currentItems = adapter.items
                    if (newItems != currentItems) {
                        // The diff is worked out while currentItems still holds the old rows. The
                        // callback is given that same list object, which is cleared and refilled
                        // only afterwards. dispatchUpdatesTo then tells the adapter about just the
                        // changed rows.
                        val diffCallback = ItemDiffCallback(currentItems, newItems)
                        // The true argument asks DiffUtil to detect moved items as well as inserts
                        // and removals.
                        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
                        currentItems.clear()
                        @Suppress("UNCHECKED_CAST")
                        currentItems.addAll(newItems as Collection<Nothing>)
                        diffResult.dispatchUpdatesTo(adapter)
                    }
                }
                return Unit
            }
            /**
             * Case 6 copies the wait-time banner's state into a fresh builder and passes it
             * through an ActionHandler2 of case 7, which holds the conversation screen view. The
             * result must be a WaitTimeBannerState.
             */
            6 -> {
                val banner = value as WaitTimeBannerRendering
                val builder = WaitTimeBannerRendering.Builder()
                builder.a = banner.a
                val handler = ActionHandler2(7, target as ConversationScreenView)
                builder.a = handler.invoke(builder.a) as WaitTimeBannerState
                return WaitTimeBannerRendering(builder)
            }
            /**
             * Case 8 reads the animated progress's current value as a Number, converts it to Float
             * and sets it on the progress state.
             */
            8 -> {
                val floatValue = ((value as AnimatedProgress).state.value as Number).toFloat()
                (target as ProgressState).setProgress(floatValue)
                return Unit
            }
            /**
             * Case 9 gives the loading rendering a retry action, a MultiLambda of case 5. It holds
             * the connection status read at this moment and the view, so later status changes need
             * a new rendering.
             */
            9 -> {
                val loading = value as LoadingRendering
                val view = target as ConversationsListScreenView
                val errorReason = view.a.state.connectionStatus
                val builder = loading.toBuilder()
                val rendering = MultiLambda(5, errorReason, view)
                builder.onRetryClicked(rendering)
                return LoadingRendering(builder)
            }
            /**
             * Case 10 maps the loaded results. A success supplies its value and a failure an empty
             * list; mapAll gets a MultiStepTask of case 6 holding that list and the action. The
             * action's source is mapped with ConversionFunction case 13.
             */
            10 -> {
                val builder = value as EventMappingScope
                val action = target as ScreenAction.ResultsLoaded
                val results = action.results
                val placeId = when (results) {
                    is LoadResult.Success -> results.value
                    is LoadResult.Failure -> emptyList()
                }
                builder.mapAll(MultiStepTask(6, placeId, action))
                builder.mapFor(action.source, ConversionFunction(13))
                return Unit
            }
            11 -> {
                // Case 11 is a predicate that is true when the entry's owner equals the target
                // owner, by equals.
                return (value as NodeEntry).owner == target as NodeOwner
            }
            12 -> {
                val delay = value as Long
                (target as Ticker).onTick(delay)
                return Unit
            }
            /**
             * Case 13 handles each change of the search query text.
             */
            13 -> {
                val cleanQuery2 = value as String?
                val viewModel = target as SearchViewModel
                // A null or blank query posts a ClearSearch event and sets the search state back
                // to Idle, but it still runs the steps below.
                if (cleanQuery2 == null || cleanQuery2.isBlank()) {
                    viewModel.events.value = Event(SearchViewModel.SearchEvent.ClearSearch)
                    viewModel.searchState.value = SearchViewModel.SearchState.Idle
                }
                // Cancel the search that is still waiting to run
                val pendingSearch = viewModel.pendingSearch
                if (pendingSearch != null) {
                    pendingSearch.debouncer.handler.removeCallbacks(pendingSearch.runnable)
                }
                // The query is trimmed before it is checked. For example, "  ab  " becomes "ab",
                // which with 2 characters disables search. "main st" has 7 characters, so its
                // search is scheduled.
                val cleanQuery = cleanQuery2?.trim()
                val searchEnabled = viewModel.searchEnabled
                if (cleanQuery != null && cleanQuery.length != 0) {
                    if (cleanQuery.isBlank() || cleanQuery.length < 4) {
                        searchEnabled.value = false
                    } else {
                        // A query of 4 or more characters runs 500 ms later on a new Debouncer's
                        // handler. It is kept as pendingSearch so the next change can remove it
                        // first. Typing fast therefore leaves only the last query to run.
                        val emptySearchRunnable = TaskRunnable(4, viewModel, cleanQuery)
                        val debouncer = Debouncer()
                        debouncer.handler.postDelayed(emptySearchRunnable, 500L)
                        viewModel.pendingSearch = debouncer.PendingTask(emptySearchRunnable)
                    }
                } else {
                    searchEnabled.value = false
                }
                // updateSearchEnabled runs on every path, after searchEnabled may have been set to
                // false above.
                viewModel.updateSearchEnabled()
                return Unit
            }
            /**
             * Case 14 sets the code item's accessibility description: its label, then ". ", then
             * the text L builds from the value's characters.
             */
            14 -> {
                val builder = value as SemanticsPropertyReceiver
                val item = target as ListItem.Detail.Code
                val chars = item.value.toCharArray()
                val textAlertMessage = kotlin.collections.p_2.L(chars)
                run { builder.contentDescription = item.label + ". " + textAlertMessage }
                return Unit
            }
            /**
             * Case 15 returns the state with labels from two string resources and the messaging
             * theme's accent colour. Both theme reads come from the same activity property.
             */
            15 -> {
                val state = value as MessagingScreenState
                val activity = target as MessagingActivity
                val theme = activity.messagingTheme
                val title = activity.getString(R.string.field_name_personal_name)
                val theme2 = activity.messagingTheme
                val primaryButtonText = activity.getString(R.string.field_name_first_name)
                return state.withLabels(primaryButtonText, theme2.accentColor, theme.accentColor, title)
            }
            16 -> {
                // Case 16 ignores its argument and only invokes the provider.
                val unused = value as Void?
                (target as ModuleProviderB).invoke()
                return Unit
            }
            17 -> {
                // Cases 17 and 18 return what c and d return, given the target and the value in
                // that order.
                return c(target as StreetViewPanoramaView, value as Context)
            }
            18 -> {
                return d(target as CardDetailsSectionController, value as CardScanResult)
            }
            19 -> {
                // Case 19 applies a vehicle picked in the booking sheet; a null vehicle changes
                // nothing.
                val idTaskCategory = value as Vehicle?
                val signUpBottomSheetViewModel = target as BookingSheetViewModel
                if (idTaskCategory != null) {
                    signUpBottomSheetViewModel.selectedVehicle = idTaskCategory
                    val model = idTaskCategory.model
                    val carType = idTaskCategory.make
                    val sheetState = signUpBottomSheetViewModel.uiState
                    // Only the vehicle text of the booking info changes, built by vehicleLabel
                    // from the model and then the make.
                    val bottomSheetVehicleData = sheetState.value.bookingInfo.copy(
                        vehicleText = signUpBottomSheetViewModel.vehicleLabel(model, carType)
                    )
                    val authManager = signUpBottomSheetViewModel.authManager
                    // For a signed-in user, saveVehicle runs in viewModelScope with the new
                    // booking info. Otherwise the state is set here: new booking info, the
                    // Duration step and loading off.
                    if (authManager.session.isAuthenticated()) {
                        signUpBottomSheetViewModel.viewModelScope.launch {
                            signUpBottomSheetViewModel.saveVehicle(idTaskCategory, bottomSheetVehicleData)
                        }
                    } else {
                        val newState = sheetState.value.copy(
                            bookingInfo = bottomSheetVehicleData,
                            step = BookingSheetViewModel.Step.Duration,
                            isLoading = false
                        )
                        signUpBottomSheetViewModel.mutableUiState.value = newState
                    }
                    // vehicleChanged is set on both paths, and only when a vehicle was given.
                    signUpBottomSheetViewModel.vehicleChanged = true
                }
                return Unit
            }
            20 -> {
                // Case 20 mirrors the text field into the insurance form's name input as a String.
                val input2 = value as CharSequence
                (target as InsuranceFormFragment).viewModel.nameInput.value = input2.toString()
                return Unit
            }
            /**
             * Case 21 shows an alert on the booking details screen. The alert carries the given
             * message, or a fallback string when the message is null. It has fixed title and
             * button resources and no listener.
             */
            21 -> {
                val startCatchingProgress = value as String?
                val details = target as DriverBookingDetailsFragment
                val startedAt = startCatchingProgress
                    ?: details.getString(R.string.booking_details_address_prompt)
                val dialogHost = details.dialogHost()
                val dialogSpec = AlertSpec.Builder()
                dialogSpec.message = startedAt
                dialogSpec.titleRes = R.string.proxy_app_notification_error_view_options
                dialogSpec.positiveButtonRes = 2132083442
                dialogSpec.listener = null
                dialogHost.showDialog(dialogSpec)
                return Unit
            }
            /**
             * Case 23 keeps the mini card and the results adapter's selection in step with the
             * selected search result.
             */
            23 -> {
                val selectedResult = value as SearchResultItem?
                val fragment = target as SearchParkingFragment
                // The card is set VISIBLE (0) only for a selected result while the view model does
                // not suppress it. Otherwise it is set GONE (8).
                if (selectedResult != null && !fragment.viewModel.miniCardSuppressed) {
                    val binding = fragment.binding
                    binding.miniCardView.root.setVisibility(0)
                    val binding2 = fragment.binding
                    val text = binding2.miniCardView
                    // The card is bound with the current search query's destination, which is null
                    // when no query is set.
                    val value = fragment.viewModel.searchController.searchQuery.getValue()
                    val destination = value?.destination
                    val textFactory = fragment.textFactory
                    bindMiniCard(
                        text,
                        destination,
                        selectedResult,
                        textFactory,
                        fragment.priceFormatter,
                        fragment.distanceFormatter,
                        SearchQueryBinder(fragment, 1)
                    )
                    // Animate the mini card only the first time it is shown
                    if (!fragment.viewModel.miniCardAnimated && !fragment.viewModel.isListExpanded()) {
                        val binding3 = fragment.binding
                        val view2 = binding3.miniCardView.root
                        ViewAnimations.pulse(view2)
                        // The flag is set only when the pulse runs. A selection made while the
                        // list is expanded skips the pulse but leaves the flag unset, so a later
                        // one can still pulse.
                        fragment.viewModel.miniCardAnimated = true
                    }
                } else {
                    val binding = fragment.binding
                    binding.miniCardView.root.setVisibility(8)
                }
                val adapter = fragment.resultsAdapter
                // A null result clears the adapter's selection. A result sets a selection only
                // when none exists, so an existing selection stays. Its index is the adapter's
                // item count at that moment, for example 5 for five items.
                if (selectedResult == null) {
                    adapter.setSelectedItem(null)
                } else if (adapter.selectedItem == null) {
                    val result = selectedResult.parkingSearchResult
                    val size = adapter.items.size
                    adapter.setSelectedItem(SelectedItem(result, index = size, isSelected = true))
                }
                return Unit
            }
            26 -> {
                // Case 26 declares the triple's descriptor elements "first", "second" and "third"
                // in that order. The order fixes their element indices 0, 1 and 2, each taken from
                // its own component serializer.
                val save = value as ClassSerialDescriptorBuilder
                val log = target as TripleSerializer<*, *, *>
                save.element("first", log.a.descriptor)
                save.element("second", log.b.descriptor)
                save.element("third", log.c.descriptor)
                return Unit
            }
            27 -> {
                // Case 27 pushes a LongMessageScreen onto the car screen stack, with the error's
                // formatted message and a fixed title. The value must be non-null, or the !!
                // throws.
                val e = value as Throwable?
                val catalog = target as QuaveMexCarScreen
                val screenManager = catalog.carContext.getCarService(ScreenManager::class.java)
                val carContext = catalog.carContext
                val error = e!!
                val messageContext = catalog.carContext
                val message = MessageFormatter.errorMessage(error, messageContext)
                val title = catalog.getString(R.string.car_message_screen_title)
                screenManager.push(LongMessageScreen(carContext, message, title = title))
                return Unit
            }
            else -> {
                // The last case ends the auto-pay setup: loading is hidden first on both paths. An
                // error clears the selected vehicle and goes to handleError with null as its first
                // argument. A null value means the setup succeeded.
                val parkingSearchResult = value as Throwable?
                val searchViewModel = target as AutoPaySetupViewModel
                searchViewModel.hideLoading()
                if (parkingSearchResult != null) {
                    searchViewModel.selectedVehicle.value = null
                    searchViewModel.handleError(null, parkingSearchResult)
                } else {
                    searchViewModel.onAutoPayEnabled()
                }
                return Unit
            }

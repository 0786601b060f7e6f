// Cases of the R8-merged DelegatingFunction1 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.callbacks.ActionDispatcher
import app.action.EventBuilder
import analytics.model.ConversationEntry
import app.analytics4.ListingPreviewViewed
import app.home.callbacks.LandingBannerListener
import app.bundles.BundleHelper
import app.buttons.ButtonClickFunction
import app.callbacks.CallbackFunction
import app.callbacks.LabelProvider
import app.checkout.message.CheckoutMessage
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import checkout.state.PaymentFieldState
import checkout2.LandingBannerMessage
import app.checkout3.PoeCheckoutViewModel
import app.compose.lambdas.DatePickerState
import app.compose.lambdas.ScrollState
import app.conversation.extension.ConversationExtensionFragment
import app.conversation.extension.ExtensionEvent
import app.conversationslist.ConversationsListAction
import app.conversationslist.ConversationsListFragment
import app.coroutines.CoroutineBuilders
import app.databinding.ActivityPoaCheckoutBinding
import driveup.search.viewmodel.OnSearchQueryJob
import driveup.search.viewmodel.SearchDriveUpViewModel
import app.extensions.setBottomMargin
import app.field.FormField
import app.forms.FormButtonRendering
import app.messagelog.ConversationBannerType
import app.messagelog.ConversationScreenState
import app.networking.RepositoryRequest
import app.parking.isDriveUp
import app.persistence.MessagingUiPersistence
import app.places.PlaceItemDescriptions
import app.places.search.SearchParkingViewModel
import app.providers2.SearchResultItem
import app.scheduling.ViewHandlerScheduler
import app.calreno.formatEntries
import app.calreno.summarize
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import splash2.SplashScreenViewModel
import app.tasks.MultiTaskRunnable
import app.toggles.ToggleState
import app.ui4.DimensionUtils
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.soldevex.R
import com.soldevex.common.ui.widget.LandingBannerView
import com.soldevex.feature.checkout.data.model.CheckoutLiveDataUpdates
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.endDateTime
import com.soldevex.feature.searchparking.data.model.startDateTime
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.model.CardBrand
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.manage.ManageNavigator
import com.stripe.android.payments.core.authentication.threeds2.Stripe3DS2NextActionHandler
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.stripe3ds2.transactions.ChallengeResponseData
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElement
import com.stripe.android.uicore.elements.OTPElementUIKt
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.AuthActivityStarterHost
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
            0 -> {
                // The nullable cast accepts null as well as a state, and the value is not read.
                // Any arrival, including null, clears the checkout view model's processing flag.
                obj as PaymentFieldState?
                (this.receiver as PreCheckoutScreen).checkoutViewModel.setProcessing(false)
                Unit
            }
            1 -> {
                val key = (obj as String)
                // The negation yields true only for absent keys. For example, a bundle holding
                // only "a" gives false for "a" and true for "b".
                !BundleHelper.containsKey(this.receiver as Bundle, key)
            }
            2 -> {
                val data = obj as CheckoutMessage?
                val baseCheckoutActivity = this.receiver as PoaCheckoutActivity
                val view = (baseCheckoutActivity.binding as ActivityPoaCheckoutBinding).messageLayout.root
                // The message layout is visible only while a message is present. GONE, not
                // INVISIBLE, makes it take no space when the message is null.
                view.visibility = if (data != null) View.VISIBLE else View.GONE
                Unit
            }
            3 -> {
                val function0 = obj as () -> Any?
                val scheduler = this.receiver as ViewHandlerScheduler
                val handler = scheduler.view.handler
                // The block runs at once on the view handler's own looper and is posted otherwise.
                // With no handler the left side is null: on a thread without a looper that equals
                // myLooper and the block runs directly, while on a looper thread the else branch
                // finds no handler and the block does not run.
                if (handler?.looper == Looper.myLooper()) {
                    function0.invoke()
                } else {
                    val postHandler = scheduler.view.handler
                    postHandler?.post(MultiTaskRunnable(3, function0))
                }
                Unit
            }
            5 -> {
                val formButtonRendering = obj as FormButtonRendering
                // The returned rendering is built from the old one's builder, with its click
                // handler set to a ButtonClickFunction bound to the receiving form field.
                val builder = formButtonRendering.toBuilder()
                val formField = this.receiver as FormField
                builder.onClick(ButtonClickFunction(9, formField))
                FormButtonRendering(builder)
            }
            6 -> {
                val messagingUIPersistence = obj as MessagingUiPersistence
                // The receiver is the conversation key to remove. The removal acts on the incoming
                // object's own collection before copy returns a new object carrying that
                // collection.
                messagingUIPersistence.conversations.remove(this.receiver as String)
                messagingUIPersistence.copy(conversations = messagingUIPersistence.conversations)
            }
            7 -> {
                val url = obj as String
                (this.receiver as ConversationExtensionFragment).conversationExtensionViewModel.process(ExtensionEvent.UpdateUrl(url))
                Unit
            }
            8 -> {
                val dateFieldState = obj as DateFieldState
                val checkoutDetails = (this.receiver as PoeCheckoutViewModel).checkoutSummary
                val value = checkoutDetails.value
                // Only the summary's start date-time changes. When the summary holds null,
                // value?.copy yields null and null is written back.
                checkoutDetails.value = value?.copy(startDateTime = dateFieldState.selectedDateTime)
                Unit
            }
            9 -> {
                val newPosition = obj as CameraPositionState
                val latLng = this.receiver as LatLng
                // Centres the camera on the receiver's coordinates at zoom 15 with tilt and
                // bearing 0. Setting position moves the camera without animation.
                newPosition.position = CameraPosition(latLng, 15.0f, 0.0f, 0.0f)
                Unit
            }
            10 -> {
                obj as Unit
                val norvoZaDialog = this.receiver as NorvoZaDialog
                val chip = norvoZaDialog.selectedChip
                // The chip is unchecked only if one is selected. Clearing the field afterwards
                // means the next selection starts from no chip.
                if (chip != null) {
                    chip.isChecked = false
                }
                norvoZaDialog.selectedChip = null
                Unit
            }
            11 -> {
                val semanticsScope = obj as SemanticsPropertyReceiver
                // The node is marked as a button and given the close-drawer string as its
                // description. This requires the receiver to be a Context.
                semanticsScope.role = Role.Button
                val string = (this.receiver as Context).getString(R.string.material_drawer_close)
                semanticsScope.contentDescription = string
                Unit
            }
            12 -> {
                val lastState = obj as ConversationScreenState
                // The banner switches to see-latest and the unread flag is cleared. Text and icon
                // share the theme's on-elevated colour over its elevated background colour.
                val theme = (this.receiver as MessageLogView).i.rendering.theme
                val onElevatedColor = theme.onElevatedColor
                lastState.copy(
                    bannerType = ConversationBannerType.SEE_LATEST,
                    hasUnreadMessages = false,
                    textColor = onElevatedColor,
                    iconColor = onElevatedColor,
                    backgroundColor = theme.elevatedColor
                )
            }
            13 -> {
                val newState = (obj as ScrollState).value
                val datePickerState = this.receiver as DatePickerState
                // A selected date is first reset to the UTC millis of the calendar info for its
                // own millis. Only after that is the incoming scroll value wrapped in a new
                // ScrollState and stored.
                val selectedDateMillis = datePickerState.selectedDateMillis()
                if (selectedDateMillis != null) {
                    val millis = selectedDateMillis.toLong()
                    datePickerState.updateSelectedDate(datePickerState.calendar.getCalendarInfo(millis).utcTimeMillis)
                }
                datePickerState.scrollState.value = ScrollState(newState)
                Unit
            }
            14 -> {
                Placeable.PlacementScope.v(obj as Placeable.PlacementScope, this.receiver as Placeable, 0, 0)
                Unit
            }
            15 -> {
                val conversation = obj as ConversationEntry.Conversation
                val conversationsListFragment = this.receiver as ConversationsListFragment
                // Refresh is dispatched to the list view model before the chosen conversation is
                // opened by its id.
                conversationsListFragment.conversationsListScreenViewModel.dispatchAction(ConversationsListAction.Refresh)
                conversationsListFragment.openConversation(conversation.conversationId)
                Unit
            }
            17 -> {
                val event = obj as EventBuilder
                val dispatcherReceiver = this.receiver as ActionDispatcher.Receiver
                event.map(CallbackFunction(13, dispatcherReceiver))
                Unit
            }
            18 -> {
                // The item may be null. State is synced in order: the selected-place details, the
                // details state, the listing delegate, a listing fetch, and then at most one
                // preview analytics event.
                val searchResultItem = obj as SearchResultItem?
                val searchParkingViewModel = this.receiver as SearchParkingViewModel
                val selectedPlaceDetailsDelegate = searchParkingViewModel.searchDelegate
                val onSearchParamsChanged = searchParkingViewModel.onSearchParamsChanged
                // These three delegate fields come from onSearchParamsChanged's current search
                // result, not from the passed item, so a null result clears each of them.
                selectedPlaceDetailsDelegate.details.value = onSearchParamsChanged.searchResult.value?.parkingSearchResult
                val searchResult = onSearchParamsChanged.searchResult
                selectedPlaceDetailsDelegate.listing.value = searchResult.value?.listing
                selectedPlaceDetailsDelegate.dailyDealPrice.value = searchResult.value?.walkingTime
                val detailsState = onSearchParamsChanged.detailsState
                val value = detailsState.value
                val searchQueryLiveData = onSearchParamsChanged.searchQueryLiveData
                // An existing details state is refreshed from the search result and the query's
                // start and end times. A null state stays null rather than being created.
                val updatedDetails = if (value != null) {
                    val listing = searchResult.value?.listing
                    val disruptions = searchResult.value?.disruptions
                    // Any null along this chain, or an isDriveUp result of false, gives false.
                    val isDriveUp = searchResult.value?.parkingSearchResult?.type?.isDriveUp() == true
                    val price = searchResult.value?.parkingSearchResult?.price
                    val startDateTime = searchQueryLiveData.value?.searchTimes?.startDateTime
                    val endDateTime = searchQueryLiveData.value?.searchTimes?.endDateTime
                    val availability = searchResult.value?.parkingSearchResult?.availability
                    // A missing EV-charging value or unavailable flag counts as false.
                    val evMode = onSearchParamsChanged.evChargingEnabled.value ?: false
                    val isUnavailable = searchResult.value?.parkingSearchResult?.unavailable ?: false
                    value.copy(
                        listing = listing,
                        disruptions = disruptions,
                        isDriveUp = isDriveUp,
                        startTime = startDateTime,
                        endTime = endDateTime,
                        price = price,
                        availability = availability,
                        evMode = evMode,
                        isUnavailable = isUnavailable
                    )
                } else {
                    null
                }
                detailsState.value = updatedDetails
                val listing = searchResult.value?.listing
                val listingDelegate = searchParkingViewModel.listingDelegate
                // Both branches write the listing value, so a result without a listing clears the
                // listing delegate.
                if (listing != null) {
                    listingDelegate.listing.value = listing
                } else {
                    listingDelegate.listing.value = null
                }
                // A fetch happens only for a non-null item that has no listing yet. An item that
                // already has one, or a null item, triggers no fetch.
                if (searchResultItem != null && searchResultItem.listing == null) {
                    searchParkingViewModel.fetchListing(searchResultItem)
                }
                // Ids are compared, not items. For example, stored id 7 with new id 7 does
                // nothing, and new id 9 is stored and tracked. A null item replacing id 7 is
                // stored but tracks nothing, since the event needs an item.
                val numValueOf = searchResultItem?.parkingSearchResult?.id
                val searchResultItem2 = searchParkingViewModel.onSearchResultSelected
                // The preview event is tracked only when a different listing becomes selected.
                if (numValueOf != searchResultItem2?.parkingSearchResult?.id) {
                    // The new item is kept even when null, so the next comparison starts from it.
                    searchParkingViewModel.onSearchResultSelected = searchResultItem
                    val searchSummarySummarize = searchQueryLiveData.value?.summarize()
                    if (searchResultItem != null) {
                        val parkingSearchResult4 = searchResultItem.parkingSearchResult
                        if (parkingSearchResult4 != null) {
                            var rating = parkingSearchResult4.reviewOverview?.rating
                            val bookingCount = parkingSearchResult4.bookingCount
                            // A missing review count or coordinates fall back to 0 and 0.0, so
                            // those keys are always sent.
                            val count = parkingSearchResult4.reviewOverview?.count ?: 0
                            val searchId = searchQueryLiveData.value?.searchId ?: ""
                            val latitude = searchQueryLiveData.value?.destination?.latLng?.latitude ?: 0.0
                            val longitude = searchQueryLiveData.value?.destination?.latLng?.longitude ?: 0.0
                            val strDescribe = searchQueryLiveData.value?.destination?.let { PlaceItemDescriptions.describe(it) }
                            // Monthly searches map by option: SelectedDays to MONTHLY_THREE_DAYS,
                            // Weekdays to MONTHLY_WEEKDAYS, and any other option to MONTHLY_ALL.
                            // Every non-monthly search counts as HOURLY.
                            val searchRateType: ListingPreviewViewed.SearchRateType? =
                                if (searchQueryLiveData.value?.searchTimes is SearchTimes.Monthly) {
                                    val searchTimes = searchQueryLiveData.value?.searchTimes
                                    when ((searchTimes as SearchTimes.Monthly).option) {
                                        is MonthlyOption.SelectedDays -> ListingPreviewViewed.SearchRateType.MONTHLY_THREE_DAYS
                                        is MonthlyOption.Weekdays -> ListingPreviewViewed.SearchRateType.MONTHLY_WEEKDAYS
                                        else -> ListingPreviewViewed.SearchRateType.MONTHLY_ALL
                                    }
                                } else {
                                    ListingPreviewViewed.SearchRateType.HOURLY
                                }
                            val geoType = searchParkingViewModel.searchMeta?.geoType
                            val id = parkingSearchResult4.id
                            // Ratings below 1.0 are dropped, so an average of 0.0 sends no
                            // listing_reviews_average key. The negated comparison also rejects
                            // NaN.
                            if (rating == null || !(rating >= 1.0)) {
                                rating = null
                            }
                            // Without a summary, lead-time days and hours default to 0, while the
                            // duration keys from endDays and endHours are left out.
                            val days = searchSummarySummarize?.days ?: 0
                            val hours = searchSummarySummarize?.hours ?: 0.0
                            val endDays = searchSummarySummarize?.endDays
                            val endHours = searchSummarySummarize?.endHours
                            // The view mode is LIST when the view model is in list view and MAP
                            // otherwise, so it is never null here.
                            val searchViewMode: ListingPreviewViewed.SearchViewMode? =
                                if (searchParkingViewModel.isListView) ListingPreviewViewed.SearchViewMode.LIST else ListingPreviewViewed.SearchViewMode.MAP
                            val experiments = searchParkingViewModel.searchMeta?.experiments?.formatEntries()
                            val ampli = searchParkingViewModel.ampli
                            val eventName = ListingPreviewViewed()
                            eventName.eventType = "listing_preview_viewed"
                            // Optional properties are spread in from empty or one-pair arrays. A
                            // null value therefore omits its key instead of mapping it to null,
                            // while the unconditional pairs are always present.
                            eventName.eventProperties = mutableMapOf<String, Any?>(
                                *(if (geoType != null) arrayOf<Pair<String, Any?>>("geo_type" to geoType) else arrayOf()),
                                *(if (experiments != null) arrayOf<Pair<String, Any?>>("launch_darkly" to experiments) else arrayOf()),
                                "listing_bookings_count" to bookingCount,
                                "listing_id" to id,
                                *(if (rating != null) arrayOf<Pair<String, Any?>>("listing_reviews_average" to rating) else arrayOf()),
                                "listing_reviews_count" to count,
                                *(if (endDays != null) arrayOf<Pair<String, Any?>>("search_duration_days" to endDays) else arrayOf()),
                                *(if (endHours != null) arrayOf<Pair<String, Any?>>("search_duration_hours" to endHours) else arrayOf()),
                                "search_id" to searchId,
                                "search_latitude" to latitude,
                                "search_lead_time_days" to days,
                                "search_lead_time_hours" to hours,
                                "search_longitude" to longitude,
                                *(if (strDescribe != null) arrayOf<Pair<String, Any?>>("search_query" to strDescribe) else arrayOf()),
                                *(if (searchRateType != null) arrayOf<Pair<String, Any?>>("search_type" to searchRateType.value) else arrayOf()),
                                *(if (searchViewMode != null) arrayOf<Pair<String, Any?>>("view_mode" to searchViewMode.value) else arrayOf())
                            )
                            // Sent only after the event type and properties are set. Nothing is
                            // tracked when the item or its parking search result is null.
                            ampli.track(eventName)
                        }
                    }
                }
                Unit
            }
            19 -> {
                // The Boolean's value is not read. Any emission starts the app through the splash
                // view model.
                obj as Boolean
                (this.receiver as SplashScreenViewModel).startApp()
                Unit
            }
            /**
             * The mediator and the end-date state are handed to
             * CheckoutLiveDataUpdates.updateEndDate, and its result becomes this case's result.
             */
            20 -> CheckoutLiveDataUpdates.updateEndDate(this.receiver as MediatorLiveData<*>, obj as EndDateFieldState)
            /**
             * Each remaining case only casts the receiver and the argument to the types it expects
             * and returns what the called member returns. A value of another type throws
             * ClassCastException.
             */
            21 -> CustomerSheetViewModel.h0(this.receiver as CustomerSheetViewModel, obj as PaymentSelection.New.USBankAccount)
            22 -> StripeApiRepository.x(this.receiver as StripeApiRepository, obj as RepositoryRequest)
            23 -> ManageNavigator.Screen.All.g(this.receiver as ManageNavigator.Screen.All, obj as ManageScreenInteractor.State)
            24 -> Stripe3DS2NextActionHandler.a(this.receiver as Stripe3DS2NextActionHandler, obj as AuthActivityStarterHost)
            25 -> SavedPaymentMethodMutator.Companion.b(this.receiver as BaseSheetViewModel, obj as CardBrand)
            26 -> ChallengeActivity.P(this.receiver as ChallengeActivity, obj as ChallengeResponseData)
            27 -> SetAsDefaultPaymentMethodElement.a(this.receiver as SetAsDefaultPaymentMethodElement, obj as FormFieldEntry)
            28 -> OTPElementUIKt.e(this.receiver as ToggleState, obj as LabelProvider)

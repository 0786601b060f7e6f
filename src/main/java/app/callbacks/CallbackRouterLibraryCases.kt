// Cases of the R8-merged CallbackRouter that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.lifecycle.viewModelScope
import account.AccountEvent
import app.analytics4.AirportParkingEvents
import app.analytics4.Ampli
import app.analytics4.BloomreachClickEvents
import app.analytics4.RecentSpaceClickEvents
import apirequests.ApiRequestParams
import app.booking.AccountViewModel
import app.navigation.bridge.DispatchingAction
import app.checkout.PreBookCheckoutScreen
import checkout.model2.VehicleAndPaymentItem
import carcheckout.toVehicleAndPaymentItems
import chat.ChatEvent
import chat.Message2
import app.checkout3.CheckoutViewModel
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.stripe.android.link.ui.LogoutMenuItem
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.t
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import app.conversation.extension.ConversationExtensionFragment
import app.conversation.extension.ExtensionEvent
import app.conversationslist.ConversationsListScreenState
import dispatch.Receiver
import driveup.search.viewmodel.NavigateToCheckoutJob
import driveup.search.viewmodel.SearchDriveUpViewModel
import app.action.ActionResult
import effects.EventMapper
import app.home.model.ExploreCategory
import app.field.FormItemData
import home.viewmodel.HomeViewModel
import loader.ContentLoader
import app.location.LocationState
import navgraph.PairStateHolder
import nearby.NearbyListing
import lanrenor.Result
import app.places.search.LandingViewModel
import app.places.search.SearchParkingViewModel
import registration.buildRegistrationConfig
import androidx.compose.runtime.DisposableEffectScope
import app.providers2.SearchResultsCache
import selection.HandleState
import com.stripe.android.link.ui.a
import app.conversationscreen.ConversationScreenCoordinator
import app.booking.ui.DispatchLambda2
        0 -> {
            // Kind 0 only casts the effect scope and returns a new TransitionMapper of kind 0 that
            // wraps the handle state.
            arg as DisposableEffectScope
            TransitionMapper(0, payload as HandleState)
        }
        1 -> {
            val navCommand = arg as AccountEvent?
            if (navCommand != null) {
                (payload as AccountViewModel).navigationCommands.send(navCommand)
            }
            Unit
        }
        2 -> {
            val it = arg as Pair<*, *>
            val screen = payload as PreBookCheckoutScreen
            val context = screen.carContext
            val items = toVehicleAndPaymentItems(it, context)
            // The converted list replaces the screen's vehicles even when it is null. The null
            // case clears them.
            screen.vehicles = items
            if (items != null) {
                var selected: VehicleAndPaymentItem? = null
                for (item in items) {
                    // The first item that is both selected and of PAYMENT type wins. If no item
                    // qualifies, the current payment selection is left alone.
                    if (item.isSelected && item.type == VehicleAndPaymentItem.Type.PAYMENT) {
                        selected = item
                        break
                    }
                }
                if (selected != null) {
                    screen.checkoutViewModel.paymentMethods.select(selected.id)
                }
            }
            // Refresh runs on every path, including a null item list, so the screen always redraws
            // after an update.
            screen.refresh()
            Unit
        }
        3 -> {
            val key = arg as String
            val holder = payload as PairStateHolder
            // Kind 3 returns true when the key is not yet saved. For example, with saved keys
            // {"a"}, the key "b" gives true and "a" gives false.
            holder.savedKeys().contains(key).not()
        }
        6 -> {
            (arg as (Any?) -> Any?).invoke(payload as Receiver)
            Unit
        }
        7 -> {
            val p1 = arg as ContentLoader.State
            // Started and Running are ignored. Success goes to the optional callback, which is
            // skipped when null. Error is ignored, and any other state throws
            // NoWhenBranchMatchedException.
            if (p1 !is ContentLoader.State.Started && p1 !is ContentLoader.State.Running) {
                if (p1 is ContentLoader.State.Success) {
                    (payload as ((Any?) -> Any?)?)?.invoke(p1)
                } else if (p1 !is ContentLoader.State.Error) {
                    throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }
        12 -> {
            val formItem = arg as FormItemData.State
            // A null field text becomes an empty string before the draft is copied with it.
            val amount = formItem.text ?: ""
            ChatEvent.Draft.copyWith(payload as ChatEvent.Draft, null, amount, 15)
        }
        13 -> {
            val location = arg as LocationState
            val searchFragment = payload as SearchPlaceFragment
            // Location states other than Located and Enabled fall through and change nothing.
            when (location) {
                is LocationState.Located -> searchFragment.viewModel.currentLatLng.setValue(location.latLng)
                is LocationState.Enabled -> searchFragment.viewModel.locationEnabled.setValue(location.enabled)
            }
            Unit
        }
        14 -> {
            val title = arg as String
            val fragment = payload as ConversationExtensionFragment
            fragment.conversationExtensionViewModel.process(ExtensionEvent.UpdateTitle(title))
            Unit
        }
        15 -> {
            val category = arg as ExploreCategory
            val vm = payload as HomeViewModel
            val events = vm.homeEvents
            val ampli = vm.ampli
            // FLIGHT and WEEK send their search event before tracking, while EVENT tracks first.
            // Categories not listed here neither navigate nor track.
            when (category) {
                ExploreCategory.FLIGHT -> {
                    events.send(HomeViewModel.HomeEvent.ShowAirportSearch)
                    Ampli.track(ampli, AirportParkingEvents(0))
                }

                ExploreCategory.WEEK -> {
                    events.send(HomeViewModel.HomeEvent.ShowMonthlySearch)
                    Ampli.track(ampli, AirportParkingEvents(1))
                }

                ExploreCategory.EVENT -> {
                    Ampli.track(ampli, RecentSpaceClickEvents(1))
                    events.send(HomeViewModel.HomeEvent.ShowEventsSearch)
                }
            }
            Unit
        }
        16 -> {
            arg as ConversationsListScreenState
            (payload as ConversationsListScreenState).copy()
        }
        18 -> {
            val ac = arg as EventMapper
            val payment = payload as ActionResult.StringResult
            // A successful result is wrapped in a SwitchFunction0 of kind 12, and a failure in a
            // DispatchingAction of kind 17. Either way, exactly one event is emitted.
            when (val r = payment.result) {
                is Result.Success -> ac.emit(SwitchFunction0(12, r))
                is Result.Failure -> ac.emit(DispatchingAction(17, r))
            }
            Unit
        }
        19 -> {
            val eventBuilder = arg as EventMapper
            val messageEvent = payload as ActionResult.MessageEvent
            val message = when (val r = messageEvent.result) {
                is Result.Success -> r.value as Message2
                is Result.Failure -> {
                    eventBuilder.emit(LambdaDispatcher2(10, messageEvent))
                    messageEvent.previousMessage
                }
            }
            eventBuilder.update(message, LambdaDispatcher4(14, messageEvent))
            eventBuilder.update(
                messageEvent.pendingMessages,
                ConverterFunction(13)
            )
            Unit
        }
        20 -> {
            val eventBuilder = arg as EventMapper
            val sendEvent = payload as ActionResult.SendResult
            // Only the result's type selects the emitted event. Both the success and the failure
            // event carry the whole send result.
            when (sendEvent.result) {
                is Result.Success -> eventBuilder.emit(ZeroArgDispatcher(12, sendEvent))
                is Result.Failure -> eventBuilder.emit(UserActionProcessor(7, sendEvent))
            }
            Unit
        }
        22 -> {
            val items = arg as List<*>
            (payload as LandingViewModel).nearbySpaces.setValue(items)
            Unit
        }
        23 -> {
            val selected = arg as SearchResultsCache
            val searchVm = payload as SearchParkingViewModel
            // The listing is looked up by whatever selected id the LiveData holds right now. The
            // result of findItem, including any null, is published as the selection.
            searchVm.onSearchParamsChanged.selectedListing.setValue(
                selected.findItem(searchVm.selectedResultIdLiveData.getValue())
            )
            Unit
        }
        25 -> {
            // Kinds 25 to 28 and the fallback branch only cast their arguments and return the
            // library function's result.
            a(payload as Function0<*>, arg as LogoutMenuItem)
        }
        26 -> {
            StripeApiRepository.w(payload as StripeApiRepository, arg as ApiRequestParams)
        }
        27 -> {
            PaymentSheetScreen.SelectSavedPaymentMethods.g(
                payload as PaymentSheetScreen.SelectSavedPaymentMethods,
                arg as SelectSavedPaymentMethodsInteractor.State
            )
        }
        28 -> {
            DefaultManageScreenInteractor.Companion.b(payload as BaseSheetViewModel, arg as DisplayableSavedPaymentMethod)
        }
        else -> {
            t(payload as PaymentMethodVerticalLayoutInteractor, arg as DisplayableSavedPaymentMethod)
        }
        11 -> {
            val intent = arg as String
            // Kind 11 returns a new DispatchLambda2 of kind 4 holding the string and the
            // coordinator. Nothing is invoked here.
            DispatchLambda2(4, intent, payload as ConversationScreenCoordinator)
        }

// Cases of the R8-merged UiCallbackDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.lifecycle.viewModelScope
import app.activityresult.BaseCheckoutActivity
import app.activityresult.PendingBookingDialogListener
import app.activityresult.ReminderTimesOptions
import app.analytics4.BloomreachClickEvents
import app.booking.AccountViewModel
import checkout.model2.ApplicableConcession
import checkout.state.BannerRegistry
import checkout.state.PersonalDetailsFieldState
import app.checkout3.StartStopCheckoutViewModel
import app.checkout4.PostCheckoutActionsController
import app.dialog2.showDialogOnce
import app.dialog3.DialogListener
import app.dialogs.FeesDialog
import driveup.search.viewmodel.NavigateToCheckoutJob
import driveup.search.viewmodel.SearchDriveUpViewModel
import app.events.EventDispatchAction
import app.home.model.HistoryItem
import app.navigation.bridge.DispatchingAction
import app.places.search.AirportPickerViewModel
import app.places.search.SearchParkingViewModel
import app.preferences.PreferencesAndProfileState
import app.providers2.SearchResultItem
import app.providers2.SearchResultsCache
import app.state.PairStateHolder
import app.ui3.SwitchLambda
import app.ui6.ErrorDialogController
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.updateFieldState
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.searchparking.ui.activity.SearchAirportsActivity
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeNextActionHandler
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.view.AuthActivityStarterHost
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.stateDescription
import zendesk.conversationkit.android.model.MessageContent
            /**
             * Each case casts the target and its single argument p1 to the types it needs and
             * handles one UI or state callback. The callbacks update view models and views,
             * rebuild rendering or state objects with some fields replaced, set accessibility
             * semantics, or forward to a static helper. Cases 9, 10, 14, 17 and 19 return an
             * object built from p1, so the caller has to use the returned value. Many cases return
             * Unit after a side effect, and case 2 returns a Boolean. An argument or target of the
             * wrong type fails at its cast.
             */
            0 -> {
                // The packed offset is passed straight to onMove without being unpacked.
                val packedOffset = (p1 as androidx.compose.ui.geometry.Offset).a
                (target as SheetCallbacks).onMove(packedOffset)
                return Unit
            }
            1 -> {
                val state = p1 as PreferencesAndProfileState
                val viewModel = target as AccountViewModel
                // Acts only once preferences are present; onLocationSettingChanged then fires only
                // when the location flag actually changes, so repeated states with the same value
                // cause no extra calls.
                if (viewModel.preferences != null) {
                    val current = viewModel.locationEnabled
                    val updated = state.hasTurnedOnLocation
                    if (current != updated) {
                        viewModel.locationEnabled = updated
                        viewModel.onLocationSettingChanged()
                    }
                }
                return Unit
            }
            2 -> {
                val key = p1 as String
                // True when the key is not yet among the holder's keys.
                return !(target as PairStateHolder).keys().contains(key)
            }
            5 -> {
                val item = p1 as SearchResultItem
                val viewModel = target as SearchDriveUpViewModel
                val analytics = viewModel.ampli
                // The click is tracked and loading is switched on before navigation starts; the
                // job runs in viewModelScope, so it is cancelled when the view model is cleared.
                analytics.track(BloomreachClickEvents(3))
                viewModel.setLoading(true)
                viewModel.viewModelScope.launch(block = NavigateToCheckoutJob(viewModel, item, null))
                return Unit
            }
            6 -> {
                val state = p1 as AirportPickerViewModel.State
                // Only the Items state is handled; any other state throws.
                if (state !is AirportPickerViewModel.State.Items) {
                    throw NoWhenBranchMatchedException()
                }
                val activity = target as SearchAirportsActivity
                val airports = state.airportList
                val adapter = activity.airportsAdapter
                val items = adapter.items
                // Replaces the adapter contents completely and then refreshes the whole list.
                items.clear()
                items.addAll(airports)
                adapter.notifyDataSetChanged()
                val binding = activity.binding
                val deleteIcon = binding.imgDelete
                // The delete icon is visible only when the text can be cleared.
                deleteIcon.setVisibility(if (state.canTextBeCleared) View.VISIBLE else visibleGone)
                return Unit
            }
            7 -> {
                val concession = p1 as ApplicableConcession?
                val root = (target as PoeCheckoutFragment).binding.concessionLayout.root
                // The concession layout is visible only when a concession applies.
                root.setVisibility(if (concession != null) View.VISIBLE else visibleGone)
                return Unit
            }
            9 -> {
                val rendering = p1 as Rp.c_2
                // The builder first copies fields from the incoming rendering, and several of them
                // are then overwritten from the view below.
                val builder = Rp.c_2.a_2()
                builder.a = rendering.a
                builder.b = rendering.b
                builder.c = rendering.c
                builder.g = rendering.g
                builder.i = rendering.h
                builder.l = rendering.i
                builder.j = rendering.j
                builder.k = rendering.k
                builder.n = rendering.m
                builder.o = rendering.n
                builder.h = rendering.o
                val view = target as ConversationScreenView
                val stateUpdate = SwitchLambda(7, view)
                // The copied state part passes through SwitchLambda case 7 bound to this view
                // before it is stored back.
                builder.h = stateUpdate.invoke(builder.h) as Rp.d_2
                val onReplyActionSelected = view.a.e
                // The callbacks taken from the view replace the copied ones, so the returned
                // rendering sends these events to this view.
                builder.a = onReplyActionSelected
                val onFailedMessageClicked = view.a.f
                builder.b = onFailedMessageClicked
                val uriHandler = view.a.h
                builder.c = uriHandler
                val webViewUriHandler = view.a.i
                builder.d = webViewUriHandler
                val onCarouselAction = view.a.j
                builder.f = onCarouselAction
                val onSendPostbackMessage = view.a.k
                builder.m = onSendPostbackMessage
                val onCopyTextAction = view.a.w
                builder.n = onCopyTextAction
                val onFormCompleted = view.a.l
                builder.e = onFormCompleted
                val onFormFocusChangedListener = view.a.a
                builder.g = onFormFocusChangedListener
                val onFormDisplayedFieldsChanged = view.a.q
                builder.i = onFormDisplayedFieldsChanged
                // The load-more and retry listeners are new callbacks bound to this view instead
                // of values read from it.
                val onLoadMoreListener = ActionCallback(9, view)
                builder.l = onLoadMoreListener
                val onRetryLoadMoreClickedListener = DispatchingAction(5, view)
                builder.j = onRetryLoadMoreClickedListener
                val onSeeLatestClickedListener = view.a.u
                builder.k = onSeeLatestClickedListener
                val onFileAttachmentClicked = view.a.x
                builder.o = onFileAttachmentClicked
                // Builds and returns a new rendering from the builder.
                return Rp.c_2(builder)
            }
            10 -> {
                val state = p1 as Jq.i_2.b_2
                val field = target as ip.q_2.c_2
                val options = field.h as Iterable<ip.s_2>
                val matchingOptions = ArrayList<Any?>()
                // Keep only the options that appear among the selected entries.
                for (option in options) {
                    // The selected ids are rebuilt for each option; 10 is only the starting
                    // capacity when the selection is not a Collection.
                    val selected = state.b as Iterable<Jq.N_2>
                    val size = if (selected is Collection<*>) selected.size else 10
                    val selectedIds = ArrayList<Any?>(size)
                    for (entry in selected) {
                        selectedIds.add(entry.a)
                    }
                    // An option is kept when its identifier matches any selected entry's
                    // identifier, and kept options stay in the field's option order.
                    if (selectedIds.contains(option.a)) {
                        matchingOptions.add(option)
                    }
                }
                // Returns a copy of the field, built by the helper, with the filtered option list.
                return ip.q_2.c_2.c(field, null, null, 0, matchingOptions, 63)
            }
            12 -> {
                val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                val item = target as HistoryItem
                // Accessibility services get the title and subtitle as the state description, and
                // the node carries the Button role.
                receiver.stateDescription = "${item.title} ${item.subtitle}"
                receiver.role = Role.Button
                return Unit
            }
            13 -> {
                val text = p1 as String
                (target as Np.D_2).invoke(text)
                return Unit
            }
            14 -> {
                val unreadMessagesState = p1 as qq.b_2
                val theme = (target as MessageLogView).i.o.h
                val color = theme.n
                // Returns a copy of the unread state set to NEW_MESSAGES, with the same theme
                // color used for both color arguments.
                return qq.b_2.a(unreadMessagesState, qq.c_2.NEW_MESSAGES, null, java.lang.Boolean.FALSE, color, color, theme.m, null, null, false, 450)
            }
            15 -> {
                // Lower 32 bits of the packed size value.
                val height = ((p1 as androidx.compose.ui.unit.IntSize).a and 0xffffffffL).toInt().toFloat()
                val state = target as androidx.compose.material3.TopAppBarState
                // Sets the negated gap between the measured height and a value read from the
                // state; for example, height 120 with 40 read from the state gives -(120 - 40) =
                // -80.
                state.a = -(height - state.c.c())
                return Unit
            }
            16 -> {
                // x in the high 32 bits, y = 0 in the low 32 bits.
                val packed = ((p1 as androidx.compose.ui.unit.Density).x0(((target as androidx.compose.runtime.State<*>).value as androidx.compose.ui.unit.Dp).a).toLong() shl 32) or (0L and 0xffffffffL)
                return androidx.compose.ui.unit.IntOffset(packed)
            }
            17 -> {
                var range = p1 as androidx.compose.ui.text.AnnotatedString.Range<*>
                val item = range.a as androidx.compose.ui.text.AnnotatedString.a_2
                val isFirstKind = item is androidx.compose.ui.text.LinkAnnotation.Url
                val styles = target as androidx.compose.ui.text.TextLinkStyles
                if (isFirstKind) {
                    val link = item as androidx.compose.ui.text.LinkAnnotation.Url
                    // A Url annotation whose b is null is returned at once as a copy that carries
                    // the given styles.
                    if (link.b == null) {
                        return androidx.compose.ui.text.AnnotatedString.Range.a(range, androidx.compose.ui.text.LinkAnnotation.Url.c(link, styles), 0, 14)
                    }
                }
                if (item is androidx.compose.ui.text.LinkAnnotation.Clickable) {
                    val link = item as androidx.compose.ui.text.LinkAnnotation.Clickable
                    // Clickable annotations are treated the same way; any other annotation, or a
                    // link whose b is set, is returned as received.
                    if (link.b == null) {
                        range = androidx.compose.ui.text.AnnotatedString.Range.a(range, androidx.compose.ui.text.LinkAnnotation.Clickable.c(link, styles), 0, 14)
                    }
                }
                return range
            }
            18 -> {
                p1 as V0.Q_2
                val state = target as S0.z6_2
                return T0.z_2(state)
            }
            19 -> {
                val state = p1 as Xp.f_2
                val rendering = (target as ConversationsListScreenView).a.i
                val conversations = rendering.g
                val loadMoreStatus = state.b
                val messagingTheme = rendering.a
                // Keeps the conversations and theme of the current rendering and takes only the
                // load-more status from the new state.
                return Xp.f_2(conversations, loadMoreStatus, messagingTheme)
            }
            21 -> {
                val events = p1 as Uo.H_2
                val action = target as Uo.A_2.C_2
                // Dispatches an EventDispatchAction, case 16, that wraps this action.
                events.b(EventDispatchAction(16, action))
                return Unit
            }
            22 -> {
                val events = p1 as Uo.H_2
                val action = target as Uo.A_2.J_2
                // An event is dispatched only when the action holds that one kind of value; any
                // other action dispatches nothing.
                if (action.a is To.i_2.a_2) {
                    events.b(EventMapperCallback(11, action))
                }
                return Unit
            }
            23 -> {
                val itemId = p1 as Int?
                val viewModel = target as SearchParkingViewModel
                val results = viewModel.searchResults.value
                // A null id or an id with no match leaves item null, and a null item still clears
                // the selection when something is selected.
                val item = (results as SearchResultsCache).findItem(itemId)
                val newId = item?.parkingSearchResult?.id
                val selection = viewModel.selectionState
                var currentId: Any? = null
                val selected = selection.selectedItem.value
                if (selected != null) {
                    val selectedResult = selected.parkingSearchResult
                    if (selectedResult != null) {
                        currentId = selectedResult.id
                    }
                }
                // The selection is written only when the result id changes, so picking the same
                // result again emits nothing; for example, current id 5 and new id 5 leave the
                // value untouched.
                if (newId != currentId) {
                    selection.selectedItem.value = item
                }
                return Unit
            }
            24 -> {
                val booleanValue = p1 as Boolean
                val controller = target as ErrorDialogController?
                if (booleanValue) {
                    controller?.show()
                } else {
                    controller?.hide()
                }
                return Unit
            }
            25 -> {
                val item = p1 as qp.a_2.a_3
                (target as Xp.c_2).b.invoke(item)
                return Unit
            }
            26 -> {
                val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // The description always starts with "Label "; a null target gives the text "Label
                // null".
                run { receiver.contentDescription = "Label " + (target as String?) }
                return Unit
            }
            27 -> {
                // Returns whatever updateFieldState produces for the live data and the new field
                // state.
                return updateFieldState(target as androidx.lifecycle.MutableLiveData, p1 as PersonalDetailsFieldState)
            }
            28 -> {
                return IntentConfirmationChallengeNextActionHandler.a(
                    target as IntentConfirmationChallengeNextActionHandler,
                    p1 as AuthActivityStarterHost,
                )
            }
            else -> {
                // Every case number not listed above, including 3, 4, 11 and 20, forwards the
                // repository and the request options to the repository helper.
                return StripeApiRepository.F(target as StripeApiRepository, p1 as com.stripe.android.core.networking.ApiRequest.Options)
            }
            8 -> {
                val message = p1 as ip.v_2
                val content = message.g
                // The cast fails unless the message carries file content, and the message is
                // handed on only after that check.
                content as MessageContent.File
                (target as Kp.r_2).i.k0(Kp.k_2.r_2(message))
                return Unit
            }

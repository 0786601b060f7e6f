// Cases of the R8-merged MultiBranchCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.ResolveInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.action.EventBuilder
import app.checkout.ui.bindAddMembership
import app.checkout.ui.bindViewMembership
import app.checkout.viewmodel.CheckoutMembership.ConcessionState
import app.conversationscreen.MessagingFragment
import app.dialog5.NavAppChooserDialog
import app.field.ConditionalStyles
import app.fragment.showDialogFragment
import app.messaging.Conversation
import app.messaging.MessagingRegistry
import app.navigation.handlers.DriverBookingDetailsFragment
import app.places.RecentPlacesRepository
import app.state.LoadingState
import app.ui.adapters.DiallingCodeAdapter
import app.usermanagement.viewmodel.SearchVehicleModelViewModel
import booking.dialogs.BookingQrCodeDialog
import cache.saveEntries
import carbooking.BookingListScreen
import checkout.ui.viewmodel.VehicleListViewModel
import collection.EventDispatcher
import com.soldevex.common.ui.widget.ActiveTimerCircle
import com.soldevex.diallingcodes.domain.DiallingCode
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.usermanagement.ui.activity.SearchVehicleModelActivity
import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment
import com.stripe.android.core.model.parsers.StripeErrorJsonParser
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentelement.embedded.manage.DefaultEmbeddedUpdateScreenInteractorFactory
import conversation.ConversationListItem
import conversation.EventMapper
import domain.withoutDialcode
import driveup.search.viewmodel.SearchDriveUpViewModel
import kotlinx.coroutines.launch
import layout.DistributionBox
import org.json.JSONObject
import snapshot.StateEvent
import ui.guidearticle.GuideArticleEvent
import ui.guidearticle.GuideArticleViewer
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderRendering

        /**
         * Case 0 forwards the string to the receiver function, which is expected to accept a
         * String.
         */
        0 -> { (receiver as (String) -> Unit).invoke(p1 as String); Unit }
        1 -> { (receiver as DistributionBox).requestUpdate(); Unit }
        2 -> {
            // Case 2 ignores a null list, so the repository keeps its current recents.
            val recents = p1 as List<Nothing>?
            if (recents != null) {
                val repository = receiver as RecentPlacesRepository
                // Clearing before addAll makes the in-memory list match the given one exactly
                // instead of piling new entries onto the old ones.
                repository.recents.clear()
                repository.recents.addAll(recents)
                // The state gets its own list from toList, so later edits to recents do not change
                // the value that was already published.
                repository.recentsState.value = recents.toList()
            }
            Unit
        }
        /**
         * The receiver may be null; the safe call then skips populating.
         */
        3 -> { (receiver as DiallingCodeAdapter?)?.populate(p1 as List<DiallingCode>?); Unit }
        4 -> {
            // Case 4 shows the space-not-available banner when the flag is true and hides it when
            // false.
            val spaceNotAvailable = p1 as Boolean?
            val activity = receiver as PreBookCheckoutActivity
            activity.binding.content.spaceNotAvailable.containerSpaceNotAvailable.isVisible = spaceNotAvailable!!
            // On true the scroll view also goes back to position 0, bringing the banner into view.
            if (spaceNotAvailable) activity.binding.scrollView.scrollToPosition(0)
            Unit
        }
        5 -> {
            // Case 5 rebuilds the vehicle cell from the activity's view model.
            val activity = receiver as StartStopCheckoutActivity
            activity.updateVehicleCell(activity.binding.vehicleCell, activity.viewModel)
            Unit
        }
        6 -> {
            val headerRendering = p1 as ConversationExtensionHeaderRendering
            val view = receiver as ConversationExtensionView
            // Case 6 returns a rebuilt rendering whose header state and menu-click callbacks both
            // route to this view.
            headerRendering.toBuilder()
                .state { view.updateHeaderState(it) }
                .onMenuItemClicked { view.onHeaderMenuItemClicked(it) }
                .build()
        }
        7 -> {
            // Case 7 handles a permission result map.
            val permissions = p1 as Map<*, Boolean>
            // Granted only when every requested permission was granted
            val granted = if (permissions.isNotEmpty()) permissions.values.reduce { acc, next -> acc && next } else false
            val viewModel = receiver as SearchDriveUpViewModel
            val permissionManager = viewModel.locationPermissionManager
            // The result is reported before isLocationAvailable is queried, so that query already
            // reflects the new grant.
            permissionManager.onPermissionResult(granted)
            val locationAvailable = permissionManager.isLocationAvailable()
            // The denied flag and the UI state are updated before any location work starts.
            viewModel.permissionDenied = !granted
            viewModel.updateState()
            // When location is unavailable nothing more happens; otherwise a search in progress is
            // refreshed, or location updates are started.
            if (locationAvailable) {
                if (viewModel.isSearching) viewModel.refresh(false) else viewModel.startLocationUpdates()
            }
            Unit
        }
        9 -> {
            // Case 9 returns a copy of the loading state: the label comes from a string resource,
            // enabled and tint come from the rendering's style, and the style color is passed for
            // both colour arguments.
            val state = p1 as LoadingState
            val styles = receiver as ConditionalStyles
            val style = styles.rendering.style
            val enabled = style.isEnabled
            val label = styles.resources.getString(2132085724)
            val color = styles.rendering.style.color
            state.copy(label, enabled, style.tint, color, color)
        }
        10 -> {
            // Case 10 hides the keyboard first; when nothing has focus, nothing is hidden.
            val conversationId = p1 as String?
            val fragment = receiver as MessagingFragment
            val activity = fragment.requireActivity()
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.also { inputMethodManager ->
                activity.currentFocus?.also { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
            }
            // A non-null id removes the entry equal to a Screen built from that id; a null id
            // skips the removal.
            if (conversationId != null) MessagingRegistry.screens.remove(Conversation.Screen(conversationId = conversationId))
            // Submission runs in the fragment's lifecycleScope, so it is cancelled once that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch { fragment.processSubmission(activity) }
            Unit
        }
        11 -> {
            // Case 11 appends at most one layout result to the given list and returns whether it
            // did.
            val textLayoutResults = p1 as MutableList<TextLayoutResult>
            val node = receiver as TextAnnotatedStringNode
            // With no cached layout, nothing is added and the case returns false.
            val layoutResult = node.layoutCache.layoutOrNull
            var result: TextLayoutResult? = null
            if (layoutResult != null) {
                // Every input except the style is copied from the cached layout, and
                // multiParagraph and size are reused, so the text is not measured again; with no
                // override colour, Color.Unspecified is merged in.
                val input = layoutResult.layoutInput
                // Re-create the layout result with the override color applied to the style
                result = TextLayoutResult(
                    TextLayoutInput(
                        input.text,
                        node.style.merge(color = node.overrideColor?.invoke() ?: Color.Unspecified),
                        input.placeholders,
                        input.maxLines,
                        input.softWrap,
                        input.overflow,
                        input.density,
                        input.layoutDirection,
                        input.fontFamilyResolver,
                        input.constraints
                    ),
                    layoutResult.multiParagraph,
                    layoutResult.size
                )
                textLayoutResults.add(result)
            }
            result != null
        }
        12 -> {
            // Case 12 passes a non-null URL to the viewer's view model as a LinkClicked event; it
            // returns true whether or not the URL was null.
            val url = p1 as String?
            if (url != null) {
                (receiver as GuideArticleViewer).guideArticleViewerViewModel.onEvent(GuideArticleEvent.LinkClicked(url))
            }
            true
        }
        14 -> {
            // Case 14 hands the mapper a function that forwards each mapped value to the holder's
            // onEvent.
            val mapper = p1 as EventMapper
            val holder = receiver as ConversationListItem.ConversationTextHolder
            mapper.map { holder.onEvent(it) }
            Unit
        }
        15 -> {
            // Case 15 calls recordReadIn(4) only on StateEvent values, before the dispatch; all
            // other values are dispatched unchanged.
            if (p1 is StateEvent) p1.recordReadIn(4)
            (receiver as EventDispatcher).dispatch(p1)
            Unit
        }
        17 -> {
            // Case 17 records the analytics event before posting ShowDuration with the chosen
            // vehicle.
            val vehicle = p1 as Vehicle
            val viewModel = receiver as VehicleListViewModel
            viewModel.ampli.track(EventBuilder(4))
            viewModel.events.post(null, VehicleListViewModel.Event.ShowDuration(null, vehicle))
            Unit
        }
        /**
         * Case 18 always shows exactly one of the two buttons: resume chat only when the value is
         * exactly true, and get help now for false or null.
         */
        18 -> (receiver as AppHelpFragment).run {
            binding.btnResumeChat.isVisible = p1 == true; binding.btnGetHelpNow.isVisible = p1 != true; Unit }
        19 -> StripeErrorJsonParser.a(p1 as String, receiver as JSONObject)
        20 -> DefaultEmbeddedUpdateScreenInteractorFactory.a(receiver as DefaultEmbeddedUpdateScreenInteractorFactory, p1 as CardBrand)
        21 -> {
            // Case 21 stores the normalized form of the typed text, not the raw text.
            val text = p1 as CharSequence
            (receiver as InsuranceFormFragment).viewModel.inputText.value = InsuranceFormFragment.normalizeInput(text)
            Unit
        }
        /**
         * Case 23 replaces the list before refresh, so the refresh uses the new bookings.
         */
        23 -> (receiver as BookingListScreen).run { list = p1 as List<Booking>; refresh(); Unit }
        24 -> {
            val uiState = p1 as SearchVehicleModelViewModel.VehicleSearchUiState
            val activity = receiver as SearchVehicleModelActivity
            val binding = activity.binding
            // Case 24 shows the spinner while loading.
            binding.loading.isVisible = uiState.isLoading
            val query = activity.viewModel.searchQuery.value
            // The delete icon shows only when the query is non-empty and no load is running.
            binding.imgDelete.isVisible = !query.isNullOrEmpty() && !uiState.isLoading
            activity.vehicleAdapter.setItems(uiState.vehicleResults)
            Unit
        }
        26 -> {
            val codes = p1 as List<DiallingCode>?
            val fragment = receiver as AddPhoneNumberFragment
            // Case 26 fills the adapter first, then preselects a code for the stored number, if
            // any.
            fragment.diallingCodeAdapter?.populate(codes)
            val phoneNumber = fragment.viewModel.initialPhoneNumber
            if (phoneNumber != null) {
                // Pick the first dialling code the stored number starts with
                val code = codes?.firstOrNull { it.dialCode != null && phoneNumber.startsWith(it.dialCode ?: "") }
                if (code != null) {
                    (fragment.viewModel.selectedDiallingCode as MutableLiveData<DiallingCode>).value = code
                }
                // This runs even when no code matched, and withoutDialcode is then given a null
                // code.
                fragment.viewModel.phoneNumber.value = withoutDialcode(phoneNumber, code)
            }
            Unit
        }
        28 -> {
            // Case 28 does nothing when the dialog has no adapter.
            val dialog = receiver as NavAppChooserDialog
            val adapter = dialog.adapter
            if (adapter != null) {
                // The recently used map is copied so that pruning does not change the observed
                // value; when that value is null, an empty map leaves navApps in their original
                // order.
                val recentlyUsed = dialog.recentlyUsedApps.value?.toMutableMap() ?: LinkedHashMap()
                val remaining = ArrayList<ResolveInfo>()
                remaining.addAll(dialog.navApps)
                val sorted = ArrayList<ResolveInfo>()
                // Recently used apps go first; cache entries for apps that are no longer present are dropped
                val iterator = recentlyUsed.entries.iterator()
                // Apps are ordered by the map's iteration order; for example, recents {maps, waze}
                // with apps [A=waze, B, C=maps] give [C, A, B].
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val appIterator = remaining.iterator()
                    var found = false
                    // The scan continues after a match, so every entry with that package moves to
                    // the front.
                    while (appIterator.hasNext()) {
                        val info = appIterator.next()
                        if (info.activityInfo.applicationInfo.packageName == entry.key) {
                            sorted.add(info)
                            appIterator.remove()
                            found = true
                        }
                    }
                    // A package with no installed app is removed from the map, so the saved cache
                    // drops it.
                    if (!found) iterator.remove()
                }
                sorted.addAll(remaining)
                dialog.recentlyUsedNavAppsCache.saveEntries(recentlyUsed)
                adapter.apps = sorted
                // The full reload is needed because the whole list was replaced.
                adapter.notifyDataSetChanged()
            }
            Unit
        }
        else -> {
            // The else branch expects a float animator; any other animatedValue type fails the
            // Float cast.
            val animator = p1 as ValueAnimator
            val circle = receiver as ActiveTimerCircle
            circle.progress = animator.animatedValue as Float
            // invalidate makes the circle redraw with the new progress.
            circle.invalidate()
            Unit
        }

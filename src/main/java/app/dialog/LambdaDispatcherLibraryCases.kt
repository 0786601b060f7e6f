// Cases of the R8-merged LambdaDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import androidx.compose.ui.geometry.Rect
import androidx.navigation.NavBackStackEntry
import app.actionitem.ActionModeItem
import app.textselection.contextmenu.ActionModeHost
import app.analytics.SearchLocationEvent
import app.bottomsheet.DynamicBottomSheetScaffoldState
import app.bottomsheet.DynamicSheetValue
import app.bottomsheet.SheetDragState
import app.bottomsheet.SheetNestedScrollConnection
import app.conversation.ConversationHandler
import app.conversationevent.ConversationEvent
import app.places.search.LandingViewModel
import app.reservation.viewmodel.SearchLocationViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

            /**
             * Case 0 pops the back stack to the captured entry, passing false.
             */
            0 -> (d as DialogNavigator).popBackStack(e as NavBackStackEntry, false)
            1 -> {
                val host = d as ActionModeHost
                val onPositionChanged = host.onPositionChanged
                val item = e as ActionModeItem
                // Case 1 computes the item's bounds inside observeReads under the key
                // "positioner", so the reads made while computing are tied to onPositionChanged.
                val compute = { host.computeBounds(item) }
                // result is filled in inside the block. Reading it afterwards relies on
                // observeReads having run the block before it returns, since an unset lateinit
                // throws when read.
                lateinit var result: Rect
                host.observer.observeReads("positioner", onPositionChanged) { result = compute() }
                result
            }
            2 -> {
                val id = (e as Booking).id
                (d as LandingViewModel).bookingRepository.triggerLeaveABookingReviewPrompt(
                    id,
                    true,
                    { _, _ -> }
                )
                Unit
            }
            3 -> SheetNestedScrollConnection(
                (d as SheetDragState),
                e as (Float) -> Unit
            )
            4 -> {
                val sheetState = d as DynamicBottomSheetScaffoldState
                // The sheet expands, in a coroutine on the captured scope, only if its draggable
                // state accepts Expanded; case 4 returns true either way.
                if (sheetState.anchoredDraggableState.confirmValueChange(DynamicSheetValue.Expanded)) {
                    (e as CoroutineScope).launch { sheetState.expand() }
                }
                true
            }
            6 -> (d as ConversationHandler).sendConversationEvent(e as ConversationEvent)
            7 -> (d as CardScanGoogleLauncher).launch(e as Context)
            else -> {
                (d as SearchLocationViewModel).analytics.track(SearchLocationEvent(4))
                (e as () -> Unit).invoke()
                Unit
            }

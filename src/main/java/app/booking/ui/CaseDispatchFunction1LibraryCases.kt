// Cases of the R8-merged CaseDispatchFunction1 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import attachments.AttachmentSender
import conversation.MessageContent
import conversation.isImage
import media.ContentCategory
import upload.FileType
import actions.ClickAction
import actions.PartialExpandAction
import activitycompose.BackCallback
import activitycompose.CallbackDisposer
import activitycompose.ManagedLauncher
import activityhost.ResultRegistryOwner
import app.camera3.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import apirequest.RequestOptions
import backpress.BackDispatcher
import bottomsheet.BottomSheetRendering
import bottomsheet.BottomSheetState
import callbacks.OffsetProvider
import callbacks.StateUpdater
import app.checkout3.CheckoutViewModel
import clickactions.ActivityAction
import com.soldevex.feature.checkout.data.model.CheckoutDetails
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.model.PaymentMethodUpdateParams
import com.stripe.android.networking.StripeApiRepository
import composable.ComposableContent
import concurrency.TaskScope
import concurrency.Tasks
import events.ResultEvent
import insets.InsetsHolder
import keys.ContentTypeLambda
import layoutkit.CombinedInsets
import layoutkit.InsetsSource
import layoutkit.InsetsValue
import layoutkit.OffsetNode
import lazylist.ListScope
import magnifier.Api28MagnifierFactory
import magnifier.Api29MagnifierFactory
import magnifier.MagnifierFactory
import magnifier.MagnifierSupport
import mathutils.Rounding
import messagelog.LogEntry
import modal.ModalSheetState
import modal.ModalSheetValue
import modifier.SourceCenterLambda
import androidx.navigation.Navigator
import pager.PagerDragHandler
import paymentmethods.PaymentMethodsState
import permissions.LauncherDisposer
import permissions.PermissionRequestState
import prompts.PromptController
import registry.ObserverRegistry
import registry.RegistrationHandle
import results.SearchResultItemContent
import events.ui.SearchResults
import androidx.compose.runtime.MutableState
import app.fragment.BaseFragment
import screenstate.ScreenController
import app.reservation.viewmodel.SearchLocationViewModel
import searchtasks.SelectSearchItemTask
import semantics.AccessibilityActionValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import shared.ExpandAction
import sheet.SheetContent
import sheetactions.DismissAction
import androidx.compose.ui.text.input.TextFieldValue
import uitasks.UiRunnable
import unit.DensityInfo
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
            /**
             * Case 0 changes the sheet button passed in as p1 and returns Unit. It sets the
             * button's text resource and an onClick built from ClickAction(2, tracker, navigator).
             * arg0 must be the tracker and arg1 the navigator; if the two are swapped, the casts
             * throw ClassCastException.
             */
            0 -> {
                val button = p1 as SheetContent.Builder.SheetButton
                button.textRes = 2132083396
                val navigator = arg1 as Navigator
                val tracker = arg0 as AnalyticsTracker
                button.onClick = ClickAction(2, tracker, navigator)
                return Unit
            }
            2 -> {
                // The new field value goes into the MutableState before the callback runs, so the
                // callback already sees the updated state. The callback gets only the plain text
                // of the annotated string, not the selection or composition.
                val newValue = p1 as TextFieldValue
                (arg1 as MutableState<TextFieldValue>).value = newValue
                val text = newValue.annotatedString.text
                (arg0 as Function1<Any?, Any?>).invoke(text)
                return Unit
            }
            3 -> {
                // Case 3 returns a new rendering and leaves the incoming one as it was. The three
                // fields are first copied into a fresh builder. Both callbacks are then replaced
                // by the ones the view holds, so only the copied state is still used, and only as
                // the input to the update.
                val rendering = p1 as BottomSheetRendering
                val builder = BottomSheetRendering.Builder()
                builder.onBottomSheetActionClicked = rendering.onBottomSheetActionClicked
                builder.onBottomSheetDismissed = rendering.onBottomSheetDismissed
                builder.state = rendering.state
                val view = arg0 as ConversationScreenView
                val onActionClicked: Function0<Unit> = view.a.o
                builder.onBottomSheetActionClicked = onActionClicked
                val onDismissed: Function0<Unit> = view.a.p
                builder.onBottomSheetDismissed = onDismissed
                val context = arg1 as Context
                val stateUpdate = StateUpdater(3, context, view)
                // The value StateUpdater(3, context, view) returns for the copied state becomes
                // the builder's state. If it is not a BottomSheetState, the cast throws.
                builder.state = stateUpdate.invoke(builder.state) as BottomSheetState
                return BottomSheetRendering(builder)
            }
            4 -> {
                // Case 4 builds a magnifier modifier element from the source-center lambda and an
                // OffsetProvider that combines the density with the state. If
                // MagnifierSupport.isSupported() is false, it throws instead of returning
                // anything.
                val sourceCenter = p1 as Function0<*>
                val fallback: Any? = Modifier
                val sourceCenterLambda = SourceCenterLambda(0, sourceCenter)
                val density = arg0 as DensityInfo
                val state = arg1 as MutableState<*>
                val magnifierCenter = OffsetProvider(3, density, state)
                if (!MagnifierSupport.isSupported()) {
                    throw UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.")
                }
                // API 28 needs its own magnifier implementation
                val factory: MagnifierFactory = if (Build.VERSION.SDK_INT == 28) Api28MagnifierFactory else Api29MagnifierFactory
                return if (MagnifierSupport.isSupported()) MagnifierElement(sourceCenterLambda, magnifierCenter, factory) else fallback
            }
            5 -> {
                // Case 5 adds accessibility actions only while the sheet is visible; a hidden
                // sheet gets none. A visible sheet always gets dismiss. It also gets expand when
                // its current value is HalfExpanded, or partialExpand when it is in another value
                // and a HalfExpanded anchor exists. For example, a fully expanded sheet with a
                // half anchor offers dismiss and partialExpand.
                val semantics = p1 as SemanticsPropertyReceiver
                val sheetState = arg0 as ModalSheetState
                if (sheetState.isVisible()) {
                    val scope = arg1 as TaskScope
                    val dismissAction = DismissAction(2, sheetState, scope)
                    semantics.set(SemanticsActions.dismiss, AccessibilityActionValue(null, dismissAction))
                    val draggableState = sheetState.draggableState
                    val value = draggableState.currentValueState.value
                    val halfExpanded = ModalSheetValue.HalfExpanded
                    if (value == halfExpanded) {
                        val expandAction = ExpandAction(4, sheetState, scope)
                        semantics.set(SemanticsActions.expand, AccessibilityActionValue(null, expandAction))
                    } else if (draggableState.anchors().hasAnchorFor(halfExpanded)) {
                        val partialExpandAction = PartialExpandAction(5, sheetState, scope)
                        semantics.set(SemanticsActions.partialExpand, AccessibilityActionValue(null, partialExpandAction))
                    }
                }
                return Unit
            }
            6 -> {
                val paymentState = p1 as PaymentMethodsState
                val viewModel = arg0 as CheckoutViewModel
                val current = viewModel.checkoutSummary.value
                // unchanged is computed from checkoutSummary before the LiveData is rewritten. It
                // is true when both payment methods are equal, including when both are null.
                val unchanged = current?.paymentMethod == paymentState.selectedPaymentMethod
                val liveData = arg1 as MediatorLiveData<CheckoutDetails?>
                val previous = liveData.value
                // When the LiveData holds null, it stays null, because copy only runs on a
                // non-null value. Otherwise the details are copied with the newly selected method.
                liveData.value = previous?.copy(paymentMethod = paymentState.selectedPaymentMethod)
                // loading is only ever set to true here. A state that is no longer loading does
                // not clear it.
                if (paymentState.isLoading) {
                    viewModel.loading.value = true
                }
                // A null selection leaves paymentMethodMissing untouched. A new method triggers a
                // fresh price request only when there is a current session and a priceRequest is
                // already set; priceRequest is cleared before requestPrice is called.
                if (paymentState.selectedPaymentMethod != null) {
                    viewModel.paymentMethodMissing.value = false
                    if (!unchanged) {
                        val latest = liveData.value
                        if (latest?.currentSession != null && viewModel.priceRequest != null) {
                            viewModel.priceRequest = null
                            viewModel.requestPrice()
                        }
                    }
                }
                return Unit
            }
            7 -> {
                // p1 is ignored. Only the message of the item captured in arg1 reaches the
                // callback.
                val message = (arg1 as LogEntry.MessageItem).message
                (arg0 as Function1<Any?, Any?>).invoke(message)
                return Unit
            }
            9 -> {
                // Text messages are sent as FileType.TEXT with the image flag fixed at false, and
                // the category comes from the text's MIME type. If the content is not
                // MessageContent.Text, the cast throws.
                val uri = p1 as String
                val fileType = FileType.TEXT
                val content = (arg1 as LogEntry.TextMessageItem).message.content
                val mimeType = (content as MessageContent.Text).mimeType.value
                val category = ContentCategory.fromMimeType(mimeType)
                (arg0 as AttachmentSender).send(uri, fileType, false, category)
                return Unit
            }
            10 -> {
                // The state must be HasResults, since any other state makes the cast throw. One
                // list item is registered per result, with null keys, a content type from
                // ContentTypeLambda over the same list, and SearchResultItemContent drawing each
                // row with onSelect.
                val scope = p1 as ListScope
                val state = arg0 as SearchResults.State
                val items: Any? = (state as SearchResults.State.HasResults).items
                val size = (items as List<*>).size
                val contentType = ContentTypeLambda(3, items)
                val onSelect = arg1 as Function1<Any?, Any?>
                val itemContent = SearchResultItemContent(items, state, onSelect)
                scope.items(size, null, contentType, ComposableContent(2039820996, itemContent, true))
                return Unit
            }
            11 -> {
                val insets = p1 as InsetsValue
                val source = arg1 as InsetsSource
                // Each call stores a new CombinedInsets of the captured source and the incoming
                // value. The holder's state is replaced rather than changed in place.
                val combined = CombinedInsets(source, insets)
                (arg0 as InsetsHolder).insetsState.value = combined
                return Unit
            }
            12 -> {
                // Cases 12 to 14 only cast their captured values and forward them, with p1 last,
                // to static members of the library classes. They return whatever those members
                // return.
                val environment = p1 as GooglePayEnvironment
                return GooglePayLauncher.d(arg0 as ResultRegistryOwner, arg1 as GooglePayLauncher.Config, environment)
            }
            13 -> {
                val params = arg1 as PaymentMethodUpdateParams
                val options = p1 as RequestOptions
                return StripeApiRepository.n(arg0 as StripeApiRepository, params, options)
            }
            14 -> {
                val options = p1 as RequestOptions
                return StripeApiRepository.A(arg0 as StripeApiRepository, arg1 as Set<*>, options)
            }
            15 -> {
                // The callback is added to the dispatcher at once, when this case runs. The
                // CallbackDisposer returned is built from the same dispatcher and callback pair.
                val dispatcher = arg0 as BackDispatcher
                val callback = arg1 as BackCallback
                dispatcher.addCallback(callback)
                return CallbackDisposer(dispatcher, callback)
            }
            16 -> {
                (arg0 as Function1<Any?, Any?>).invoke(p1)
                (arg1 as Function1<Any?, Any?>).invoke(p1)
                return Unit
            }
            17 -> {
                val searchItem = p1 as SearchLocationViewModel.SearchItem
                val viewModel = arg1 as SearchLocationViewModel
                // The task holds the view model and the chosen item. Tasks.start gets the scope,
                // two nulls and the value 3.
                val task = SelectSearchItemTask(viewModel, searchItem, null)
                Tasks.start(arg0 as TaskScope, null, null, task, 3)
                return Unit
            }
            18 -> {
                // This has the same shape as case 0, but with another text resource and an
                // ActivityAction(8, controller, activity) click.
                val button = p1 as SheetContent.Builder.SheetButton
                button.textRes = 2132084939
                val controller = arg0 as PromptController
                val activity = arg1 as Activity
                button.onClick = ActivityAction(8, controller, activity)
                return Unit
            }
            19 -> {
                val scope = p1 as Placeable.PlacementScope
                val node = arg0 as OffsetNode
                val rtlAware = node.rtlAware
                val placeable = arg1 as Placeable
                // Both branches place the same placeable at node.x and node.y, each passed through
                // scope.x0. rtlAware only picks which placement call is used, and the other call
                // gets an extra 0.0f.
                if (rtlAware) {
                    Placeable.PlacementScope.x(scope, placeable, scope.x0(node.x), scope.x0(node.y))
                } else {
                    scope.u(placeable, scope.x0(node.x), scope.x0(node.y), 0.0f)
                }
                return Unit
            }
            20 -> {
                val state = arg0 as PermissionRequestState
                // The launcher is stored in the state before the LauncherDisposer that wraps that
                // same state is returned.
                state.launcher = arg1 as ManagedLauncher
                return LauncherDisposer(state)
            }
            21 -> {
                val registry = arg0 as ObserverRegistry
                // arg1 is added to the registry's entries at once. The RegistrationHandle returned
                // pairs that registry with the same entry.
                registry.entries.add(arg1)
                return RegistrationHandle(registry, arg1)
            }
            22 -> {
                val delta = p1 as Float
                val handler = arg0 as PagerDragHandler
                val pageSize = handler.state.pageSize()
                val state = handler.state
                // The drag delta becomes a fraction of the page size before rounding, and a page
                // size of 0 gives 0 instead of dividing by zero. For example, a delta of 150 on a
                // 300 page gives 0.5 before Rounding.round.
                val offset = Rounding.round(if (pageSize != 0) delta / state.pageSize() else 0.0f)
                // The rounded offset is added to the current offset and passed through
                // coerceOffset before the scroll offset is updated.
                val target = state.coerceOffset(state.currentOffset() + offset)
                state.scrollOffset.update(target)
                return Unit
            }
            else -> {
                val event = p1 as ResultEvent
                val fragment: Fragment = arg0 as BaseFragment
                val activity: Activity? = fragment.activity
                // A fragment that is not attached to an activity drops the event without any
                // effect. Otherwise the UiRunnable runs on that activity's UI thread.
                if (activity != null) {
                    val controller = arg1 as ScreenController
                    activity.runOnUiThread(UiRunnable(event, fragment, controller, 4))
                }
                return Unit
            }
            8 -> {
                // Attachments are sent as FileType.FILE. Unlike text messages, the image flag
                // comes from isImage on the content, and the category comes from its MIME type.
                val uri = p1 as String
                val fileType = FileType.FILE
                val content = arg1 as MessageContent.Attachment
                val image = isImage(content)
                val mimeType = content.mimeType.value
                val category = ContentCategory.fromMimeType(mimeType)
                (arg0 as AttachmentSender).send(uri, fileType, image, category)
                return Unit
            }

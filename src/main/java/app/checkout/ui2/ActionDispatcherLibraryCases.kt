// Cases of the R8-merged ActionDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import advertising.logException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import androidx.core.widget.NestedScrollView
import app.activityresult.RetryErrorStateUpdate
import app.activityresult.ViewActionFunction
import app.avatar.AvatarImageState
import app.avatar.AvatarImageStateHolder
import app.booking.charging.BookingAction
import app.booking.ui.CaseDispatchFunction0
import app.callbacks.CallbackRouter
import app.dialog.DelegateFunction
import app.help.ContactHelper
import app.listing2.ConfirmPlaceCoroutine
import app.navigation.handlers.DriverBookingDetailsFragment
import app.picker.DateTimePickerDialog
import app.places.search.LandingViewModel
import app.reservation.viewmodel.SearchLocationViewModel
import app.ui.binding.CheckoutDetailsBinding
import app.ui.binding.DateTimePickerBinding
import app.ui.layout.setTimePickerTimeIfChanged
import app.ui.layout.syncDatePicker
import articleviewer.ArticleViewerRendering
import checkout.state.PersonalDetailsFieldState
import checkout2.LandingBannerMessage
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.financialconnections.lite.FinancialConnectionsLiteViewModel
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator
import form.FormButtonRendering
import formfield.FormFieldController
import formfield.FormFieldState
import gesture.GestureHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import org.joda.time.DateTime
import participant.Participant
import payment.SupportDisplayMode
import retry.ErrorRenderer
import runtime.SettableState
import scroll.ScrollOffset
import stateupdate.StateUpdateFunction
import theme.MaterialThemeHolder
import theme.StyleSet
import ui.animation.ChildRemovalEffect
import ui.animation.SheetColors
import ui.animation.TransitionNode
import ui.guidearticle.ArticleViewerListeners
import ui.guidearticle.GuideArticleScreen
import viewinsets.ViewInsetsSupport
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
            1 -> {
                // Case 1 passes the checked value to the callback first. It then sets the shared
                // state to false in every case, so the state reads false after the call even when
                // true was passed.
                val checked = input as Boolean
                (first as Function1<Boolean, Unit>).invoke(checked)
                (second as SettableState<Boolean>).setValue(false)
                return Unit
            }
            2 -> {
                // Case 2 builds a new rendering from the input's builder and sets only its click
                // handler. That handler dispatches case 3 of CaseDispatchFunction0 with this
                // controller and field state.
                val rendering = input as FormButtonRendering
                val builder = rendering.toBuilder()
                val fieldState = second as FormFieldState
                val controller = first as FormFieldController
                builder.onButtonClicked = CaseDispatchFunction0(3, controller, fieldState)
                return FormButtonRendering(builder)
            }
            4 -> {
                // Case 4 starts a fresh builder from the input's state. A StateUpdateFunction
                // keyed 4, built from the nullable string and the participant info, then
                // transforms that state. The cast throws if the result is not an AvatarImageState.
                val rendering = input as AvatarImageStateHolder
                val builder = AvatarImageStateHolder.Builder()
                builder.apply {
                    state = rendering.state
                }
                val stateUpdate = StateUpdateFunction(4, first as String?, second as Participant.Info)
                builder.apply {
                    state = stateUpdate.invoke(state) as AvatarImageState
                }
                return AvatarImageStateHolder(builder)
            }
            5 -> {
                val rendering = input as ArticleViewerRendering
                val builder = rendering.toBuilder()
                val listeners = first as ArticleViewerListeners
                val content = second as GuideArticleScreen.Content
                // The state update comes first. After it, the menu, URL-override and attachment
                // callbacks are copied from the listeners onto the new rendering.
                builder.updateState(DelegateFunction(3, content, listeners))
                builder.onMenuItemClicked = listeners.onMenuItemClicked
                builder.shouldOverrideUrl = listeners.shouldOverrideUrl
                builder.onAttachmentItemClicked = listeners.onAttachmentItemClicked
                return ArticleViewerRendering(builder)
            }
            6 -> {
                val rendering = input as ErrorRenderer
                val context = first as Context
                // Case 6 reads the message string through the passed context before building. Both
                // the retry state update and the button action are bound to the same conversations
                // list view.
                val string = context.getString(2132085703)
                val builder = rendering.toBuilder()
                val screenView = second as ConversationsListScreenView
                builder.updateState(RetryErrorStateUpdate(screenView, context, string, 3))
                builder.onButtonClicked = ViewActionFunction(13, screenView)
                return ErrorRenderer(builder)
            }
            7 -> {
                val listingBannerSerialized = input as String?
                val viewModel = second as LandingViewModel
                val callback = first as CallbackRouter
                try {
                    // Case 7 skips decoding for a null input and calls the callback with null.
                    // Otherwise the JSON text is decoded as a list of LandingBannerMessage.
                    callback.invoke(listingBannerSerialized?.let {
                        viewModel.json.decodeFromString(ListSerializer(LandingBannerMessage.Companion.serializer()), it)
                    })
                } catch (e: Throwable) {
                    logException(e)
                    callback.invoke(null)
                }
                return Unit
            }
            8 -> {
                val state = input as FinancialConnectionsLiteViewModel.State
                val financialConnectionsLiteViewModel = second as FinancialConnectionsLiteViewModel
                // Case 8 passes the nullable string, the view model and the state to g0 and
                // returns its result unchanged.
                return FinancialConnectionsLiteViewModel.g0(first as String?, financialConnectionsLiteViewModel, state)
            }
            9 -> {
                return ConfirmationMediator.b(first as ConfirmationMediator, second as Function1<Any?, Any?>, input as Parcelable)
            }
            10 -> {
                val action = input as BookingAction
                val fragment = second as DriverBookingDetailsFragment
                // Case 10 handles three action types. For ContactCs, the phone dialler opens when
                // canCallCs is CALL_CS; every other mode sends the view model's support query to
                // customer service instead.
                if (action is BookingAction.ContactCs) {
                    val booking = first as Booking
                    if (booking.canCallCs == SupportDisplayMode.CALL_CS) {
                        ContactHelper.dialSupportPhone(fragment.requireActivity(), false)
                    } else {
                        ContactHelper.sendQueryToCustomerService(fragment.requireActivity(), fragment.getViewModel().supportQuery())
                    }
                } else if (action is BookingAction.ContactSo) {
                    // The owner and sms links are both nullable, so the number can be null. The
                    // dial intent is built either way, but it is started only for a non-null
                    // number, so a missing number opens nothing.
                    val soPhoneNumber = action.booking.listing.owner?.sms?.phoneNumber
                    val intent = Intent("android.intent.action.DIAL")
                    intent.setData(Uri.parse("tel:" + soPhoneNumber))
                    if (soPhoneNumber != null) fragment.startActivity(intent)
                } else if (action is BookingAction.HelpCenter) {
                    val context = fragment.requireContext()
                    // HelpCenter opens the support web page, passing the view model's support
                    // query along with it.
                    fragment.startActivity(WebViewActivity.WebViewIntents.getSupportIntent(context, fragment.getViewModel().supportQuery()))
                } else {
                    // Any action outside these three types throws NoWhenBranchMatchedException.
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            11 -> {
                val parent = first as TransitionNode
                val child = second as TransitionNode
                // Case 11 appends the child to the parent's children and returns a
                // ChildRemovalEffect built from that same parent and child.
                parent.children.add(child)
                return ChildRemovalEffect(parent, child)
            }
            12 -> {
                val placeItem = input as PlaceItem
                val viewModel = second as SearchLocationViewModel
                (first as CoroutineScope).launch(block = ConfirmPlaceCoroutine(viewModel, placeItem, null))
                return Unit
            }
            13 -> {
                // Subtracts the delta from the shared remainder and reports the new value.
                val remaining = first as Ref.FloatRef
                // The FloatRef is shared between calls, so deltas accumulate. Example: a remainder
                // of 10f and an input of 3f give 7f, and the callback receives 7f; a second input
                // of 2f then gives 5f.
                remaining.element -= input as Float
                (second as Function1<Float, Unit>).invoke(remaining.element)
                return Unit
            }
            14 -> {
                val materialThemeHolder = first as MaterialThemeHolder
                val referenceCount = materialThemeHolder.referenceCount
                val view = second as View
                // The first user installs the handler on the view.
                if (referenceCount == 0) {
                    val startEndHandler = materialThemeHolder.startEndHandler
                    ViewInsetsSupport.Api21.setInsetsListener(view, startEndHandler)
                    // A view that is not yet attached is not asked for insets here. The same
                    // handler is also registered below as its attach-state listener.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(startEndHandler)
                    ViewInsetsSupport.setAnimationCallback(view, startEndHandler)
                }
                // The count rises on every call, but setup above runs only when it was 0. Example:
                // the first call moves 0→1 and installs the handler; the second moves 1→2 and
                // skips setup.
                materialThemeHolder.referenceCount++
                return StyleSet(materialThemeHolder, view)
            }
            15 -> {
                val dateTime = input as DateTime
                val dialog = first as DateTimePickerDialog
                // Case 15 stores the chosen date-time on the dialog first. It then brings the time
                // picker and then the date picker in line with that value.
                dialog.selectedDateTime = dateTime
                val binding = second as DateTimePickerBinding

                val timePicker = binding.timePicker
                timePicker.setTimePickerTimeIfChanged(dateTime)
                val datePicker = binding.datePicker
                datePicker.syncDatePicker(dateTime)
                return Unit
            }
            else -> {
                val colors = input as SheetColors
                // The sheet's current value may be any Number and is converted to Float. That
                // value is applied as the scroll offset before the gesture handler's onUpdate is
                // called.
                val floatValue = (colors.currentValue as Number).toFloat()
                (first as ScrollOffset).applyOffset(floatValue)
                (second as GestureHandler).onUpdate.invoke()
                return Unit
            }

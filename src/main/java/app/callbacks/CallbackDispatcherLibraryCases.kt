// Cases of the R8-merged CallbackDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.chart.BookingFragmentAction
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.booking.dialog.BeforeYouPayDialog
import booking.cache.BookingCacheEntry
import chat.FormItem
import chat.PromptResponses
import checkoutui.setAutoPayVisibility
import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import com.soldevex.feature.checkout.ui.activity.MonthlyPaymentPlanActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.ui.BillingDetailsFormState
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt
import com.stripe.android.paymentsheet.ui.EditCardDetailsInteractor
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import composer.ComposerState
import composition.LocalValues
import app.ui6.ErrorDialogController
import app.action.ActionResult
import app.action.EventBuilder
import app.camera3.FeatureFlagKey
import fieldview.FieldRendering
import ui.animation.FrameCallbackListener
import graphics.LayerScope
import input.InputEvent
import lanrenor.Result
import layout.ModifierNode
import messagelog.ConversationBannerType
import messagelog.ConversationScreenState
import node.CallbackNode
import app.places.search.ConfirmLocationViewModel
import app.places.search.SearchParkingViewModel
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import sheet.SheetController
import sheet.SheetTarget
import state.FloatValue
import state.SettableValue
import state.State
import storage.FileCache
import app.booking2.BookingInfoData
import checkout.state.VehicleFieldState
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import java.io.IOException
import androidx.compose.ui.semantics.contentDescription
import app.conversationscreen.ConversationScreenCoordinator
import app.textselection.contextmenu.ContextMenuDispatchFunction
            1 -> {
                // Kind 1 puts the chosen monthly interval into the result Intent under the
                // selected-plan key. The result is set before finish, so the calling screen
                // receives RESULT_OK with that extra.
                val intent =
                    Intent().putExtra("selected_payment_plan_monthly_interval", p1 as Int)
                val activity = target as MonthlyPaymentPlanActivity
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                return Unit
            }
            3 -> {
                // Kind 3 passes the throwable to the activity's dialog handler with a null first
                // argument, and nothing is rethrown.
                val throwable = p1 as Throwable
                (target as SearchDriveUpActivity).dialogHandler.showError(
                    null,
                    throwable,
                )
                return Unit
            }
            4 -> {
                val node = p1 as ModifierNode
                val parent = node.parent
                // A node without a parent counts as position 0L, which decodes below to 0.0f.
                val position = if (parent != null) parent.positionOf(node, 0L) else 0L
                // the low 32 bits of the packed position hold the second coordinate
                val f = Float.fromBits((position and 0xffffffffL).toInt())
                (target as FloatValue).setFloat(f)
                return Unit
            }
            5 -> {
                // Kind 5 passes on only false. A true value leaves the setting unchanged, so this
                // callback can only switch it off.
                if (!(p1 as Boolean)) {
                    (target as SettableValue<Boolean>).value = false
                }
                return Unit
            }
            6 -> {
                val a = p1 as InputEvent
                val br = target as CallbackNode
                br.callback.invoke(
                    a,
                    LocalValues.currentValueOf(
                        br,
                        AndroidCompositionLocals_androidKt.b_5
                    )
                )
                return Unit
            }
            7 -> {
                // Kind 7 sets the cache's error flag for any IOException, and also for null.
                // Nothing in this branch clears the flag again.
                p1 as IOException?
                (target as FileCache).hasIoError = true
                return Unit
            }
            11 -> {
                p1 as ComposerState
                // Kind 11 only casts the incoming ComposerState and never reads it. The new state
                // is built entirely from the screen's current state and theme.
                val c =
                    (target as ConversationScreenView).a.state
                val messagingTheme = c.messagingTheme
                val messageLogStyle = ComposerState(
                    !c.blockChatInput,
                    c.cameraSupported,
                    c.gallerySupported,
                    c.isAttachmentsEnabled,
                    if (c.isFormFocused) 8 else 0,
                    4096,
                    messagingTheme.onSecondaryAction,
                    messagingTheme.onBackgroundColor,
                    messagingTheme.onBackgroundColor,
                    messagingTheme.onSecondaryAction,
                    messagingTheme.onBackgroundColor,
                    messagingTheme.onElevatedColor,
                    messagingTheme.elevatedColor,
                    c.composerText,
                )
                return messageLogStyle
            }
            12 -> {
                val name = (p1 as FieldRendering.State).text
                // A null field text becomes an empty string, so the copied form item never
                // receives a null text.
                val name2 = name ?: ""
                // copy of the item with the given default mask
                return FormItem.Text.copyDefault(
                    target as FormItem.Text,
                    null,
                    0,
                    0,
                    name2,
                    63,
                )
            }
            13 -> {
                // Kind 13 does nothing until the fragment has an adapter. Once an adapter exists,
                // a null p1 fails at the non-null assertion.
                val a = p1 as Boolean?
                val listAdapter = (target as SearchPlaceFragment).adapter
                if (listAdapter != null) {
                    val show = a!!
                    // Row 0 is refreshed only when the flag actually changes while the adapter is
                    // loading. A repeated value, or a change outside loading, triggers no notify.
                    if (listAdapter.showCurrentLocation != show) {
                        listAdapter.showCurrentLocation = show
                        if (listAdapter.isLoading) {
                            listAdapter.notifyItemChanged(0)
                        }
                    }
                }
                return Unit
            }
            14 -> {
                // Kind 14 casts the float argument and ignores it. The sheet's anchor for INITIAL
                // is returned every time.
                p1 as Float
                return (target as SheetController).state().anchorFor(
                    SheetTarget.INITIAL
                )
            }
            18 -> {
                val uiStateInternal = p1 as ConversationScreenState
                // Kind 18 takes its colours from the log view's current rendering theme. The same
                // onElevatedColor value fills two colour positions of the copied state.
                val theme = (target as MessageLogView).i.rendering.theme
                val j = theme.onElevatedColor
                // copy of the state with the given default mask
                return ConversationScreenState.copyDefault(
                    uiStateInternal,
                    ConversationBannerType.SEE_LATEST,
                    null,
                    false,
                    j,
                    j,
                    theme.elevatedColor,
                    null,
                    null,
                    false,
                    450,
                )
            }
            19 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = (target as Pair<*, *>).first as String
                return Unit
            }
            20 -> {
                (p1 as LayerScope).applyValue(
                    ((target as FrameCallbackListener.Listener).progress.value as Number).toFloat()
                )
                return Unit
            }
            21 -> {
                val eventBuilder = p1 as EventBuilder
                val result2 = (target as ActionResult.Completed).result
                // Kind 21 emits only for a successful result holding exactly one prompt response.
                // A failure, or zero or several items, emits nothing.
                if (result2 is Result.Success<*>) {
                    val promptResponses = result2.value as PromptResponses
                    if (promptResponses.items.size == 1) {
                        eventBuilder.emit(BookingFragmentAction(11, promptResponses))
                    }
                }
                return Unit
            }
            22 -> {
                val searchQuery = p1 as SearchQuery?
                val u = (target as SearchParkingViewModel).filtersLiveData
                // A null query is not passed on as null. Both a null query and null filters
                // publish an empty list, which clears the filters.
                val filters = searchQuery?.filters ?: emptyList()
                u.setValue(filters)
                return Unit
            }
            23 -> {
                val booking = (p1 as BookingCacheEntry).data
                // Kind 23 matches a cache entry to the target booking by id alone; other fields
                // are not compared.
                return if (booking.id == (target as Booking).id) true else false
            }
            24 -> {
                val throwable = p1 as Throwable
                (target as ErrorDialogController?)?.handleError(
                    null,
                    throwable
                )
                return Unit
            }
            25 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = "Vehicle result ${(target as BookingInfoData).vehicleNumberPlate}"
                return Unit
            }
            26 -> {
                // Kinds 26 to 28 only cast their two arguments and return what the library
                // function gives back.
                return CardDetailsUIKt.c(
                    target as EditCardDetailsInteractor,
                    (p1 as BillingDetailsFormState)
                )
            }
            27 -> {
                return PaymentSheetScreenKt.c(
                    target as State<*>,
                    p1 as SemanticsPropertyReceiver,
                )
            }
            28 -> {
                return PaymentMethodEmbeddedLayoutUIKt.r(
                    target as PaymentMethodVerticalLayoutInteractor,
                    p1 as DisplayableSavedPaymentMethod,
                )
            }
            else -> {
                return ChallengeFragment.H(
                    (target as ChallengeFragment),
                    p1 as ChallengeRequestResult,
                )
            }
            else -> {
                // This branch only creates a ContextMenuDispatchFunction of kind 2 holding the
                // possibly null uri and the coordinator. Nothing is invoked here.
                val uri = p1 as String?
                val coordinator = target as ConversationScreenCoordinator
                return ContextMenuDispatchFunction(2, uri, coordinator)
            }
import textinput.LocationEvent
            /**
             * Kind 0 passes the event's value to the holder's map controller and returns its
             * result unchanged.
             */
            0 -> return (target as ScreenStateHolder).mapController.perform((p1 as LocationEvent).value)

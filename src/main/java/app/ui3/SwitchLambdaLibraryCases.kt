// Cases of the R8-merged SwitchLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.action.ActionResult
import app.action.EventBuilder
import app.activityresult.ActionRouter
import app.camera3.DefaultChatSupport
import app.checkout3.RideViewModel
import app.compose.lambdas.ProgressHolder
import app.conversationscreen.ConversationScreenCoordinator
import app.conversationscreen.DispatchUploadFilesCoroutine
import app.dialog3.BaseDialogFragment
import app.listing.ListingViewModel
import app.messaging3.MessageLogState
import app.messaging5.UploadFile
import app.nav.args.NavArgsAction
import app.payment.selection.SelectVehicleDialog
import app.requests.Request
import app.sheet.SheetViewModel
import app.ui.binding.ResultsBinding
import articlescreen.ArticleScreen
import articleview.ArticleViewerState
import chat.setup.ChatClient
import checkout.state.DateFieldState
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.link.ui.signup.SignUpViewModel
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcCompletionState
import com.stripe.android.paymentsheet.paymentdatacollection.polling.e
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import com.stripe.android.uicore.elements.AddressController
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.b
import common.ApiRequestParams
import lanrenor.Result
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import layout.PopupContentSize
import listing.picker.ListingTimingViewModel
import navgraph.Destination
import androidx.compose.runtime.MutableState
import runtime.ValueSink
import textlayout.ParagraphMeasurements
import textlayout.StyledText
import textlayout.TextLayoutInfo
import textlayout.TextLayoutParams
import textlayout.TextLayoutResultHolder
import textlayout.TextStyleSpec
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2
import com.stripe.android.ui.core.elements.`CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1`
import com.stripe.android.ui.core.elements.CardBillingAddressElement
            0 -> {
                // Case 0 is a predicate: it is true only when the destination's id is not yet a
                // key of the entry's backStackMap. For example, an id that is already stacked
                // gives false.
                val destination = arg1 as Destination;

                !(target as AbstractEntry)
                    .backStackMap
                    .containsKey(destination.impl.id)
            }
            /**
             * Case 4 marks the listing's screen state as shown and active, then applies the styled
             * text with the view model's layout and measure configs. It answers true on every
             * path.
             */
            4 -> {
                arg1 as StyledText

                target as ListingViewModel

                val screenState = target.screenState

                screenState.isShown.value = true

                target.screenState.isActive.value = true

                ListingViewModel.applyText(target.screenState,
                    arg1.text, target.layoutConfig, target.measureConfig
                )

                true
            }
            /**
             * Case 6 starts the upload coroutine in the coordinator's scope and returns Unit at
             * once, without waiting for the upload to finish or fail.
             */
            6 -> {
                val arg1 = arg1 as UploadFile

                // listOf gives a read-only list of exactly one element, which is the form the
                // upload coroutine takes.
                val list = listOf(arg1)

                target as ConversationScreenCoordinator

                target.scope.launch(block = DispatchUploadFilesCoroutine(list
                        , target, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

                Unit
            }
            /**
             * Case 7 returns a fresh MessageLogState copied field by field from the view's current
             * screen state. The incoming state is only cast, and its values do not reach the
             * result.
             */
            7 -> {
                arg1 as MessageLogState

                (target as ConversationScreenView).a
                    .screenState
                    .run {
                        MessageLogState(messageLogEntryList,
                            scrollToBottom, mapOfDisplayedFields, announceMessage
                            , seeLatestVisible, postbackErrorVisible, postbackErrorText, messagingTheme
                            , errorText)
                    }
            }
            /**
             * Case 8 tries to rebuild a text layout result from the sheet's layout cache and
             * append it to the list. The case answers whether one was appended.
             */
            8 -> {
                val list = arg1 as MutableList<Any?>

                target as SheetViewModel

                val cache = target
                    .layoutCache()

                val colorSource = target.colorSource

                // Copies the style with only the color overridden. Color.UNSPECIFIED is used
                // when there is no color source.
                val style = TextStyleSpec.copyWith(
                    target.style,
                    colorSource?.color() ?: Color.UNSPECIFIED,
                    0L, null, null, null, 0L, null, 0, 0L,
                    16777214
                )

                val layoutDirection = cache.layoutDirection

                // Stays null unless layout direction, density, paragraph and paragraph intrinsics
                // are all present. For example, a cache with no density yet leaves the list
                // untouched, and the case returns false.
                var result: TextLayoutResultHolder? = null

                if (layoutDirection != null) {

                    val density = cache.density

                    if (density != null) {

                        val text = StyledText(cache.text)

                        if (cache.paragraph != null && cache.paragraphIntrinsics != null) {

                            // Drop the constraint bits the layout does not use.
                            val constraints = cache.constraints and 0x1fffffffcL.inv()

                            // The same empty placeholder list, style, text, density and font
                            // resolver feed both the layout info and the paragraph measurements,
                            // so the two describe one layout.
                            val placeholders = emptyList<Any?>()

                            val textLayoutInfo = TextLayoutInfo(text
                                , style
                                , placeholders
                                , cache.maxLines
                                , cache.softWrap
                                , cache.overflow
                                , density
                                , layoutDirection
                                , cache.fontFamilyResolver
                                , constraints
                            )

                            // Uses the same masked constraints, max lines and overflow as the
                            // layout info above.
                            val textLayoutParams = TextLayoutParams(
                                ParagraphMeasurements(text
                                    , style
                                    , placeholders
                                    , density
                                    , cache.fontFamilyResolver
                                ),
                                constraints,
                                cache.maxLines,
                                cache.overflow
                            )

                            // Pairs the info and params with the cache's current layout size.
                            result = TextLayoutResultHolder(textLayoutInfo,
                                textLayoutParams,
                                cache.layoutSize
                            )
                        }
                    }
                }

                if (result != null) {
                    list.add(result)
                }

                result != null
            }
            /**
             * Case 10 returns a copy of the article viewer state set to the FAILED status, with
             * its colors taken from the theme. hasItems is true only when the content holds at
             * least one item.
             */
            10 -> {
                val arg1 = arg1 as ArticleViewerState

                val status = b_2.b_3.FAILED

                target as ArticleScreen.Content

                val hasItems = !(target.items as Collection<*>)
                    .isEmpty()

                val theme = target.theme

                ArticleViewerState.copyWith(arg1,
                    null, status, theme.onBackgroundColor, theme.backgroundColor,
                    theme.primaryColor, theme.onBackgroundColor, theme.dangerColor,
                    theme.name, hasItems, null, theme.onPrimaryColor, theme.primaryColor
                    , 25601)

            }
            /**
             * Case 11 copies the picked date-time into the mediator's value only for a loaded
             * listing that accepts prebooking. Nothing changes when there is no listing, when the
             * listing does not accept prebooking, or when the mediator value is null; the safe
             * call keeps a null value null.
             */
            11 -> {
                arg1 as DateFieldState

                target as ListingTimingViewModel

                val listing = target.listingField
                    .listingRepository
                    .value

                if (listing != null && listing.acceptsPrebook) {

                    val mediator = target.mediator

                    mediator
                        .value = mediator
                        .value
                        ?.copy(selectedDateTime = arg1.selectedDateTime)
                }

                Unit
            }
            /**
             * Case 12 opens the chat client's messaging on the support's host.
             */
            12 -> {
                val arg1 = arg1 as ChatClient

                target as DefaultChatSupport

                arg1.messaging
                    .open(target.host)

                Unit
            }
            /**
             * Case 13 unchecks the chip selected so far, if any, and drops the reference, so no
             * chip stays checked after the reset.
             */
            13 -> {
                target as DailyDateTimePickerFragment

                target.selectedChip?.isChecked =
                    false

                target.selectedChip = null

                Unit
            }
            /**
             * Case 14 adds the delta to the current progress and stores the sum as is, with no
             * clamp in this case. For example, 0.25 plus 0.5 is stored as 0.75.
             */
            14 -> {
                val arg1 = arg1 as Float

                target as ProgressHolder

                target.progress
                    .state.run {
                        update(current.floatValue() + arg1)

                    }

                Unit
            }
            /**
             * Case 15 emits a navigation action when the result succeeded and a router action when
             * it failed; each action carries the finished target itself, not just its result. Any
             * other result type throws NoWhenBranchMatchedException.
             */
            15 -> {
                val arg1 = arg1 as EventBuilder

                target as
                        ActionResult
                        .Finished

                when (target.result) {
                    is Result.Success -> {
                        arg1.emit(NavArgsAction(7,
                            target))
                    }
                    is Result.Failure -> {
                        arg1.emit(ActionRouter(12
                            , target))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                Unit
            }
            /**
             * Case 16 hands the argument to the sink unchanged and without a cast.
             */
            16 -> {
                target as ValueSink

                target.accept(arg1)

                Unit
            }
            /**
             * Cases 18 to 28 and the final else only cast the captured target and the argument to
             * the types the static function expects, then return its result. A value of the wrong
             * type fails with ClassCastException before the call.
             */
            18 -> {
                arg1 as LinkControllerInteractor.State

                // The target is passed without a cast here, so whatever was captured reaches the
                // function.
                LinkControllerInteractor.k(target
                    , arg1)
            }
            /**
             * The captured value in this case is a ResolvableString, not a view model. It is
             * passed first, with the screen state second.
             */
            19 -> {
                target as ResolvableString

                arg1 as SignUpScreenState

                SignUpViewModel.j0(target
                    , arg1)
            }
            20 -> {
                target as StripeApiRepository

                arg1 as ApiRequestParams

                StripeApiRepository.H(target
                    , arg1)
            }
            21 -> {
                target as ManageActivity

                arg1 as OnBackPressedCallback

                ManageActivity.R(target
                    , arg1)
            }
            22 -> {
                target as DefaultFlowController

                arg1 as DefaultFlowController
                    .State

                DefaultFlowController.a(target
                    , arg1)
            }
            23 -> {
                target as PaymentSheetScreen.CvcRecollection

                arg1 as CvcCompletionState

                PaymentSheetScreen.CvcRecollection.a(target
                    , arg1)
            }
            24 -> {
                target as USBankAccountFormViewModel

                // The element type is erased at run time, so this cast checks only that the value
                // is a List.
                arg1 as List<Nothing>

                USBankAccountFormViewModel.h0(target
                    , arg1)
            }
            25 -> {
                // The captured target is itself a function with no arguments. At run time the cast
                // checks only that it is a zero-argument function, not its return type.
                target as () -> Unit

                arg1 as Throwable

                e(target
                    , arg1)
            }
            26 -> {
                target as CardScanGoogleLauncher

                arg1 as Throwable

                CardScanGoogleLauncher.a(target
                    , arg1)
            }
            27 -> {
                target as CardBillingAddressElement

                arg1 as AddressController

                `CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1`.c(target
                    , arg1)
            }
            28 -> {
                target as PhoneNumberController

                // The nullable cast lets a null argument through instead of failing.
                arg1 as Int?

                PhoneNumberController.k(target
                    , arg1)
            }
            else -> {
                // The else branch takes every case number not listed. Any case whose target is not
                // a MutableState of popup size fails at this cast.
                target as MutableState<PopupContentSize>

                arg1 as PopupContentSize

                b(target
                    , arg1)
            }
import app.messaging5.MessagingTheme
import theming.ThemeColorsState
            /**
             * Case 9 builds a new ThemeColorsState from the messaging theme's action color and the
             * color shown on it. The incoming state is only cast.
             */
            9 -> {
                arg1 as ThemeColorsState

                target as MessagingTheme

                ThemeColorsState(target
                    .actionColor,
                    target.onActionColor
                )

            }

// Cases of the R8-merged ActionHandler2 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.view.View
import androidx.compose.ui.layout.Placeable
import app.action.ActionEvent
import app.action.EventBuilder
import app.actionstatus.ActionStatus
import app.activityresult.ActionRouter
import app.booking2.BookingInfoData
import app.checkout3.CheckoutDetailsViewModel
import app.checkout3.CheckoutViewModelVariantA
import app.checkout4.PostCheckoutActionsController
import checkout.state.DurationFieldState
import duration.viewmodel.DurationSelectViewModel
import home.viewmodel.HighlightType
import listing.picker.ListingTimingViewModel
import app.liststate.ListState
import app.picker.model.MoreThanMaxItem
import app.picker.model.TariffItem
import app.picker.model.TimePeriodItem
import networkutil.callbacks.PreferenceStore
import app.requests.Request
import app.ui.binding.SessionActionBaseBinding
import com.soldevex.data.manager.payment.GooglePayManager
import com.soldevex.data.manager.payment.GooglePayManagerImpl
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.ui.form.PoaCheckoutFormModel
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.SmsPreferencesActivity
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.link.ui.LinkAppBarKt
import com.stripe.android.model.CardBrand
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.FormHelper
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import com.stripe.android.ui.core.elements.CardBillingAddressElement
import com.stripe.android.ui.core.elements.SaveForFutureUseElement
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.forms.FormFieldEntry
import kotlin.NoWhenBranchMatchedException
import org.joda.time.DateTime
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import androidx.compose.ui.semantics.contentDescription
            /**
             * Tag 0 passes each placeable of the list, in list order, to PlacementScope.x with
             * offsets 0 and 0. The list size is read once before the indexed loop.
             */
            0 -> {
                val invoke = input as Placeable.PlacementScope
                val placeables = target as ArrayList<Placeable>;
                var index = 0
                val size = placeables.size
                while (index < size) {
                    val placeable: Placeable = placeables[index]
                    Placeable.PlacementScope.x(invoke, placeable, 0, 0)
                    ++index
                }
            }
            3 -> {
                val result = input as Boolean?
                val preCheckoutActivity = target as SmsPreferencesActivity

                // A null result leaves the screen open. True sets result code 13377331 and then
                // finishes; false finishes with the default result.
                if (result != null) {
                    if (result) {
                        preCheckoutActivity.setResult(13377331)
                    }

                    preCheckoutActivity.finish()
                }
            }
            5 -> {
                val action = input as zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2.a_2
                val view = target as ConversationExtensionView
                // Ordinal 1 invokes view.a.b and ordinal 0 invokes view.a.h; any other ordinal
                // throws NoWhenBranchMatchedException.
                when (action.ordinal) {
                    1 -> view.a.b.invoke()
                    0 -> view.a.h.invoke()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val visible = input as Boolean
                val binding = target as SessionActionBaseBinding
                // One flag drives all three sections together: VISIBLE when true, and GONE when
                // false, so the hidden sections take no layout space.
                binding.statusLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
                binding.actionsLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
                binding.detailsLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
            }
            7 -> {
                val rendering = (target as ConversationScreenView).a.y
                val type = rendering.y
                val theme = rendering.a
                // This case returns the value it builds straight away instead of going on to the
                // shared end of the when.
                return zendesk.ui.android.conversation.waittimebanner.c_2(type, theme.i, theme.j, theme.x)
            }
            8 -> {
                val position = input as Int
                val viewModel = target as DurationSelectViewModel
                // options[position] throws when position is out of range. An option whose minutes
                // are null is tracked as -1.
                val option = viewModel.uiState.value.options[position]
                val minutes = option.minutes?.toInt() ?: -1
                viewModel.durationTracker.trackDuration(minutes)
                // options and pickerOptions are separate lists, so the picker index is found by
                // matching minutes rather than reused from position. With no match the selected
                // index becomes -1.
                val index = viewModel.uiState.value.pickerOptions.indexOfFirst { it.minutes == option.minutes }
                viewModel.selectedIndex.value = index
            }
            /**
             * The input string goes to the callback with ITERABLE_DIVE_DEEPER as its highlight
             * type.
             */
            9 -> (target as Function2<String, HighlightType, Unit>).invoke(input as String, HighlightType.ITERABLE_DIVE_DEEPER)
            10 -> {
                val viewModel = target as CheckoutDetailsViewModel
                // The current session's user is applied again; it is null when there is no session
                // or no user.
                viewModel.onUserUpdated(viewModel.sessionState.value?.user)
            }
            11 -> {
                val fieldState = input as DurationFieldState
                val viewModel = target as ListingTimingViewModel
                val listing = viewModel.listingSource.listing.value
                // Only a loaded listing that does not accept prebooking is updated; in every other
                // case the event is ignored.
                if (listing != null && !listing.acceptsPrebook) {
                    val moreThanMaxSelected = fieldState.selectedPickerItem is MoreThanMaxItem
                    val formModel = viewModel.formModel
                    val current = formModel.value
                    var updated: PoaCheckoutFormModel? = null
                    if (current != null) {
                        val startDateTime = formModel.value?.startDateTime
                        val selectedPickerItem = fieldState.selectedPickerItem
                        var endDateTime: DateTime? = null
                        // Without a start time the end time stays null, whatever item was picked.
                        if (startDateTime != null) {
                            if (selectedPickerItem is TimePeriodItem) {
                                val period = selectedPickerItem.period
                                // A time period ends at start plus the period: a 2-hour period
                                // from 10:00 gives 12:00. A null period ends at the start itself.
                                endDateTime = if (period != null) startDateTime.plus(period) else startDateTime
                            } else if (selectedPickerItem is TariffItem) {
                                val tariff = selectedPickerItem.tariff
                                // A tariff's session end wins. Failing that, the end is start plus
                                // the tariff minutes, so 90 from 10:00 gives 11:30. With neither,
                                // the end stays null.
                                if (tariff.sessionEnd != null) {
                                    endDateTime = tariff.sessionEnd
                                } else if (tariff.minutes != null) {
                                    endDateTime = startDateTime.plusMinutes(tariff.minutes!!.toInt())
                                }
                            }
                        }
                        // moreThanMaxSelected is stored whether or not an end time could be worked
                        // out.
                        updated = current.copy(endDateTime = endDateTime, moreThanMaxSelected = moreThanMaxSelected)
                    }
                    // When the form model was null, updated is still null and null is written
                    // back.
                    formModel.value = updated
                    // ShowMoreThanMax is sent after the form update, and it is sent even when the
                    // form model was null.
                    if (moreThanMaxSelected) {
                        viewModel.send(ListingTimingViewModel.NavCommand.ShowMoreThanMax)
                    }
                }
            }
            /**
             * The callback receives true when the list state has at least one entry, and false
             * when it has none.
             */
            12 -> (target as BooleanCallback).invoke((input as ListState).entries.count() > 0)
            13 -> (target as PreferenceStore).onLoggedIn(input as String)
            14 -> (target as Function0<Unit>).invoke()
            15 -> {
                val result = input as GooglePayPaymentMethodLauncher.Result
                val manager = target as GooglePayManagerImpl
                when {
                    // A completed result becomes payment method data. A signed-in user has it
                    // registered. For a guest it goes to the guest listener, and it is dropped
                    // when no guest listener is set.
                    result is GooglePayPaymentMethodLauncher.Result.Completed -> {
                        val data = GooglePayPaymentMethodData.fromStripeResponse(result.paymentMethod)
                        if (manager.userManager.authState.isAuthenticated()) {
                            manager.registerPaymentMethod(data)
                        } else {
                            val listener = manager.guestPaymentListener
                            if (listener != null) {
                                (listener as GooglePayManager.GuestPaymentCallback).onPaymentMethodReceived(data)
                            }
                        }
                    }

                    // A cancel dismisses the loading dialog and reports null, null to the result
                    // listener if one is set.
                    result == GooglePayPaymentMethodLauncher.Result.Canceled -> {
                        manager.loadingDialog.dismiss()
                        manager.resultListener?.onResult(null, null)
                    }

                    else -> {
                        // Failed is the only other subtype this handles; any other result throws
                        // NoWhenBranchMatchedException.
                        if (result !is GooglePayPaymentMethodLauncher.Result.Failed) {
                            throw NoWhenBranchMatchedException()
                        }
                        manager.loadingDialog.dismiss()
                        // The error code is appended to the message handed to handleError,
                        // together with a null second argument.
                        manager.handleError("Stripe google pay result error. status code: " + result.errorCode, null)
                    }
                }
            }
            16 -> {
                val builder = input as EventBuilder
                val event = target as ActionEvent.Received
                // Only an event whose status is Active adds an ActionRouter with tag 13 wrapping
                // the event; other statuses add nothing.
                if (event.status is ActionStatus.Active) {
                    builder.add(ActionRouter(13, event))
                }
            }

            /**
             * Tags 18 and 20 to 28 return the results of library functions. Any tag without a
             * case, such as 1, 2 or 4, reaches the else branch and needs a PhoneNumberController
             * target.
             */
            18 -> return androidx.room.v_2.c(target as androidx.room.v_2, input as androidx.room.c_2)
            /**
             * Accessibility services read the fixed prefix followed by the booking's address as
             * the node's content description.
             */
            19 -> run { (input as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = "Listing address " + (target as BookingInfoData).address }
            20 -> return CustomerSheetViewModel.g0(target as CustomerSheetViewModel, input as CardBrand)
            21 -> return LinkAppBarKt.b(target as androidx.compose.runtime.State, input as androidx.compose.ui.graphics.GraphicsLayerScope)
            22 -> return StripeApiRepository.r(target as StripeApiRepository, input as com.stripe.android.core.networking.ApiRequest.Options)
            23 -> return DefaultEmbeddedContentHelper.e(target as FormHelper, input as String)
            24 -> return DefaultFlowController.d(target as DefaultFlowController, input as DefaultFlowController.State)
            25 -> return BaseSheetViewModel.h0(target as BaseSheetViewModel, input as PaymentSheetScreen)
            26 -> return CardScanGoogleLauncher.b(target as CardScanGoogleLauncher, input as androidx.activity.result.IntentSenderRequest)
            27 -> return CardBillingAddressElement.a(target as CardBillingAddressElement, input as String)
            28 -> return SaveForFutureUseElement.a(target as SaveForFutureUseElement, input as FormFieldEntry)
            else -> return PhoneNumberController.j(target as PhoneNumberController, input as Int?)
import android.content.Intent
import com.soldevex.checkout.ui.view.CheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import app.checkout5.PoaCheckoutFormModel
            17 -> {
                val formModel = input as PoaCheckoutFormModel
                // The intent is built and started from the navigation's context rather than from
                // the checkout activity itself.
                val context = (target as CheckoutActivity).coreNavigation.context
                val intent = Intent(context, PoaCheckoutActivity::class.java)
                // The form model goes into the intent as an extra under EXTRA_FORM_MODEL. It must
                // therefore be a type an Intent can carry, and the started screen has to read it
                // under the same key.
                intent.putExtra("EXTRA_FORM_MODEL", formModel)
                context.startActivity(intent)
            }

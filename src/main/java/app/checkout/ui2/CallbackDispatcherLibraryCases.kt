// Cases of the R8-merged CallbackDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.view.View
import androidx.car.app.ScreenManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.activityresult.ActionRouter
import app.activityresult.SwitchedCallback
import app.analytics.ApiEventLogger
import app.articles.ArticleViewer
import app.articleviewer.ArticleViewerRendering
import app.dialog2.BaseActivity
import app.requests.Request
import app.requests.Request.EmptyRequest
import app.car.ConversationsListScreenViewModel
import app.car.templates.LongMessageScreen
import app.checkout3.PaymentDialogCallback
import app.checkout3.PaymentSelectionViewModel.Command.Add
import app.checkout3.PaymentSelectionViewModel.Command.Dismiss
import app.checkout3.PersonalDetailsCallback
import app.checkout3.PersonalDetailsFieldViewModel
import app.checkout3.PreBookCheckoutViewModel.SelectPaymentMethodState
import conversationheader.ConversationHeaderRendering
import conversationheader.ConversationHeaderState
import app.datetime.setupDateValues
import app.dialog.AlertDialog2
import app.dialog6.ExistingAccountPhoneVerificationAction
import featureflags.ApiErrorMessages
import app.action.ActionResult
import app.action.EventBuilder
import app.handlers.BackClickHandler
import app.handlers.EventMapper
import app.imageviewer.ImageViewerView
import app.clustering.ParkingMarkerItem
import app.payment.selection.PaymentSelectionDialog
import app.qrcode.QrCodeFragment
import app.results.Result
import app.results.ResultKey
import app.retryerror.ErrorRenderer
import app.searchparking.ui3.SearchParkingFragment
import app.providers2.SearchResultItem
import app.statemachine.SkipAction
import app.tasks2.ConnectionTask
import app.ui.binding.ActionsBinding
import app.ui.binding.ScreenBinding
import app.unreadmessages.ConversationScreenState
import app.unreadmessages.UnreadMessagesType
import app.ui7.WebViewState
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.data.manager.payment.PaymentManagerImpl
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.networkutil.exceptions.ApiException
import com.stripe.android.link.LinkActivityViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.model.PaymentSheetViewState
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.VerticalModeFormUIKt
import com.stripe.hcaptcha.HCaptcha
import com.stripe.hcaptcha.HCaptchaException
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
        /**
         * Case 0 selects the given index on the spinner inside the actions binding and returns
         * Unit.
         */
        0 -> {
            val selectionIndex = value as Int
            val currencySpinnerArray = target as ActionsBinding
            val mCurrencySpinner = currencySpinnerArray.spinnerLayout.spinner
            mCurrencySpinner.setSelection(selectionIndex)
            Unit
        }


        2 -> {
            val isVisible = value as Boolean?
            val dialogTouchInterceptor = target as StartStopCheckoutActivity
            val binding = dialogTouchInterceptor.binding
            val overlay = binding.overlay
            // Case 2 shows the overlay only for true. Both false and null set it to GONE, which
            // also takes it out of layout.
            overlay.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            Unit
        }

        3 -> {
            val update = value as ErrorRenderer
            val dialogTouchInterceptor = target as ConversationExtensionView
            // Case 3 reads the message from the extension view's context. It builds the dialog
            // content with SwitchedCallback keyed 2 and routes the button through ActionRouter
            // keyed 3, both bound to that same view.
            val message = dialogTouchInterceptor.getContext().getString(2132085728)
            val builder = update.toBuilder()
            builder.withDialogContent(SwitchedCallback(2, dialogTouchInterceptor, message))
            builder.onButtonClicked = ActionRouter(3, dialogTouchInterceptor)
            ErrorRenderer(builder)
        }

        4 -> {
            val action = value as Request
            // Cases 4 and 5 return true only when they act on the request. Here, only an
            // EmptyRequest finishes the activity; every other request returns false without side
            // effects.
            if (action is EmptyRequest) {
                val preBookCheckoutActivity = target as BaseActivity
                preBookCheckoutActivity.finish()
                true
            } else {
                false
            }
        }


        5 -> {
            val action = value as Request
            val paymentProviderSelectionDialogFragment = target as PaymentSelectionDialog
            if (action is Dismiss) {
                val listener = paymentProviderSelectionDialogFragment.listener
                if (listener != null) {
                    // The listener is optional. When it is present, it receives the selected
                    // index, or -1 when no index is selected. The dialog is dismissed for every
                    // Dismiss either way.
                    listener.onPaymentMethodDeleted(paymentProviderSelectionDialogFragment.viewModel().selectedIndex.value ?: -1)
                }
                paymentProviderSelectionDialogFragment.dismiss()
                true
            } else {
                false
            }
        }
        6 -> {
            val string = value as androidx.compose.ui.text.AnnotatedString
            val dialogTouchInterceptor = target as androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
            val textModifierState = dialogTouchInterceptor.b0
            // There are two paths. If a substitution state already exists, work happens only when
            // the new string differs from the stored one. If none exists, a new state is built
            // around the node's original text and a freshly created layout.
            if (textModifierState != null) {
                if (string != textModifierState.b) {
                    textModifierState.b = string
                    val layout = textModifierState.d
                    if (layout != null) {
                        val style = dialogTouchInterceptor.M
                        val fontFamily = dialogTouchInterceptor.N
                        val overflow = dialogTouchInterceptor.P
                        val softWrap = dialogTouchInterceptor.Q
                        val maxLines = dialogTouchInterceptor.R
                        val minLines = dialogTouchInterceptor.S
                        layout.a = string
                        // The style comparison runs before the new style is stored. A differing
                        // style causes one extra reset of the cached fields ahead of the reset
                        // that always follows.
                        val sameStyle = style.c(layout.k)
                        layout.k = style
                        if (!sameStyle) {
                            // Style changed: drop the cached layout results
                            layout.q = layout.q shl 2
                            layout.l = null
                            layout.n = null
                            layout.p = -1
                            layout.o = -1
                        }
                        layout.b = fontFamily
                        layout.c = overflow
                        layout.d = softWrap
                        layout.e = maxLines
                        layout.f = minLines
                        layout.g = emptyList()
                        // The flag word is shifted left by two and its value-2 bit is set. After a
                        // style change it was already shifted once above. Example: starting at 1
                        // it becomes 1→4→18 after a style change, and 1→6 without one.
                        layout.q = layout.q shl 2 or 2L
                        layout.l = null
                        layout.n = null
                        layout.p = -1
                        layout.o = -1
                    }
                }
            } else {
                val original = dialogTouchInterceptor.L
                val newState = androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue(original, string)
                val newLayout = L0.e_2(
                    string,
                    dialogTouchInterceptor.M,
                    dialogTouchInterceptor.N,
                    dialogTouchInterceptor.P,
                    dialogTouchInterceptor.Q,
                    dialogTouchInterceptor.R,
                    dialogTouchInterceptor.S,
                    emptyList()
                )
                // The new layout receives a value read from the node before it is stored as the
                // state's layout.
                newLayout.d(dialogTouchInterceptor.a2().j)
                newState.d = newLayout
                dialogTouchInterceptor.b0 = newState
            }
            // These three calls run on every call of case 6, even when the string was unchanged,
            // and the case then returns true.
            I1.i_2.f(dialogTouchInterceptor).S()
            I1.i_2.f(dialogTouchInterceptor).Q()
            I1.q_2.a(dialogTouchInterceptor)
            true
        }

        7 -> {
            val state = value as ConversationHeaderRendering
            val builder = state.toBuilder()
            val imageViewerActivity = target as ImageViewerView
            // Case 7 runs the header state through ConversationHeaderUpdate keyed 8, bound to the
            // image viewer view. The back click is wired to a BackClickHandler keyed 6 on that
            // same view.
            val update = ConversationHeaderUpdate(8, imageViewerActivity)
            builder.state = update.invoke(builder.state) as ConversationHeaderState
            builder.onBackClick = BackClickHandler(6, imageViewerActivity)
            ConversationHeaderRendering(builder)
        }

        8 -> {
            // The value is only cast, so a non-Float throws, and it is not used afterwards. The
            // result is the density's s1 applied to the constant held in a_2.a.
            value as Float
            val dp = androidx.compose.material.a_2.a
            (target as androidx.compose.ui.unit.Density).s1(dp)
        }

        /**
         * Case 9 is true only when the result's key equals the target key by equals.
         */
        9 -> (value as Result).key == target as ResultKey
        10 -> {
            val error = value as Throwable?
            val personalDetailsFieldViewModel = target as PersonalDetailsFieldViewModel
            // Case 10 treats a null error as success and updates the user manager with true and a
            // PersonalDetailsCallback keyed 0.
            if (error == null) {
                personalDetailsFieldViewModel.userManager.update(true, PersonalDetailsCallback(0, personalDetailsFieldViewModel))
            } else {
                // Old errors are cleared before any new error or dialog is shown.
                personalDetailsFieldViewModel.clearErrors()
                if (error is ApiException) {
                    ApiEventLogger.log(personalDetailsFieldViewModel.analytics, error)
                    // Only API error code 10008 opens this dialog, whose positive button runs a
                    // ConnectionTask keyed 11. Every other API error and every non-API throwable
                    // go to showError instead.
                    if (error.apiError.code == 10008) {
                        val connectionTask = ConnectionTask(11, personalDetailsFieldViewModel)
                        val application = personalDetailsFieldViewModel.application
                        val builder = AlertDialog2.Builder()
                        builder.icon()
                        builder.iconRes = 2132082785
                        builder.message = ApiErrorMessages.getErrorMessage(error, application, 2132082783)
                        builder.positiveButtonRes = 2132082784
                        builder.positiveButtonListener = PaymentDialogCallback(4, connectionTask)
                        // Cancelling the dialog runs an ExistingAccountPhoneVerificationAction
                        // built with two null arguments.
                        builder.onCancel = ExistingAccountPhoneVerificationAction(null, null)
                        personalDetailsFieldViewModel.showDialog(builder)
                    } else {
                        personalDetailsFieldViewModel.showError(null, error)
                    }
                } else {
                    personalDetailsFieldViewModel.showError(null, error)
                }
            }
            Unit
        }

        11 -> {
            val state = value as ArticleViewerRendering
            val builder = state.toBuilder()
            // Case 11 sets a SkipAction keyed 7 as the state machine. It then copies the menu and
            // URL-override callbacks from the article viewer onto the rendering.
            builder.withStateMachine(SkipAction(7))
            val articleViewer = target as ArticleViewer
            builder.onMenuItemClicked = articleViewer.onMenuItemClicked
            builder.shouldOverrideUrl = articleViewer.shouldOverrideUrl
            ArticleViewerRendering(builder)
        }

        13 -> {
            val state = value as ConversationScreenState
            val h = (target as MessageLogView).i.o.h
            // The item count and the loading flag are read through the message log view's nested
            // fields.
            val numberOfItems = h.numberOfItems
            // Both item counts are set to the same current count, so the new state records no
            // difference. Example: 42 items give a total of 42 and a previous count of 42, and the
            // state is hidden with the type NEW_MESSAGES.
            state.copy(
                type = UnreadMessagesType.NEW_MESSAGES,
                isVisible = false,
                totalNumberOfItems = numberOfItems,
                previousNumberOfItems = numberOfItems,
                isLoading = h.isLoading
            )
        }

        14 -> {
            val description = value as String
            (target as PaymentManagerImpl).reportError(description, null)
            Unit
        }

        15 -> {
            val builder = value as EventBuilder
            val something = target as ActionResult.Something
            // Case 15 adds an EventMapper keyed 13, bound to the Something result, to the builder.
            builder.withMaybe(EventMapper(13, something))
            Unit
        }

        16 -> {
            value as EventBuilder
            target as ActionResult.Other
            // Case 16 checks both casts and then throws NoWhenBranchMatchedException on every
            // call.
            throw NoWhenBranchMatchedException()
        }

        17 -> {
            val shouldShow = value as Boolean
            val appHelpFragment = target as AppHelpFragment
            // Case 17 shows a progress dialog for true and dismisses the fragment's dialogs for
            // false.
            if (shouldShow) {
                appHelpFragment.dialogHandler().showProgressDialog()
            } else {
                appHelpFragment.dialogHandler().dismissDialogs()
            }
            Unit
        }

        18 -> {
            val owner = target as androidx.lifecycle.SavedStateHandle
            val extras = value as CreationExtras
            // Case 18 passes the saved-state handle and the creation extras to the companion's b
            // and returns its result.
            LinkActivityViewModel.Companion.b(owner, extras)
        }

        /**
         * Cases 19 to 23 each pass the target and the value to one static helper of the payment or
         * captcha library and return that helper's result unchanged.
         */
        19 -> PaymentSheetViewModel.r0(target as PaymentSheetViewModel, value as PaymentSheetViewState)

        20 -> DefaultFlowController.f(target as DefaultFlowController, value as DefaultFlowController.State)

        21 -> PaymentMethodVerticalLayoutUIKt.b(target as Function2<*, *, *>, value as androidx.compose.ui.layout.LayoutCoordinates)

        22 -> VerticalModeFormUIKt.c(target as VerticalModeFormInteractor, value as FormFieldValues)

        23 -> HCaptcha.c(target as HCaptcha, value as HCaptchaException)

        25 -> {
            val input = value as CharSequence
            (target as InsuranceFormFragment).viewModel().parsedValue.setValue(input.toString())
            Unit
        }

        26 -> {
            val url = value as String
            val fragment = target as QrCodeFragment
            val context = fragment.requireContext()
            val state = WebViewState()
            // Case 26 opens the URL in the web view activity with a title of a single space.
            state.title = " "
            state.url = url
            fragment.startActivity(WebViewActivity.WebViewIntents.getUrlIntent(context, state))
            Unit
        }

        27 -> {
            val t = value as Throwable?
            val viewModel = target as ConversationsListScreenViewModel
            val screenManager = viewModel.carContext.getCarService(ScreenManager::class.java)
            val carContext = viewModel.carContext
            // Case 27 requires a throwable: a null value makes !! throw NullPointerException
            // before any screen is pushed. Otherwise a long message screen with the error text and
            // the titled resource is pushed onto the car screen stack.
            val errorMessage = ApiErrorMessages.getErrorMessage(t!!, viewModel.carContext)
            val screenTitle = viewModel.getString(2132083211)
            screenManager.push(
                LongMessageScreen(carContext, errorMessage, title = screenTitle)
            )
            Unit
        }

        28 -> {
            val it = value as SearchResultItem?
            (target as SearchParkingFragment).mapManager().run {
                // Case 28 does nothing for a null item, or when the found item is not a
                // ParkingMarkerItem.
                if (it != null) {
                    val item = findItemById(it.parkingSearchResult.id)
                    val marker = item as? ParkingMarkerItem
                    if (marker != null) {
                        clusterManager?.removeItem(marker)
                        // The replacement marker keeps the old ranking, highest ranking and
                        // selection. It takes the fresh search result and the loading flag from
                        // the item.
                        val newItem = ParkingMarkerItem(
                            it.parkingSearchResult,
                            marker.ranking,
                            marker.highestRanking,
                            marker.isSelected,
                            it.isLoading
                        )
                        // The new marker takes the old one's place in the same list position. The
                        // manager calls are skipped when clusterManager is null, but the list is
                        // still updated. The order is: remove the old marker, replace it in the
                        // list, add the new one, then recluster.
                        clusterItems[clusterItems.indexOf(marker)] = newItem
                        clusterManager?.addItem(newItem)
                        clusterManager?.cluster()
                    }
                }
            }
            Unit
        }


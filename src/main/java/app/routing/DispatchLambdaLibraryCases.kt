// Cases of the R8-merged DispatchLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.fragment.app.Fragment
import app.analytics4.Ampli
import app.analytics4.FilterOptions
import app.navigation.handlers.BookingDetailsFragment
import app.usermanagement.viewmodel.RegisterUserViewModel
import actionbutton.ActionButtonView
import callbacks.PendingAction
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.fragment.AddVehicleFragment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule
import com.stripe.android.paymentelement.embedded.form.FormActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherFactory
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerFactory
import com.stripe.android.paymentsheet.verticalmode.e
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.hcaptcha.config.HCaptchaConfig
import com.stripe.hcaptcha.webview.HCaptchaJSInterface
import confirmation.ConfirmationSource
import lanrenor.ConversationKitEvent
import lanrenor.Result
import conversationmodel.Conversation
import driveup.search.viewmodel.SearchDriveUpViewModel
import booking.SearchFilter
import java.security.cert.X509Certificate
import app.callbacks.ResultMapper
import network.Handshake
import options.QuickReplyOptionView
import personaldetails.PersonalDetailsEvents
import app.checkout3.PersonalDetailsFieldViewModel
import ranges.TextRanges
import app.requests.RequestStateHolder
import app.searchparking.ui3.SearchParkingFragment
import sheet.SheetViewModel
import sheetnodes.SheetProvider
import sheetnodes.SheetRefresher
import textfield.PositionProvider
import textfield.SelectionManager
import units.Density
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView

            /**
             * Returns the handshake's peer certificates as X509Certificate; any certificate of
             * another type makes the cast throw ClassCastException.
             */
            0 -> {
                val list = (d as Handshake).peerCertificates()
                return list.map { it as X509Certificate }
            }

            /**
             * Runs the pending action and answers Unit.
             */
            1 -> {
                val function = d as PendingAction

                function.invoke()

                return Unit
            }

            /**
             * Cancels any running load first, so it cannot run alongside the cached state or a new
             * nearby load. With a cached initial state, that state is shown again; otherwise a
             * nearby load starts.
             */
            3 -> {
                val capturedProps = d as SearchDriveUpViewModel
                val loadJob = capturedProps.loadJob
                loadJob?.cancel(null)

                val initialState = capturedProps.cachedInitialState
                if (initialState != null) {
                    capturedProps.setUiState(initialState)
                } else {
                    capturedProps.launchNearbyLoad()
                }
                return Unit
            }

            /**
             * Forwards the click to the button rendering's onClick.
             */
            4 -> {
                val capturedProps = d as ActionButtonView
                capturedProps.rendering.onClick.invoke()
                return Unit
            }

            /**
             * Only when the loaded conversation holds at least 100 messages is the first message's
             * timestamp passed to a.r of the view. With 99 messages, or no conversation, nothing
             * is called.
             */
            5 -> {
                val view = d as ConversationScreenView
                val conversation = view.a.y.f
                if (conversation != null) {
                    val messages = conversation.messages
                    if (messages.size >= 100) {
                        val timestamp = messages.first().timestamp
                        view.a.r.invoke(timestamp)
                    }
                }
                return Unit
            }

            /**
             * Clears the pending value, then marks the sheet's node dirty and schedules its update
             * before refreshing; answers true.
             */
            6 -> {
                val sheetState = d as SheetViewModel
                sheetState.pendingValue = null

                SheetProvider.nodeOf(sheetState).markDirty()

                SheetProvider.nodeOf(sheetState).scheduleUpdate()

                SheetRefresher.refresh(sheetState)

                return true
            }

            /**
             * Masking with 0x7fffffff7fffffff clears bit 63 and bit 31, the top bit of each 32-bit
             * half. A position that differs from the constant only in those bits still compares
             * equal and yields false.
             */
            7 -> {
                val selected = d as PositionProvider
                return (selected.position() and 0x7fffffff7fffffffL) != 9205357640488583168L
            }

            /**
             * Selects all text, with a range from 0 to the text length, e.g. 0 to 5 for "hello".
             * The new value goes to onValueChange first. Its selection is then stored as
             * lastSelection and copied into previousValue, and the handles are shown.
             */
            8 -> {
                val manager = d as SelectionManager
                val newValue = SelectionManager.createValue(
                    manager.currentValue().annotatedText,
                    TextRanges.rangeOf(0, manager.currentValue().annotatedText.text.length)
                )
                manager.onValueChange.invoke(newValue)
                val selection = newValue.selection
                manager.lastSelection = selection
                manager.previousValue = manager.previousValue.copy(selection = selection)
                manager.showHandles(true)
                return Unit
            }

            /**
             * Sends a LoginWithEmail request carrying the registration form's current state.
             */
            9 -> {
                val callback = d as PersonalDetailsFieldViewModel
                val currentState = callback.registrationFormViewModel.state.value

                RequestStateHolder.RequestSender.send(callback, PersonalDetailsEvents.LoginEvent.LoginWithEmail(currentState))
                return Unit
            }

            /**
             * Does nothing when no selection callback is set. Otherwise it reports the option's id
             * and text, marks the view selected and renders it again.
             */
            10 -> {
                val owner = d as QuickReplyOptionView
                val rendering = owner.rendering
                val onOptionSelected = rendering.a
                if (onOptionSelected != null) {
                    val option = rendering.b
                    onOptionSelected.invoke(option.id, option.text)
                    owner.setSelected(true)
                    owner.render(ResultMapper(6))
                }
                return Unit
            }

            /**
             * Runs the function at a.b of the list view.
             */
            11 -> {
                val toIntArray = d as ConversationsListScreenView

                toIntArray.a.b.invoke()

                return Unit
            }

            /**
             * The cast throws when the success value is not a Conversation.
             */
            13 -> {
                val message = d as Result.Success<*>

                val e = message.value as Conversation

                val conversationRouteEvent = ConversationKitEvent.ConversationRouteEvent(e)
                return conversationRouteEvent
            }

            /**
             * Cases 14 to 23 return what the named library function gives for the cast payload; a
             * payload of another type throws ClassCastException.
             */
            14 -> return GooglePayPaymentMethodLauncherActivity.Q(d as GooglePayPaymentMethodLauncherActivity)
            15 -> return IntentConfirmationModule.Companion.c(d as ConfirmationSource)
            16 -> return FormActivity.P(d as FormActivity)
            17 -> return ManageActivity.S(d as ManageActivity)
            18 -> return PaymentLauncherFactory.b(d as String)
            19 -> return PaymentSheet.BillingDetailsCollectionConfiguration.a(d as PaymentSheet.BillingDetailsCollectionConfiguration)
            20 -> return FlowControllerFactory.b(d as Fragment)
            21 -> return e(d as PaymentMethodVerticalLayoutInteractor)
            22 -> return ChallengeActivity.V(d as ChallengeActivity)
            23 -> return HCaptchaJSInterface.d(d as HCaptchaConfig)

            /**
             * Opens WebViewActivity from the fragment, with its activity as the context for the
             * intent.
             */
            25 -> {
                val capturedProps = d as BookingDetailsFragment
                val requireActivity = capturedProps.requireActivity()
                capturedProps.startActivity(WebViewActivity.newIntent(requireActivity, null))
                return Unit
            }

            /**
             * Narrows the search to reservable spaces only, replacing any other filters, then
             * applies the ALL filter scope to the map state.
             */
            26 -> {
                val searchViewModel = (d as SearchParkingFragment).getViewModel()
                searchViewModel.setFilters(listOf(SearchFilter.RESERVABLE))

                val filterState = FilterOptions.Scope.ALL
                Ampli.applyScope(searchViewModel.mapState, filterState)

                return Unit
            }

            /**
             * Advances the add-vehicle flow through its view model.
             */
            27 -> {
                (d as AddVehicleFragment).getViewModel().proceed()
                return Unit
            }

            28 -> return (d as Density).scale(125)
            else -> {
                // Redirects to login with a model built from the form's current state; the !!
                // throws when no registration config is set.
                val viewModel = d as RegisterUserViewModel
                val currentState = viewModel.formComponent.state.value
                val model = RegistrationModel(currentState)
                val config = viewModel.registrationConfig.value!!

                RequestStateHolder.RequestSender.send(viewModel, RegisterUserViewModel.Event.RedirectToLogin(config, model))
                return Unit
            }

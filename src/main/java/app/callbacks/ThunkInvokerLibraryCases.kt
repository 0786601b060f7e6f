// Cases of the R8-merged ThunkInvoker that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import android.webkit.URLUtil
import app.action.ActionResult
import app.animation.AnimationHolder
import bookings.cache.CacheEntryContinuation
import bookings.cache.GetRecentBookingsContinuation
import bookings.cache.RecentBookingsCacheStore
import actionbutton.ActionButtonView
import booking.cache.RecentBookingsCacheEntry
import app.checkout3.CheckoutViewModel
import app.consent.wall.ConsentWallViewModel
import lanrenor.ConversationKitEvent
import lanrenor.Result
import app.coroutines.CoroutineLauncher
import app.event.Event
import app.form.FieldGroup
import app.geometry.CharacterBounds
import app.geometry.DpSize
import app.gesture.AnchoredDraggableState
import app.guide.GuideArticleAction
import app.guide.GuideArticleFragment
import app.messaging.Conversation
import app.navigation.NavController2
import app.navigation.PairStateHolder
import app.navigation.StyleBinder
import app.usermanagement.viewmodel.CardPaymentViewModel
import app.sheet.SheetRefresher
import app.size.SizeHolder
import belritec.styles.AlertStyles
import app.target.Target
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.usermanagement.ui.fragment.AddEmailFragment
import com.stripe.android.Stripe
import com.stripe.android.customersheet.injection.CustomerSheetViewModelModule
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.injection.AutocompleteViewModelModule
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.uicore.image.DrawablePainter
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
            /**
             * Each case casts the captured target to the type it needs and either returns a
             * derived value or performs an action and yields Unit. Case 0 delegates to a
             * SwitchedFunction0 built with case 0 and the target, and it turns a null target into
             * false. Cases 3, 8, 23 and 24 hold real logic: completing or refocusing a form group,
             * publishing a cached booking list with a follow-up fetch, computing drag progress
             * between anchors, and routing a button tap. Cases 9 to 18 forward the target to a
             * static helper and return its result as it is.
             */
            0 -> (target as RowBox?)?.let { SwitchedFunction0(0, it)() as Boolean } ?: false
            1 -> {
                val item = target as LayoutItem
                // True while the current value is still below the limit; equal values give false.
                item.current.value() < item.limit.value()
            }
            3 -> {
                val group = target as FieldGroup
                val fields = group.fields
                // Collects the fields whose current text passes validation, with false passed as
                // the second argument to every call.
                val focused = fields.filter { it.validate(it.input.currentText(), false) }
                // When all fields are valid, every value is reported to onComplete and focus is
                // cleared from each field; an empty field list also counts as complete.
                if (focused.containsAll(fields)) {
                    group.settings.onComplete(group.values.toList())
                    fields.forEach { it.clearFocus() }
                } else if (!group.settings.options.skipFocus) {
                    // Otherwise, unless skipFocus is set, the first invalid field gets focus; such
                    // a field exists because the containsAll check failed, so first() finds a
                    // match.
                    val first = fields.first { !it.validate(it.input.currentText(), false) }
                    FieldGroup.focus(first)
                }
                Unit
            }
            4 -> {
                (target as CheckoutViewModel).setProcessing(false)
                Unit
            }
            5 -> {
                (target as GuideArticleFragment).guideArticleViewerViewModel.process(GuideArticleAction.Dismiss)
                Unit
            }
            6 -> {
                SheetRefresher.refresh(target as Target)
                Unit
            }
            /**
             * Builds a message event from the handled action's source and the id of the
             * conversation inside a successful result; any other result type fails the cast.
             */
            7 -> (target as ActionResult.Handled).let {
                (it.result as Result.Success).let { result ->
                    ConversationKitEvent.Message(it.source, (result.value as Conversation).id)
                }
            }
            /**
             * Blocks the calling thread until the cached entry is read, publishes that entry
             * (possibly null) to the live data, and then decides whether a fetch is needed.
             */
            8 -> (target as RecentBookingsCacheStore).let { store ->
                val entry = CoroutineLauncher.runBlocking(
                    EmptyCoroutineContext,
                    CacheEntryContinuation(store, null),
                ) as RecentBookingsCacheEntry?
                store.recentBookings.postValue(entry)
                // A null entry also passes this check, so an empty cache always launches
                // GetRecentBookingsContinuation, and an entry that has data does not.
                if (entry?.data == null) {
                    CoroutineLauncher.launch(GetRecentBookingsContinuation(store, null))
                }
                Unit
            }
            9 -> Stripe.b(target as String)
            10 -> CustomerSheetViewModelModule.Companion.a(target as javax.inject.Provider)
            11 -> PaymentSheetViewModel.p0(target as PaymentSheetViewModel)
            12 -> AutocompleteViewModelModule.Companion.a(target as Context)
            13 -> BacsMandateConfirmationActivity.Q(target as BacsMandateConfirmationActivity)
            14 -> UpdatePaymentMethodUIKt.d(target as UpdatePaymentMethodInteractor)
            15 -> ManageScreenInteractor.State.a(target as ManageScreenInteractor.State)
            16 -> ChallengeActivity.c0(target as ChallengeActivity)
            17 -> ChallengeFragment.F(target as ChallengeFragment)
            18 -> DrawablePainter.a(target as DrawablePainter)
            // 9205357640488583168L packs two NaN floats: the size is not set.
            19 -> (target as SizeHolder).let { holder ->
                if (holder.size.value.packed == 9205357640488583168L || DpSize.isEmpty(holder.size.value.packed)) {
                    // Unset or empty sizes return null and never reach the factory.
                    null
                } else {
                    // Otherwise the factory receives the raw packed size value.
                    holder.factory.create(holder.size.value.packed)
                }
            }
            /**
             * Clears the running flag on the animation holder and returns Unit.
             */
            20 -> {
                (target as AnimationHolder).isRunning = false
                Unit
            }
            /**
             * Posts a dismissed card-payment event, wrapped in Event, to the view model's delegate
             * events.
             */
            22 -> (target as AddEmailFragment).viewModel.let { viewModel ->
                viewModel.delegateEvents.value = Event(CardPaymentViewModel.CardPaymentEvent.CardPaymentEventDismissed)
            }
            23 -> (target as AnchoredDraggableState).let { state ->
                val anchorSize = state.anchors.positionOf(state.settledValue.value)
                // Signed distance from the settled anchor to the target anchor; the sign keeps the
                // direction of travel.
                val targetSize = state.anchors.positionOf(state.targetValue.value) - anchorSize
                val normalizedTarget = abs(targetSize)
                when {
                    // A distance that is NaN or no larger than 1e-6 counts as fully progressed,
                    // which also avoids dividing by zero or by a tiny value.
                    normalizedTarget.isNaN() || normalizedTarget <= 1.0E-6f -> 1.0f
                    else -> {
                        // Fraction of the way from the settled anchor to the target; for example,
                        // settled at 0, target at 200 and offset 50 gives 0.25.
                        val normalizedTarget = (state.offset() - anchorSize) / targetSize
                        when {
                            // Values within 1e-6 of either end snap to exactly 0 or 1, and
                            // overshoot below 0 or above 1 is clamped the same way.
                            normalizedTarget < 1.0E-6f -> 0.0f
                            normalizedTarget > 0.999999f -> 1.0f
                            else -> normalizedTarget
                        }
                    }
                }
            }
            24 -> (target as ActionButtonView).let { view ->
                val buttonState = view.state.buttonState
                val uri = buttonState.uri
                val type = buttonState.sourceType
                val source = buttonState.urlSource
                when {
                    // A uri whose source is set and is not the web-view marker goes to onAction
                    // together with the source type.
                    !uri.isNullOrEmpty() && source != null && source != "WEBVIEW_MESSAGE_ACTION" -> {
                        view.state.onAction(uri, source, type)
                    }
                    // The web-view marker opens a web view only when the uri is a valid URL; an
                    // invalid uri falls through to the action-id check.
                    !uri.isNullOrEmpty() && source == "WEBVIEW_MESSAGE_ACTION" && URLUtil.isValidUrl(uri) -> {
                        view.state.onWebView(uri, buttonState.size, source, type)
                    }
                    // Without a usable uri, a non-empty action id triggers the icon handler with
                    // the button text; otherwise the tap does nothing.
                    !buttonState.actionId.isNullOrEmpty() -> {
                        view.state.onIcon(buttonState.actionId, buttonState.text)
                    }
                    else -> Unit
                }
            }
            /**
             * Returns the target itself once the cast to CharacterBounds succeeds.
             */
            25 -> target as CharacterBounds
            /**
             * Applies the default alert style to the target controller.
             */
            26 -> AlertStyles.defaultStyle.let { style ->
                StyleBinder.applyStyle(target as NavController2, style)
                Unit
            }
            /**
             * Second element of the current pair, or null when no pair is set.
             */
            27 -> (target as PairStateHolder).pairState.value?.second
            /**
             * Number of items shown on the consent wall.
             */
            28 -> (target as ConsentWallViewModel.ConsentWallUiState.ConsentWall).items.size
            else -> (target as ArticleContentView).let { view ->
                if (view.g != null) {
                    // This default branch is reached by every case number not listed, including 2
                    // and 21, and expects an ArticleContentView.
                    view.a.c()
                    view.e()
                } else {
                    view.d()
                    view.a.b(zendesk.ui.android.conversation.articleviewer.articlecontent.b_2.b_3.FAILED)
                }
                Unit
            }

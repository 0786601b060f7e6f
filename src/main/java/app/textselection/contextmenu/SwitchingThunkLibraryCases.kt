// Cases of the R8-merged SwitchingThunk that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.action.ActionResult
import app.booking3.ConsentInfo
import app.callbacks.CallbackDispatcher3
import app.callbacks.EditSessionImpl
import app.callbacks.ZeroArgDispatcher
import checkout.ui.viewmodel.AddressFragment
import app.compose.lambdas.RippleColorProducer
import app.compose.lambdas.RippleConfiguration
import app.compose.lambdas.RippleHostNode
import app.compose.lambdas.RippleLocals
import app.conversation.extension.ConversationExtensionFragment
import app.conversation.extension.ExtensionEvent
import app.conversationslist.ConversationsListFragment
import app.textselection.state.TextSelectionController
import app.ui.anchors.AnchoredDragState
import app.ui.animation.AnimationHandle
import app.ui.popup.PopupNode
import app.usermanagement.viewmodel.AutoConsentsSignUpContinuation
import app.usermanagement.viewmodel.LoginViewModel
import app.usermanagement.viewmodel.ResolveConsentsContinuation2
import auth.AuthToken
import com.appsflyer.internal.AFc1dSDK
import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import com.stripe.android.core.networking.RealAnalyticsRequestV2Storage
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.shoppay.ShopPayArgs
import com.stripe.android.shoppay.di.ShopPayModule
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.view.StripeActivity
import lanrenor.ConversationKitEvent
import lanrenor.Result
import kotlinx.coroutines.launch
import descriptors.ContextAwareDescriptor
import descriptors.DescriptorBuilders
import descriptors.DescriptorKind
import kotlinx.serialization.descriptors.SerialDescriptor
import generated.EmptyTypeParametersSerializers
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import androidx.compose.foundation.lazy.LazyListState
import navigation.PairStateHolder
import nodes.NodeLocals
import androidx.compose.material3.RippleDefaults
import androidx.compose.material.ripple.RippleNode
import serializers.ClassSerializer
import kotlin.math.abs
import app.conversationscreen.ConversationScreenCoordinator
import app.conversationscreen.ConversationScreenEvent
            0 -> {
                // Case 0 sends the action's PendingIntent. From API 34 it sends with options
                // adjusted by ActivityOptionsApi34 and logs a CanceledException instead of
                // throwing; below 34 it calls send() with no catch.
                val button = pendingIntent as RemoteAction
                val action = button.actionIntent
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        action.send(ActivityOptionsApi34.adjust(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: " + action + " error: " + e
                        )
                    }
                } else {
                    action.send()
                }
                Unit
            }

            1 -> {
                val activity = pendingIntent as SearchDriveUpActivity
                // Case 1 asks the activity's location manager to request permissions, passing the
                // activity itself.
                activity.locationManager.requestPermissions(activity, null)
                Unit
            }

            2 -> {
                // Case 2 performs the menu item's id on the edit session's actions and returns
                // true; the cast of session.impl throws if the session uses another
                // implementation.
                val controller = pendingIntent as TextSelectionController
                val session = controller.state.editSession
                val id = controller.menuItem.id
                (session.impl as EditSessionImpl).actions.perform(id)
                true
            }

            4 -> {
                val fragment = pendingIntent as ConversationExtensionFragment
                // Case 4 sends BackPressed to the extension's view model.
                fragment.conversationExtensionViewModel.process(ExtensionEvent.BackPressed)
                Unit
            }

            5 -> {
                // Case 5 returns how far the offset has moved from the current anchor toward the
                // target anchor: current 0, target 200 and offset 50 give 0.25. Results below
                // 1e-6, including negative ones, snap to 0, and results above 0.999999 snap to 1.
                val host = pendingIntent as AnchoredDragState
                val start = host.anchors().positionOf(host.currentValueState.value)
                val distance = host.anchors().positionOf(host.targetValueState.value) - start
                val diff = abs(distance)
                val eps = 1e-6f
                var fraction: Float
                // When the two anchors coincide or a position is NaN, the fraction is 1 and no
                // division takes place.
                if (!diff.isNaN() && diff > eps) {
                    fraction = (host.requireOffset() - start) / distance
                    if (fraction < eps) fraction = 0f
                    else if (fraction > 0.999999f) fraction = 1f
                } else {
                    fraction = 1f
                }
                fraction
            }

            6 -> {
                // Case 6 keeps the ripple node in step with the local configuration. A null
                // configuration removes and clears any delegated node, a non-null configuration
                // with no node creates one and delegates to it, and an existing node is left in
                // place.
                val localKey = RippleLocals.localConfiguration
                val state = pendingIntent as RippleHostNode
                if (NodeLocals.currentValueOf(state, localKey) as RippleConfiguration? == null) {
                    val ripple = state.rippleNode
                    if (ripple != null) state.undelegate(ripple)
                    state.rippleNode = null
                } else if (state.rippleNode == null) {
                    val color = RippleColorProducer(state)
                    val alpha = ZeroArgDispatcher(9, state)
                    val animationSpec = RippleDefaults.animationSpec
                    val ripple = RippleNode(state.interactionSource, state.bounded, state.radius, color, alpha)
                    state.delegate(ripple)
                    state.rippleNode = ripple
                }
                Unit
            }

            8 -> {
                val fragment = pendingIntent as ConversationsListFragment
                // requireActivity throws when the fragment is not attached; otherwise c is called
                // on the activity's back-pressed dispatcher.
                val activity = fragment.requireActivity()
                activity.onBackPressedDispatcher.c()
                Unit
            }

            9 -> {
                // Case 9 casts the finished result to Success and its value to AuthToken to build
                // the update event; any other result type throws ClassCastException.
                val finished = pendingIntent as ActionResult.Finished
                val success = finished.result as Result.Success<*>
                ConversationKitEvent.AuthTokenUpdated(success.value as AuthToken)
            }

            /**
             * Cases 10 through 19 each pass the object to a static method of its own class and
             * return whatever that method returns.
             */
            10 -> AFc1dSDK.b(pendingIntent as AFc1dSDK)

            11 -> RealAnalyticsRequestV2Storage.a(pendingIntent as RealAnalyticsRequestV2Storage)

            12 -> DefaultGooglePayRepository.a(pendingIntent as DefaultGooglePayRepository)

            13 -> PaymentSheetActivity.Q(pendingIntent as PaymentSheetActivity)

            14 -> SavedPaymentMethodMutator.c(pendingIntent as SavedPaymentMethodMutator)

            15 -> CvcRecollectionActivity.P(pendingIntent as CvcRecollectionActivity)

            16 -> PollingActivity.Q(pendingIntent as PollingActivity)

            17 -> ShopPayModule.Companion.a(pendingIntent as ShopPayArgs)

            18 -> ChallengeFragment.E(pendingIntent as ChallengeFragment)

            19 -> StripeActivity.R(pendingIntent as StripeActivity)

            20 -> {
                val fragment = pendingIntent as AddressFragment
                // Case 20 forwards the back click to the address fragment.
                fragment.onBackClicked()
                Unit
            }


            22 -> {
                val handle = pendingIntent as AnimationHandle
                // Case 22 only clears the active flag on the animation handle.
                handle.active = false
                Unit
            }

            23 -> {
                val popup = pendingIntent as PopupNode
                // Case 23 invokes the popup's dismiss request and returns true.
                popup.onDismissRequest.invoke()
                true
            }

            25 -> {
                val serializer = pendingIntent as ClassSerializer
                // Case 25 builds an open polymorphic descriptor named
                // kotlinx.serialization.Polymorphic, with no type parameters and a
                // CallbackDispatcher3 that holds the serializer as its builder.
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    DescriptorKind.Open,
                    arrayOf<SerialDescriptor>(),
                    CallbackDispatcher3(29, serializer)
                )
                // Wrapping the descriptor ties it to the serializer's base class.
                ContextAwareDescriptor(descriptor, serializer.baseClass)
            }

            26 -> {
                val descriptor = pendingIntent as PluginGeneratedSerialDescriptor
                // Case 26 returns the generated serializer's child serializers; when there is no
                // generated serializer, or it returns null, the shared empty array is returned.
                val generated = descriptor.generatedSerializer
                if (generated != null) {
                    val children = generated.childSerializers()
                    if (children != null) children else EmptyTypeParametersSerializers.empty
                } else {
                    EmptyTypeParametersSerializers.empty
                }
            }

            27 -> {
                val viewModel = pendingIntent as LoginViewModel
                // Case 27 marks step 7 on both paths. With auto standard consent it launches the
                // sign-up continuation with an empty consent map; otherwise it launches the
                // consent-resolving continuation. Both run in viewModelScope, so this returns
                // without waiting.
                if (viewModel.registrationConfig.autoStandardConsent) {
                    val consents = LinkedHashMap<ConsentInfo, Boolean>()
                    viewModel.markStep(7)
                    viewModel.viewModelScope.launch(block = AutoConsentsSignUpContinuation(viewModel, consents, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else {
                    viewModel.markStep(7)
                    viewModel.viewModelScope.launch(block = ResolveConsentsContinuation2(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                Unit
            }

            28 -> {
                // Case 28 returns the viewport length along the main axis as a float; a viewport
                // from 0 to 1200 gives 1200f.
                val listState = pendingIntent as LazyListState
                val layoutInfo = listState.layoutInfo
                (layoutInfo.viewportEndOffset() - layoutInfo.viewportStartOffset()).toFloat()
            }

            else -> {
                val holder = pendingIntent as PairStateHolder
                val key = holder.key
                // The result is true only for a non-null key that the shared matcher accepts.
                key != null && PairStateHolder.matcher.matches(key)
            }
            else -> {
                val coordinator = pendingIntent as ConversationScreenCoordinator
                // Sends NavigateBack to the coordinator's view model.
                coordinator.viewModel.onEvent(ConversationScreenEvent.NavigateBack)
                Unit
            }

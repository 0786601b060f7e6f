// Cases of the R8-merged SwitchLambda1 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
// Note: case 2 (PeriodList) names app classes, but nothing in the tree constructs it either.
import android.content.Context
import app.actions.ActionMapperCallback
import api.errors.ApiError
import app.checkout.PeriodList
import app.composables.ExistenceOperator
import app.threeds.CallbackResults
import app.threeds.JCallback
import app.transitions.TransitionUiModel
import app.viewstate.ResultHolder
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.networkutil.exceptions.ApiException
import com.stripe.android.model.ConfirmationTokenParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
            2 -> {
                // Adds one lazy item per period in the list. The key and content-type lookups are
                // built from the same list, so the item count, keys and renderers stay in step.
                val scopeLazy = value as androidx.compose.foundation.lazy.LazyListScope
                val keyOperator = ExistenceOperator(1, 0.toByte())
                val list = scope as List<*>
                val count = list.size
                val key = PeriodList.IndexedPeriodSelector(keyOperator, list)
                val lookup = PeriodList.PeriodIndexLookup(list)
                val renderer = PeriodList.PayPeriodItemRenderer(list, other as androidx.compose.runtime.MutableState<*>)
                // The renderer gets the shared MutableState as well, so every rendered row reads
                // the same state. The numeric key only identifies this composable lambda.
                scopeLazy.e(count, key, lookup, androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, renderer))
                return Unit
            }
            4 -> {
                val rendering = value as pq.a_2
                val builder = rendering.a()
                val context = scope as Context
                val view = other as ConversationsListScreenView
                // Both builder changes receive the same context and view. A new rendering is built
                // from the changed builder, so the rendering passed in is not reused.
                builder.a(TransitionUiModel(7, context, view))
                builder.a = ActionMapperCallback(11, view)
                return pq.a_2(builder)
            }
            6 -> {
                val params = other as ConfirmationTokenParams
                val options = value as com.stripe.android.core.networking.ApiRequest.Options
                // The result of the repository call is returned as it is; this case adds no
                // handling of its own.
                return StripeApiRepository.J(scope as StripeApiRepository, params, options)
            }
            7 -> {
                return PaymentSheetScreenKt.o(scope as androidx.compose.ui.unit.Density, other as androidx.compose.runtime.MutableState<*>, value as androidx.compose.ui.layout.LayoutCoordinates)
            }
            9 -> {
                val scopeDraw = value as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // The receiver's own call comes first, so the outline drawn next lands on top of
                // it.
                scopeDraw.K1()
                androidx.compose.ui.graphics.drawscope.DrawScope.k0(scopeDraw, (scope as androidx.compose.ui.graphics.Outline.a_2).a, other as androidx.compose.ui.graphics.SolidColor, 0.0f, null, 60)
                return Unit
            }
            10 -> {
                // The throwable is only cast and never read. The same request is handed on whether
                // or not a failure came in.
                value as Throwable?
                (scope as androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue).a.o(other as androidx.compose.foundation.gestures.ContentInViewNode.Request)
                return Unit
            }

// Cases of the R8-merged DelegateFunction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.checkout3.CheckoutViewModel
import com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState
import com.soldevex.feature.checkout.data.model.updateVehicleFieldEnabledState
import com.stripe.android.customersheet.CustomerEphemeralKey
import com.stripe.android.customersheet.injection.StripeCustomerAdapterModule
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import kotlin.coroutines.CoroutineContext
import app.payment.intent.UserManager
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
            /**
             * Case 0 builds an entries holder from the first captured value, cast to a Compose
             * State, and the second, cast to a ComposeNavigator; the call argument p1 is not read.
             */
            0 -> return NavHostLayout.EntriesDisposable(first as androidx.compose.runtime.State, second as ComposeNavigator)
            1 -> {
                val rendering = p1 as qq.a_2
                val view = first as ConversationScreenView
                // The name from the view is escaped with TextUtils.htmlEncode before it is wrapped
                // in bold tags, so characters such as < or & in it show as text instead of being
                // read as markup when Html.fromHtml parses the formatted string.
                val text = (second as Context).getString(
                    2132085761,
                    "<b>${TextUtils.htmlEncode(view.a.y.w.toString())}</b>",
                )
                val spanned = Html.fromHtml(text, 63)
                val builder = rendering.a()
                builder.a(Ff.B_2(1, view, spanned))
                builder.b = Dc.b_2(4, view)
                return qq.a_2(builder)
            }
            2 -> {
                // Case 2 updates which checkout fields are enabled. The vehicle fields are set
                // from the user and the payment form's current field-state value, which is read
                // once here. The payment fields are then set from the user alone.
                val viewModel = first as CheckoutViewModel
                val totalStepContent = viewModel.vehicleForm.fieldState
                val pricingRo = viewModel.paymentForm
                val value = pricingRo.fieldState.value
                val user = second as UserManager
                updateVehicleFieldEnabledState(totalStepContent, user, value)
                updatePaymentFieldEnabledState(pricingRo.fieldState, user)
                return Unit
            }
            3 -> {
                val state = p1 as xq.d_2
                val status = zendesk.ui.android.conversation.articleviewer.articlecontent.b_2.b_3.SUCCESS
                val article = first as Op.h_2.d_2
                // hasAttachments is true when the article's d collection holds at least one item;
                // an empty collection gives false.
                val hasAttachments = !(article.d as Collection<*>).isEmpty()
                val uri = Uri.parse(article.e)
                // When the captured object's i is null, this throws the same exception an unset
                // lateinit baseUrl would, so the article content is never built without a base
                // URL.
                val baseUrl = (second as Op.b_2).i
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property baseUrl has not been initialized",
                    )
                val content = zendesk.ui.android.conversation.articleviewer.articlecontent.b_2.a_2(
                    article.f,
                    article.g,
                    uri,
                    baseUrl,
                )
                val style = article.i
                // The result always carries status SUCCESS; the other values come from the article
                // and its style, with style.m passed in three places and style.n in two.
                return xq.d_2.a(
                    state,
                    content,
                    status,
                    style.n,
                    style.m,
                    style.m,
                    style.n,
                    style.q,
                    style.a,
                    hasAttachments,
                    article.h,
                    style.l,
                    style.m,
                    24576,
                )
            }
            4 -> {
                val view = first as View
                val function = second as Function0<Unit>
                return S0.s2_2.b(S0.s2_2.a(view, function))
            }
            5 -> {
                val rendering = p1 as zendesk.ui.android.common.loadmore.a_2
                // a and b are copied from the incoming rendering into the fresh builder first,
                // because b is then replaced by the update applied to that copied b, while a is
                // simply overwritten.
                val builder = zendesk.ui.android.common.loadmore.a_2.a_3()
                builder.a = rendering.a
                builder.b = rendering.b
                val listener = second as qp.a_2.b_2
                val host = first as Xp.e_2
                builder.a = Tg.a_2(2, host, listener)
                val update = B0.a_2(20, listener)
                builder.b = update.invoke(builder.b) as zendesk.ui.android.common.loadmore.b_2
                return zendesk.ui.android.common.loadmore.a_2(builder)
            }
            6 -> {
                val key = p1 as CustomerEphemeralKey
                return StripeCustomerAdapterModule.Companion.a(first as Context, second as CoroutineContext, key)
            }
            7 -> {
                val environment = p1 as GooglePayEnvironment
                return GooglePayLauncher.c(first as Fragment, second as GooglePayLauncher.Config, environment)
            }
            8 -> {
                val enabled = p1 as Boolean
                val liveData = first as androidx.lifecycle.MediatorLiveData<Any?>
                // Case 8 keeps the live data's pair and swaps only its first element for the new
                // flag; a null value stays null through the safe call.
                val value = liveData.value as Pair<Any?, Any?>?
                liveData.value = value?.copy(first = enabled)
                // Only a true flag hands second's P to the live data's b; false changes nothing
                // more.
                if (enabled) {
                    liveData.b((second as eg.q_2).P)
                }
                return Unit
            }
            9 -> {
                val holder = first as androidx.compose.foundation.gestures.UpdatableAnimationState
                // The pending value is read and reset to 0 before the callback runs, so each
                // amount is passed on once: 3.5 pending gives the callback 3.5 and leaves 0 for
                // the next call.
                val pending = holder.e
                holder.e = 0.0f
                (second as (Float) -> Any?).invoke(pending)
                return Unit
            }
            10 -> {
                val coordinates = p1 as androidx.compose.ui.layout.Placeable?
                val x: Int
                val y: Int
                // A null placeable gives x and y of 0, so the holder gets a zero size and a null
                // c.
                if (coordinates != null) {
                    val calculator: s0.G_2 = second as s0.H_2
                    x = calculator.c(coordinates)
                    y = calculator.e(coordinates)
                } else {
                    x = 0
                    y = 0
                }
                val size = h0.j(h0.j.a(x, y))
                val holder = first as s0.E_2
                holder.f = size
                holder.c = coordinates
                return Unit
            }

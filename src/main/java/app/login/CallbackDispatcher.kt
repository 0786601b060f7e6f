/*
 * Runs one of twenty small handlers on the argument, chosen by an id fixed when the instance is
 * built, together with two captured values. Each handler casts the argument and the captured
 * values to the types it needs, so id, first and second must be set together to match. A mismatch
 * throws at the first cast that fails. Most branches return Unit. Branches 0, 11, 13, 14 and 15
 * and the fallback instead return the value they build or get back from the call they make.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.layout.Placeable
import app.analysis.FrameAnalyzer
import app.articles.ArticleHeaderState
import app.bookings.isActiveStartStopSession
import app.clock.ClockColors
import app.clock.ClockDialState
import app.clock.ClockGeometry
import app.clock.SheetVisibility
import app.context.AppContextHolder
import app.conversation.ConversationButtonState
import app.conversationslist.CreateConversationState
import app.ui.binding.CheckoutFragmentBinding
import app.dialogs.AppDialog
import app.dimens.ClockDimens
import app.drawing.DrawTarget
import app.drawing.Drawing
import app.geometry.PointValue
import app.graphics.Palette
import app.listing2.SetSelectedPlaceCoroutine
import app.home.model.ContentStyle
import app.places.PlaceSelection
import app.cardscan.ExecutorDisposable
import app.selection.OptionsSelectedHandler
import app.selection.SelectField
import app.sessions.BookingLoader
import app.sessions.BookingResultHandler
import app.sessions.LoadBookingCoroutine
import app.sizes.SizeMath
import app.state.StateValue
import app.tariff.TariffAction
import app.tariff.TariffViewModel
import app.textlayout.IndexedPair
import app.textlayout.StyledText
import app.units.OffsetMath
import app.units.PackedOffset
import app.widgets.BookingCallback
import app.widgets.RowBox
import com.soldevex.R
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.LinkLaunchMode
import com.stripe.android.uicore.text.HtmlKt
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

/**
 * Callback that runs one of several small handlers, picked by [id], on its argument
 * together with the captured values [first] and [second].
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    /**
     * The when is evaluated once per call. Any id outside 0..18, including a negative one, reaches
     * the else branch. A branch only casts the captured values it uses, so the unused ones may
     * hold anything.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> {
                val receiver = arg as LoginViewModel.LoginViewModelFactory
                val ctx = first as Context
                // Read from the captured context on every call and passed to the factory as its
                // first argument.
                val integerValue = ctx.resources.getInteger(2131492921)
                // When no config was captured, a default is built with all four flags false. Each
                // call also hands the factory a fresh RegistrationModel.
                val config = second as RegistrationConfig?
                receiver.create(
                    integerValue,
                    config ?: RegistrationConfig.buildRegistrationConfig(false, false, false, false),
                    RegistrationModel()
                )
            }
            1 -> {
                // The result is stored into the step's state before the callback runs. Either of
                // the two may be null, and then that half is skipped.
                val layoutResult = arg as IndexedPair?
                val step = first as RowBox?
                if (step != null) {
                    step.state.value = layoutResult
                }
                val callback = second as Function1<Any?, Any?>?
                if (callback != null) {
                    callback.invoke(layoutResult)
                }
                Unit
            }
            2 -> {
                val offset = arg as PointValue
                // When the state holds no value yet, the callback is not called at all.
                val current = (first as StateValue<*>).value as IndexedPair?
                if (current != null) {
                    // The pointer position is passed as its packed form and turned into an index
                    // by the stored value's content. That index is what the callback receives.
                    val i = current.content.indexAt(offset.packed)
                    (second as Function1<Any?, Any?>).invoke(i)
                }
                Unit
            }
            3 -> {
                val scope = arg as Placeable.PlacementScope
                // Every pair in this list carries a fixed packed offset. All of them are passed on
                // before any entry of the second list, so that order follows the order of the two
                // lists.
                val placeables = first as ArrayList<*>?
                if (placeables != null) {
                    for (j in 0 until placeables.size) {
                        val pair = placeables[j] as Pair<*, *>
                        Placeable.PlacementScope.w(
                            scope,
                            pair.component1() as Placeable,
                            (pair.component2() as PackedOffset).packed
                        )
                    }
                }
                val invalidationSelfAnchorOffsets = second as ArrayList<*>?
                if (invalidationSelfAnchorOffsets != null) {
                    for (k in 0 until invalidationSelfAnchorOffsets.size) {
                        val pair2 = invalidationSelfAnchorOffsets[k] as Pair<*, *>
                        val placeable = pair2.component1() as Placeable
                        // The offset is read lazily from the provider at placement time. When the
                        // provider is null, 0L is used instead.
                        val offsetProvider = pair2.component2() as Function0<*>?
                        Placeable.PlacementScope.w(
                            scope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }
                Unit
            }
            4 -> {
                // The argument is not used here. The payment data comes from the captured value
                // and goes to the activity's view model.
                val model = (first as PoeCheckoutActivity).viewModel
                model.onGooglePayData(second as GooglePayPaymentMethodData)
                Unit
            }
            5 -> {
                val contentStyle = arg as ContentStyle
                // Only these two styles trigger a callback. Any other style returns Unit without
                // calling either of them.
                when (contentStyle) {
                    ContentStyle.DRIVE_UP -> (first as Function0<*>).invoke()
                    ContentStyle.RESERVATION -> (second as Function0<*>).invoke()
                }
                Unit
            }
            6 -> {
                val string = arg as String
                val fragment = first as PoeCheckoutFragment
                val model = fragment.viewModel
                // The typed code is written into the model's state before submitCode is called.
                model.code.value = string
                model.submitCode()
                // Hide the soft keyboard once the code has been submitted.
                val binding = second as CheckoutFragmentBinding
                // The keyboard is hidden using the window token of the binding's root view.
                val view: View = binding.root
                val ctx = view.context
                val systemService = ctx.getSystemService("input_method")
                (systemService as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 2)
                Unit
            }
            7 -> {
                val text = arg as List<String>
                (first as OptionsSelectedHandler).invoke(text)
                (second as SelectField.Multiple).onOptionsSelected.invoke(text)
                Unit
            }
            8 -> {
                val price = arg as Double
                // With no encoded estimate, nothing is sent to the view model and the price is
                // dropped.
                val encodedEstimate = first as String?
                if (encodedEstimate != null) {
                    val tariff = TariffAction.TimedTariff(encodedEstimate, price)
                    (second as TariffViewModel).onAction(tariff)
                }
                Unit
            }
            9 -> {
                // The callback runs only while the sheet reports it is not visible.
                if (!(first as SheetVisibility).isVisible) {
                    (second as Function0<*>).invoke()
                }
                Unit
            }
            10 -> {
                val receiver = arg as DrawTarget
                val dialState = first as ClockDialState
                // The x pixel coordinate's float bits go in the high 32 bits and the y
                // coordinate's in the low 32. For example, x = 1.0f (bits 0x3F800000) and y = 2.0f
                // (bits 0x40000000) give 0x3F80000040000000. The mask matters because a negative
                // float such as -1.0f has bits 0xBF800000, which sign-extend when widened and
                // would otherwise overwrite the x half.
                val handleCentreOffset =
                    (receiver.toPixels(OffsetMath.x(ClockGeometry.selectorCenter(dialState)))
                        .toRawBits().toLong() shl 32) or
                        (receiver.toPixels(OffsetMath.y(ClockGeometry.selectorCenter(dialState)))
                            .toRawBits().toLong() and 0xFFFFFFFFL)
                // Half the selector diameter in pixels, scaled by the dial radius over the base
                // size. For example, a 48 px diameter, a dial radius of 128 and a base size of 256
                // give 24 × 128 / 256 = 12 px.
                val selectorRadius =
                    receiver.toPixels(ClockDimens.selectorDiameter) / 2f *
                        receiver.roundToPixels(dialState.dialRadius()) /
                        receiver.roundToPixels(ClockDimens.baseSize)
                val colors = second as ClockColors
                // This circle is drawn before drawContent, so it lies under the content.
                // Everything after drawContent is drawn over it.
                Drawing.drawCircle(receiver, Palette.mask, selectorRadius, handleCentreOffset, null, 0, 56)
                receiver.drawContent()
                val selectorColor = colors.selectorColor
                Drawing.drawCircle(receiver, selectorColor, selectorRadius, handleCentreOffset, null, 11, 56)
                val handleRadius = receiver.toPixels(ClockDimens.lineWidth)
                // The selected point sits on a circle of selectorRadius at the dial's angle. At
                // angle 0 this gives (selectorRadius, 0), and at π/2 it gives (0, selectorRadius).
                // It is packed the same way as the handle centre.
                val selectedPointX =
                    Math.cos((dialState.angle.value as Number).toFloat().toDouble()).toFloat() * selectorRadius
                val selectedPointY =
                    Math.sin((dialState.angle.value as Number).toFloat().toDouble()).toFloat() * selectorRadius
                val selectedPointOffset =
                    (selectedPointX.toRawBits().toLong() shl 32) or
                        (selectedPointY.toRawBits().toLong() and 0xFFFFFFFFL)
                // The line runs from the centre of the canvas to the handle centre shifted by the
                // selected-point offset.
                Drawing.drawLine(
                    receiver,
                    selectorColor,
                    SizeMath.center(receiver.size),
                    PointValue.add(handleCentreOffset, selectedPointOffset),
                    handleRadius,
                    null,
                    240
                )
                Drawing.drawCircle(
                    receiver,
                    selectorColor,
                    receiver.toPixels(ClockDimens.centerDotDiameter) / 2,
                    SizeMath.center(receiver.size),
                    null,
                    0,
                    120
                )
                // Drawn last, so this content-coloured circle lies on top of the selector circle,
                // the line and the centre dot.
                Drawing.drawCircle(receiver, colors.contentColor, selectorRadius, handleCentreOffset, null, 4, 56)
                Unit
            }
            11 -> {
                val buttonState = arg as ConversationButtonState
                val ctx1 = first as Context
                val createConversationText = ctx1.getString(
                    R.string.zuia_string_conversation_creation_create_conversation
                )
                val createConversationHintText = ctx1.getString(
                    R.string.zuia_string_conversation_creation_create_conversation_hint
                )
                val view = second as ConversationsListScreenView
                // The failure flag is true only when the screen's create-conversation state equals
                // FAILED. The result of update is what this branch returns.
                val conversationsListScreenState = view.a.state
                val theme = conversationsListScreenState.theme
                val failed =
                    conversationsListScreenState.createConversationState == CreateConversationState.FAILED
                buttonState.update(
                    createConversationText,
                    createConversationHintText,
                    failed,
                    theme.accentColor,
                    theme.textColor,
                    theme.textColor
                )
            }
            12 -> {
                // A null list is treated like a list with no active booking.
                val bookings = arg as List<*>?
                var active: Booking? = null
                if (bookings != null) {
                    // Only the first booking in list order that is an active start/stop session is
                    // used. Any later ones are ignored.
                    for (item in bookings) {
                        if ((item as Booking).isActiveStartStopSession()) {
                            active = item
                            break
                        }
                    }
                }
                val block = second as BookingCallback
                // When a booking is found, it is loaded on the loader's own scope, and the result
                // reaches the block through the handler that wraps it. When none is found, the
                // block is called at once with null and the loader is never read.
                if (active != null) {
                    val bookingId = active.id
                    val callback = BookingResultHandler(block, active)
                    val loader = first as BookingLoader
                    loader.scope.launch(block = LoadBookingCoroutine(loader, bookingId, callback, null))
                } else {
                    block.invoke(null)
                }
                Unit
            }
            13 -> {
                val key = first as String
                val mode = second as LinkLaunchMode
                val state = arg as LinkControllerInteractor.State
                // The key, the launch mode and the incoming state are passed straight through, and
                // the call's result is returned.
                LinkControllerInteractor.m(key, mode, state)
            }
            14 -> {
                val index = arg as Int
                // The captured function, the styled text and the incoming index are passed
                // through, and the result is returned.
                HtmlKt.h(first as Function1<Any?, Any?>, second as StyledText, index)
            }
            15 -> {
                val metadataLoader = first as ExecutorService
                val analyzer = second as FrameAnalyzer
                // The argument is not used. Each call returns a new disposable built from the
                // captured executor and analyzer.
                ExecutorDisposable(metadataLoader, analyzer)
            }
            16 -> {
                val option = arg as MonthlyOption
                // True for any option other than SelectedDays. For SelectedDays it is true only
                // with at least three days, so two days give false and three give true. The flag
                // is written before the option itself.
                val enoughDays: Boolean =
                    option !is MonthlyOption.SelectedDays || option.selectedDays.size >= 3
                (first as StateValue<Any?>).value = enoughDays
                (second as StateValue<Any?>).value = option
                Unit
            }
            17 -> {
                val item = arg as PlaceItem
                val viewModelState = second as PlaceSelection
                // The chosen place and the selection state go into a new coroutine body, which is
                // launched on the captured scope. The call returns without waiting for it.
                val continuation = SetSelectedPlaceCoroutine(viewModelState, item, null)
                (first as CoroutineScope).launch(block = continuation)
                Unit
            }
            18 -> {
                val button = arg as AppDialog.Builder.ButtonSpec
                // The button spec is changed in place. Its text is set, and its click goes to a
                // new ActionDispatcher with id 6 that carries the context holder and the activity.
                button.textRes = R.string.processing
                val ctx = first as AppContextHolder
                val activity = second as Activity
                button.onClick = ActionDispatcher(6, ctx, activity)
                Unit
            }
            else -> {
                val state = arg as ArticleHeaderState
                val articleContentView = first as ArticleContentView
                // Both colour arguments take the article view's style text colour. The captured
                // string is passed as the first argument to withTitle, and the result is returned.
                val titleColor = articleContentView.a.style.textColor
                val title = articleContentView.context.getString(R.string.zuia_article_viewer_article_list_title)
                val titleColor2 = articleContentView.a.style.textColor
                state.withTitle(second as String, titleColor2, titleColor, title)
            }
        }
    }
}

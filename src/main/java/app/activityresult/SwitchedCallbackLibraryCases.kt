// Cases of the R8-merged SwitchedCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.soldevex.jp.R
import actionbutton.ActionButton
import actionbutton.ActionButtonState
import android.content.Context
import android.view.ViewGroup
import app.bookings.ui.DurationValues
import app.callback.ResultCallback
import app.checkout3.PoeCheckoutViewModel
import app.conversationslist.ConversationsListScreenState
import app.conversationslist.CreateConversationState
import app.messaging5.ListItem
import callback.CallbackEffects
import callback.RegisteredCallback
import checkout.ui.viewmodel.DurationSelectorViewModel
import com.soldevex.feature.checkout.data.model.updateVehicleFieldEnabledState
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod
import com.stripe.android.paymentsheet.verticalmode.c
import com.stripe.android.ui.core.elements.SaveForFutureUseController
import com.stripe.android.ui.core.elements.b
import com.stripe.android.view.CountryTextInputLayout
import conversationextension.ConversationExtensionState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import modifier.ModifierNode
import registry.CallbackRegistry
import androidx.compose.runtime.State
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import zendesk.ui.android.conversation.textcell.TextCellView
    /**
     * Kind 1 passes the days and hours of the DurationValues in aux to the callback, with a third
     * value parsed from oldOrTo. Text that is not an integer, such as "" or "2.5", becomes 0.
     */
    1 -> {
      val newValue = (oldOrTo as String).toIntOrNull() ?: 0
      val durationValues = aux as DurationValues
      (value as ResultCallback).invoke(durationValues.days, durationValues.hours, newValue)
      Unit
    }

    /**
     * Kind 2 builds a new ConversationExtensionState from the old one, with the aux string, colors
     * taken from the view's color theme and a label read from resources. The copy arguments are
     * positional, so their order must match the copy's parameter order.
     */
    2 -> (oldOrTo as ConversationExtensionState).let { state ->
      val view = value as ConversationExtensionView
      val textColor = view.a.colorTheme.primaryColor
      val closeLabel = view.context.getString(R.string.zuia_conversationlist_tab_all_conversations)
      val backgroundColor = view.a.colorTheme.primaryColor
      state.copy(aux as String, backgroundColor, textColor, closeLabel)
    }

    /**
     * Kind 5 calls the function in value with the list and the form message item, drops its result
     * and returns Unit.
     */
    5 -> {
      (oldOrTo as List<*>).run {
        (value as Function2<List<*>, ListItem.FormMessageItem, Any?>).invoke(this, aux as ListItem.FormMessageItem)
      }
      Unit
    }

    /**
     * Kind 6 builds a fresh ActionButtonState from the button's fields. Whether the button is
     * primary picks the primary or the secondary pair of colors from the text cell view's color
     * set.
     */
    6 -> (oldOrTo as ActionButtonState).run {
      val button = value as ActionButton
      val isPrimary = button.isPrimary
      (aux as TextCellView).a.colors.let {
        val textAppearanceId = if (isPrimary) it.primaryBackgroundColor else it.secondaryBackgroundColor

        ActionButtonState(
            button.text,
            button.actionId,
            isPrimary,
            button.url,
            if (isPrimary) it.primaryTextColor else it.secondaryTextColor,
            textAppearanceId,
            button.iconUrl,
            false,
            button.size,
            loadingColor,
            button.sourceType
        )
      }
    }

    /**
     * Kind 7 titles the state with a resource string. Its second argument is true only while
     * conversation creation is LOADING, and its colors come from the view's current state.
     */
    7 -> (oldOrTo as ConversationsListScreenState).let { state ->
      val title = (value as Context).getString(R.string.zuia_conversationlist_create_conversation_cta)
      (aux as ConversationsListScreenView).a.state.run {
        state.copy(
            title,
            createConversationState == CreateConversationState.LOADING,
            colors.actionColor,
            colors.onActionColor,
            colors.onActionColor
        )
      }
    }

    /**
     * Kind 8 routes a duration selector event. Success goes to the function in value with its
     * value and isChanged flag, and Failure goes to the function in aux with its error.
     */
    8 -> {
      when (val sideEffect = oldOrTo as DurationSelectorViewModel.Event) {
        is DurationSelectorViewModel.Event.Success ->
          (value as Function2<Any?, Boolean?, Any?>).invoke(sideEffect.value, sideEffect.isChanged)
        is DurationSelectorViewModel.Event.Failure ->
          (aux as Function1<Throwable, Any?>).invoke(sideEffect.error)
      }
      Unit
    }

    /**
     * Kinds 9 to 12 only cast their three arguments and pass them to library functions, returning
     * what those return. The casts fix which argument is which, so a caller that mixes up the
     * order gets a ClassCastException.
     */
    9 -> {
      GooglePayPaymentMethodLauncher.a(
          value as Context,
          aux as GooglePayPaymentMethodLauncher.Config,
          oldOrTo as GooglePayEnvironment
      )
    }

    10 -> {
      c(
        value as Function2<Any?, Any?, Any?>,
        aux as DisplayablePaymentMethod,
        oldOrTo as ModifierNode
      )
    }

    11 -> b(value as SaveForFutureUseController, aux as State, oldOrTo as Boolean)

    12 -> CountryTextInputLayout.e(
        value as Context,
        aux as CountryTextInputLayout,
        oldOrTo as ViewGroup
    )

    /**
     * Kind 13 registers the callback first and then returns a Registration that holds both the
     * registry and the callback. The effect it returns therefore always refers to a callback
     * already in the registry.
     */
    13 -> {
      val registry = value as CallbackRegistry
      val callback = aux as RegisteredCallback
      registry.register(callback)
      CallbackEffects.Registration(registry, callback)
    }

    else -> (oldOrTo as ClassSerialDescriptorBuilder).run {
      // The else case describes a map-like structure as two elements, "key" from the descriptor in
      // value and "value" from the one in aux. The order of the element calls gives them indices 0
      // and 1.
      val kSerializer = value as KSerializer<*>
      val kSerializer2 = aux as KSerializer<*>
      element("key", kSerializer.descriptor)
      element("value", kSerializer2.descriptor)
      Unit
    }

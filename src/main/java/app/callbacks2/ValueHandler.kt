/*
 * A one-argument callable that dispatches on kind to build grid or list content, configure a sheet
 * button, or forward a code to a payment interactor. Each branch casts the argument and the three
 * untyped slots to the types it needs. Slot contents must match the kind, or a ClassCastException
 * is thrown on invocation. Branches 0 to 2 return Unit, while any other kind returns the result of
 * the interactor call.
 */
package app.callbacks2

import android.content.Context
import app.activityresult.ElementWrapper
import home.viewmodel.HomeStateHolder
import home.viewmodel.SecurityCodeSendAction
import app.callbacks.Channel
import app.dialog5.SheetDialog
import duration.viewmodel.DurationSelectViewModel
import app.duration.ui.LambdaAdapter
import app.duration.ui.ListItemContent
import app.field.IndexedCallback
import fg.Barrier
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOptionsSelectorKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.hapticfeedback.HapticFeedback

@Suppress("UNCHECKED_CAST")
class ValueHandler(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val callback: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(value: Any?): Any? = when (kind) {
        // Grid content with one cell per visible day
        0 -> {
            val scope = value as LazyGridScope
            val visibleDays = primary as List<MonthlyOption>
            // The grid gets one item per visible day, not per day of the month, and the full month
            // list goes only to the cell content.
            val size = visibleDays.size
            val selectedDays = tertiary as MonthlyOption.SelectedDays
            val onClickDay = callback as (MonthlyOption) -> Unit
            val monthDays = secondary as List<MonthlyOption>
            val dayCell = MonthlyOptionsSelectorKt.DayCell(monthDays, visibleDays, selectedDays, onClickDay)
            LazyGridScope.f(scope, size, null, null, ComposableLambdaImpl(525229411, true, dayCell), 14)
            Unit
        }

        // Row content with one item per duration
        1 -> {
            val scope = value as androidx.compose.foundation.lazy.LazyListScope
            val option = primary as DurationSelectViewModel.DurationOption
            val durations = option.durations
            val key = IndexedCallback(1, 0.toByte())
            val size = durations.size
            // The key adapter and the content type both wrap the durations list, whose size also
            // sets the item count.
            val keyAdapter = LambdaAdapter(0, key, durations)
            val contentType = ElementWrapper(1, durations)
            val feedback = tertiary as HapticFeedback
            val onClick = callback as Function1<Any?, Any?>
            val context = secondary as Context
            val content = ListItemContent(durations, context, option, feedback, onClick)
            scope.e(size, keyAdapter, contentType, ComposableLambdaImpl(2039820996, true, content))
            Unit
        }

        // Configures a sheet button for the barrier
        2 -> {
            val button = value as SheetDialog.SheetBuilder.SheetButton
            val barrier = primary as Barrier
            // A barrier with no description yields a button with empty text rather than failing on
            // null.
            val description = barrier.description ?: ""
            button.text = description
            val channel = callback as Channel
            val holder = secondary as HomeStateHolder
            val booking = tertiary as Booking
            // The click action is created once per configuration and is bound to this holder,
            // booking, barrier and channel.
            button.onClick = SecurityCodeSendAction(holder, booking, barrier, channel)
            Unit
        }

        else -> {
            // Any kind other than 0 to 2 lands here. The argument is taken as the payment method
            // code and passed along with the view model, metadata, customer state and interactor.
            val interactor = callback as BankFormInteractor
            val code = value as String
            val viewModel = primary as BaseSheetViewModel
            val customerStateHolder = tertiary as CustomerStateHolder
            DefaultPaymentMethodVerticalLayoutInteractor.Companion.e(
                viewModel,
                secondary as PaymentMethodMetadata,
                customerStateHolder,
                interactor,
                code
            )
        }
    }
}

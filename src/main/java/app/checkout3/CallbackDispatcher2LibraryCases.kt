// Cases of the R8-merged CallbackDispatcher2 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.soldevex.jp.R
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.dialog5.AlertDialogV2
import app.searchparking.theme.ThemeHost
import app.viewstate.hide
import app.viewstate.setBuilderState
import app.viewstate.showComplete
import bookings.session.ActiveStartStopSession
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.stripe.android.model.CardBrand
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.DraggableAnchorsConfig
import androidx.compose.material3.internal.MapDraggableAnchors
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import kotlin.math.max
            /**
             * Kind 0 hides loading before anything else. It then shows the error if there is one,
             * or marks the step complete otherwise.
             */
            0 -> {
                val user = p1 as User?
                val error = p2 as Throwable?
                (target as PersonalDetailsFieldViewModel).apply {
                    hide()
                    if (error != null) showError(null, error) else showComplete()
                }
                Unit
            }
            /**
             * Kind 1 resumes a found session. Without one, the view model gets a non-cancelable
             * alert whose only button is "got it". That button's handler is a
             * PaymentDialogCallback of kind 0 bound to this same view model.
             */
            1 -> {
                val session = p1 as ActiveStartStopSession?
                val error = p2 as Throwable?
                (target as StartStopCheckoutViewModel).apply viewModel@{
                    if (session != null) {
                        resumeSession(session)
                    } else {
                        setBuilderState(AlertDialogV2.Builder().apply {
                            isCancelable = false
                            footnoteRes = R.string.startstop_checkout_alert_other_vehicle
                            negativeButtonRes = R.string.common_gotit
                            // The label this@viewModel is needed because inside the builder's
                            // apply a plain this would mean the builder.
                            negativeHandler = PaymentDialogCallback(0, this@viewModel)
                        })
                    }
                }
                Unit
            }
            /**
             * Kind 2 renders ThemeHost around the composable lambda held as target.
             */
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                val changed = updateChangedFlags(7)
                ThemeHost(target as ComposableLambdaImpl, composer, changed)
                Unit
            }
            3 -> {
                // Builds the sheet's anchors from its measured size and picks the initial target value
                val parentSize = p1 as IntSize
                val maxHeight = Constraints.g((p2 as Constraints).a).toFloat()
                val anchorsConfig = DraggableAnchorsConfig<SheetValue>()
                var initialTargetValue = SheetValue.Hidden
                // SheetValue.Hidden is passed to anchorsConfig.a with maxHeight unconditionally,
                // before the other two values.
                anchorsConfig.a(SheetValue.Hidden, maxHeight)
                val sheetState = target as SheetState
                // Take maxHeight = 1000 and a low 32-bit value of 800 from parentSize.a. Since 800
                // > 500, PartiallyExpanded is passed with 500, but only when sheetState.a is
                // false.
                if ((parentSize.a and 0xFFFFFFFFL).toInt().toFloat() > maxHeight / 2 && !sheetState.a) {
                    anchorsConfig.a(SheetValue.PartiallyExpanded, maxHeight / 2.0f)
                }
                val sheetHeight = (parentSize.a and 0xFFFFFFFFL).toInt()
                // A zero value passes no Expanded entry. A value above maxHeight is clamped to 0
                // instead of going negative. Continuing the example, 1000 - 800 gives 200.
                if (sheetHeight != 0) {
                    anchorsConfig.a(SheetValue.Expanded, max(0.0f, maxHeight - sheetHeight))
                }
                val anchors = anchorsConfig.a
                val draggableAnchors = MapDraggableAnchors(anchors)
                // The initial target starts as Hidden and changes only when the value read from
                // sheetState.d.h has a matching key in anchors. A PartiallyExpanded value with no
                // such key falls back to Expanded, and with neither key it stays Hidden. An
                // Expanded value without its key also stays Hidden.
                when (sheetState.d.h.value as SheetValue) {
                    SheetValue.Hidden -> {}
                    SheetValue.PartiallyExpanded -> if (anchors.containsKey(SheetValue.PartiallyExpanded)) {
                        initialTargetValue = SheetValue.PartiallyExpanded
                    } else if (anchors.containsKey(SheetValue.Expanded)) {
                        initialTargetValue = SheetValue.Expanded
                    }
                    SheetValue.Expanded -> if (anchors.containsKey(SheetValue.Expanded)) {
                        initialTargetValue = SheetValue.Expanded
                    }
                }
                // The result pairs the anchors with the chosen initial target.
                draggableAnchors to initialTargetValue
            }
            4 -> {
                val brand = p1 as CardBrand
                val brands = p2 as List<CardBrand>
                // Kind 4 passes the chosen card brand and the brand list on to
                // DefaultCardNumberController.i.
                DefaultCardNumberController.i(target as DefaultCardNumberController, brand, brands)
            }
            /**
             * Kind 5 follows kind 0's pattern: loading is hidden first. A booking is published
             * with LiveData's setValue, which must run on the main thread. Only without a booking
             * is a non-null error shown.
             */
            5 -> {
                val booking = p1 as Booking?
                val error = p2 as Throwable?
                (target as DriverBookingDetailsViewModel).apply {
                    hide()
                    if (booking != null) bookingLiveData.setValue(booking) else if (error != null) showError(
                        null, error
                    )
                }
                Unit
            }
    /**
     * Always uses branch 2, the only branch whose target is an ComposableLambdaImpl.
     */
    constructor(target: ComposableLambdaImpl, ignored: Int) : this(2, target)

// Cases of the R8-merged CallbackDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import V0.Q_2
import androidx.compose.runtime.MutableState
import app.dialog5.AlertDialogV2
import payment.PaymentToken
import app.threeds.CallbackResults
import app.threeds.ThreeDsResult
import coil.request.NullRequestDataException
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.ui.core.elements.menu.MenuKt
import ui.animation.u0_2
import androidx.compose.foundation.gestures.DragGestureNode
import app.util3.f5_2
            /**
             * Case 1 casts its four untyped inputs into a payment result, the checkout activity, a
             * payment token and payment method data, so a mismatched case index fails with a
             * ClassCastException at the first cast.
             */
            1 -> {
                // Google Pay result callback
                val result = arg as ThreeDsResult
                val activity = primary as PoeCheckoutActivity
                // Only a successful result is confirmed. A cancelled result falls through both
                // branches and does nothing, so the dialog appears only for results that are
                // neither successful nor cancelled.
                if (CallbackResults.isSuccessful(result)) {
                    activity.googlePayManager
                        .confirmGooglePay(secondary as PaymentToken, tertiary as GooglePayPaymentMethodData)
                } else if (!CallbackResults.isCancelled(result)) {
                    // The message text is resolved from a resource before the builder runs. Both a
                    // message resource and this resolved string are then set, and AlertDialogV2
                    // decides which one it shows.
                    val message = activity.getString(2132082770)
                    (AlertDialogV2.Builder().apply {
                        setDestructive()
                        setMessageRes(2132082772)
                        messageString = message
                        negativeButtonRes = 2132084428
                        negativeButtonListener = null
                    }).show2(activity)
                }
                // The when is used as an expression, so each case yields a value; this branch
                // yields Unit.
                Unit
            }
            /**
             * Case 2 always returns a painter state, either sv unchanged or a rebuilt state with
             * the original error kept. Each of the three painters is nullable, and null means the
             * original state is kept.
             */
            2 -> {
                // Swaps in the placeholder, fallback or error painter for the image state
                val sv = arg as coil.compose.AsyncImagePainter.State
                if (sv is coil.compose.AsyncImagePainter.State.Loading) {
                    val placeholder = primary as androidx.compose.ui.graphics.painter.Painter?
                    if (placeholder != null) coil.compose.AsyncImagePainter.State.Loading(placeholder) else sv
                } else if (sv is coil.compose.AsyncImagePainter.State.Error) {
                    val err = sv.b
                    // When the c value of the error is a NullRequestDataException, the secondary
                    // painter is used; any other error uses the tertiary one. For example, a
                    // NullRequestDataException with secondary null returns sv as it was.
                    if (err.c is NullRequestDataException) {
                        val fallback = secondary as androidx.compose.ui.graphics.painter.Painter?
                        if (fallback != null) coil.compose.AsyncImagePainter.State.Error(fallback, err) else sv
                    } else {
                        val error = tertiary as androidx.compose.ui.graphics.painter.Painter?
                        if (error != null) coil.compose.AsyncImagePainter.State.Error(error, err) else sv
                    }
                } else sv
            }
            /**
             * Case 3 passes its four inputs in a fixed order to USBankAccountEmittersKt.a and
             * returns what that call returns.
             */
            3 -> {
                USBankAccountEmittersKt.a(
                    primary as USBankAccountFormViewModel,
                    secondary as i.f_2,
                    tertiary as USBankAccountFormArguments,
                    arg as Q_2
                )
            }
            /**
             * The secondary and tertiary inputs share the type u0_2.d_2, so swapping them would
             * still pass both casts.
             */
            4 -> {
                MenuKt.b(primary as MutableState<Boolean>, secondary as u0_2.d_2, tertiary as u0_2.d_2, arg as androidx.compose.ui.graphics.GraphicsLayerScope)
            }
            else -> {
                // Drag end: computes the release velocity, resets the tracker and reports the stop
                val change = arg as androidx.compose.ui.input.pointer.PointerInputChange
                val tracker = primary as androidx.compose.ui.input.pointer.util.VelocityTracker
                D1.e_2.a(tracker, change, 0L)
                // The same maxFling value is passed twice to f5_2.b to form maximumVelocity.
                val maxFling = (secondary as C1.F_2).viewConfiguration.e()
                val maximumVelocity = f5_2.b(maxFling, maxFling)
                // F1.a_2.b is called with the message when either value read from maximumVelocity
                // is not above zero. A NaN also takes this path, since NaN > 0f is false, and so
                // does a maxFling of 0.
                if (!(androidx.compose.ui.unit.Velocity.b(maximumVelocity) > 0f) || !(androidx.compose.ui.unit.Velocity.c(maximumVelocity) > 0f)) {
                    F1.a_2.b("maximumVelocity should be a positive value. You specified=" + androidx.compose.ui.unit.Velocity.g(maximumVelocity))
                }
                val maxX = androidx.compose.ui.unit.Velocity.b(maximumVelocity)
                val xTracker = tracker.a
                val xVelocity = xTracker.b(maxX)
                val maxY = androidx.compose.ui.unit.Velocity.c(maximumVelocity)
                val yTracker = tracker.b
                val velocity = f5_2.b(xVelocity, yTracker.b(maxY))
                // The reset runs only after velocity has been computed, so the velocity reading
                // uses the data from this drag, and the same tracker holds none of this drag's
                // state afterwards.
                java.util.Arrays.fill(xTracker.d, null)
                xTracker.e = 0
                java.util.Arrays.fill(yTracker.d, null)
                yTracker.e = 0
                tracker.c = 0L
                val channel = (tertiary as DragGestureNode).R
                // When R is null, no event is sent, but the tracker has already been cleared.
                if (channel != null) {
                    // Each value read from velocity that is NaN is replaced with 0f before the new
                    // velocity is built. For example, a reading of NaN and 120 is sent as 0 and
                    // 120.
                    val validVelocity = f5_2.b(
                        if (androidx.compose.ui.unit.Velocity.b(velocity).isNaN()) 0f else androidx.compose.ui.unit.Velocity.b(velocity),
                        if (!androidx.compose.ui.unit.Velocity.c(velocity).isNaN()) androidx.compose.ui.unit.Velocity.c(velocity) else 0f
                    )
                    channel.b(androidx.compose.foundation.gestures.DragEvent.d_2(validVelocity))
                }
                Unit
            }

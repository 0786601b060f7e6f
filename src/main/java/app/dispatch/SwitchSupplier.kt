/*
 * Each time the function is invoked, it runs one of thirty actions on one stored object, chosen by
 * an integer fixed at construction. invoke casts target to the type that kind expects. It then
 * either performs a side effect and returns Unit, or returns a built value such as a GIF decode
 * result, a launcher, an input connection, a back-press dispatcher or a Boolean. Nothing is kept
 * between calls, so each invocation repeats its action. A target whose type does not match its
 * kind throws ClassCastException.
 */
package app.dispatch

import coil.decode.FrameDelayRewritingSource
import coil.decode.GifDecoder

import K0.L_2

import K8.q_2
import K8.u_2

import Pn.x_2

import androidx.compose.runtime.MutableState

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.Picture
import android.os.Build
import android.view.inputmethod.BaseInputConnection

import androidx.activity.OnBackPressedDispatcher
import androidx.car.app.utils.RemoteUtils
import androidx.car.app.y_2
import androidx.room.v_2

import app.actions.ActionHandler
import app.booking3.getNavigationUri
import app.events.EventViewModel
import app.googlepay.GooglePayClientProvider
import app.launcher.FragmentHost
import app.launcher.HostLauncher

import carbooking.BookingMessageScreen

import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment
import com.soldevex.prebook.ui.ReservationActivity
import com.stripe.android.cards.DefaultCardAccountRangeRepositoryFactory
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.view.BecsDebitWidget
import com.stripe.android.view.CardMultilineWidget

import java.util.concurrent.Callable

import m0.u0_2

import o0.L0_2

/**
 * Zero-argument callback that runs one of several actions on [target], selected by [kind].
 */
class SwitchSupplier(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function0<Any?> {

    /**
     * The unchecked casts cover the MutableState<Boolean> and Function1 targets and the
     * function-typed callbacks read in the GIF branch, whose generic types are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val target = this.target
        // Kinds 0 to 28 have their own branches. Every other value, negative ones included, falls
        // to the last branch, which treats target as an AddCardPaymentFragment and returns true
        // only when its view model has no pending payment method.
        return when (kind) {
            0 -> {
                (target as SearchDriveUpActivity).finish()
                Unit
            }
            1 -> {
                val decoder = target as GifDecoder
                val source = x_2.b(FrameDelayRewritingSource(decoder.a.r()))
                // use closes the source whether decoding succeeds or throws; a null Movie, or one
                // whose width or height is zero or less, counts as a failed decode.
                val movie: Movie? = source.use { Movie.decodeStream(it.v1()) }
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val isOpaque = movie.isOpaque
                val options = decoder.b
                // For example, an opaque GIF with options.g set gets RGB_565, and a translucent
                // one asking for HARDWARE on API 26 or later gets ARGB_8888; any other request
                // keeps its config.
                val config: Bitmap.Config = if (isOpaque && options.g) {
                    Bitmap.Config.RGB_565
                } else {
                    val requestedConfig = options.b
                    if (Build.VERSION.SDK_INT >= 26 && requestedConfig == Bitmap.Config.HARDWARE) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        options.b
                    }
                }
                val drawable = coil.drawable.MovieDrawable(movie, config, options.e)
                val parameters = options.l
                // A missing repeat count defaults to -1; -1 and above are accepted, and anything
                // lower, such as -2, throws before the count is stored.
                val repeatCount = (parameters.a("coil#repeat_count") as Int?) ?: -1
                if (repeatCount < -1) {
                    throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                }
                drawable.N = repeatCount
                val onStart = parameters.a("coil#animation_start_callback") as (() -> Unit)?
                val onEnd = parameters.a("coil#animation_end_callback") as (() -> Unit)?
                if (onStart != null || onEnd != null) {
                    // Start and end callbacks share one listener, added only when at least one of
                    // them is present.
                    drawable.i.add(Vq.e_2(1, onStart, onEnd))
                }
                val transformation = parameters.a("coil#animated_transformation") as coil.transform.AnimatedTransformation?
                drawable.O = transformation
                // A transformation is used only when the movie has positive dimensions. Its a()
                // call runs while a Picture of the movie's size is recording, and the result is
                // stored in Q with R set to true.
                if (transformation != null && drawable.a.width() > 0 && drawable.a.height() > 0) {
                    val drawableMovie = drawable.a
                    val picture = Picture()
                    picture.beginRecording(drawableMovie.width(), drawableMovie.height())
                    drawable.Q = transformation.a()
                    picture.endRecording()
                    drawable.P = picture
                    drawable.R = true
                } else {
                    // Without a usable transformation, any earlier picture is dropped and the
                    // opacity resets to UNCHANGED, so no stale state remains.
                    drawable.P = null
                    drawable.Q = coil.transform.PixelOpacity.UNCHANGED
                    drawable.R = false
                }
                drawable.invalidateSelf()
                coil.decode.DecodeResult(drawable, false)
            }
            2 -> {
                // Kind 2 wraps the fragment in a FragmentHost and HostLauncher, also sets
                // launcher.fragment, and returns the launcher.
                val fragment = target as PoeCheckoutFragment
                val host = FragmentHost(fragment)
                val launcher = HostLauncher(host)
                launcher.fragment = fragment
                launcher
            }
            3 -> BaseInputConnection((target as L_2).a, false)
            4 -> okhttp3.CacheControl.n.a((target as Q4.a_2).f)
            5 -> {
                // Kind 5 builds options carrying the configured Google Pay environment and passes
                // them to q_2 along with the context; that context must be an Activity or the cast
                // throws.
                val optionsBuilder = u_2.a_2.a_3()
                val googlePay = target as GooglePayClientProvider
                optionsBuilder.a(googlePay.config.environment)
                val walletOptions = u_2.a_2(optionsBuilder)
                val activity = googlePay.context as Activity
                q_2(activity, activity, u_2.a, walletOptions, com.google.android.gms.common.api.GoogleApi.Settings.c)
            }
            // Kind 6 returns target unchanged.
            6 -> target
            7 -> {
                // Three nested casts reach the value given to To.e_2.d_2; a wrong type at any
                // level throws.
                val conversation = ((target as Uo.A_2.f_2).a as To.i_2.b_2).a as ip.j
                To.e_2.d_2(conversation)
            }
            8 -> v_2.b(target as Callable<*>)
            // Kind 9 sets the state to true, and repeated calls leave it true.
            9 -> {
                (target as MutableState<Boolean>).value = true
                Unit
            }
            // Kinds 10 to 22 each hand target to one static or package-level Stripe function and
            // return its result.
            10 -> DefaultCardAccountRangeRepositoryFactory.b(target as DefaultCardAccountRangeRepositoryFactory)
            11 -> com.stripe.android.common.ui.b(target as u0_2)
            12 -> CustomerSheetActivity.R(target as CustomerSheetActivity)
            13 -> CustomerSheetViewModel.p0(target as CustomerSheetViewModel)
            14 -> com.stripe.android.customersheet.ui.a(target as Function1<Any?, Unit>)
            15 -> EmbeddedFormInteractorFactory.b(target as EmbeddedFormInteractorFactory)
            16 -> CollectBankAccountActivity.P(target as CollectBankAccountActivity)
            17 -> PaymentLauncherConfirmationActivity.R(target as PaymentLauncherConfirmationActivity)
            18 -> BaseSheetViewModel.i0(target as BaseSheetViewModel)
            19 -> ChallengeActivity.S(target as ChallengeActivity)
            20 -> DefaultCardNumberController.j(target as DefaultCardNumberController)
            21 -> BecsDebitWidget.a(target as BecsDebitWidget)
            22 -> CardMultilineWidget.i(target as CardMultilineWidget)
            23 -> {
                val activity = target as ReservationActivity
                // Kind 23 passes the activity itself and null to the location manager's request.
                activity.locationManager.requestLocation(activity, null)
                Unit
            }
            // Kind 24 returns a new dispatcher whose fallback Runnable is F.o_2(3, target).
            24 -> OnBackPressedDispatcher(F.o_2(3, target as e.j))
            25 -> {
                val screen = target as BookingMessageScreen
                val carContext = screen.a
                // Kind 25 turns the destination into a navigation URI and wraps it in a NAVIGATE
                // intent. It then sends that intent through the car context's host dispatcher as
                // the remote startCarApp call.
                val navigationUri = getNavigationUri(screen.destination)
                val intent = Intent("androidx.car.app.action.NAVIGATE", navigationUri)
                val startCarAppCall = androidx.car.app.c_2(intent)
                val hostDispatcher = carContext.b
                RemoteUtils.c("startCarApp", y_2(hostDispatcher, "car", "startCarApp", startCarAppCall))
                Unit
            }
            26 -> {
                // Kind 26 sends one Triggered event per invocation.
                val event = EventViewModel.Event.Triggered
                val viewModel = target as EventViewModel
                viewModel.sendEvent(event)
                Unit
            }
            27 -> {
                (target as ActionHandler).handleAction()
                Unit
            }
            28 -> (target as L0_2).K
            else -> (target as AddCardPaymentFragment).viewModel.pendingPaymentMethod() == null
        }
    }
}

// Cases of the R8-merged ActionDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import analytics.checkout.CheckoutAnalytics
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.checkout3.CheckoutViewModel
import app.checkout3.PaymentMethodsContract
import app.checkout3.PoaCheckoutViewModel
import app.checkout3.StartStopCheckoutViewModel
import app.requests.RequestSender
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.viewstate.ProgressHost
import com.google.firebase.perf.metrics.Trace
import com.soldevex.error.ErrorOverlayActivity
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.checkout.data.model.submissionModel
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.networkutil.exceptions.ApiException
import com.stripe.android.customersheet.CustomerSheetComposeKt
import com.stripe.android.financialconnections.FinancialConnectionsSheetConfiguration
import com.stripe.android.financialconnections.lite.repository.FinancialConnectionsLiteRepositoryImpl
import com.stripe.android.payments.core.analytics.DefaultErrorReporterModule
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.uicore.utils.StateFlowsComposeKt
import com.stripe.android.view.StripeActivity
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import androidx.compose.foundation.LocalIndication
            /**
             * Case 0 handles the pay-on-arrival button. Nothing happens while loadingState is
             * true, so taps during a running submission are dropped.
             */
            0 -> {
                val vm = (target as PoaCheckoutActivity).viewModel as PoaCheckoutViewModel
                if (vm.loadingState.value != true) {
                    val checkoutDetails = vm.checkoutSummary
                    val details = checkoutDetails.value
                    // A submission is built only when the summary holds a value. Booking extras
                    // fall back to an empty list when none are set.
                    val submission = if (details != null) {
                        details.submissionModel(
                            CheckoutType.PAY_ON_ARRIVAL,
                            vm.checkoutSummary.listing.value,
                            bookingExtras = vm.extrasViewModel.bookingExtras.value ?: emptyList()
                        )
                    } else {
                        null
                    }
                    val summaryError = checkoutDetails.value?.summaryError
                    // footerOutcomes is cleared before any branch, so an outcome set by an earlier
                    // tap does not stay once this tap submits or shows an error.
                    vm.footerOutcomes.value = LinkedHashSet<CheckoutViewModel.Outcome>()
                    // The order is fixed. A built submission is tracked and submitted. Otherwise a
                    // summary error is shown with calculateAvailability as the retry. Otherwise
                    // the fields are checked one by one. The last tracking argument is true when
                    // the session is not authenticated.
                    if (submission != null) {
                        CheckoutAnalytics.trackPaymentCtaClicked(vm.analytics,
                            submission.paymentMethod, CheckoutType.PAY_ON_ARRIVAL, submission.listing.id,
                            !vm.userManager.session.isAuthenticated)
                        ProgressHost.showComplete(vm, 7)
                        vm.viewModelScope.launch { vm.submitBooking(submission) }
                    } else if (summaryError != null) {
                        vm.errors.showError(vm, ApiException(summaryError), vm::calculateAvailability)
                    } else {
                        val vehicleFieldViewModel = vm.vehicleFieldViewModel2
                        val vehicleState = vehicleFieldViewModel.vehicleState.value
                        // A null vehicle state counts as invalid. A present state must also pass
                        // isValid with the field's context.
                        val vehicleValid = vehicleState != null &&
                                vehicleState.isValid(vehicleFieldViewModel.context)
                        val paymentFieldViewModel = vm.paymentMethodsViewModel
                        val paymentState = paymentFieldViewModel.paymentState.value
                        val paymentValid = paymentState != null && paymentState.isValid
                        val outcomes = LinkedHashSet<CheckoutViewModel.Outcome>()
                        // Flag each invalid field so it shows its error, and record which one failed
                        if (!vehicleValid) {
                            // copy keeps the rest of the field state and only turns its error on.
                            // When the state is null it stays null, and only the outcome is
                            // recorded.
                            vehicleFieldViewModel.vehicleState.value =
                                vehicleFieldViewModel.vehicleState.value?.copy(showError = true)
                            outcomes.add(CheckoutViewModel.Outcome.Cancelled)
                        }
                        if (!paymentValid) {
                            paymentFieldViewModel.paymentState.value =
                                paymentFieldViewModel.paymentState.value?.copy(showError = true)
                            outcomes.add(CheckoutViewModel.Outcome.Completed)
                        }
                        // Both failures are published together. With both fields invalid the set
                        // holds Cancelled, then Completed, because LinkedHashSet keeps insertion
                        // order.
                        vm.footerOutcomes.value = outcomes
                    }
                }
                Unit
            }
            1 -> {
                // Case 1 sends the ShowAuthentication command of the payment-methods flow to the
                // start-stop checkout's view model.
                RequestSender.send(
                    (target as StartStopCheckoutActivity).viewModel as StartStopCheckoutViewModel,
                    PaymentMethodsContract.PaymentMethodNavCommand.ShowAuthentication)
                Unit
            }
            3 -> {
                (target as E0.h_2).close()
                Unit
            }
            4 -> {
                // Decodes an SVG source into a bitmap drawable sized for the request
                val decoder = target as I4.N_2
                val svg = decoder.a.r().use { source -> J6.g_2.f(source.v1()) }
                val viewBox = svg.c()
                val svgWidth: Float
                val svgHeight: Float
                // The view box size is used only when decoder.c is true and the document has a
                // view box. Otherwise the document's own width and height are taken.
                if (decoder.c && viewBox != null) {
                    svgWidth = viewBox.width()
                    svgHeight = viewBox.height()
                } else {
                    svgWidth = svg.d()
                    svgHeight = svg.b()
                }
                val options = decoder.b
                val scale = options.e
                val size = options.d
                // When size equals coil.size.Size.c, the SVG's own dimensions are used, and any
                // non-positive side falls back to 512.
                val (dstWidth, dstHeight) = if (size == coil.size.Size.c) {
                    Pair(if (svgWidth > 0f) svgWidth else 512f, if (svgHeight > 0f) svgHeight else 512f)
                } else {
                    Pair(W4.l_2.a(size.a, scale), W4.l_2.a(size.b, scale))
                }
                val bitmapWidth: Int
                val bitmapHeight: Int
                // With both SVG sides positive, the bitmap keeps the SVG's aspect ratio. FILL
                // takes the larger ratio so both sides cover the target, and FIT takes the smaller
                // so both fit inside. Example: a 100x50 SVG into 200x200 gives ratios 2 and 4, so
                // FIT makes 200x100 and FILL makes 400x200.
                if (svgWidth > 0f && svgHeight > 0f) {
                    val widthRatio = dstWidth / svgWidth
                    val heightRatio = dstHeight / svgHeight
                    val multiplier = when (options.e) {
                        coil.size.Scale.FILL -> max(widthRatio, heightRatio)
                        coil.size.Scale.FIT -> min(widthRatio, heightRatio)
                    }
                    bitmapWidth = (multiplier * svgWidth).toInt()
                    bitmapHeight = (multiplier * svgHeight).toInt()
                } else {
                    // When the SVG has no positive size, the target size is used as it is, rounded
                    // to whole pixels.
                    bitmapWidth = dstWidth.roundToInt()
                    bitmapHeight = dstHeight.roundToInt()
                }
                // A document without a view box but with a positive size gets one from 0,0 to that
                // size. Every access to the root element throws IllegalArgumentException when the
                // document is empty.
                if (viewBox == null && svgWidth > 0f && svgHeight > 0f) {
                    val root = svg.a_5 ?: throw IllegalArgumentException("SVG document is empty")
                    root.o = J6.g_2.b_2(0f, 0f, svgWidth, svgHeight)
                }
                (svg.a_5 ?: throw IllegalArgumentException("SVG document is empty")).r = J6.j.s("100%")
                (svg.a_5 ?: throw IllegalArgumentException("SVG document is empty")).s = J6.j.s("100%")
                val config = options.b
                // A null config, or HARDWARE on API 26 and later, becomes ARGB_8888, because a
                // Canvas cannot draw into a hardware bitmap. Any other requested config is kept.
                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    if (config == null || Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE)
                        Bitmap.Config.ARGB_8888 else config)
                // CSS passed under the "coil#css" key is parsed into render options used when
                // drawing. Without it, null options are passed and the SVG renders as it is.
                val css = options.l.a("coil#css") as String?
                var renderOptions: J6.f_2? = null
                if (css != null) {
                    renderOptions = J6.f_2()
                    val parser = J6.b_2(J6.b_2.f_2.screen, J6.b_2.t_2.RenderOptions)
                    val scanner = J6.b_2.d_2(css)
                    scanner.q()
                    renderOptions.a = parser.e(scanner)
                }
                svg.g(Canvas(bitmap), renderOptions)
                // The drawable uses the request's resources, and the result is marked as sampled.
                coil.decode.DecodeResult(BitmapDrawable(options.a.resources, bitmap), true)
            }
            5 -> {
                (target as Jq.F_2).invoke()
                Unit
            }
            8 -> (target as List<*>).size
            9 -> {
                // Current target anchor: the pending value, else the anchor closest in the drag direction
                val state = target as androidx.compose.material.AnchoredDraggableState
                var value: Any? = state.l.value
                if (value == null) {
                    val offset = state.j.c()
                    val settledValue = state.g
                    if (!offset.isNaN()) {
                        val current = settledValue.value
                        val anchors = state.e()
                        val currentOffset = anchors.c(current)
                        value = current
                        // When the offset has moved from the settled anchor's offset, the anchor
                        // lookup gets true if the offset is larger and false if it is smaller. A
                        // null result keeps the settled value. Example: settled at 0 with offset
                        // 120 looks up with true.
                        if (currentOffset != offset && !currentOffset.isNaN()) {
                            val closest = if (currentOffset < offset) {
                                anchors.a(offset, true)
                            } else {
                                anchors.a(offset, false)
                            }
                            if (closest != null) {
                                value = closest
                            }
                        }
                    } else {
                        value = settledValue.value
                    }
                }
                value
            }
            10 -> (target as N0.H0_2).a().s1(N0.F0_2.b)
            11 -> {
                val activity = target as ErrorOverlayActivity
                // From API 33 the typed getSerializableExtra is used. Earlier versions read the
                // untyped extra, and as? gives null when it is absent or not a Throwable.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.intent.getSerializableExtra("throwable", Throwable::class.java)
                } else {
                    activity.intent.getSerializableExtra("throwable") as? Throwable
                }
            }
            13 -> {
                (target as ConversationsListScreenView).a.d.invoke()
                Unit
            }
            /**
             * Cases 14 to 22 only pass the target to the matching library helper and return
             * whatever it returns.
             */
            14 -> CustomerSheetComposeKt.a(target as Activity)
            15 -> FinancialConnectionsLiteRepositoryImpl.b(target as FinancialConnectionsSheetConfiguration)
            16 -> DefaultErrorReporterModule.Companion.a(target as Context)
            17 -> PaymentSheetActivity.R(target as PaymentSheetActivity)
            18 -> PollingActivity.R(target as PollingActivity)
            19 -> ChallengeActivity.b0(target as ChallengeActivity)
            20 -> ChallengeFragment.J(target as ChallengeFragment)
            21 -> StateFlowsComposeKt.a(target as kotlinx.coroutines.flow.StateFlow<*>)
            22 -> StripeActivity.Q(target as StripeActivity)
            23 -> {
                (target as DriverBookingDetailsViewModel).onChangeVehicleClicked()
                Unit
            }
            24 -> androidx.appcompat.app.AppCompatActivity.J(target as androidx.appcompat.app.AppCompatActivity)
            25 -> {
                // Picks up the current LocalIndication and replaces the indication node when it changed
                val node = target as m0.a_2
                val indication = I1.g_2.a(node, LocalIndication) as m0.X_2
                // Only an m0.b0_2 is accepted here. Any other indication is reported with a
                // message that names the instance, and the cast below assumes an m0.b0_2.
                if (indication !is m0.b0_2) {
                    r0.d_2.a("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: "
                            + indication)
                }
                val previous = node.V
                val current = indication as m0.b0_2
                node.V = current
                // The first assignment only stores the factory. The indication node is dropped and
                // rebuilt only when an earlier, different factory existed and either a node exists
                // or node.d0 is false.
                if (previous != null && current != previous) {
                    val indicationNode = node.X
                    if (indicationNode != null || !node.d0) {
                        if (indicationNode != null) {
                            node.a2(indicationNode)
                        }
                        node.X = null
                        node.h2()
                    }
                }
                Unit
            }
            26 -> {
                // Case 26 sends the RegisterEvent callback to the pre-checkout controller and
                // returns Unit.
                val controller = target as PreCheckoutController
                RequestSender.send(controller, PreCheckoutController.Callback.RegisterEvent)
                Unit
            }
            else -> {
                // For any other case number, the pattern is compiled into a case-insensitive
                // Regex. A null pattern yields null instead of a Regex.
                val pattern = (target as z3.J_2).e
                if (pattern != null) Regex(pattern, RegexOption.IGNORE_CASE) else null
            }
            2 -> (target as I0.j).i0()
            else -> {
                (target as Kp.r_2).i.k0(Kp.k_2.i_2.a)
                Unit
            }

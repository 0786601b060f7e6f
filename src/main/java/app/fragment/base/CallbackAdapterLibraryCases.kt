// Cases of the R8-merged CallbackAdapter that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.animation.ValueAnimator
import com.soldevex.common.ui.widget.ActiveTimerCircle
import B0.M0_2
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.view.View
import androidx.compose.ui.layout.Placeable
import app.booking.charging.BookingBindings
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.feature.usermanagement.ui.activity.SearchVehicleModelActivity
import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment
import com.soldevex.feature.usermanagement.ui.fragment.EnterNameFragment
import com.stripe.android.uicore.elements.M_2
import com.stripe.android.view.BecsDebitBanks
import com.stripe.android.view.BecsDebitWidget
import com.stripe.android.view.CardMultilineWidget
import discount.DiscountFragment
import androidx.transition.TransitionSet
import androidx.transition.TransitionManager
import androidx.activity.result.IntentSenderRequest
import intents.IntentBuilder
import kotlin.jvm.internal.Ref
import logging.ErrorLogger
import registration.RegistrationConfigFactory
import app.feature.review.LeaveReviewViewModel
import androidx.compose.foundation.lazy.LazyListState
import u0.a_2
import androidx.compose.foundation.lazy.LazyListItemInfo
import u0.u_2
import androidx.compose.foundation.lazy.LazyListMeasureResult
import app.usermanagement.viewmodel.VehicleSearchViewModel
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import webview.WebViewConfig
import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2

            /**
             * Passes the captured Placeable and the placement scope to the static b.
             */
            0 -> {
                b(target as Placeable, p1 as Placeable.PlacementScope)
            }
            1 -> {
                BecsDebitWidget.b(target as BecsDebitWidget, p1 as BecsDebitBanks.Bank)
            }
            2 -> {
                CardMultilineWidget.a(target as CardMultilineWidget, p1 as List<*>)
            }
            3 -> {
                // A null or -1 booking id finishes the activity. With a valid id, a signed-out
                // user is sent to registration with all four flags false, and a signed-in user
                // opens the booking. Example: 42 while signed out starts registration; 42 while
                // signed in opens booking 42.
                val bookingId = p1 as Int?
                val activity = target as DriverBookingDetailsActivity
                if (bookingId != null && bookingId != -1) {
                    if (!activity.userManager.session.isAuthenticated()) {
                        val config = RegistrationConfigFactory.create(RegistrationConfig.Companion, false, false, false, false)
                        activity.registrationLauncher.a(config, null)
                    } else {
                        activity.openBooking(bookingId, M_2(1, activity))
                    }
                } else {
                    activity.finish()
                }
                // Cases 3, 4, 5, 8 and 11 return a value to the caller. Cases 6 and 7 return
                // whether they handled the command.
                Unit
            }
            4 -> {
                // Copies the typed text into the insurance form view model's inputText as a
                // String.
                val text = p1 as CharSequence
                (target as InsuranceFormFragment).viewModel.inputText.value = text.toString()
                Unit
            }
            5 -> {
                // The subtitle text may be null and is passed to bindSubtitle unchanged.
                val text = p1 as String?
                val discountBanner = (target as DiscountFragment).binding.discountBanner
                BookingBindings.bindSubtitle(discountBanner, text)
                Unit
            }
            /**
             * Both vehicle events end the activity with result -1 and the vehicle as an extra, but
             * under different keys: "vehicleResult" for a looked-up vehicle and "vehicle" for an
             * added one. Any other command returns false.
             */
            6 -> {
                val command = p1
                val activity = target as SearchVehicleModelActivity
                var handled = false
                if (command is VehicleSearchViewModel.VehicleSearchEvent.VehicleLookedUpEvent) {
                    val result = command.vehicle
                    val data = Intent()
                    data.putExtra("vehicleResult", result)
                    activity.setResult(-1, data)
                    activity.finish()
                    handled = true
                } else if (command is VehicleSearchViewModel.VehicleSearchEvent.VehicleAddedEvent) {
                    val vehicle: Vehicle = command.vehicle
                    val data = Intent()
                    data.putExtra("vehicle", vehicle)
                    activity.setResult(-1, data)
                    activity.finish()
                    handled = true
                }
                handled
            }
            7 -> {
                val command = p1
                val activity = target as LeaveReviewActivity
                var handled = false
                // ShowLogin starts registration with all four flags false. ShowReferFriend opens
                // WebViewActivity for result with request code 2, passing a config with a null
                // title and url that is marked visible.
                if (command is LeaveReviewViewModel.SideEffect.ShowLogin) {
                    val config = RegistrationConfigFactory.create(RegistrationConfig.Companion, false, false, false, false)
                    activity.registrationLauncher.a(config, null)
                    handled = true
                } else if (command is LeaveReviewViewModel.SideEffect.ShowReferFriend) {
                    val webViewConfig = WebViewConfig()
                    webViewConfig.title = null
                    webViewConfig.url = null
                    webViewConfig.visible = true
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("extra_web_view_config", webViewConfig)
                    activity.startActivityForResult(intent, 2)
                    handled = true
                } else if (command is LeaveReviewViewModel.SideEffect.LaunchAndFinish) {
                    // A failure to start the built intent is only logged, so the activity still
                    // returns the booking id (or -1 when there is no booking) and finishes.
                    try {
                        activity.startActivity(IntentBuilder.build(activity))
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                    val booking: Booking? = activity.viewModel.booking.value
                    activity.setResultAndFinish(booking?.id ?: -1)
                    handled = true
                }
                handled
            }
            8 -> {
                // Wraps the pending intent's sender in an IntentSenderRequest with no fill-in
                // intent and zero flags, then launches it through the fragment's
                // intentSenderLauncher.
                val pendingIntent = p1 as PendingIntent
                val intentSender: IntentSender = pendingIntent.intentSender
                val request = IntentSenderRequest(intentSender, null, 0, 0)
                (target as AddPhoneNumberFragment).intentSenderLauncher.a(request, null)
                Unit
            }
            /**
             * The incoming value is negated on entry and the result is negated on return, so the
             * caller and the list state use opposite signs. Nothing is consumed when delta is
             * negative and d() is false, or positive and c() is false.
             */
            11 -> {
                // Applies a drag delta to the lazy layout state and returns the consumed amount
                var delta = -(p1 as Float)
                val state = target as LazyListState
                if (delta < 0.0f && !state.d() || delta > 0.0f && !state.c()) {
                    delta = 0.0f
                } else {
                    // h accumulates the sub-pixel remainder. It is expected to be within 0.5
                    // before a new drag delta is added to it.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        r0.d_2.c("entered drag with non-zero pending scroll")
                    }
                    state.d = true
                    state.h += delta
                    // Only a total above 0.5 in magnitude is applied, as a whole-pixel shift.
                    // Example: h = 0.3 plus a delta of 2.4 gives 2.7, which rounds to 3. Anything
                    // at or under 0.5 stays pending in h.
                    if (Math.abs(state.h) > 0.5f) {
                        val pending = state.h
                        val roundedDelta = Math.round(pending)
                        var layout: LazyListMeasureResult? = (state.f.value as LazyListMeasureResult).l(roundedDelta, !state.b)
                        // When a lookahead layout exists, it must shift by the same amount. If it
                        // cannot, the shifted main layout is dropped too, so both layouts stay in
                        // step.
                        if (layout != null) {
                            val lookahead = state.c
                            if (lookahead != null) {
                                val shifted = lookahead.l(roundedDelta, true)
                                if (shifted != null) {
                                    state.c = shifted
                                } else {
                                    layout = null
                                }
                            }
                        }
                        val prefetcher = state.q
                        val prefetch = state.a
                        // With a usable shifted layout, g applies it and v is written. Without
                        // one, the else branch calls k?.c() and reads the info from j(). Both
                        // branches then run the same prefetch logic on their layout.
                        if (layout != null) {
                            state.g(layout, state.b, true)
                            state.v.value = Unit
                            // consumed is how much of the pending amount the layout took. Its sign
                            // picks the prefetch direction: a negative value counts as forward.
                            val consumed = pending - state.h
                            if (state.j_3) {
                                if (!layout.k().isEmpty()) {
                                    val forward = consumed < 0.0f
                                    val index = a_2.a(layout, forward)
                                    if (index >= 0 && index < layout.h()) {
                                        // A new index is scheduled only when it differs from the
                                        // one already held. A change of direction first cancels
                                        // the held request and resets the index to -1.
                                        if (index != prefetch.a) {
                                            if (prefetch.c != forward) {
                                                prefetch.a = -1
                                                prefetch.b?.cancel()
                                                prefetch.b = null
                                            }
                                            prefetch.c = forward
                                            prefetch.a = index
                                            val owner = prefetcher.a
                                            // Read the layout info without snapshot read observation
                                            val snapshot = androidx.compose.runtime.snapshots.Snapshot.Companion.a()
                                            val readObserver = snapshot?.e()
                                            val previous = androidx.compose.runtime.snapshots.Snapshot.Companion.b(snapshot)
                                            val current: LazyListMeasureResult
                                            try {
                                                current = owner.f.value as LazyListMeasureResult
                                            } finally {
                                                // The finally block restores the previous snapshot
                                                // even if reading f throws, so later reads are
                                                // observed as usual again.
                                                androidx.compose.runtime.snapshots.Snapshot.Companion.e(snapshot, previous, readObserver)
                                            }
                                            val constraints = current.j
                                            val isLookingAhead = owner.d
                                            prefetch.b = owner.p.a(index, constraints, isLookingAhead, M0_2(index, current))
                                        }
                                        // Once the consumed scroll goes past the edge item's
                                        // extent, computed from its size, offset and spacing minus
                                        // g() going forward, or from j() minus the first item's
                                        // offset going backward, a() is called on the held
                                        // request.
                                        if (forward) {
                                            val lastItem = layout.k().last() as LazyListItemInfo
                                            val spacing = layout.i()
                                            val offset = lastItem.a()
                                            if (lastItem.getSize() + offset + spacing - layout.g() < -consumed) {
                                                prefetch.b?.a()
                                            }
                                        } else {
                                            val firstItem = layout.k().first() as LazyListItemInfo
                                            if (layout.j() - firstItem.a() < consumed) {
                                                prefetch.b?.a()
                                            }
                                        }
                                    }
                                }
                                // The consumed amount is kept in prefetch.e for the next pass.
                                prefetch.e = consumed
                            }
                        } else {
                            state.k?.c()
                            val consumed = pending - state.h
                            val info: u_2 = state.j()
                            if (state.j_3) {
                                if (!info.k().isEmpty()) {
                                    val forward = consumed < 0.0f
                                    val index = a_2.a(info, forward)
                                    if (index >= 0 && index < info.h()) {
                                        if (index != prefetch.a) {
                                            if (prefetch.c != forward) {
                                                prefetch.a = -1
                                                prefetch.b?.cancel()
                                                prefetch.b = null
                                            }
                                            prefetch.c = forward
                                            prefetch.a = index
                                            val owner = prefetcher.a
                                            // Read the layout info without snapshot read observation
                                            val snapshot = androidx.compose.runtime.snapshots.Snapshot.Companion.a()
                                            val readObserver = snapshot?.e()
                                            val previous = androidx.compose.runtime.snapshots.Snapshot.Companion.b(snapshot)
                                            val current: LazyListMeasureResult
                                            try {
                                                current = owner.f.value as LazyListMeasureResult
                                            } finally {
                                                androidx.compose.runtime.snapshots.Snapshot.Companion.e(snapshot, previous, readObserver)
                                            }
                                            val constraints = current.j
                                            val isLookingAhead = owner.d
                                            prefetch.b = owner.p.a(index, constraints, isLookingAhead, M0_2(index, current))
                                        }
                                        if (forward) {
                                            val lastItem = info.k().last() as LazyListItemInfo
                                            val spacing = info.i()
                                            val offset = lastItem.a()
                                            if (lastItem.getSize() + offset + spacing - info.g() < -consumed) {
                                                prefetch.b?.a()
                                            }
                                        } else {
                                            val firstItem = info.k().first() as LazyListItemInfo
                                            if (info.j() - firstItem.a() < consumed) {
                                                prefetch.b?.a()
                                            }
                                        }
                                    }
                                }
                                prefetch.e = consumed
                            }
                        }
                    }
                    // A remainder above 0.5 in magnitude that was not applied is taken out of the
                    // reported delta and h is reset to 0. Example: delta 2.7 with 1.2 left in h
                    // reports 1.5 consumed, which is returned as -1.5.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0.0f
                    }
                }
                -delta
            }
            /**
             * Gathers the prefetch state of each traversable node into the list held in the
             * ObjectRef. The list is created on the first node. Returning
             * SkipSubtreeAndContinueTraversal means nodes nested inside a match are not collected.
             */
            12 -> {
                val prefetchState = (p1 as TraversablePrefetchStateNode).L
                @Suppress("UNCHECKED_CAST")
                val items = target as Ref.ObjectRef<MutableList<LazyLayoutPrefetchState>?>
                var list = items.element
                if (list != null) {
                    list.add(prefetchState)
                } else {
                    list = mutableListOf(prefetchState)
                }
                items.element = list
                TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> if (p1 !is ValueAnimator) {
                // Only SUCCESS changes anything: the viewer's processing indicator, if present, is
                // set to GONE inside a transition started on the viewer. FAILED, LOADING and IDLE
                // leave it as it is.
                val status = p1 as b_2.b_3
                when (status) {
                    b_2.b_3.SUCCESS -> {
                        val viewer = target as ArticleViewer
                        val processingIndicator = viewer.g
                        if (processingIndicator != null) {
                            val transition = TransitionSet()
                            transition.e0 = TransitionSet.h0
                            transition.S = h4.s_2()
                            transition.e = 600L
                            transition.b(processingIndicator)
                            TransitionManager.a(viewer, transition)
                            processingIndicator.visibility = View.GONE
                        }
                    }
                    b_2.b_3.FAILED, b_2.b_3.LOADING, b_2.b_3.IDLE -> {}
                }
                Unit
            } else {
                // An animator value is treated as a Float, becomes the circle's end angle, and
                // invalidate() schedules a redraw with that angle.
                val animation = p1 as ValueAnimator
                val endValue = animation.animatedValue as Float
                val circle = target as ActiveTimerCircle
                circle.endAngle = endValue
                circle.invalidate()
                Unit
            }

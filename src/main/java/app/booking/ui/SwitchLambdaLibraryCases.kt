// Cases of the R8-merged SwitchLambda that no built screen constructs (library lambda bodies, other screens), and the rest of case 16
// (its review list part moved, mended, into SwitchLambda.kt; the rest binds views of an older listing content layout). Kept aside, out of the build.
package app.booking.ui

import android.content.Context
import android.graphics.drawable.InsetDrawable
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.MultiActionClickListener3
import app.callbacks.CallbackLambda
import app.callbacks.ClickLambda
import app.callbacks.StateUpdateFunction
import app.camera3.FeatureFlagKey
import app.checkout.ui2.BindingUpdateLambda
import app.checkout.ui2.RecentPriceAlertAdapter
import app.dialogs.ClickFunction
import app.dialogs.ClickHandler
import app.evcharging.ConnectorText
import weldalor.ui.WeldaLorInfoAdapter
import app.feature.review.ListingRatingsFetch
import app.feature.review.ListingReviewsViewModel
import app.features.FeatureListAdapter
import listing.ui.ListingDisruptionAdapter
import listing.ui.ListingReviewsAdapter
import Kg.InfoListAdapter
import app.listing.navigation.NextStep
import app.callbacks.ScreenStateHolder
import app.reservation.viewmodel.SearchLocationViewModel
import app.reviews.actions.ReviewActionLambda
import app.search.SearchSession
import app.semantics.ClickActionLambda
import app.ui.binding.FormBindingBase
import app.ui.clicks.ViewClickLambda
import app.ui.common.ActionHandler
import app.ui.common.ListingDetailsBinder
import app.ui.common.LiveDataObservers
import app.ui.components.MutableStateHolder
import app.ui.content.ContentProvider
import app.ui.content.ContentSnapshot
import app.ui.content.ContentState
import app.ui.decoration.BottomSpacingDecoration
import app.ui.decoration.SkippableDividerDecoration
import app.ui.dispatch.DispatchLambda
import app.ui.events.DismissLambda
import app.ui.events.EventLambda
import app.ui.handlers.BackClickLambda
import app.ui.lists.ActionLambda
import app.ui.lists.ListItemClickLambda
import app.ui.results.ResultCallbackLambda
import app.dialog5.SheetDialog
import app.ui4.DimensionUtils
import app.vehicles.ui.SheetStepEffect
import addvehicle.viewmodel.VehicleSelectViewModel
import checkout.state.PaymentFieldState
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.checkout.data.model.mergePaymentFieldState
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetInstantDebitsResult
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.TokenParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.uicore.elements.TextFieldUIKt
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

/**
 * Each tag selects one body, and handler and data are the values captured for it. Every case casts
 * arg, handler and data to the types it expects, and a mismatched value throws ClassCastException.
 * Tags not listed fall to the else body.
 */
class SwitchLambda(val tag: Int, val handler: Any?, val data: Any?) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (tag) {
        0 -> {
            (arg as SheetDialog.SheetBuilder).run {
                // Both buttons are built from the same controller's analytics and the same screen
                // state holder, and they are added in this order.
                titleRes = 2132083397
                addButton(
                    NavigatorCallback(
                        0,
                        (data as BookingController).analytics,
                        handler as ScreenStateHolder
                    )
                )
                addButton(
                    CaseDispatchFunction1(
                        0,
                        (data as BookingController).analytics,
                        handler as ScreenStateHolder
                    )
                )
            }
            Unit
        }
        1 -> {
            val suggestion = arg as androidx.compose.ui.text.AnnotatedString
            val node = handler as K0.g_2
            // The suggestion is not applied, and false is returned, when node.Q is true or node.R
            // is false. Otherwise the case edits the text and returns true.
            if (node.Q || !node.R) {
                false
            } else {
                val session = node.P.e
                if (session != null) {
                    // The composition is finished before the suggestion is committed, so the
                    // commit goes in at the selection rather than over a composing region. A
                    // newCursorPosition of 1 leaves the cursor after the committed text.
                    val commands = listOf<androidx.compose.ui.text.input.EditCommand>(androidx.compose.ui.text.input.FinishComposingTextCommand(), androidx.compose.ui.text.input.CommitTextCommand(suggestion, 1))
                    val state = node.P
                    val edited = state.d.a(commands)
                    session.a(null, edited)
                    // The same edited value that went to session.a is passed to state.v, which
                    // keeps both in step.
                    state.v.invoke(edited)
                } else {
                    val current = node.O
                    val text = current.a.d
                    val selection = current.b
                    // The selection is packed as start in the high and end in the low 32 bits.
                    val newText = text.replaceRange((selection shr 32).toInt(), (selection and 0xffffffffL).toInt(), suggestion)
                    val start = (node.O.b shr 32).toInt()
                    // The cursor lands after the inserted text. With start 1 and a suggestion.d of
                    // length 2, the cursor is 3, and it is passed twice so the selection collapses
                    // there.
                    val cursor = suggestion.d.length + start
                    node.P.v.invoke(androidx.compose.ui.text.input.TextFieldValue(newText, ub.b_2.c(cursor, cursor), 4))
                }
                true
            }
        }
        2 -> {
            val premium = arg as Boolean
            val binding = handler as FormBindingBase
            val aware = data as Context
            // getText keeps styled text for the header, while getString gives plain strings for
            // the secondary field. The header gets the same two resources in both branches, and
            // only the secondary field's texts depend on premium.
            if (premium) {
                binding.headerModel.titleView.text = aware.getText(2132084853)
                binding.headerModel.subtitleView.text = aware.getText(2132084851)
                binding.secondaryField.run {
                    titleView.text = aware.getString(2132084824)
                    subtitleView.text = aware.getString(2132084821)
                }
            } else {
                binding.secondaryField.titleView.text = aware.getString(2132084823)
                binding.secondaryField.subtitleView.text = aware.getString(2132084820)
                binding.headerModel.run {
                    titleView.text = aware.getText(2132084853)
                    subtitleView.text = aware.getText(2132084851)
                }
            }
            Unit
        }
        3 -> {
            val contentState = arg as ContentState
            val source = data as ContentProvider
            (handler as MutableStateHolder).state.value = ContentSnapshot(source, contentState)
            Unit
        }
        4 -> {
            val rendering = arg as Cq.a_2
            val builder = Cq.a_2.a_3()
            builder.a = rendering.a
            val stateUpdate = StateUpdateLambda(6, handler as String, data as dq.g_2)
            // The builder starts from the rendering's a field. StateUpdateLambda tag 6, with the
            // handler string and data, then replaces it, and a new Cq.a_2 is returned while arg is
            // left untouched.
            builder.a = stateUpdate.invoke(builder.a) as Cq.b_2
            Cq.a_2(builder)
        }
        5 -> {
            (handler as kotlinx.coroutines.CoroutineScope).launch(block = SheetStepEffect(data as VehicleSelectViewModel, arg as Int, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }
        6 -> {
            val scope = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            run { scope.contentDescription = handler as String }
            // The content description comes from handler, and the click action wraps the data
            // function in ClickActionLambda tag 1.
            scope.onClick(action = ClickActionLambda(1, data as Function0<*>))
            Unit
        }
        7 -> {
            val drawScope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
            val strokeWidth = drawScope.s1(S0.l4_2.c)
            val color = handler as androidx.compose.runtime.State
            val colorValue = (color.value as androidx.compose.ui.graphics.Color).a
            val half = 2f
            // Half of U0.B_2.c, passed through s1, is the outer radius.
            val radius = drawScope.s1(U0.B_2.c / half)
            val halfStroke = strokeWidth / half
            // Half the stroke width is taken off the radius because a stroke is centred on its
            // path, which keeps the ring's outer edge at the full radius. Example: a radius of 24
            // with a stroke of 4 is drawn at 22.
            androidx.compose.ui.graphics.drawscope.DrawScope.g1(drawScope, colorValue, radius - halfStroke, 0L, androidx.compose.ui.graphics.drawscope.Stroke(strokeWidth, 0.0f, 0, 0, null, 30), 0, 108)
            val dotRadius = data as androidx.compose.runtime.State
            // The filled inner circle is drawn only when dotRadius is above 0 Dp. Its radius is
            // also reduced by half the stroke.
            if ((dotRadius.value as androidx.compose.ui.unit.Dp).a.compareTo(0f) > 0) {
                androidx.compose.ui.graphics.drawscope.DrawScope.g1(
                    drawScope,
                    (color.value as androidx.compose.ui.graphics.Color).a,
                    drawScope.s1((dotRadius.value as androidx.compose.ui.unit.Dp).a) - halfStroke,
                    0L,
                    androidx.compose.ui.graphics.drawscope.Fill.a,
                    0,
                    108
                )
            }
            Unit
        }
        8 -> {
            val scope = arg as Placeable.PlacementScope
            val placeables = handler as ArrayList<Placeable>
            // This needs at least two placeables, and fewer throws IndexOutOfBoundsException. The
            // first is placed at 0,0 and the second at x equal to the first's a_5.
            Placeable.PlacementScope.v(scope, placeables[0], 0, 0)
            scope.u(placeables[1], placeables[0].a_5, 0, 0f)
            val firstWidth = placeables[0].a_5
            val badge = data as Placeable
            // The badge's x is the first placeable's a_5 minus half its own. Example: 100 and 20
            // give 90.
            scope.u(badge, firstWidth - badge.a_5 / 2, 0, 0f)
            Unit
        }
        9 -> {
            val current = arg as Tp.h_2
            val builder = Tp.h_2.a_2()
            builder.a = current.a
            builder.b = current.b
            builder.c = current.c
            builder.d = current.d
            builder.e = current.e
            builder.g = current.g
            builder.h = current.h
            builder.i = current.i
            // Only field i keeps its copied value, after the StateUpdateFunction tag 16 update.
            // Fields a to h are then replaced by callbacks bound to the screen, and f, which was
            // not copied, is set as well.
            builder.i = StateUpdateFunction(16, handler as Tp.i_2).invoke(builder.i) as Tp.i_2
            val screen = data as Tp.d_2
            builder.a = BackClickLambda(8, screen)
            builder.b = ClickLambda(10, screen)
            builder.c = ListItemClickLambda(15, screen)
            builder.d = ClickFunction(6, screen)
            builder.e = ActionLambda(15, screen)
            builder.g = CallbackLambda(12, screen)
            builder.h = DismissLambda(11, screen)
            builder.f = EventLambda(10, screen)
            Tp.h_2(builder)
        }
        10 -> {
            val recomposer = handler as androidx.compose.runtime.Recomposer
            var cause = data as Throwable?
            var throwable = arg as Throwable?
            synchronized(recomposer.c) {
                if (cause != null) {
                    if (throwable != null) {
                        // A CancellationException arg is dropped. Any other throwable is passed to
                        // nl.g_2.a with the cause, but only when there is a cause.
                        if (throwable is CancellationException) {
                            throwable = null
                        }
                        if (throwable != null) {
                            nl.g_2.a(cause, throwable)
                        }
                    }
                } else {
                    cause = null
                }
                recomposer.e = cause
                recomposer.u.setValue(androidx.compose.runtime.Recomposer.d_2.ShutDown)
            }
            Unit
        }
        11 -> {
            val output = handler as androidx.lifecycle.MediatorLiveData<Any?>
            val previous = output.value
            val firstTime = data as Ref.BooleanRef
            // A value is emitted on the first call, and after that only when it differs by equals.
            // Example: previous "a" and arg "a" is skipped, and "a" to "b" is emitted. Null to
            // null is skipped unless it is the first call.
            if (firstTime.element || (previous == null && arg != null) || (previous != null && previous != arg)) {
                firstTime.element = false
                output.value = arg
            }
            Unit
        }
        12 -> {
            val fieldState = arg as PaymentFieldState
            // The merge result is returned as the case's value.
            mergePaymentFieldState(handler as androidx.lifecycle.MediatorLiveData<*>, data as androidx.lifecycle.MutableLiveData<*>, fieldState)
        }
        13 -> {
            val params = data as TokenParams
            val continuation = arg as com.stripe.android.core.networking.ApiRequest.Options
            // The token params and request options go to the static StripeApiRepository.I, and its
            // result is returned.
            StripeApiRepository.I(handler as StripeApiRepository, params, continuation)
        }
        14 -> {
            val intent = arg as StripeIntent
            CollectBankAccountViewModel.h0(
                handler as CollectBankAccountViewModel,
                data as FinancialConnectionsSheetInstantDebitsResult.Completed,
                intent
            )
        }
        15 -> {
            val focusState = arg as androidx.compose.ui.focus.FocusState
            TextFieldUIKt.m(handler as androidx.compose.runtime.MutableState, data as TextFieldController, focusState)
        }
        16 -> {
            val listing = arg as JpListing?
            val activity = handler as ListingDetailsActivity
            val reviewsLazy = activity.sharedViewModel

            val reviewsViewModel = reviewsLazy.value as ListingReviewsViewModel
            val ratedListing = reviewsViewModel.listingLiveData.value
            // Ratings are fetched only when the reviews view model already holds a listing. The
            // previous ratingsJob gets i(null) before the new launch replaces it in the field.
            if (ratedListing != null) {
                reviewsViewModel.ratingsJob?.i(null)
                reviewsViewModel.ratingsJob = reviewsViewModel.viewModelScope.launch(block = ListingRatingsFetch(reviewsViewModel, ratedListing, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }

            // The paged reviews load stands, mended, in case 16 of SwitchLambda.kt.

            activity.bindListing(activity.searchViewModel.activeSearch.value, listing)

            val listingDetails = activity.binding.listingDetails
            val detailsViewModel = activity.detailsViewModel
            val sharedVm = reviewsLazy.value as ListingReviewsViewModel
            val featureFlags = activity.featureFlags
            // The text factory stands, mended, in case 16 of SwitchLambda.kt.
            val analytics = activity.analytics
            val ampli = activity.ampli
            // The details view model and the listing's country stand, mended, in case 16 of SwitchLambda.kt.
            // The listing's own country fallback (isUsListing) stands, mended, in case 16 of SwitchLambda.kt.
            val countryCode = activity.locationManager.countryCode

            // The features, info and EV connector adapters stand, mended, in case 16 of SwitchLambda.kt.

            listingDetails.rowOpeningHours.setOnClickListener(ClickHandler(4, detailsViewModel))
            listingDetails.rowDownloadMap.setOnClickListener(ViewClickLambda(6, detailsViewModel))
            listingDetails.smrHost.setListener(MultiActionClickListener3(detailsViewModel))

            // The disruption list's adapter and spacing stand, mended, in case 16 of SwitchLambda.kt.
            // The EV connector list's adapter and spacing stand, mended, in case 16 of SwitchLambda.kt.

            // The best price guarantee banner stands, mended, in case 16 of SwitchLambda.kt.

            // The features and info lists (adapters, layout managers, divider) stand, mended, in case 16 of SwitchLambda.kt.

            // The details binder and its observer stand, mended, in case 16 of SwitchLambda.kt.

            // The reviews list (its adapter, divider and observers) stands, mended, in case 16 of SwitchLambda.kt.

            val monthlyCard = activity.binding.listingDetails.layoutMonthlyBookingAvailable
            // The monthly option shows only when the flag is on and the search times are
            // HourlyDaily. A null session or query gives null, which is not HourlyDaily, so the
            // result is false.
            val showMonthly =
                if (activity.featureFlags.getFlag(FeatureFlagKey(false, "show_monthly_tariff_on_listing_details")) as Boolean) {
                    (data as SearchSession?)?.activeSearchQuery?.searchTimes is SearchTimes.HourlyDaily
                } else {
                    false
                }
            val checkout = NextStep(0, activity)
            val monthlyFromPrice = listing?.monthlyFromPrice
            val monthlyRoot = monthlyCard.root
            // Visibility 0 is VISIBLE and 8 is GONE. Without a monthly from-price the card is
            // always hidden. With a price, the button text and click are set even when showMonthly
            // hides the card.
            if (monthlyFromPrice != null) {
                val btnMonthly = monthlyCard.btnMonthly
                btnMonthly.text = btnMonthly.context.getString(2132084064, monthlyFromPrice.formatted)
                // The click goes through RecentPriceAlertAdapter tag 3 with the NextStep checkout
                // and this listing.
                btnMonthly.setOnClickListener(RecentPriceAlertAdapter(3, checkout, listing))
                monthlyRoot.visibility = if (showMonthly) 0 else 8
            } else {
                monthlyRoot.visibility = 8
            }
            Unit
        }
        17 -> {
            val place = arg as PlaceItem
            (handler as SearchLocationViewModel).toggleFavourite(place)
            (data as Function1<Any?, *>).invoke(place)
            Unit
        }
        else -> {
            val scope = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            val actions = buildList {
                // The wrapped handler action comes before the wrapped data action, and the list of
                // both is set under key Q1.n_2.w.
                add(Q1.e_2(handler as Function0<*>))
                add(Q1.e_2(data as Function0<*>))
            }
            scope.set(Q1.n_2.w, actions)
            Unit
        }
    }
}

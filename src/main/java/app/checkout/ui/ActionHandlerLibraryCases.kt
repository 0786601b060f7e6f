// Cases of the R8-merged ActionHandler that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.checkout3.RideViewModel
import app.checkout3.StartStopCheckoutViewModel
import app.common.HashCombiner
import app.driveup.DriveUpSearchResult
import app.driveup.mapping.from
import app.feature.review.ListingDetailsViewModel
import app.home.ui.ReceiverActionFunction
import app.places.search.SearchParkingViewModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.Space
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardWidgetViewModel
import androidx.compose.runtime.internal.ComposableLambdaImpl
import ui.animation.N_2
import androidx.compose.runtime.updateChangedFlags
            /**
             * Case 0 renders the target composable lambda through AppTheme.render with the given
             * composer, and passes 7 through updateChangedFlags as the changed-flags argument.
             */
            0 -> {
                val composer = first as Composer
                AppTheme.render(target as ComposableLambdaImpl, composer, updateChangedFlags(7))
                return Unit
            }
            1 -> {
                // Case 1 compares the two nullable lists with List equality, meaning the same size
                // and equal elements in order. Two nulls count as unchanged, while a null against
                // a list counts as changed.
                val unchanged = (first as List<*>?) == (second as List<*>?)
                // The ride view model goes back to SELECT mode only when the lists differ. The
                // comparison itself is returned, so the caller gets true when nothing changed.
                if (!unchanged) {
                    (target as RideViewModel).mode.value = RideViewModel.Mode.SELECT
                }
                return unchanged
            }
            2 -> {
                (target as StartStopCheckoutViewModel).onDialogConfirmed()
                return Unit
            }
            3 -> {
                // Case 3 passes the two strings, in this order, to the target two-argument
                // function. That function's result is dropped and Unit is returned.
                val actionId = first as String
                val text = second as String
                @Suppress("UNCHECKED_CAST")
                (target as Function2<String, String, Any?>).invoke(actionId, text)
                return Unit
            }
            5 -> {
                val index = second as Int
                val items = target as List<*>
                // Let n be items.size. When n > 2, every index gets g(1) except the last index of
                // an odd count, which gets g(2). When n ≤ 2, every index gets g(2). Examples: n =
                // 5, index 4 → g(2); n = 4, index 3 → g(1); n = 5, index 2 → g(1); n = 2, any
                // index → g(2).
                val span = if (items.size > 2 && (index != items.size - 1 || items.size % 2 == 0)) {
                    Bc.z_2.g(1)
                } else {
                    Bc.z_2.g(2)
                }
                return v0.c_2(span)
            }
            6 -> {
                // Case 6 hands the nullable target string, the lifecycle owner and the card widget
                // view model to CardMultilineWidget.q and returns that call's result.
                val owner = first as LifecycleOwner
                val model = second as CardWidgetViewModel
                return CardMultilineWidget.q(target as String?, owner, model)
            }
            8 -> {
                val composer = first as Composer
                (target as N_2).a(composer, updateChangedFlags(1))
                return Unit
            }
            9 -> {
                (target as ReceiverActionFunction).invoke()
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val spaces = first as List<Space>?
                val viewModel = target as ListingDetailsViewModel
                // The request is marked finished first, on every call, whether or not any spaces
                // arrived.
                viewModel.onRequestFinished()
                // A null list and an empty list are handled the same way: both lead to the dialog
                // below.
                if (spaces != null && !spaces.isEmpty()) {
                    // Each Space is mapped one-to-one into a DriveUpSearchResult, and the whole
                    // list goes out in a single ShowResults event.
                    viewModel.sendEvent(
                        SearchParkingViewModel.Event.ShowResults(spaces.map { DriveUpSearchResult.from(it) })
                    )
                } else {
                    // The dialog gets title, message and positive-button resources, and its
                    // positive action is explicitly set to null.
                    val builder = HashCombiner.newDialogBuilder()
                    builder.titleRes = 2132083541
                    builder.messageRes = 2132083547
                    builder.positiveButtonRes = 2132083442
                    builder.positiveAction = null
                    viewModel.showDialog(builder)
                }
                return Unit
            }

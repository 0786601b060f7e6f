// Cases of the R8-merged LambdaDispatcher5 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import S0.s3_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activityresult.MultiActionClickListener
import app.booking.dialog.FilterSheetFragment
import app.booking.isUpcoming
import app.booking.navigation.BookingCommand
import app.chart.RunnableTask
import app.chart.Scale
import app.chart.toDataPoints
import app.checkout.ui.bindCheckoutBanner
import app.checkout.ui.updateVoucherVisibility
import app.help.AppHelpViewModel
import app.providers2.HistogramData
import app.logging.Logger
import app.navigation.NavCommand
import app.payment.selection.PaymentSelectionDialog
import app.places.search.ParkingDurationVoiceViewModel
import app.places.search.SearchViewModel
import app.voucher.VoucherState
import app.ui7.WebViewState
import checkout.ui.viewmodel.VehicleListViewModel
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.checkout.data.model.CheckoutItem
import com.soldevex.feature.checkout.data.model.toCheckoutBanner
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.stripe.android.StripePaymentController
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.link.ui.verification.VerificationViewModel
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.link.verification.LinkInlineState
import com.stripe.android.link.verification.VerificationState
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.view.AuthActivityStarterHost
import home.viewmodel.HighlightSource
import home.viewmodel.HomeViewModel
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import ui.host.NavigationHost
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
                /**
                 * Publishes selection handle info for the cursor: a Cursor handle, anchored in the
                 * middle, with the position read from the offset provider at the moment the
                 * semantics are built.
                 */
                0 -> {
                    val receiver = scrutinee as SemanticsPropertyReceiver
                    receiver[SelectionHandleInfoKey] = SelectionHandleInfo(
                        Handle.Cursor,
                        (target as OffsetProvider).provide(),
                        SelectionHandleAnchor.Middle,
                        true,
                    )
                    return Unit
                }
                1 -> {
                    // Sets up the extend checkout panels and title from the parent booking. A null
                    // booking skips the whole block and leaves the screen as it was.
                    val booking = scrutinee as Booking?
                    if (booking != null) {
                        val activity = target as ExtendCheckoutActivity
                        val binding = activity.binding
                        // A booking that is upcoming at the current time shows the upcoming panel
                        // and its title; any other booking shows the active panel and title.
                        // Afterwards exactly one of the two panels is visible.
                        if (booking.isUpcoming(DateTime.now())) {
                            binding.upcomingBookingInfo.root.visibility = View.VISIBLE
                            binding.activeBookingInfo.root.visibility = View.GONE
                            binding.header.setTitle(activity.getString(2132083198))
                        } else {
                            binding.upcomingBookingInfo.root.visibility = View.GONE
                            binding.activeBookingInfo.root.visibility = View.VISIBLE
                            binding.header.setTitle(activity.getString(2132083197))
                        }
                        // Independently of timing, the drive-up flag picks one of the drive-up and
                        // pre-book panels, so four combinations of visible panels are possible.
                        if (booking.driveUp) {
                            binding.driveUpInfo.root.visibility = View.VISIBLE
                            binding.preBookInfo.root.visibility = View.GONE
                        } else {
                            binding.driveUpInfo.root.visibility = View.GONE
                            binding.preBookInfo.root.visibility = View.VISIBLE
                        }
                    }
                    return Unit
                }
                2 -> {
                    // Binds the promo banner of the pre-book checkout. With no promo the banner is
                    // hidden. With a promo it is shown, filled from toCheckoutBanner, and given a
                    // click listener.
                    val promo = scrutinee as CheckoutItem.Promo?
                    val activity = target as PreBookCheckoutActivity
                    val bannerBinding = activity.binding.checkoutContent.banner
                    bannerBinding.root.visibility = if (promo != null) View.VISIBLE else View.GONE
                    if (promo != null) {
                        bindCheckoutBanner(bannerBinding, promo.toCheckoutBanner(activity))
                        // MultiActionClickListener kind 0 receives the activity and this promo.
                        // Each new promo therefore replaces the listener along with the banner
                        // content.
                        bannerBinding.root.setOnClickListener(MultiActionClickListener(0, activity, promo))
                    }
                    return Unit
                }
                3 -> {
                    // Cases 3 and 17 write the incoming value into the compose state with no type
                    // check. Readers of that state are recomposed with the new value.
                    return Unit.also { (target as MutableState<Any?>).value = scrutinee }
                }
                4 -> {
                    // Hands the string to the extension view's a.d function and returns Unit.
                    return Unit.also { (target as ConversationExtensionView).a.d.invoke(scrutinee as String) }
                }
                5 -> {
                    // Shows or hides the parking voucher section from the voucher state. A null
                    // state is passed through as it is.
                    val parkingVoucher = (target as PoeCheckoutFragment).binding.parkingVoucher
                    return Unit.also { updateVoucherVisibility(parkingVoucher, scrutinee as VoucherState?) }
                }
                6 -> {
                    // Stores the new selected id on the adapter, then redraws only the row whose
                    // payment method carries that id. Nothing happens when the dialog has no
                    // adapter yet.
                    val selectedId = scrutinee as Int?
                    val adapter = (target as PaymentSelectionDialog).adapter
                    if (adapter != null) {
                        adapter.selectedId = selectedId
                        // -1 when no item carries the selected id
                        val index = adapter.items.indexOfFirst { selectedId != null && it.paymentMethod.id == selectedId }
                        // A null selectedId also yields -1, because the predicate is false for
                        // every item.
                        adapter.notifyItemChanged(index)
                    }
                    return Unit
                }
                7 -> {
                    // Copies the text to the clipboard as plain text with an empty label.
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached.
                    val text = scrutinee as String
                    val manager = (target as Fragment).requireActivity().getSystemService("clipboard") as ClipboardManager
                    val data = ClipData.newPlainText("", text)
                    manager.setPrimaryClip(data)
                    return Unit
                }
                8 -> {
                    // Builds the connection banner rendering from the conversation's connection
                    // status, together with four values taken from its theme.
                    val view = target as ConversationScreenView
                    val status = view.a.y.h
                    // A null status becomes -1. Like any ordinal the switch map leaves at 0, it
                    // selects the fallback state in the else branch.
                    val mapped = if (status == null) -1 else ConversationScreenView.b_2.`$SwitchMap$To$b_2`[status.ordinal]
                    val connectionState = when (mapped) {
                        1 -> zendesk.ui.android.common.connectionbanner.b_2.a_2.b_3
                        2 -> zendesk.ui.android.common.connectionbanner.b_2.a_2.d_2
                        3 -> zendesk.ui.android.common.connectionbanner.b_2.a_2.c_2
                        else -> zendesk.ui.android.common.connectionbanner.b_2.a_2.a_3
                    }
                    val theme = view.a.y.a
                    return zendesk.ui.android.common.connectionbanner.b_2(connectionState, theme.k, theme.l, theme.q, theme.r)
                }
                10 -> {
                    // Opens the link through the home view model, tagged with the dive-deeper
                    // highlight source.
                    return Unit.also { (target as HomeViewModel).openLink(scrutinee as String, HighlightSource.BLOOMREACH_DIVE_DEEPER) }
                }
                11 -> {
                    val viewer = target as Op.b_2
                    return Unit.also { viewer.d.h0(Op.a_2.d_2(scrutinee as yq.f_2)) }
                }
                12 -> {
                    // Feeds the filter sheet's bar chart from the histogram. Entries and colors
                    // are appended together for each bar, so index i of the colors list belongs to
                    // entry i. For example, bars with counts 3 and 0, only the first of them in
                    // range, give entries 3f and 0f with the first color id and then the second.
                    val histogram = scrutinee as HistogramData
                    val fragment = target as FilterSheetFragment
                    val entries = ArrayList<nl.t_2>()
                    val colors = ArrayList<Int>()
                    for (bar in histogram.bars) {
                        entries.add(nl.t_2(null, "", bar.count.toFloat()))
                        colors.add(if (bar.inCurrentFilterRange) 2131099683 else 2131099684)
                    }
                    val chart = fragment.binding.barChart
                    chart.setBarsColorsList(colors)
                    chart.setScale(Scale(histogram.scale.min, histogram.scale.max))
                    // OneShotPreDrawListener runs the task once, just before the chart's next
                    // draw, and then removes itself. It is registered before the renderer is
                    // prepared and the data set.
                    OneShotPreDrawListener.add(chart, RunnableTask(chart, chart))
                    chart.renderer.prepare(entries, chart.chartBounds)
                    chart.setData(entries.toDataPoints())
                    return Unit
                }
                13 -> {
                    // LiveData's value setter must be called on the main thread; observers then
                    // receive the new value.
                    return Unit.also { (target as MutableLiveData<Any?>).value = scrutinee }
                }
                14 -> {
                    val scope = scrutinee as androidx.compose.ui.graphics.GraphicsLayerScope
                    val fraction = ((target as k0.b_2).d() as Number).toFloat()
                    val scaledSize = s3_2.d(scope, fraction)
                    val fullSize = s3_2.e(scope, fraction)
                    // Passes on the ratio of scaledSize to fullSize. A fullSize of 0 gives 1
                    // instead of dividing by zero, so 50 against 100 passes 0.5 and anything
                    // against 0 passes 1.
                    scope.t(if (fullSize == 0.0f) 1.0f else scaledSize / fullSize)
                    scope.y0(s3_2.c)
                    return Unit
                }
                15 -> {
                    val rendering = scrutinee as Xp.i_2
                    // Copies four fields of the incoming rendering into a fresh builder. The list
                    // view's values assigned afterwards replace the copied b and a and set d; the
                    // later assignments win, so this order matters.
                    val builder = Xp.i_2.a_2()
                    builder.a = rendering.a
                    builder.b = rendering.b
                    builder.c = rendering.c
                    builder.e = rendering.e
                    val view = target as ConversationsListScreenView
                    builder.b = view.a.e
                    builder.a = view.a.c
                    builder.d = view.a.g
                    // The copied e is not replaced but transformed by StateUpdateDispatcher kind
                    // 19, bound to the same view, and must come back as an Xp.f_2.
                    builder.e = StateUpdateDispatcher(19, view).invoke(builder.e) as Xp.f_2
                    return Xp.i_2(builder)
                }
                16 -> {
                    val events = scrutinee as Uo.H_2
                    val action = target as Uo.A_2.A_3
                    // EventCallbackDispatcher kind 12 is registered only when the action's a is a
                    // To.i_2.b_2. For any other action nothing is registered.
                    if (action.a is To.i_2.b_2) {
                        events.b(EventCallbackDispatcher(12, action))
                    }
                    return Unit
                }
                17 -> {
                    return Unit.also { (target as MutableState<Any?>).value = scrutinee }
                }
                18 -> {
                    // Finds the first number in a spoken sentence. Words are split on single
                    // spaces and checked in order, and the first one that yields a number is
                    // returned at once. So "3 hours 2" returns 3, and a sentence with no number
                    // returns null.
                    val sentence = scrutinee as String
                    Logger.log("Rowan: trying sentence $sentence")
                    for (word in sentence.split(" ")) {
                        val viewModel = target as ParkingDurationVoiceViewModel
                        // A digit string first, otherwise the spoken words for one to twelve
                        val number: Int? = try {
                            // Kotlin's toInt accepts a leading sign, so "-2" returns -2. An empty
                            // word produced by a double space fails here and goes on to the word
                            // lists.
                            word.toInt()
                        } catch (e: NumberFormatException) {
                            when {
                                // The lists are tried in this order and the first match wins. A
                                // word found in two lists therefore takes the number of the
                                // earlier branch.
                                viewModel.matchesAny(2130903054, word) -> 1
                                viewModel.matchesAny(2130903063, word) -> 2
                                viewModel.matchesAny(2130903061, word) -> 3
                                viewModel.matchesAny(2130903049, word) -> 4
                                viewModel.matchesAny(2130903048, word) -> 5
                                viewModel.matchesAny(2130903057, word) -> 6
                                viewModel.matchesAny(2130903056, word) -> 7
                                viewModel.matchesAny(2130903045, word) -> 8
                                viewModel.matchesAny(2130903052, word) -> 9
                                viewModel.matchesAny(2130903060, word) -> 10
                                viewModel.matchesAny(2130903046, word) -> 11
                                viewModel.matchesAny(2130903062, word) -> 12
                                else -> null
                            }
                        }
                        if (number != null) {
                            return number
                        }
                    }
                    return null
                }
                19 -> {
                    // Asks the search view model to refresh its results and returns Unit.
                    return Unit.also { (target as SearchViewModel).refreshResults() }
                }
                20 -> {
                    val item = target as qp.a_2.b_2
                    // Maps the item's status onto the load-more status by enum name. Any name
                    // other than the three listed throws NoWhenBranchMatchedException.
                    val status = when (item.g.name) {
                        "LOADING" -> zendesk.ui.android.common.loadmore.b_2.a_2.LOADING
                        "FAILED" -> zendesk.ui.android.common.loadmore.b_2.a_2.FAILED
                        "NONE" -> zendesk.ui.android.common.loadmore.b_2.a_2.NONE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    return zendesk.ui.android.common.loadmore.b_2(item.h, item.f, item.e, status)
                }
                21 -> {
                    // Handles the two booking contact commands and returns true when it took the
                    // command. Any other NavCommand returns false.
                    val command = scrutinee as NavCommand
                    val host = target as NavigationHost
                    if (command is BookingCommand.Contact.SendMessage) {
                        val activity = host.activity
                        // Opens the booking's message page in the web view with authentication and
                        // a toolbar. For booking id 42 the path is /dashboard/bookings/42/message.
                        val options = WebViewState()
                        options.title = host.activity.getString(2132084896)
                        options.url = "/dashboard/bookings/${command.bookingId}/message"
                        options.useAuthentication = true
                        options.showToolbar = true
                        host.startActivity(WebViewActivity.newIntent(activity, options))
                        return true
                    } else if (command is BookingCommand.Contact.Call) {
                        // Dials the SMS contact's number. The DIAL action only opens the dialer
                        // with the number filled in and needs no call permission. With no number
                        // nothing starts, yet the command still counts as handled.
                        val phoneNumber = command.contact.sms?.phoneNumber
                        val intent = Intent("android.intent.action.DIAL")
                        intent.data = Uri.parse("tel:$phoneNumber")
                        if (phoneNumber != null) host.startActivity(intent)
                        return true
                    }
                    return false
                }
                22 -> {
                    // Returns the hash of the list element at the given index. An index outside
                    // the list throws IndexOutOfBoundsException.
                    return (target as List<Any>)[scrutinee as Int].hashCode()
                }
                23 -> {
                    val vehicle = scrutinee as Vehicle
                    val viewModel = target as VehicleListViewModel
                    // Loading is switched on before the delete coroutine starts. The coroutine
                    // runs in viewModelScope, so it is cancelled if the view model is cleared.
                    viewModel.setLoading(true)
                    viewModel.viewModelScope.launch { viewModel.deleteVehicle(vehicle) }
                    return Unit
                }
                24 -> {
                    val state = scrutinee as AppHelpViewModel.ViewState
                    // Shows the help button only while the view state asks for it; otherwise the
                    // button is gone.
                    val button = (target as AppHelpFragment).binding.btnFleetchargeHelp
                    return Unit.also { button.visibility = if (state.showFleetchargeHelp) View.VISIBLE else View.GONE }
                }
                25 -> {
                    // Cases 25 to 28 and the last branch call library functions with the target
                    // first and the value second, and return their results unchanged.
                    return StripePaymentController.a(target as StripePaymentController, scrutinee as AuthActivityStarterHost)
                }
                26 -> {
                    return VerificationViewModel.h0(target as ResolvableString, scrutinee as VerificationViewState)
                }
                27 -> {
                    return DefaultLinkInlineInteractor.k(target as VerificationState.Render2FA, scrutinee as LinkInlineState)
                }
                28 -> {
                    return StripeApiRepository.a(target as StripeApiRepository, scrutinee as com.stripe.android.core.networking.ApiRequest.Options)
                }
                else -> {
                    // Kind 9 has no branch of its own, so it and any other unlisted kind reach
                    // here. In that case the target must be a DefaultEmbeddedContentHelper.
                    return DefaultEmbeddedContentHelper.g(target as DefaultEmbeddedContentHelper, scrutinee as PaymentSelection)
                }

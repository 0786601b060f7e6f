// Cases of the R8-merged ActionRouter that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.checkout3.LoginFlowView
import app.checkout3.PersonalDetailsFieldViewModel
import ui.viewmodel.BaseViewModel
import app.viewstate.Event
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AnalyticsTracking
import app.analytics4.ParkingTypeEvents
import app.analytics4.ParkingType
import app.bubble.ReservationBubble
import app.common.SimpleCallback
import app.homepanel.PanelAnimator
import app.prebook.PreBookCheckoutHost
import app.reservation.viewmodel.ReservationScreenViewModel
import app.searchparking.ui3.SearchParkingFragment
import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.home.HomeFragment
import com.stripe.android.cards.DefaultCardAccountRangeStore
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.view.CardInputWidget
import com.stripe.hcaptcha.webview.HCaptchaDebugInfo
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
        1 -> ReservationBubble(PreBookCheckoutHost(owner as PreBookCheckoutActivity), true, 4)
        2 -> {
            val context: Context = owner as SearchDriveUpActivity
            // A package: URI naming this app's own package makes APPLICATION_DETAILS_SETTINGS open
            // this app's page in system settings.
            val uri = Uri.fromParts("package", context.packageName, null)
            context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri))
            Unit
        }
        3 -> { (owner as ConversationExtensionView).a.a.invoke(); Unit }
        4 -> {
            val d = owner as PoeCheckoutFragment
            // proceedWithCheckout runs only when a checkout summary is loaded. With a null summary
            // the click does nothing.
            d.viewModel.checkoutSummary.value?.let(d::proceedWithCheckout)
            Unit
        }
        5 -> {
            (owner as K0.g_2).U.o()
            true
        }
        8 -> {
            // Case 8 parses the Content-Type header into a media type and returns null when the
            // header is absent.
            var mediaType: okhttp3.MediaType? = null
            val contentType = (owner as Q4.a_2).f.a("Content-Type")
            if (contentType != null) {
                mediaType = okhttp3.MediaType.a_2.b(contentType)
            }
            mediaType
        }
        9 -> {
            val holder = owner as R3.m_2
            holder.a.a(holder.d)
        }
        /**
         * Case 10 flips the boolean state, so false becomes true and true becomes false, and
         * returns Unit.
         */
        10 -> { with(owner as androidx.compose.runtime.MutableState<Boolean>) { value = value.not() }; Unit }
        12 -> To.e_2.c_2(((owner as Uo.A_2.f_2).a as To.i_2.a_2).a)
        13 -> To.e_2.g_2(((owner as Uo.A_2.l_2).a as To.i_2.b_2).a as ip.j)
        14 -> DefaultCardAccountRangeStore.a(owner as DefaultCardAccountRangeStore)
        15 -> ManageActivity.T(owner as ManageActivity)
        16 -> CollectBankAccountActivity.Q(owner as CollectBankAccountActivity)
        17 -> PaymentLauncherConfirmationActivity.P(owner as PaymentLauncherConfirmationActivity)
        18 -> PaymentOptionsViewModel.n0(owner as PaymentOptionsViewModel)
        19 -> ChallengeActivity.Z(owner as ChallengeActivity)
        20 -> CardInputWidget.l(owner as CardInputWidget)
        21 -> HCaptchaDebugInfo.a(owner as HCaptchaDebugInfo)
        23 -> {
            val fragment = owner as HomeFragment
            // Case 23 makes the search panel and search bubble visible, then clears the selected
            // place by passing null.
            val searchPanel = fragment.binding.searchPanel
            searchPanel.container.visibility = View.VISIBLE
            if (searchPanel.container.visibility == View.GONE) {
                PanelAnimator.show(searchPanel, SimpleCallback(18))
            }
            val searchBubble: View = fragment.binding.searchBubble
            searchBubble.visibility = View.VISIBLE
            fragment.selectPlace(null)
            Unit
        }
        24 -> {
            val node = owner as androidx.compose.animation.core.SeekableTransitionState
            val state = node.e
            node.f = if (state != null) (state.l.value as Number).toLong() else 0L
            Unit
        }
        25 -> {
            val filterViewModel = (owner as SearchParkingFragment).filterViewModel
            // Choosing park and ride filters on both PARK_RIDE and RESERVABLE types, then logs the
            // PARK_AND_RIDE type to analytics.
            filterViewModel.setParkingTypes(listOf(*arrayOf(ParkingType.PARK_RIDE, ParkingType.RESERVABLE)))
            AnalyticsTracking.trackParkingType(filterViewModel.analytics, ParkingTypeEvents.Type.PARK_AND_RIDE)
            Unit
        }
        26 -> {
            val viewModel = owner as ReservationScreenViewModel
            // Compare-and-set until the flag is switched off.
            do {
                // The value is read again on every pass. If it changes between the read and the
                // compare, the compare fails and the loop tries again with the new value.
                val visibleState = viewModel.isVisible
                val current = visibleState.value
            } while (!visibleState.b(current, false))
            Unit
        }
        7 -> {
            val viewModel: BaseViewModel = owner as PersonalDetailsFieldViewModel
            // Case 7 posts Retried as a one-shot navigation event, then calls resetProgress.
            viewModel.navigationEvent.value = Event(LoginFlowView.Destination.Retried)
            viewModel.resetProgress()
            Unit
        }
        11 -> {
            (owner as () -> Unit).invoke()
            true
        }

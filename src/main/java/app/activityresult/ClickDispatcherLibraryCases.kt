// Cases of the R8-merged ClickDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.widget.PopupMenu
import app.analytics4.OfferResponseEvents
import app.booking.dialog.MonthlyUpsellDialog
import app.bookings.details.EvDriverBookingDetailsViewModel
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime
import zendesk.ui.android.common.buttonbanner.ButtonBannerView
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselCellView
import app.checkout3.CheckoutViewModelVariantA
import concession.ConcessionViewModel
import app.featureflags.FeatureFlag
import app.ui.dialog.showDialogOnce
import checkout.model2.CheckoutEnd
            /**
             * Each kind has its own handler, and any kind other than 2, 3, 4, 7 or 8 reaches
             * dispatch9.
             */
            2 -> dispatch2(view)
            3 -> dispatch3(view)
            4 -> dispatch4(view)
            7 -> dispatch7(view)
            8 -> dispatch8(view)
            else -> dispatch9(view)

    private fun dispatch2(view: View) {
        val dialog = target as MonthlyUpsellDialog
        // The hourly search callback runs first, then the dismissal is tracked, and only then does
        // the dialog close.
        dialog.onSearchHourly.invoke()
        dialog.trackInteraction(OfferResponseEvents.ResponseStatus.DISMISSED)
        dialog.dismiss()
    }

    private fun dispatch3(view: View) {
        (target as DropdownMenuEndIconDelegate).u()
    }

    private fun dispatch4(view: View) {
        val fragment = target as EvDriverBookingDetailsFragment
        // The fragment does not close anything itself; it sends DismissEffect to its view model.
        fragment.viewModel.sendEvent(EvDriverBookingDetailsViewModel.BookingDetailsEffect.DismissEffect)
    }

    private fun dispatch7(view: View) {
        (target as ButtonBannerView).d()
    }

    private fun dispatch8(view: View) {
        (target as ConcessionMembershipActivity).viewModel.events.setValue(
            ConcessionViewModel.ConcessionEvent.ScanMembershipCardEvent
        )
    }

    private fun dispatch9(view: View) {
        val carouselView = target as ArticleAttachmentCarouselCellView
        val itemCount = carouselView.v.M0()
        // If P0() equals the count from M0(), one is subtracted: a count of 5 with P0() at 5 gives
        // 4. Otherwise P0()'s value is kept as it is.
        val restingPosition = carouselView.v.P0().let { if (it == itemCount) it - 1 else it }
        carouselView.w.a = restingPosition
        // A negative position, such as count 0 and P0() 0 giving -1, is still stored in w.a, but
        // C0 is not called.
        if (restingPosition >= 0) {
            carouselView.v.C0(carouselView.w)
        }
    }

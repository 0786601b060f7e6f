// Cases of the R8-merged ActivityResultDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.booking.flow.BookingRepository;
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment;
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment;
import com.stripe.android.link.ui.verification.u_2;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import app.searchparking.ui3.SearchParkingFragment;
import app.ui.dispatch.DriverBookingDetailsViewModel;
import checkout.model2.CheckoutContractResult;
import reflection.PropertyReference;
            /**
             * Kind 0 ignores a null result, which means no answer. Any non-null Boolean, true or
             * false, tells the checkout view model that a result arrived.
             */
            case 0:
                Boolean success = (Boolean) result;
                PropertyReference<Object>[] properties = PoeCheckoutFragment.bindingProperties;
                if (success != null) {
                    ((PoeCheckoutFragment) target).getViewModel().onResultReceived();
                }
                return;
            /**
             * Kind 1 passes the payment sheet result straight to the callback held as target.
             */
            case 1:
                ((PaymentSheetResultCallback) target).onPaymentSheetResult(
                        (PaymentSheetResult) result
                );
                return;
            case 2:
                /**
                 * Kind 2 receives a booking id. A null id becomes -1 so that it fails the positive
                 * check below, the same as 0 or any negative id.
                 */
                Integer bookingId = (Integer) result;
                PropertyReference<Object>[] evProps =
                        EvDriverBookingDetailsFragment.bindingProperties;
                int effectiveId = bookingId != null ? bookingId : -1;
                /**
                 * For example, result 42 loads booking 42, while a result of null or 0 loads
                 * nothing.
                 */
                if (effectiveId > 0) {
                    DriverBookingDetailsViewModel viewModel =
                            ((EvDriverBookingDetailsFragment) target).getViewModel();
                    viewModel.getClass();
                    u_2 callback = new u_2(effectiveId, 2, viewModel);
                    // The booking is fetched through the view model's own repository, with a
                    // callback built from the same id and view model.
                    BookingRepository.loadBooking(
                            viewModel.bookingRepository3,
                            effectiveId,
                            false,
                            callback,
                            6
                    );
                }
                return;
            /**
             * Every other kind treats the result as a checkout contract result. A non-null one
             * goes to the search parking screen's handleBookingArgs, and null is ignored.
             */
            default:
                CheckoutContractResult checkoutResult = (CheckoutContractResult) result;
                if (checkoutResult != null) {
                    ((SearchParkingFragment) target).handleBookingArgs(checkoutResult);
                }

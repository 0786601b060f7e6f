// Cases of the R8-merged SwitchingClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.booking.list.BookingMadeListAdapter;
import app.searchparking.ui3.SearchParkingFragment;
import bookings.model.LightBooking;
import searchparking.SearchParkingDataBinding;
            case 1:
                // Kind 1 hands the booking to the adapter's bookAgainClicked callback.
                BookingMadeListAdapter adapter = (BookingMadeListAdapter) target;
                LightBooking booking = (LightBooking) data;
                adapter.bookAgainClicked.invoke(booking);
                return;
            default:
                SearchParkingFragment fragment = (SearchParkingFragment) target;
                // Order: the view is toggled first, then the icon is refreshed from the view
                // model's toggleState.
                fragment.toggleSearchView();
                fragment.updateToggleIcon(fragment.getViewModel().toggleState, (SearchParkingDataBinding) data);
                return;

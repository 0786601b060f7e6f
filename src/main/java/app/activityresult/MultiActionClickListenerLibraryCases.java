// Cases of the R8-merged MultiActionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import analytics.AnalyticsProvider;
import app.booking.list.BookingMadeListAdapter;
import app.markers.ClusterMarker;
import app.providers2.SearchResultItem;
import bookings.model.LightBooking;
import com.soldevex.feature.checkout.data.model.CheckoutItem;
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;
import kotlin.jvm.functions.Function1;
            case 0:
                int defaultCode = PreBookCheckoutActivity.defaultCode;
                ((PreBookCheckoutActivity) target).onMonthlyParkingClick((CheckoutItem.MonthlyParking) data);
                return;
            case 1:
                // Wraps the marker so the callback receives a SearchResultItem rather than the
                // bare ClusterMarker.
                SearchResultItem.ClusterMarkerItem clusterMarker = new SearchResultItem.ClusterMarkerItem((ClusterMarker) data);
                ((Function1) target).invoke(clusterMarker);
                return;
            // Every kind above 2 ends up here.
            default:
                BookingMadeListAdapter adapter = (BookingMadeListAdapter) target;
                AnalyticsProvider provider = AnalyticsProvider.FIREBASE;
                // The event is logged before the callback runs, so it is recorded even if the
                // callback throws.
                adapter.analytics.logEvent(2132083648, provider);
                LightBooking booking = (LightBooking) data;
                adapter.callback.invoke(booking);
                return;

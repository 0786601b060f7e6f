// Cases of the R8-merged ListingCallbacks that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.checkout.events.CheckoutEventTracker
import app.tracking.TrackingEvents
import org.joda.time.DateTime

            else -> {
                // In this kind the fields mean something else. state is the tracker, onStartStop
                // the source, and onPoeCheckout and navController the two drive-up DateTimes.
                val listing = first as JpListing?
                val error = second as Throwable?
                val tracker = state as CheckoutEventTracker
                // Registration runs before the arguments are checked, so it happens even when
                // nothing is tracked.
                TrackingEvents.register(tracker)
                // A listing takes precedence over an error. With neither, or with a listing
                // matching no branch, nothing is tracked.
                if (listing != null) {
                    val startStopListing = listing.isStartStopListing()
                    val source = onStartStop as String?
                    if (startStopListing) {
                        tracker.trackStartStop(listing, null, source)
                    } else if (listing.payOnExit) {
                        tracker.trackPayOnExit(listing, null, source)
                    } else if (listing.acceptsDriveup) {
                        tracker.trackDriveUp(listing, onPoeCheckout as DateTime?, navController as DateTime?, source)
                    }
                } else if (error != null) {
                    tracker.trackError(null, error)
                }
            }

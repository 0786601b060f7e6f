// Cases of the R8-merged DispatchLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.analytics4.EngagementEvent
import app.booking3.isFenbeRoOrPrivateNetwork
import app.driveup2.RevealDirection
import app.driveup2.RevealState
import app.feature.review.ListingReviewsViewModel
import app.filter.ItemFilter
import app.lambdas.SharedLambda
import app.serialization.SearchTimesSerializer
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor
            0 -> {
                val booking = p as Booking
                // A booking for which `isFenbeRoOrPrivateNetwork` is true gets the fleet details
                // event. Every other booking gets the plain details event. Both are sent through
                // the view model held in `target`.
                val event = if (booking.isFenbeRoOrPrivateNetwork()) {
                    BookingsListViewModel.BookingsListEvent.ShowFleetBookingDetails(booking)
                } else {
                    BookingsListViewModel.BookingsListEvent.ShowBookingDetails(booking)
                }
                (target as BookingsListViewModel).sendEvent(event)
                return Unit
            }
            2 -> {
                // The descriptor gets two elements in order: `type`, as a String, and `value`, as
                // a sealed descriptor named after the base class. For example, base class `Foo`
                // gives `kotlinx.serialization.Sealed<Foo>`. The serializer's annotations are then
                // copied onto the builder.
                val builder = p as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                val serializer = target as SearchTimesSerializer
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" + serializer.baseClass.simpleName + ">",
                        on.k_2.a_2.a
                    ) { SharedLambda(28, serializer).invoke(this) }
                )
                builder.annotations = serializer.annotations
                return Unit
            }
            5 -> {
                val node = p as kotlinx.serialization.json.JsonElement
                val encoder = target as kotlinx.serialization.json.internal.AbstractJsonTreeEncoder
                // The key is the last element of `encoder.a`, which must be a `String` here, or
                // the cast fails. It is passed with `node` to `encoder.N`.
                encoder.N(encoder.a.last() as String, node)
                return Unit
            }
            6 -> {
                // A null filter accepts every value. Otherwise the filter's `test` alone decides.
                val filter = target as ItemFilter?
                return if (filter != null) filter.test(p) else true
            }
            else -> {
                // `p` is only cast, which fails unless it is a `Float`. The result is true exactly
                // when the reveal state's directions lack `StartToEnd`.
                p as Float
                return !(target as RevealState).directions.contains(RevealDirection.StartToEnd)
            }

// Cases of the R8-merged ActionHandler that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.booking.text.JpTextFactory
import app.booking3.ConsentInfo
import app.booking3.canRequestDirections
import app.feature.review.ListingReviewsViewModel
import app.format.formatDateTime
import app.listing.data.features
import app.listing.data.restrictions
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.TextJoiner
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.concat
import app.ui.layout.AppBarBehavior
import bookings.model.BookingStatus
import com.google.android.material.appbar.AppBarLayout
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import o0.L0_2
import x0.D_2
import x0.M_2
            /**
             * The ConsentInfo passes when the allowed list is empty. Otherwise it passes only if
             * its name is in the list. For example, ["A"] with name "B" gives false, while an
             * empty list lets any name through.
             */
            1 -> {
                // p1 is the ConsentInfo, target the allowed names
                val transmission = p1 as ConsentInfo
                val s = target as List<*>
                if (s.isNotEmpty()) {
                    transmission.name in s
                } else {
                    true
                }
            }

            2 -> {
                // Traversal continues until a matching scrollable container has been found
                val controller = target as Ref.BooleanRef
                // Once element is true it stays true and M is no longer read, so every later call
                // returns false.
                val isOpened =
                    if (!controller.element) {
                        (p1 as ScrollableContainerNode).M
                    } else {
                        true
                    }
                controller.element = isOpened
                !isOpened
            }


            6 -> {
                // The coordinates are stored on every call. When S is set, R is set and c2()
                // called only if a2() returns bounds and b2 rejects them with T.
                val node = (target as L0_2).d0
                node.Q = p1 as LayoutCoordinates
                if (node.S) {
                    val bounds = node.a2()
                    if (bounds != null && !node.b2(bounds, node.T)) {
                        node.R = true
                        node.c2()
                    }
                }
                // S is cleared on each call, so the bounds check runs at most once each time S is
                // set.
                node.S = false
                Unit
            }

            7 -> {
                // Returns the target itself; p1 is not read.
                target
            }

            8 -> {
                // Drops any loaded or pending reviews
                val viewModel = target as ListingReviewsViewModel
                // The pending request is cancelled first. Every field then returns to its empty
                // state: no request, not loading, no reviews, no page, no error.
                viewModel.reviewsRequest?.cancel()
                viewModel.reviewsRequest = null
                viewModel.isLoading.value = false
                viewModel.reviews.clear()
                viewModel.reviewsPage.value = null
                viewModel.reviewsError.value = null
                Unit
            }

            9 -> {
                // Equality is checked with ==, so this uses p1's equals against the target.
                p1 == target
            }

            10 -> {
                // p1 is the scroll delta; the sub-pixel remainder is kept for the next call
                val delta = p1 as Float
                val functions = target as M_2
                val absolutePosition = D_2.a(functions)
                // The remainder in i is updated before the small-delta check, so it also changes
                // on calls that return early at the end.
                val rawPosition = functions.i + delta
                val newPixels = El.c_2.c(rawPosition)
                functions.i = rawPosition - newPixels

                if (!(abs(delta) < 0.0001f)) {
                    val absFurthestPosition = absolutePosition + newPixels
                    // The new position is clamped into functions.h..functions.g. For example,
                    // absolutePosition 100, newPixels 30 and range 0..120 give furthest 130,
                    // clamped 120, relative move 20 and wasClamped true.
                    val absClampedPosition = absFurthestPosition.coerceIn(functions.h, functions.g)

                    val wasClamped = absFurthestPosition != absClampedPosition
                    val relClampedPosition = absClampedPosition - absolutePosition
                    val relClampedFloat = relClampedPosition.toFloat()

                    functions.j_3 = relClampedFloat

                    // Compute the direction
                    if (abs(relClampedPosition) != 0L) {
                        // The two flags change only on a nonzero move. A move of 20 sets F true
                        // and G false, and a zero move keeps both as they were.
                        functions.F.value = relClampedFloat > 0f
                        functions.G.value = relClampedFloat < 0f
                    }

                    val intDelta = relClampedPosition.toInt()
                    // p's value is asked with the negated move. If b exists and gives null, the
                    // result is null and b is left as it was; otherwise b is replaced.
                    val nextItem = functions.p.value.l(-intDelta)
                    val currentItem =
                        if (nextItem == null) {
                            null
                        } else {
                            val beforeContentInfo = functions.b
                            if (beforeContentInfo == null) {
                                nextItem
                            } else {
                                beforeContentInfo.l(-intDelta)?.let { shifted ->
                                    functions.b = shifted
                                    nextItem
                                }
                            }
                        }

                    if (currentItem != null) {
                        functions.h(currentItem, functions.a, true)
                        functions.B.value = Unit
                    } else {
                        // With no item, the move is spread over owner.p(), and 0 is guarded so
                        // nothing is divided by it. For example, intDelta 20 with p() 40 adds 0.5
                        // to the offset.
                        val scrollPosition = functions.d
                        val owner = scrollPosition.a
                        val extraFloatOffset =
                            if (owner.p() != 0) {
                                intDelta.toFloat() / owner.p()
                            } else {
                                0f
                            }
                        val offsetState = scrollPosition.c
                        offsetState.i(offsetState.c() + extraFloatOffset)
                        functions.x.value?.c()
                    }

                    // Returns the clamped move (20f in the example above) when clamping happened.
                    // Otherwise it returns the whole delta.
                    if (wasClamped) relClampedFloat else delta
                } else {
                    delta
                }
            }

            else -> {
                (target as SoftwareKeyboardController?)?.a()
                // A null controller is skipped; the result is always Unit.
                Unit
            }

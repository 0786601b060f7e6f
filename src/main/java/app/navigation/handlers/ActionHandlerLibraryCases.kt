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
            0 -> {
                // p1 is the Booking, target is the BookingDetailsFragment
                val booking = p1 as Booking?
                val formatter = target as BookingDetailsFragment
                formatter.binding.apply {
                    // A null booking still gets a title, using 0 as the id.
                    collapsingToolbar.title = formatter.getString(2132083004, booking?.id ?: 0)

                    title.text =
                        booking?.let { booking ->
                            val mostImportantColor = when (booking.status) {
                                BookingStatus.Active -> 2131100088
                                BookingStatus.Upcoming -> 2131100784
                                // Completed and Abandoned share one colour. As an expression, this
                                // when must cover every BookingStatus.
                                BookingStatus.Completed, BookingStatus.Abandoned -> 2131099835
                                BookingStatus.PendingPayment -> 2131099688
                            }

                            formatter.jpTextFactory.buildHighlighted(booking.listing.title, mostImportantColor, null)
                        }

                    titleLabel.text = booking?.listing?.formattedAddress

                    title.setOnLongClickListener(BookingAddressLongClickListener(formatter, booking))
                    titleLabel.setOnLongClickListener(BookingAddressCopyListener(formatter, booking))

                    subtitleLabel.text =
                        booking?.let { booking ->
                            val context = formatter.jpTextFactory.context
                            formatDateTime(booking.localStartDate, context, 524307, 4) + " - " +
                                formatDateTime(booking.localEndDate, context, 524307, 4)
                        }

                    val hasImage =
                        booking?.listing?.let { listing ->
                            val hasPhotos = !listing.photos.isNullOrEmpty()
                            hasPhotos || listing.streetviewData != null
                        } ?: false

                    if (!hasImage) {
                        // Without an image the header stays collapsed and cannot be dragged open
                        ViewCompat.setNestedScrollingEnabled(nestedScrollView, false)

                        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                        // The cast on the next line needs a non-null behavior, so a default one is
                        // installed first.
                        if (layoutParams.behavior == null) {
                            layoutParams.behavior = AppBarLayout.Behavior()
                        }
                        (layoutParams.behavior as AppBarLayout.Behavior).setDragCallback(AppBarBehavior())

                        // Collapses without animation so the empty image area is never shown.
                        appBarLayout.setExpanded(false, false)
                    }

                    val hasFeatures =
                        booking?.let { booking ->
                            val features = booking.listing.features()
                            // A listing whose only feature is has_multiple_entry hides the feature
                            // list, as if it had none.
                            val onlyMultipleEntry =
                                features.size == 1 && "has_multiple_entry" == features[0].id
                            features.isNotEmpty() && !onlyMultipleEntry
                        }
                            ?: false
                    recyclerView.isVisible = hasFeatures

                    btnBarrier.isVisible =
                        ((booking?.listing?.barriers) ?: listOf()).isNotEmpty()

                    val textFactory = formatter.jpTextFactory
                    footnoteLabel.text = (
                        booking?.let { booking ->
                            val builder = TextJoiner(delimiter = "\n\n")

                            val securityCode = booking.accessInstructions
                            val instructions = booking.listing.description

                            val locationInstructions = booking.listing.locationInstructions

                            val context = textFactory.context

                            // A label is always added: either the security code or the
                            // missing-code text.
                            if (securityCode != null && securityCode.isNotEmpty()) {
                                val securityCodeLabel =
                                    ResourceSpannableBuilder(
                                        context,
                                        context.getString(
                                            if (booking.driveUp) {
                                                2132083459
                                            } else {
                                                2132083458
                                            },
                                        ),
                                    )
                                securityCodeLabel.applyForegroundColor(2131099781)
                                securityCodeLabel.applyTypefaceWithDefaults(2131296272)

                                builder.append(securityCodeLabel)
                                builder.append(JpTextFactory.joinNonEmptyLines(securityCode.trim()))
                            } else {
                                val securityCodeMissingLabel =
                                    ResourceSpannableBuilder(context, context.getString(2132083449))
                                securityCodeMissingLabel.applyForegroundColor(2131099781)
                                securityCodeMissingLabel.applyTypefaceWithDefaults(2131296272)

                                builder.append(securityCodeMissingLabel)
                            }

                            // Drive-up bookings never show access instructions, even when the
                            // listing has them.
                            val hasAccessInstructions =
                                if (booking.driveUp) {
                                    false
                                } else {
                                    (
                                        (instructions != null && instructions.isNotEmpty()) ||
                                            (locationInstructions != null && locationInstructions.isNotEmpty())
                                    )
                                }

                            if (hasAccessInstructions) {
                                val accessInstructionsLabel =
                                    ResourceSpannableBuilder(context, context.getString(2132083457))
                                accessInstructionsLabel.applyForegroundColor(2131099781)
                                accessInstructionsLabel.applyTypefaceWithDefaults(2131296272)

                                builder.append(accessInstructionsLabel)

                                builder.append(
                                    booking.listing.description?.let { description ->
                                        JpTextFactory.joinNonEmptyLines(description.trim()) +
                                            JpTextFactory.joinNonEmptyLines(
                                                booking.listing.locationInstructions?.trim().orEmpty(),
                                            )
                                    },
                                )
                            }

                            builder.text
                        }
                        )

                    secondaryButton.isVisible = booking?.canRequestDirections() == true

                    secondaryButton.text =
                        formatter.getString(
                            if (booking?.driveUp == true) {
                                2132083456
                            } else {
                                2132083455
                            },
                        )

                    // Pay-on-exit listings hide restrictions regardless of their content.
                    val showRestrictions =
                        if (booking == null) false else (!booking.listing.payOnExit && booking.listing.restrictions().isNotEmpty())

                    footer.isVisible = showRestrictions

                    restrictionsLabel.apply {
                        isVisible = showRestrictions

                        text =
                            booking?.let { bookingArg ->
                                val restrictions = bookingArg.listing.restrictions()
                                if (restrictions.isNotEmpty()) {
                                    var joined: CharSequence = ""
                                    for (item in restrictions) {
                                        // has_keyfob is left out of the bulleted list; its
                                        // presence shows contentLayout instead.
                                        if (item.id != "has_keyfob") {
                                            val line = "\u2022 " + item.description
                                            if (line.isNotEmpty()) {
                                                // The blank-line separator goes only between
                                                // entries, never before the first.
                                                if (joined.isNotEmpty()) {
                                                    joined = joined concat "\n\n"
                                                }
                                                joined = joined concat line
                                            }
                                        }
                                    }
                                    joined
                                } else {
                                    null
                                }
                            }
                    }

                    includedHeader.root.isVisible =
                        booking != null && !booking.listing.payOnExit && !booking.listing.securityCode.isNullOrEmpty()

                    contentLayout.isVisible =
                        booking?.listing?.restrictions()?.find { restriction -> restriction.id == "has_keyfob" } != null
                }
                Unit
            }

            1 -> {
                // p1 is the ConsentInfo, target the allowed names
                val transmission = p1 as ConsentInfo
                val s = target as List<*>
                // An empty list means no restriction: every ConsentInfo passes.
                if (s.isNotEmpty()) {
                    transmission.name in s
                } else {
                    true
                }
            }

            2 -> {
                // Traversal continues until a matching scrollable container has been found
                val controller = target as Ref.BooleanRef
                val isOpened =
                    if (!controller.element) {
                        (p1 as ScrollableContainerNode).M
                    } else {
                        true
                    }
                // The ref is sticky. Once one node reports M as true, M is never read again and
                // every later call returns false.
                controller.element = isOpened
                !isOpened
            }


            6 -> {
                val node = (target as L0_2).d0
                // Q is stored on every call, but the bounds check runs only while S is set. S is
                // cleared afterwards, so the check runs at most once per time S is raised.
                node.Q = p1 as LayoutCoordinates
                if (node.S) {
                    val bounds = node.a2()
                    // R is set and c2 runs only when a2 yields bounds and b2 rejects them against
                    // T.
                    if (bounds != null && !node.b2(bounds, node.T)) {
                        node.R = true
                        node.c2()
                    }
                }
                node.S = false
                Unit
            }

            7 -> {
                // Returns the captured value and ignores p1.
                target
            }

            8 -> {
                // Drops any loaded or pending reviews
                val viewModel = target as ListingReviewsViewModel
                // The request is cancelled before its reference is dropped, since it cannot be
                // reached afterwards.
                viewModel.reviewsRequest?.cancel()
                viewModel.reviewsRequest = null
                viewModel.isLoading.value = false
                viewModel.reviews.clear()
                viewModel.reviewsPage.value = null
                viewModel.reviewsError.value = null
                Unit
            }

            9 -> {
                // Uses equals, so null matches only a null target.
                p1 == target
            }

            10 -> {
                // p1 is the scroll delta; the sub-pixel remainder is kept for the next call
                val delta = p1 as Float
                val functions = target as M_2
                val absolutePosition = D_2.a(functions)
                val rawPosition = functions.i + delta
                val newPixels = El.c_2.c(rawPosition)
                // The part of rawPosition not turned into newPixels is stored back in i and added
                // to the next delta. This happens before the threshold check, so even ignored tiny
                // deltas accumulate.
                functions.i = rawPosition - newPixels

                // A delta smaller than 0.0001 in magnitude is returned unchanged. Clamping,
                // direction flags and item updates are all skipped for it.
                if (!(abs(delta) < 0.0001f)) {
                    val absFurthestPosition = absolutePosition + newPixels
                    // coerceIn throws IllegalArgumentException if h is greater than g, so the
                    // range must be ordered. Example: absolutePosition 100, newPixels 30, g 120
                    // gives absFurthestPosition 130, clamped to 120, so relClampedPosition is 20.
                    val absClampedPosition = absFurthestPosition.coerceIn(functions.h, functions.g)

                    val wasClamped = absFurthestPosition != absClampedPosition
                    val relClampedPosition = absClampedPosition - absolutePosition
                    val relClampedFloat = relClampedPosition.toFloat()

                    functions.j_3 = relClampedFloat

                    // Compute the direction
                    if (abs(relClampedPosition) != 0L) {
                        functions.F.value = relClampedFloat > 0f
                        functions.G.value = relClampedFloat < 0f
                    }

                    val intDelta = relClampedPosition.toInt()
                    val nextItem = functions.p.value.l(-intDelta)
                    val currentItem =
                        if (nextItem == null) {
                            null
                        } else {
                            val beforeContentInfo = functions.b
                            // When b is set, both shifts must succeed. If b cannot shift,
                            // currentItem is null and the offset fallback runs instead, leaving b
                            // untouched.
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
                        val scrollPosition = functions.d
                        val owner = scrollPosition.a
                        // The guard avoids dividing by zero when p() is 0; the offset then stays
                        // where it is.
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

                    // Reports the amount actually consumed. When clamped this is the shortened
                    // whole-pixel value (20f in the example), otherwise the original delta
                    // including its fraction.
                    if (wasClamped) relClampedFloat else delta
                } else {
                    delta
                }
            }

            else -> {
                (target as SoftwareKeyboardController?)?.a()
                // A null target skips the call; Unit is returned either way.
                Unit
            }

/*
 * Dispatches on an integer kind to run one of four callbacks against a captured target. Kind 0
 * fills a booking details screen's bound views from a nullable Booking, building styled text and
 * showing or hiding sections. Kind 3 moves a search map's camera on a location fix. Kind 4 opens a
 * messaging or email app for password reset outcomes. Every other kind launches a consent
 * coroutine for one registration event. Callers must pair each kind with the matching target and
 * argument types, because both are cast unchecked and a mismatch throws. Kinds 0 and 3 return
 * Unit; the others return a Boolean that tells whether the event was handled.
 */
package app.navigation.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.fragment.base.SocialLoginConsentCoroutine
import app.requests.Request
import app.location.LocationState
import app.map.MapOverlayOptions
import app.places.LocationType
import app.searchparking.ui3.SearchParkingFragment
import app.usermanagement.viewmodel.ForgotPasswordViewModel
import app.usermanagement.viewmodel.RegistrationViewModel
import com.soldevex.feature.usermanagement.ui.fragment.ForgotPasswordFragment
import com.soldevex.feature.usermanagement.ui.fragment.SocialLoginFragment
import kotlinx.coroutines.launch
import advertising.formatDateTimeDefault
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.booking3.canRequestDirections
import app.format.MessageFormatter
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
import com.soldevex.jp.R

// Function object shared by several callbacks: [kind] selects the behaviour and
// [target] is the captured value it works on.
class ActionHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * Chooses the branch by kind alone; p1 is cast inside each branch to the type that branch
     * expects.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // p1 may be null here, and every view is still assigned, so a null booking clears the
            // texts, hides every optional section and collapses the header.
            0 -> {
                // p1 is the Booking, target is the BookingDetailsFragment
                val booking = p1 as Booking?
                val formatter = target as BookingDetailsFragment
                formatter.binding.apply {
                    // A missing booking puts 0 into the title's id placeholder.
                    collapsingToolbar.title = formatter.getString(R.string.booking_details_title, booking?.id ?: 0)

                    // The highlight colour follows the booking status, and the when is exhaustive
                    // over the enum. For example, PAST and CANCELLED share the muted colour.
                    title.text =
                        booking?.let { booking ->
                            val mostImportantColor = when (booking.status) {
                                BookingStatus.ACTIVE -> R.color.green_active
                                BookingStatus.UPCOMING -> R.color.navy_upcoming
                                BookingStatus.PAST, BookingStatus.CANCELLED -> R.color.charcoal_muted
                                BookingStatus.CANCELLATION_PENDING -> R.color.amber_pending
                            }

                            formatter.jpTextFactory.buildHighlighted(booking.listing.title, mostImportantColor, null)
                        }

                    titleLabel.text = booking?.listing?.formattedAddress

                    // Both long click listeners get the same fragment and the same booking, which
                    // may be null.
                    title.setOnLongClickListener(BookingAddressLongClickListener(formatter, booking))
                    titleLabel.setOnLongClickListener(BookingAddressCopyListener(formatter, booking))

                    subtitleLabel.text =
                        booking?.let { booking ->
                            val context = formatter.jpTextFactory.context
                            // Start and end are formatted with the same flags value so both ends
                            // of the range read alike.
                            booking.localStartDate.formatDateTimeDefault(context, 524307) + " - " +
                                booking.localEndDate.formatDateTimeDefault(context, 524307)
                        }

                    // A listing counts as having an image if it has at least one photo or any
                    // street view data; a null booking or listing yields false.
                    val hasImage =
                        booking?.listing?.let { listing ->
                            val hasPhotos = !listing.photos.isNullOrEmpty()
                            hasPhotos || listing.streetviewData != null
                        } ?: false

                    if (!hasImage) {
                        // Without an image the header stays collapsed and cannot be dragged open
                        ViewCompat.setNestedScrollingEnabled(scrollView, false)

                        // The behaviour is created when absent because the cast below would throw
                        // on a null behaviour, and the drag callback needs a Behavior instance.
                        val layoutParams = appBar.layoutParams as CoordinatorLayout.LayoutParams
                        if (layoutParams.behavior == null) {
                            layoutParams.behavior = AppBarLayout.Behavior()
                        }
                        (layoutParams.behavior as AppBarLayout.Behavior).setDragCallback(AppBarBehavior())

                        // Collapses the bar without animation, so the screen opens already
                        // collapsed.
                        appBar.setExpanded(false, false)
                    }

                    // The feature list shows only if some feature other than has_multiple_entry
                    // exists. For example, a sole has_multiple_entry hides it, while
                    // has_multiple_entry plus one other feature shows it.
                    val hasFeatures =
                        booking?.let { booking ->
                            val features = booking.listing.features()
                            val onlyMultipleEntry =
                                features.size == 1 && "has_multiple_entry" == features[0].id
                            features.isNotEmpty() && !onlyMultipleEntry
                        }
                            ?: false
                    recyclerView.isVisible = hasFeatures

                    // Shown only when the listing has barriers; a null booking, listing or barrier
                    // list falls back to an empty list and hides the button.
                    primaryButton.isVisible =
                        ((booking?.listing?.barriers) ?: listOf()).isNotEmpty()

                    val textFactory = formatter.jpTextFactory
                    // The footnote is built as paragraphs separated by a blank line: first the
                    // security code section, then the access instructions if any.
                    footnoteLabel.text = (
                        booking?.let { booking ->
                            val builder = TextJoiner().apply { withDelimiter("\n\n") }

                            val securityCode = booking.accessInstructions
                            val instructions = booking.listing.description

                            val locationInstructions = booking.listing.locationInstructions

                            val context = textFactory.context

                            // A non-empty code gets a bold, coloured label whose wording depends
                            // on driveUp, followed by the trimmed code. A null or empty code gets
                            // only the missing-code label.
                            if (securityCode != null && securityCode.isNotEmpty()) {
                                val securityCodeLabel =
                                    ResourceSpannableBuilder(
                                        context,
                                        context.getString(
                                            if (booking.driveUp) {
                                                R.string.access_details_drive_up
                                            } else {
                                                R.string.access_details_booking
                                            },
                                        ),
                                    )
                                securityCodeLabel.applyForegroundColor(R.color.blue_link_label)
                                securityCodeLabel.applyTypefaceWithDefaults(R.font.body_bold)

                                builder.append(securityCodeLabel)
                                builder.append(MessageFormatter.joinNonEmptyLines(securityCode.trim()))
                            } else {
                                val securityCodeMissingLabel =
                                    ResourceSpannableBuilder(context, context.getString(R.string.security_code_missing))
                                securityCodeMissingLabel.applyForegroundColor(R.color.blue_link_label)
                                securityCodeMissingLabel.applyTypefaceWithDefaults(R.font.body_bold)

                                builder.append(securityCodeMissingLabel)
                            }

                            // Drive-up bookings never show access instructions, even when the
                            // description or location instructions are filled.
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
                                    ResourceSpannableBuilder(context, context.getString(R.string.access_instructions_label))
                                accessInstructionsLabel.applyForegroundColor(R.color.blue_link_label)
                                accessInstructionsLabel.applyTypefaceWithDefaults(R.font.body_bold)

                                builder.append(accessInstructionsLabel)

                                // Description and location instructions are trimmed and appended
                                // as one paragraph, description first, with nulls treated as
                                // empty.
                                builder.append(
                                    booking.listing.description.orEmpty().let { description ->
                                        MessageFormatter.joinNonEmptyLines(description.trim()) +
                                            MessageFormatter.joinNonEmptyLines(
                                                booking.listing.locationInstructions?.trim().orEmpty(),
                                            )
                                    },
                                )
                            }

                            // With no code and no instructions, the footnote holds only the
                            // missing-code label.
                            builder.text
                        }
                        )

                    // A null booking makes the comparison false and hides the directions button.
                    secondaryButton.isVisible = booking?.canRequestDirections() == true

                    secondaryButton.text =
                        formatter.getString(
                            if (booking?.driveUp == true) {
                                R.string.access_info_drive_up
                            } else {
                                R.string.access_info_booking
                            },
                        )

                    // Restrictions show only for listings that are not pay on exit and have at
                    // least one restriction.
                    val showRestrictions =
                        if (booking == null) false else (!booking.listing.payOnExit && booking.listing.restrictions().isNotEmpty())

                    footer.isVisible = showRestrictions

                    detailLabel.apply {
                        isVisible = showRestrictions

                        // Bullets each restriction except has_keyfob and separates bullets with a
                        // blank line. For example, [has_keyfob, A, B] becomes "• A", a blank line,
                        // then "• B". If has_keyfob is the only restriction, the label is visible
                        // with empty text.
                        text =
                            booking?.let { bookingArg ->
                                val restrictions = bookingArg.listing.restrictions()
                                if (restrictions.isNotEmpty()) {
                                    var joined: CharSequence = ""
                                    for (item in restrictions) {
                                        if (item.id != "has_keyfob") {
                                            val line = "\u2022 " + item.description
                                            if (line.isNotEmpty()) {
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

                    // The included header needs a listing that is not pay on exit and has a
                    // non-empty security code.
                    includedHeader.root.isVisible =
                        booking != null && !booking.listing.payOnExit && !booking.listing.securityCode.isNullOrEmpty()

                    // This layout shows exactly when has_keyfob is among the restrictions, which
                    // is the one entry left out of the bullet list above.
                    contentLayout.isVisible =
                        booking?.listing?.restrictions()?.find { restriction -> restriction.id == "has_keyfob" } != null
                }
                Unit
            }
            // Only a Located state can move the camera; Enabled is ignored.
            3 -> {
                val state = p1 as LocationState
                when (state) {
                    is LocationState.Located -> {
                        val fragment = target as SearchParkingFragment
                        // The camera moves only once the map camera is ready and the current
                        // search destination has type UNKNOWN. A null query or destination makes
                        // the comparison false.
                        val hasUnknownDestination =
                            fragment.mapsController.cameraReady &&
                                fragment.viewModel.searchFlow.searchQuery.value?.destination?.type == LocationType.UNKNOWN
                        val latLng = state.latLng
                        if (latLng != null && hasUnknownDestination) {
                            // Centres on the fix at zoom 15, and only when the state carries a
                            // non-null latLng.
                            fragment.mapsController.applyCameraAction(
                                MapOverlayOptions(MapOverlayOptions.Builder().apply { this.latLng = latLng; zoom = 15f }),
                            )
                        }
                    }

                    is LocationState.Enabled -> Unit
                }
                Unit
            }
            // Returns true for the two open-app outcomes and false for any other event, so the
            // caller can pass unmatched events on.
            4 -> {
                val event = p1 as Request
                val fragment = target as ForgotPasswordFragment
                when (event) {
                    is ForgotPasswordViewModel.ResetOutcome.OpenMessagingApp -> {
                        try {
                            // The selector intent opens the device's default app of that category.
                            // The new task flag starts it in its own task.
                            val intent =
                                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app available to open; ignored
                        }
                        // True is returned even when no app could be launched, because the
                        // exception is swallowed.
                        true
                    }

                    is ForgotPasswordViewModel.ResetOutcome.OpenEmailApp -> {
                        try {
                            val intent =
                                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app available to open; ignored
                        }
                        true
                    }

                    else -> false
                }
            }

            else -> {
                // Covers every kind other than 0, 3 and 4. The target is cast only after the event
                // matches, so non-matching events return false without touching the target.
                val event = p1 as Request
                if (event is RegistrationViewModel.RegistrationEvent.ShowConsentWallForStandard) {
                    val fragment = target as SocialLoginFragment
                    // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when
                    // the fragment's lifecycle is destroyed.
                    fragment.lifecycleScope.launch(block = SocialLoginConsentCoroutine(fragment, event))
                    true
                } else {
                    false
                }
            }

        }
    }
}

/*
 * Builds the booking actions dialog, or routes a tapped list row, depending on the branch number
 * given at construction. Each branch casts the untyped constructor values to the types it needs,
 * so they must match the branch or invoke throws ClassCastException. In branch 0, the dialog
 * builder gets a title, a message and two or three buttons. Each button is set up by its own
 * lambda, and all of them share the same handler and requester.
 */
package app.booking.ui

import callbacks.ItemCallback
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import dialog.DialogModel
import items.ItemState
import requests.Requester
import rows.RowModel

class BookingActionsLambda(
    private val booking: Any,
    private val host: Any,
    private val navigator: Any,
    private val branch: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val builder = p1 as DialogModel.Builder
                builder.title = 2132083376
                builder.message = 2132083375

                val requester = navigator as Requester
                val currentBooking = booking as Booking
                val handler = host as BookingActionHandler

                builder.button(
                    BookingButtonLambda(
                        handler,
                        requester,
                        currentBooking,
                        0,
                    )
                )

                // owners of managed or EV fleet listings get no extra button
                val owner = currentBooking.listing.owner
                // A null owner also skips the button. When the button is added, it goes between
                // the first and last buttons added here.
                if (owner != null && !owner.isManaged && !currentBooking.isFenbeRo) {
                    builder.button(OwnerContactLambda(handler, owner, currentBooking, requester, 0))
                }

                builder.button(
                    DialogButtonLambda(
                        0,
                        handler,
                        requester,
                    )
                )
            }

            else -> {
                with(booking as RowModel.ItemRow) {
                    val current = item
                    // Selectable rows go to host, called as a function, and Editable rows go to
                    // the ItemCallback, each with the row's item. Any other state is ignored.
                    when (state) {
                        is ItemState.Selectable -> {
                            (host as (Any?) -> Any?).invoke(current)
                        }

                        is ItemState.Editable -> {
                            (navigator as ItemCallback).invoke(current)
                        }

                        else -> {
                        }
                    }
                }
            }
        }
        return Unit
    }
}

// Cases of the R8-merged MultiStepTask that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import bookingmodels.BookingMapper
import bookings.ReadBookingsCache
import bookings.WriteBookingsCache
import cache.CacheEntry
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.link.ui.menu.LinkMenuItem
import com.stripe.android.link.ui.menu.LinkMenuKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import kotlinx.coroutines.CoroutineScope
import geometry.PackedOffset
import kotlin.coroutines.EmptyCoroutineContext
import listitems.ListItem
import org.joda.time.DateTime
import payload.Payload
import app.requests.Request
import requests.SendRequest
import screens.ScreenAction
import sheet.HideSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import okio.Sink
import state.StateHolder
import textfield.BoundPredicate
import textfield.DragHandle
import androidx.compose.foundation.text.selection.SelectionManager
import units.PackedSize
import work.ProcessPayload
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

        /**
         * Case 0 gives the connection's own listener both the connection and the Settings held in
         * the ref, read at the moment this case runs.
         */
        0 -> {
            val connection = first as Connection
            connection.listener.onSettings(connection, (second as Ref.ObjectRef<*>).element as Settings)
            Unit
        }
        2 -> {
            // Case 2 reads the holder's current value as a String and passes it to the callback; a
            // non-String value makes the cast throw ClassCastException.
            val value = (second as StateHolder).value as String
            (first as (String) -> Any?).invoke(value)
            Unit
        }
        3 -> {
            val payload = second as Payload
            // Case 3 launches ProcessPayload for the payload in the given scope and returns Unit
            // straight away, without waiting for the task.
            val task = ProcessPayload(payload, null)
            (first as CoroutineScope).launch(block = task as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }
        4 -> {
            // The high 32 bits of this packed size are read further down as the magnifier width,
            // for the half-width distance test.
            val magnifierSize = ((second as StateHolder).value as PackedSize).packedValue
            val manager = first as SelectionManager
            // Case 4 computes the magnifier center; with no drag position, no transformed text,
            // empty text, no dragging handle, no state or no layout, control falls through to the
            // packed fallback at the end.
            val dragPosition = manager.currentDragPosition()
            val center: Long = run compute@{
                if (dragPosition != null) {
                    val transformed = manager.transformedText()
                    if (transformed != null && transformed.text.length != 0) {
                        val handle = manager.draggingHandle.value as DragHandle?
                        if (handle != null) {
                            // The selection packs its start in the high 32 bits and its end in the
                            // low 32 bits; the cursor and start handle take the start, the end
                            // handle takes the end, so a selection of 3..7 gives 3 or 7.
                            val selectionEdge = when (handle) {
                                DragHandle.Cursor, DragHandle.SelectionStart -> manager.fieldValue().selection shr 32
                                DragHandle.SelectionEnd -> manager.fieldValue().selection and 0xffffffffL
                            }
                            val offset = selectionEdge.toInt()
                            val state = manager.state
                            if (state != null) {
                                val layoutProxy = state.layoutResult()
                                if (layoutProxy != null) {
                                    val currentState = manager.state
                                    if (currentState != null) {
                                        val fieldText = currentState.delegate.text
                                        if (fieldText != null) {
                                            // The original offset is mapped into the transformed
                                            // text and clamped to 0..length so lineForOffset gets
                                            // a valid index; a mapped 12 on 10 characters becomes
                                            // 10.
                                            val transformedOffset = manager.offsetMapping
                                                .originalToTransformed(offset)
                                                .coerceIn(0, fieldText.text.length)
                                            // Only x is used: the drag point is converted to inner
                                            // coordinates and its high 32 bits are read back as
                                            // the float bits of x.
                                            val dragX = Float.fromBits(
                                                (layoutProxy.toInnerCoordinates(dragPosition.packedValue) shr 32).toInt()
                                            )
                                            val layout = layoutProxy.layout
                                            val paragraphs = layout.paragraphs
                                            val line = paragraphs.lineForOffset(transformedOffset)
                                            val lineLeft = layout.lineLeft(line)
                                            val lineRight = layout.lineRight(line)
                                            // Taking min and max makes the clamp work whichever
                                            // line edge is larger; a drag at 250 on a line
                                            // spanning 10..200 gives 200. When the magnifier size
                                            // is zero the distance test below is skipped and the
                                            // center is always kept.
                                            val centerX = dragX.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // Keep the center only while the drag stays within half the magnifier width.
                                            if (PackedSize.areEqual(magnifierSize, 0L) ||
                                                !(Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraphs.lineTop(line)
                                                // The vertical center is the midpoint of the line,
                                                // so a top of 40 and a bottom of 60 give 50.
                                                val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                                // x's raw float bits go in the high half and y's in
                                                // the low half; the mask keeps a negative y from
                                                // sign-extending over x.
                                                return@compute (centerX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Packed value of an unspecified offset.
                9205357640488583168L
            }
            PackedOffset(center)
        }
        5 -> {
            // Case 5 hides the sheet only when the anchors' confirmValueChange accepts Hidden; if
            // it refuses, no task is launched. The HideSheet task runs in the scope passed as the
            // second argument.
            val sheetState = first as SheetState
            if (sheetState.anchors.confirmValueChange.invoke(SheetValue.Hidden)) {
                val task = HideSheet(sheetState, null)
                (second as CoroutineScope).launch(block = task as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            Unit
        }
        6 -> {
            val title = (second as ScreenAction.ShowSection).title
            val list = first as List<*>
            // Case 6 builds a section list item from the list and the title carried by the
            // ShowSection action.
            ListItem.Section(list, title)
        }
        7 -> {
            val store = second as bookings.BookingsStore
            // Case 7 blocks the calling thread on the cache read, removes the entries matched by
            // the predicate built for this booking, appends the booking's light form, and then
            // blocks again to write the new entry. With no cached entry the list starts empty, but
            // the updated data stays null, so the entry that is written holds null data.
            val cached = runBlocking(EmptyCoroutineContext, ReadBookingsCache(store, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as CacheEntry?
            val bookings = cached?.data?.bookings
            val list = (bookings ?: emptyList()).toMutableList()
            val booking = first as Booking
            list.removeAll(BoundPredicate(19, booking))
            list.add(BookingMapper.transformToLight(booking))
            val updated = cached?.data?.copy(list)
            val time = DateTime().T(1)
            val entry = CacheEntry(updated, time)
            runBlocking(block = WriteBookingsCache(store, entry, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            Unit
        }
        8 -> {
            val item = second as LinkMenuItem
            LinkMenuKt.b(first as Function1<*, *>, item)
        }
        9 -> {
            (first as StateHolder).value = false
            (second as () -> Any?).invoke()
            Unit
        }
        10 -> DefaultSelectSavedPaymentMethodsInteractor.Companion.a(
            first as BaseSheetViewModel,
            second as PaymentMethodMetadata,
        )
        11 -> {
            (first as Sink).accept(second)
            Unit
        }
        12 -> {
            val regex = first as Regex
            val sequence = second as CharSequence
            // Case 12 searches from index 0 and returns the first match, or null when nothing
            // matches.
            regex.find(sequence, 0)
        }
        else -> {
            // Every other case launches SendRequest for the request in the given scope, without
            // waiting for it.
            val request = second as Request
            val task = SendRequest(request, null)
            (first as CoroutineScope).launch(block = task as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }

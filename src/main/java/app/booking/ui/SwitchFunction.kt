/*
 * Packs fifteen small one-argument callbacks into one function object. kind 0 to 13 each pick a
 * branch, and any other value runs the grid-line branch. value1 and value2 are cast to whatever
 * that branch needs, so a kind that does not match its captured values fails with
 * ClassCastException only when invoked. Branches either act and return Unit or build and return a
 * value: suggestions, match bounds, composer updates, image-viewer and load-more renderings,
 * drawing, payment and captcha calls, the bookings screen, preference writes and grid-line
 * constraints.
 */
package app.booking.ui

import actions.BoundAction
import android.content.SharedPreferences
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import autocomplete.PredictionsCallback
import bookinglist.BookingsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import bookingmodel.BookingsPage
import bookingsadapter.BookingsAdapter
import bookingsui.BookingsListFragment
import co.app.soldevex.R
import com.soldevex.feature.listing.data.model.domain.soldevex.space.ParkingSpace
import com.soldevex.networkutil.exceptions.NetworkException
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.verticalmode.DisplayablePaymentMethod
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.hcaptcha.HCaptcha
import com.stripe.hcaptcha.config.HCaptchaConfig
import composition.UiComposer
import conversation.ConversationAction
import conversation.ConversationStore
import conversation.ImageViewerModel
import drawcache.CacheDrawContext
import drawhooks.BoundDrawBlock
import drawing.FillStyle
import drawing.PaintScope
import drawing.StrokeStyle
import androidx.compose.ui.graphics.Color
import graphics.OutlineShape
import gridspans.SlotConstraints
import gridspans.SpanLayout
import handlers.BoundHandler
import imageviewer.ImageViewerRendering
import app.imageviewer.ImageViewerState
import kotlin.jvm.internal.Ref
import lambdas.BoundFunction
import lambdas.PairBoundFunction
import listing.ListingModel
import listingsearch.SearchContext
import logging.LogSettings
import messageitems.MessageItem
import messagelist.MessageListAdapter
import observable.ObservedValue
import pagingui.FooterItem
import pagingui.ListDiffCallback
import placesapi.PredictionsResponse
import app.places2.Prediction
import androidx.compose.foundation.text.modifiers.SelectionController
import selectiontasks.SelectIndexTask
import stripeapi.ApiOptions
import styling.BorderSpec
import suggestions.Suggestion
import kotlinx.coroutines.launch
import tasks.TaskScope
import uicommon.IndicatorDimens
import units.DpValue
import units.PackedConstraints
import app.help.ViewVisibility
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

/**
 * Runs one of several small callbacks, chosen by [kind], with the two captured values.
 */
class SwitchFunction(
    val kind: Int,
    val value1: Any?,
    val value2: Any?
) : (Any?)->Any? {

    /**
     * The result type depends on kind, so callers must know which branch they created.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val response = p1 as PredictionsResponse
                val predictions: List<Prediction> = response.autocompletePredictions
                // Each prediction becomes one suggestion carrying its formatted text and place id,
                // in response order; an empty response yields an empty list.
                val suggestions = predictions.map { prediction ->
                    val text = Prediction.formatText(prediction.fullText, prediction.matchedRanges, null).toString()
                    Suggestion(text, null, null, prediction.placeId, null, null)
                }
                // The token is read when the response arrives, not when this function was created.
                val sessionToken = (value2 as PlacesAutocomplete).sessionToken.value
                (value1 as PredictionsCallback).invoke(suggestions, sessionToken, null)
                Unit
            }
            1 -> {
                val result = p1 as MatchResult
                // Remembers where the first match starts and where the latest one ends
                val start = value1 as Ref.IntRef
                // -1 means no match has been seen yet, so only the first match sets the start; for
                // matches at 2..4 and 10..12 the start stays 2 and the end becomes 13.
                if (start.element == -1) {
                    start.element = result.range.first
                }
                (value2 as Ref.IntRef).element = result.range.last + 1
                ""
            }
            2 -> {
                val composerText = p1 as String
                val conversationId = value1 as String?
                if (conversationId != null) {
                    val message = ConversationAction.UpdateComposerText(conversationId, composerText)
                    (value2 as ConversationStore).dispatch(message)
                }
                Unit
            }
            3 -> {
                val currentRendering = p1 as ImageViewerRendering
                // The builder first copies the current rendering; its state is then rebuilt from
                // the copied state and its back action is bound to the activity.
                val builder = ImageViewerRendering.Builder()
                builder.onBackButtonClicked = currentRendering.onBackButtonClicked
                builder.state = currentRendering.state
                val activity = value1 as ImageViewerActivity
                val stateUpdate = PairBoundFunction(2, activity, value2 as ImageViewerModel)
                builder.state = stateUpdate.invoke(builder.state) as ImageViewerState
                builder.onBackButtonClicked = BoundAction(5, activity)
                ImageViewerRendering(builder)
            }
            4 -> {
                val factory = p1 as ListingModel.Factory
                // Returns the created listing model.
                factory.create(value1 as ParkingSpace, value2 as SearchContext)
            }
            5 -> {
                val scope = p1 as PaintScope
                val strokeWidth = scope.toPx(IndicatorDimens.strokeWidth)
                val color = value1 as ObservedValue<*>
                val packedColor = (color.value as Color).packed
                val radius = scope.toPx(IndicatorDimens.radius)
                // A stroke is centred on its path, so drawing at radius minus half the stroke
                // keeps the ring's outer edge at the radius: radius 12 px and stroke 2 px give a
                // circle of radius 11 spanning 10 to 12.
                val halfStroke = strokeWidth / 2
                PaintScope.drawCircle(
                    scope,
                    packedColor,
                    radius - halfStroke,
                    0L,
                    StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30),
                    0,
                    108
                )
                val fillRadius = value2 as ObservedValue<*>
                // The inner fill is drawn only for a fill radius above zero, also shrunk by half
                // the stroke; otherwise only the ring shows. Both colours are read at draw time.
                if ((fillRadius.value as DpValue).value.compareTo(0f) > 0) {
                    PaintScope.drawCircle(
                        scope,
                        (color.value as Color).packed,
                        scope.toPx((fillRadius.value as DpValue).value) - halfStroke,
                        0L,
                        FillStyle,
                        0,
                        108
                    )
                }
                Unit
            }
            6 -> {
                val rendering = p1 as zendesk.ui.android.common.loadmore.a_2
                // Copies the current rendering, then replaces its handler with one bound to the
                // load-more holder and rebuilds its state from the load-more item.
                val builder = zendesk.ui.android.common.loadmore.a_2.a_3()
                builder.a = rendering.a
                builder.b = rendering.b
                builder.a = BoundHandler(9, value1 as MessageListAdapter.LoadMoreHolder)
                val stateUpdate = BoundFunction(12, value2 as MessageItem.LoadMore)
                builder.b = stateUpdate.invoke(builder.b) as zendesk.ui.android.common.loadmore.b_2
                zendesk.ui.android.common.loadmore.a_2(builder)
            }
            7 -> {
                val index = p1 as Int
                val task = SelectIndexTask(value2 as SelectionController, index, null)
                (value1 as TaskScope).launch(block = task as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
            8 -> {
                val cacheScope = p1 as CacheDrawContext
                val size = cacheScope.params.currentSize()
                val layoutDirection = cacheScope.params.layoutDirection
                // The outline is built once from the cache's current size and layout direction and
                // reused by the draw block until the cache is rebuilt.
                val outline = (value1 as OutlineShape).createOutline(size, layoutDirection, cacheScope)
                val drawBlock = PairBoundFunction(6, outline, value2 as BorderSpec)
                cacheScope.drawWith(BoundDrawBlock(2, drawBlock))
            }
            9 -> {
                val params = value2 as PaymentMethodCreateParams
                val options = p1 as ApiOptions
                // The params come from value2 and the options from the argument; the call's result
                // is returned.
                StripeApiRepository.P(value1 as StripeApiRepository, params, options)
            }
            10 -> {
                val composer = p1 as UiComposer
                PaymentMethodEmbeddedLayoutUIKt.s(
                    value1 as Function2<*, *, *>,
                    value2 as DisplayablePaymentMethod,
                    composer
                )
            }
            11 -> {
                val token = p1 as String
                // The token argument is passed with the captured captcha and config; the call's
                // result is returned.
                HCaptcha.d(value1 as HCaptcha, value2 as HCaptchaConfig, token)
            }
            12 -> {
                val state = p1 as BookingsViewModel.BookingsState
                val fragment = value1 as BookingsListFragment
                // Null when the fragment has no arguments; a position matching no tab shows an
                // empty list.
                val position = fragment.arguments?.getInt("POSITION")
                // Pages of the tab this fragment shows
                val pages: List<BookingsPage> = when (position) {
                    BookingsViewModel.Tab.ACTIVE.position -> state.activeBookings
                    BookingsViewModel.Tab.UPCOMING.position -> state.upcomingBookings
                    BookingsViewModel.Tab.PAST_AND_CANCELLED.position -> state.pastBookings
                    else -> emptyList()
                }

                // Pages are flattened in order, e.g. pages of 10 and 3 bookings give one list of
                // 13.
                val bookings = ArrayList<Booking>()
                for (page in pages) {
                    bookings.addAll(page.bookings)
                }

                val bookingAdapter = value2 as BookingsAdapter
                val items = bookingAdapter.items
                // An equal list skips diffing, so an unchanged state causes no adapter updates.
                if (bookings != items) {
                    // The diff is computed against the old items before they are replaced, and
                    // dispatched only after the swap, so the adapter reads new data when notified;
                    // true asks DiffUtil to detect moves.
                    val diff = DiffUtil.calculateDiff(ListDiffCallback(items, bookings), true)
                    items.clear()
                    items.addAll(bookings)
                    diff.dispatchUpdatesTo(bookingAdapter)
                }

                val binding = fragment.binding
                val loadState = state.loadState
                val containerNoBookings = binding.containerNoBookings
                val progressBar = binding.progressBar
                val swipeRefreshLayout = binding.swipeRefreshLayout
                val recyclerView = binding.recyclerView
                when (loadState) {
                    is BookingsViewModel.LoadState.Idle -> {
                        swipeRefreshLayout.isRefreshing = false
                        progressBar.i.visibility = View.GONE
                        ViewVisibility.hide(containerNoBookings)
                    }
                    is BookingsViewModel.LoadState.Loading -> {
                        // Only a first-page load shows the pull-to-refresh spinner; later pages
                        // show a loading footer instead, e.g. page 3 gives refreshing false and
                        // footer loading true.
                        swipeRefreshLayout.isRefreshing = loadState.page == 1
                        if (recyclerView.adapter != null) {
                            recyclerView.setEndItemData(FooterItem.Status(loadState.page > 1, null))
                        }
                        progressBar.i.visibility = View.GONE
                        ViewVisibility.hide(containerNoBookings)
                    }
                    is BookingsViewModel.LoadState.Loaded -> {
                        swipeRefreshLayout.isRefreshing = false
                        if (recyclerView.adapter != null) {
                            // A finished load clears the footer's loading flag and error.
                            recyclerView.setEndItemData(FooterItem.Status(false, null))
                        }
                        progressBar.i.visibility = View.GONE

                        if (bookings.isEmpty()) {
                            // Without a selected tab, the past-and-cancelled wording is used.
                            val bookingTab = state.selectedTab ?: BookingsViewModel.Tab.PAST_AND_CANCELLED
                            val loadingView = fragment.binding
                            val emptyView: View = loadingView.containerNoBookings
                            // Shows the empty-state container
                            when (emptyView.visibility) {
                                View.VISIBLE -> emptyView.visibility = View.VISIBLE
                                View.INVISIBLE -> emptyView.visibility = View.VISIBLE
                                View.GONE -> emptyView.visibility = View.VISIBLE
                            }
                            val noBookingsText = loadingView.noBookingsText
                            val context = noBookingsText.context
                            // The tab picks the filter name inserted into the no-bookings message.
                            val descriptionId: Int = when (bookingTab) {
                                BookingsViewModel.Tab.ACTIVE -> R.string.filter_search
                                BookingsViewModel.Tab.UPCOMING -> R.string.filter_upcoming
                                BookingsViewModel.Tab.PAST_AND_CANCELLED -> R.string.filter_past_and_cancelled
                            }
                            noBookingsText.text = noBookingsText.context.getString(
                                R.string.no_bookings_found,
                                context.getString(descriptionId)
                            )
                        } else {
                            ViewVisibility.hide(containerNoBookings)
                        }
                    }
                    is BookingsViewModel.LoadState.Failed -> {
                        // Unlike the other states, a failure hides the empty-state container even
                        // when no bookings are listed.
                        swipeRefreshLayout.isRefreshing = false
                        if (recyclerView.adapter != null) {
                            // The error is shown in the footer only when earlier bookings are listed
                            val error =
                                if (pages.firstOrNull()?.bookings?.isNotEmpty() == true) loadState.error else null
                            recyclerView.setEndItemData(FooterItem.Status(false, error))
                        }
                        ViewVisibility.hide(containerNoBookings)
                        progressBar.i.visibility = View.GONE
                        if (loadState.error is NetworkException) {
                            bookings.isEmpty()
                        }
                    }
                }

                // With no bookings the page description reads 1 of 1. Otherwise pages cannot be
                // empty, so last() is safe and gives the last loaded page's numbers, e.g. 3 of 5.
                if (bookings.isEmpty()) {
                    val pageDescription = fragment.binding.recyclerView.pageDescription
                    pageDescription.currentPage = 1
                    pageDescription.totalPages = 1
                } else {
                    val page = pages.last()
                    val currentPage = page.meta.pagination.currentPage
                    val totalPages = page.meta.pagination.totalPages
                    val pageDescription = fragment.binding.recyclerView.pageDescription
                    pageDescription.currentPage = currentPage
                    pageDescription.totalPages = totalPages
                }
                Unit
            }

            13 -> {
                // A null value removes the key; strings, ints, booleans, floats and longs are
                // stored with the matching setter. Nothing here calls apply or commit, so changes
                // stay in the editor.
                val editor = p1 as SharedPreferences.Editor
                val key = value2 as String

                val value = value1

                if (value == null) {
                    editor.remove(key)
                } else {
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Int -> editor.putInt(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Long -> editor.putLong(key, value)
                        else -> LogSettings.level
                    }
                }

                Unit
            }
            else -> {
                val line = p1 as Int
                // Asks the span layout for the configuration of the given line, which supplies its
                // spans and its first item index.
                val lineConfiguration = (value1 as SpanLayout).lineConfiguration(line)
                val spans = lineConfiguration.spans
                val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                var itemIndex = lineConfiguration.firstIndex
                var slot = 0
                // Pairs each item of the line with the constraints of its slots
                for (i in 0 until spans.size) {
                    val span = spans[i].packed.toInt()
                    val index: Int = itemIndex
                    // Each item gets constraints for the slots starting at the running slot offset
                    // and covering its span width.
                    val constraints = (value2 as SlotConstraints).forSlot(slot, span)
                    result.add(Pair(index, PackedConstraints(constraints)))
                    // Items and slots advance together: with first index 4 and spans 2 and 1, item
                    // 4 gets slots 0 to 1 and item 5 gets slot 2.
                    itemIndex++
                    slot += span
                }
                // One pair per span in line order; a line without spans yields an empty list.
                result
            }
        }
    }
}

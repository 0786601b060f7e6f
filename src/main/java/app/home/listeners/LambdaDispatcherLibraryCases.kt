// Cases of the R8-merged LambdaDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.car.app.ScreenManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.AnalyticsProvider
import app.bookingactions.BookingAction
import bookings.model.BookingStatus
import payment.BookingSummary
import bookings.model.BookingType
import app.border.BorderCache
import app.border.BorderMath
import app.border.BorderNode
import app.border.CachedBorderDraw
import app.border.RectBorderDraw
import app.border.RoundedBorderDraw
import app.callbacks.PairedCallback
import app.car.CarStatusScreen
import app.carui.CarMessageScreen
import app.checkoutmodel.CheckoutModel
import com.soldevex.feature.checkout.data.model.StartStopCheckoutModel
import app.clicks.BoundClickListener
import app.click.IndexedClickListener
import app.common.BoundClickAction
import app.common.RegistrationConfigs
import app.composelambda.ContentLambda
import app.composestate.EffectScope
import app.composestate.IntState
import app.composestate.StateEntry
import app.composestate.StateValue
import app.composestate.ValueCache
import app.conversationui.HeaderRenderState
import app.conversationui.HeaderRendering
import app.coroutines.CoroutineStarter
import app.dialogs.ActionSheetDialog
import app.dialogs.MessageDialog
import app.dimension.DpValue
import app.dimensions.Dimensions
import app.drawcache.DrawCacheScope
import app.drawing.CanvasScope
import app.drawing.DrawScopeOps
import app.drawing.DrawStyle
import app.drawing.FillStyle
import app.drawing.StrokeStyle
import com.soldevex.data.task.ErrorMessages
import app.feedback.FeedbackController
import app.flags.FeatureFlag
import app.fragments.FragmentDialogs
import app.geometry.RoundRects
import app.geometry.RoundedRect
import app.geometry.SizeMath
import app.handlers.BoundHandler
import app.homecommon.FleetChargeViewModel
import app.homecommon.PairedAction
import app.homecommon.TargetLambda
import home.viewmodel.HomeViewModel
import app.imaging.Bitmaps
import app.lambdas.BoundLambda
import app.lambdas.IndexedLambda
import app.lambdas.PairedLambda
import app.listinglaunch.ListingLaunchArgs
import app.messagingevents.MessagingEvent
import app.messagingheader.HeaderState
import app.messagingresults.MessagingResult
import app.messagingview.MessagingHeaderView
import app.paint.BitmapConfig
import app.paint.BitmapImage
import app.paint.Canvases
import app.paint.ColorValue
import app.paint.PathOps
import app.paint.Paths
import app.paint.ShapeOutline
import app.paint.TintFilter
import app.pickers.TimePickers
import booking.dialogs.BookingQrCodeDialog
import app.reservations.StartDestination
import app.results.BoundResultCallback
import app.retryui.RetryRendering
import app.search.ResultsFilter
import app.providers2.SearchResultItem
import app.search.SearchResults
import app.searchapi.SearchNavigation
import app.searchlaunch.SearchLaunchRequest
import app.searchnav.SearchNavigator
import app.searchscreen.SearchFragment
import app.searchscreen.SearchFragmentCallback
import app.searchui.NorvoZaBindings
import app.selectionmodel.SelectableItem
import app.selectionui.SelectionViewModel
import app.semantics.SemanticsProps
import app.semantics.SemanticsReceiver
import app.serialdesc.DescriptorBuilder
import app.serializers.KindSerializer
import app.serializers.SubclassSerializer
import app.sizes.IntSizes
import app.support.SupportAction
import app.text.StyledText
import app.searchparking.theme.TextStyles
import app.tracking.EventTracker
import app.tracking.SearchEvents
import app.tracking.TrackingEvent
import app.ui.ExternalActions
import app.help.ViewVisibility
import app.voice.VoiceResultCallback
import app.voicedialog.VoiceResultsDialog
import com.google.android.gms.maps.model.LatLng
import com.soldevex.auth.ui.sociallogin.SocialLoginActivity
import com.soldevex.common.ui.activity.ProfileWebviewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.checkout.data.model.CheckoutUpdate
import checkout.model2.CheckoutEnd
import com.soldevex.feature.checkout.data.model.domain.CheckoutLaunchArgs
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.toCheckoutEnd
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaViewModel
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.SummaryContent
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.home.ui.view.HomeActivity
import com.soldevex.prebook.ui.ReservationActivity
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeViewModel
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.ui.inline.InlineSignupViewModel
import com.stripe.android.link.ui.signup.SignUpState
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionData
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import org.joda.time.DateTime
import org.joda.time.Duration
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
    // Builds the cached draw operation for a border around the node's shape.
    private fun drawBorder(arg: Any?): Any? {
        // Turns the node's stroke width, shape and brush into a single draw callback for the cache
        // scope.
        val scope = arg as DrawCacheScope
        val node = target as BorderNode
        val width = node.strokeWidth
        // A border is built only when the stroke in pixels is not negative and the smaller side of
        // the size is above zero. Otherwise the draw built from IndexedLambda(21) at the end is
        // returned.
        if (scope.density * width >= 0.0f && SizeMath.minDimension(scope.params.size()) > 0.0f) {
            val strokePx: Float
            // A zero width draws exactly one pixel. Any other width is scaled by density and
            // rounded up, so 1.5 at density 2 gives ceil(3.0) = 3 px.
            if (DpValue.same(node.strokeWidth, 0.0f)) {
                strokePx = 1.0f
            } else {
                val currentWidth = node.strokeWidth
                strokePx = ceil(scope.density * currentWidth)
            }
            val minSide = SizeMath.minDimension(scope.params.size())
            val two = 2f
            // The stroke is capped at half the smaller side, rounded up. For a 100×5 px node with
            // a 4 px stroke, ceil(5 / 2) = 3, so the stroke becomes 3.
            val stroke = min(strokePx, ceil(minSide / two))
            // A stroke is centred on its path, so halfStroke is the offset that keeps the painted
            // edge on the node's edge. It becomes the packed top-left used by the rounded and
            // rectangle cases.
            val halfStroke = stroke / two
            // Sizes and offsets are two floats packed into one long (high bits x, low bits y).
            val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                (halfStroke.toRawBits().toLong() and 0xffffffffL)
            // The inner rectangle is the size minus one full stroke on each axis. With a 100×40
            // size and a 4 px stroke, it starts at (2, 2) and is 96×36, so the stroke's outer
            // edges land on 0 and 100.
            val innerRight = Float.fromBits((scope.params.size() shr 32).toInt()) - stroke
            val innerBottom = Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - stroke
            val rightBits = innerRight.toRawBits().toLong()
            // Packed the same way as the size: the width goes in the high 32 bits and the height
            // in the low 32 bits.
            val borderSize = (innerBottom.toRawBits().toLong() and 0xffffffffL) or (rightBits shl 32)
            val strokeDiameter = stroke * two
            // When twice the stroke is larger than the smaller side, the border covers the whole
            // shape. Example: a 5 px side caps the stroke at 3, and 6 > 5, so fillsArea is true.
            val fillsArea: Boolean = strokeDiameter > SizeMath.minDimension(scope.params.size())
            // The outline's kind picks the branch: generic path, rounded rectangle or plain
            // rectangle. Any other kind throws NoWhenBranchMatchedException further down.
            val outline = node.shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)
            if (outline is ShapeOutline.Generic) {
                val brush = node.brush
                // When the border covers the whole shape, no offscreen bitmap is needed. The
                // outline and brush go straight to the returned callback.
                if (fillsArea) {
                    return scope.onDrawContent(PairedCallback(9, outline, brush))
                }
                val config: Int
                val tint: TintFilter?
                if (brush != null) {
                    val color = ColorValue.withAlpha(brush.color, 1.0f)
                    tint = TintFilter(5, color)
                    config = 1
                } else {
                    config = 0
                    tint = null
                }
                val bounds = outline.path.bounds()
                // The BorderCache is created once per node. Its path, bitmap, canvas and draw
                // scope are then reused on later draws, and both path branches fill it here.
                if (node.cache == null) {
                    node.cache = BorderCache(0)
                }
                val cache = node.cache!!
                var borderPath = cache.path
                if (borderPath == null) {
                    borderPath = Paths.create()
                    cache.path = borderPath
                }
                // The cached path is reset before reuse, then set to the outline's bounding
                // rectangle combined with the outline path using operation 0.
                borderPath.reset()
                PathOps.addRect(borderPath, bounds)
                borderPath.combine(borderPath, outline.path, 0)
                val bitmapRef = Ref.ObjectRef<BitmapImage>()
                val right = bounds.right
                val left = bounds.left
                // The bitmap size is the outline bounds rounded up on each axis and packed with
                // the width high. Bounds 10.2 wide and 5.0 tall give an 11×5 bitmap.
                val widthPx = ceil(right - left).toInt()
                val bottom = bounds.bottom
                val top = bounds.top
                val packedSize = (ceil(bottom - top).toInt().toLong() and 0xffffffffL) or (widthPx.toLong() shl 32)
                val sameCache = node.cache!!
                var bitmap = sameCache.bitmap
                var canvas = sameCache.canvas
                val currentConfig: BitmapConfig? = if (bitmap != null) {
                    BitmapConfig(bitmap.configCode())
                } else {
                    null
                }
                val configMatches: Boolean
                // A cached bitmap whose config code is 0 is accepted for either requested config.
                // A bitmap with any other code must equal the chosen config. With no bitmap,
                // configMatches is false.
                if (currentConfig == null || currentConfig.value != 0) {
                    val checkedConfig: BitmapConfig? = if (bitmap != null) {
                        BitmapConfig(bitmap.configCode())
                    } else {
                        null
                    }
                    configMatches = !(checkedConfig == null || config != checkedConfig.value)
                } else {
                    configMatches = true
                }
                // Reuse the cached bitmap only when it is large enough and has the needed config.
                if (bitmap == null || canvas == null ||
                    Float.fromBits((scope.params.size() shr 32).toInt()) > (bitmap.bitmap as Bitmap).width ||
                    Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) > bitmap.bitmap.height ||
                    !configMatches
                ) {
                    // A new bitmap and canvas replace the cached pair in these cases: when either
                    // is missing, when the node's width or height exceeds the bitmap's, or when
                    // the config does not match. Otherwise the previous bitmap is drawn over.
                    bitmap = Bitmaps.create((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt(), config)
                    sameCache.bitmap = bitmap
                    canvas = Canvases.forImage(bitmap)
                    sameCache.canvas = canvas
                }
                // The draw scope is created once and kept in the cache like the bitmap and canvas.
                var drawScope = sameCache.drawScope
                if (drawScope == null) {
                    drawScope = CanvasScope()
                    sameCache.drawScope = drawScope
                }
                val drawSize = IntSizes.toSize(packedSize)
                val layoutDirection = scope.params.layoutDirection
                val params = drawScope.drawParams
                // The scope's density, layout direction, canvas and size are saved here. They are
                // then pointed at the bitmap for the offscreen draw, and the old values are put
                // back after drawing, so the cached scope is left as it was found.
                val previousDensity = params.density
                val previousDirection = params.layoutDirection
                val previousCanvas = params.canvas
                val previousSize = params.size
                params.density = scope
                params.layoutDirection = layoutDirection
                params.canvas = canvas
                params.size = drawSize
                canvas.save()
                // The whole bitmap area is painted black before the border is drawn, so pixels
                // left from an earlier, reused bitmap do not show.
                DrawScopeOps.drawRect(drawScope, ColorValue.BLACK, drawSize, 0.0f, null, 58)
                val shiftX = -left
                val shiftY = -top
                val context = drawScope.drawContext
                // Shifting by minus the bounds' top-left maps path coordinates onto bitmap pixel
                // (0, 0). The finally block undoes the shift even if drawing throws.
                context.transform.translate(shiftX, shiftY)
                try {
                    val outlinePath = outline.path
                    // The outline is stroked at twice the stroke width. Because a stroke is
                    // centred on the path, one stroke width of it falls on each side of the
                    // outline.
                    val strokeStyle = StrokeStyle(strokeDiameter, 0.0f, 0, 0, null, 30)
                    val innerScope: DrawScopeOps = drawScope
                    DrawScopeOps.drawPath(innerScope, outlinePath, brush, 0.0f, strokeStyle, 52)
                    val scopeWidth = Float.fromBits((innerScope.size() shr 32).toInt())
                    val one = 1f
                    // The scale grows the drawing by one pixel per axis about the centre: a 100 px
                    // wide scope gives 101 / 100 = 1.01.
                    val scaleX = (scopeWidth + one) / Float.fromBits((innerScope.size() shr 32).toInt())
                    val scaleY = (Float.fromBits((innerScope.size() and 0xffffffffL).toInt()) + one) /
                        Float.fromBits((innerScope.size() and 0xffffffffL).toInt())
                    val center = innerScope.center()
                    val savedSize = context.currentSize()
                    // The canvas save and the saved size are restored in the finally block, so the
                    // scale never reaches later draws on this canvas.
                    context.canvas().save()
                    try {
                        context.transform.scale(scaleX, scaleY, center)
                        DrawScopeOps.drawPath(innerScope, borderPath, brush, 0.0f, null, 28)
                    } finally {
                        context.canvas().restore()
                        context.setCurrentSize(savedSize)
                    }
                } finally {
                    context.transform.translate(-shiftX, -shiftY)
                }
                canvas.restore()
                params.density = previousDensity
                params.layoutDirection = previousDirection
                params.canvas = previousCanvas
                params.size = previousSize
                // The finished bitmap travels in a Ref, so the returned callback reads it together
                // with the bounds, the packed size and the tint.
                bitmap.prepareToDraw()
                bitmapRef.element = bitmap
                return scope.onDrawContent(CachedBorderDraw(bounds, bitmapRef, packedSize, tint))
            }
            // A simple rounded rectangle, as judged by RoundRects.isSimple, needs no path. It is
            // drawn with the top-left radius, the half-stroke offset, the inner size and a stroke
            // style.
            if (outline is ShapeOutline.Rounded) {
                val brush = node.brush
                val simple = RoundRects.isSimple(outline.roundRect)
                val roundRect = outline.roundRect
                if (simple) {
                    val cornerRadius = roundRect.topLeftRadius
                    val style = StrokeStyle(stroke, 0.0f, 0, 0, null, 30)
                    return scope.onDrawContent(
                        RoundedBorderDraw(fillsArea, brush, cornerRadius, halfStroke, stroke, topLeft, borderSize, style),
                    )
                }
                // A rounded rectangle that is not simple gets a path built in the same cached
                // BorderCache as the generic case.
                if (node.cache == null) {
                    node.cache = BorderCache(0)
                }
                val cache = node.cache!!
                var borderPath = cache.path
                if (borderPath == null) {
                    borderPath = Paths.create()
                    cache.path = borderPath
                }
                borderPath.reset()
                PathOps.addRoundRect(borderPath, roundRect)
                // Unless the border fills the shape, an inner rounded rectangle is combined with
                // the outer one using operation 0. Its size is one stroke smaller, its first two
                // values equal the stroke, and each corner radius is reduced by BorderMath.shrink.
                if (!fillsArea) {
                    val innerPath = Paths.create()
                    val innerWidth = roundRect.width() - stroke
                    val innerHeight = roundRect.height() - stroke
                    val topLeftRadius = BorderMath.shrink(roundRect.topLeftRadius, stroke)
                    val topRightRadius = BorderMath.shrink(roundRect.topRightRadius, stroke)
                    val bottomLeftRadius = BorderMath.shrink(roundRect.bottomLeftRadius, stroke)
                    val bottomRightRadius = BorderMath.shrink(roundRect.bottomRightRadius, stroke)
                    PathOps.addRoundRect(
                        innerPath,
                        RoundedRect(stroke, stroke, innerWidth, innerHeight, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius),
                    )
                    borderPath.combine(borderPath, innerPath, 0)
                }
                // The rounded path and brush go to the returned callback. When fillsArea is true,
                // the path is just the outer rounded rectangle.
                return scope.onDrawContent(PairedLambda(7, borderPath, brush))
            }
            // After the generic and rounded branches, only a Rectangle outline may remain.
            if (outline !is ShapeOutline.Rectangle) {
                throw NoWhenBranchMatchedException()
            }
            val brush = node.brush
            // For a rectangle that the border covers, the whole size is filled from offset 0.
            // Otherwise the inner rectangle is stroked from the half-stroke offset.
            val offset = if (fillsArea) 0L else topLeft
            val rectSize = if (fillsArea) scope.params.size() else borderSize
            val style: DrawStyle = if (fillsArea) FillStyle.DEFAULT else StrokeStyle(stroke, 0.0f, 0, 0, null, 30)
            return scope.onDrawContent(RectBorderDraw(brush, offset, rectSize, style))
        }
        // Reached only when the size or stroke check at the top fails.
        return scope.onDrawContent(IndexedLambda(21))
    }

    // Applies new search results to the search screen's list, map and monthly banner.
    private fun onSearchResults(arg: Any?): Any? {
        // Runs for every new results object. Voice handling comes first, then the list or map
        // view, then the selection, the monthly banner and the snackbar, in that order.
        val results = arg as SearchResults
        val fragment = target as SearchFragment
        // Only during a voice search: an analytics event picked by whether there are results is
        // logged, and when the query has matching items, a voice results dialog is shown.
        if (fragment.viewModel().voiceSearchActive) {
            val hasResults = results.hasResults()
            fragment.analytics().logEvent(if (hasResults) 2132083831 else 2132083832, AnalyticsProvider.FIREBASE)
            val query = fragment.viewModel().searchState.query.value
            if (query != null) {
                val items: List<SearchResultItem> = results.fetchSearchResultItemsByQuery(query)
                if (!items.isEmpty()) {
                    val currentQuery = fragment.viewModel().searchState.query.value
                    val searchTimes: SearchTimes? = currentQuery?.searchTimes
                    val daily: SearchTimes.HourlyDaily? = if (searchTimes is SearchTimes.HourlyDaily) {
                        searchTimes
                    } else {
                        null
                    }
                    // Only hourly/daily times give a duration. It is divided by 3,600,000, the
                    // milliseconds in an hour, and truncated, so 2 h 59 min gives 2. Monthly times
                    // or no query give 0.
                    val hours = if (daily != null) (Duration(daily.start, daily.end).d() / 3600000L).toInt() else 0
                    val voiceCallback = VoiceResultCallback(fragment)
                    val dialog = VoiceResultsDialog()
                    dialog.results = items
                    dialog.durationHours = hours
                    dialog.voiceCallback = voiceCallback
                    val childFragmentManager = fragment.childFragmentManager
                    // The dialog goes on the child fragment manager under a fixed tag.
                    FragmentDialogs.show(fragment, dialog, "voice_integration_dialog_frag_tag", childFragmentManager)
                }
            }
        }
        val binding = fragment.binding
        val listMode = fragment.viewModel().isListMode()
        var showMonthlyBanner = true
        val srpList = binding.srpList
        // The list branch runs only when both the list mode and the listResultsShown flag are set.
        // In every other case, including list mode before that flag is set, the map branch runs.
        if (listMode && fragment.viewModel().listResultsShown) {
            // In list mode the map is cleared before the list is filled.
            fragment.mapController().clear()
            val srpListResults: List<SearchResultItem> = results.getSrpListResults(ResultsFilter.All)
            // With results, the list container is shown, the empty state is hidden, the items are
            // submitted with the highlighted ones, the padding and the destination, the list is
            // reset to position 0 and the list tab's indicator is selected.
            if (!srpListResults.isEmpty()) {
                srpList.containerSrpList.visibility = View.VISIBLE
                binding.emptyState.root.visibility = View.GONE
                val listController = fragment.listController
                if (listController != null) {
                    // A null highlighted list is replaced with an empty one, so submit always gets
                    // a list.
                    val highlighted = fragment.viewModel().highlightedItems.value as List<*>?
                    val items = highlighted ?: emptyList<Any?>()
                    val padding: Pair<Float, Float> = fragment.viewModel().mapPadding
                    val query = fragment.viewModel().searchState.query.value
                    listController.submit(srpListResults, items, padding, query?.destination)
                }
                fragment.binding.srpList.resultsList.j0(0)
                // Only one tab indicator is visible at a time: the previous one is hidden before
                // the list tab's indicator takes its place.
                val tabView = srpList.listingTabView
                tabView.selectedIndicator?.visibility = View.GONE
                val listIndicator = tabView.binding.listTab.indicator
                tabView.selectedIndicator = listIndicator
                listIndicator?.visibility = View.VISIBLE
                fragment.viewModel().listResultsShown = true
            } else {
                // With no list results, only the list container is hidden; the empty state keeps
                // its current visibility.
                srpList.containerSrpList.visibility = View.GONE
            }
            val lastSearchId = fragment.lastSearchId
            val query = fragment.viewModel().searchState.query.value
            // Results are tracked for a view mode only when the current query's searchId differs
            // from lastSearchId. With no query, the comparison is against null.
            if (lastSearchId != query?.searchId) {
                fragment.trackResults(SearchEvents.ViewMode.LIST)
            }
        } else {
            srpList.containerSrpList.visibility = View.GONE
            val mapController = fragment.mapController()
            // The map is drawn with the results, the selected item and the highlighted items (an
            // empty list when null), plus the padding and a SearchFragmentCallback.
            val selected = fragment.viewModel().searchState.selectedItem.value
            val highlighted = fragment.viewModel().highlightedItems.value as List<*>?
            mapController.render(
                results,
                selected,
                highlighted ?: emptyList<Any?>(),
                fragment.viewModel().mapPadding,
                SearchFragmentCallback(fragment, 1),
            )
            val lastSearchId = fragment.lastSearchId
            val query = fragment.viewModel().searchState.query.value
            if (lastSearchId != query?.searchId) {
                fragment.trackResults(SearchEvents.ViewMode.MAP)
            }
        }
        // A selected listing that is missing from the new results is cleared, so the selection
        // never points at a listing that is not shown.
        val selectedId = fragment.viewModel().selectedListingId.value
        if (selectedId != null && results.findItem(selectedId) == null) {
            fragment.viewModel().selectedListingId.value = null
        }
        if (results.hasResults()) {
            val query = fragment.viewModel().searchState.query.value
            // The banner stays on only when there are results, the search times are monthly, and
            // list results are not shown. For example, monthly results in map view show the
            // banner, while the same results in list view hide it.
            if (query?.searchTimes !is SearchTimes.Monthly || fragment.viewModel().listResultsShown) {
                showMonthlyBanner = false
            }
        } else {
            showMonthlyBanner = false
        }
        val banner = fragment.binding.monthlyBanner
        if (showMonthlyBanner) {
            val query = fragment.viewModel().searchState.query.value
            val searchTimes = query?.searchTimes
            val checkoutEnd: CheckoutEnd? = searchTimes?.toCheckoutEnd()
            // Reached only for monthly search times, so the checkout end is taken as its monthly
            // form.
            val monthly = checkoutEnd as CheckoutEnd.Monthly
            val selectedDays = monthly.option is MonthlyOption.SelectedDays
            val root = banner.root
            val label: CharSequence
            // A selected-days option gets one plain string. Any other option formats a highlight
            // string into a longer text and sets two fonts, the second only on the highlight.
            if (selectedDays) {
                label = root.context.getString(2132084960)
            } else {
                val highlight = root.context.getString(2132085020)
                val fullText = root.context.getString(2132085019, highlight)
                val context = root.context
                val styled = StyledText(context, fullText)
                TextStyles.applyFont(styled, 2131296278, null, 14)
                TextStyles.applyFont(styled, 2131296273, highlight, 12)
                label = styled
            }
            banner.label.text = label
            val clickListener = IndexedClickListener(2, banner)
            banner.button.setOnClickListener(clickListener)
            root.visibility = View.VISIBLE
        } else {
            banner.root.visibility = View.GONE
        }
        // Checked after the banner, on every call, whatever the view mode.
        if (results.hasEmptyResults()) {
            fragment.snackbar?.i()
        }
        return Unit
    }

            0 -> {
                // Each HomeViewModel side effect maps to exactly one navigation or feedback action
                // on the HomeActivity. A subtype not handled here throws
                // NoWhenBranchMatchedException.
                val sideEffect = p1 as HomeViewModel.SideEffect
                val activity = target as HomeActivity
                when (sideEffect) {
                    is HomeViewModel.SideEffect.OpenWebView -> {
                        activity.openWebView(sideEffect.config)
                    }
                    is HomeViewModel.SideEffect.ShowSnackbar -> {
                        activity.feedback().showSnackbar(null, sideEffect.message)
                    }
                    is HomeViewModel.SideEffect.OpenCheckout -> {
                        val model = sideEffect.model
                        val fromSearch = sideEffect.fromSearch
                        // The checkout launcher gets the model and the fromSearch flag; the last
                        // three arguments are passed as they stand.
                        val launchArgs = CheckoutLaunchArgs(model, fromSearch, false, 4, null)
                        activity.checkoutLauncher.launch(launchArgs, null)
                    }
                    is HomeViewModel.SideEffect.OpenOnDemand -> {
                        val location = sideEffect.location
                        val flags = activity.featureFlagManager
                        // With the on-demand v2 flag on, the on-demand intent gets the place id as
                        // an Int and the place's country code, falling back to the location's code
                        // when the place has none.
                        val onDemandV2 = flags.get(FeatureFlag(false, "on_demand_flow_v2_enabled")) as Boolean
                        val place = sideEffect.place
                        if (onDemandV2) {
                            val navigation = activity.onDemandNavigation
                            val placeId = place.placeId
                            val placeNumber: Int? = placeId?.toInt()
                            val countryCode = place.countryCode
                            activity.startActivity(navigation.createIntent(placeNumber, countryCode ?: location.countryCode))
                        } else {
                            val vrmFlags = activity.featureFlagManager
                            // Without v2, the checkout flow opens only when the new VRM page flag
                            // is on and the side effect allows vehicle entry. Otherwise the search
                            // navigator's place screen starts.
                            if (vrmFlags.get(FeatureFlag(false, "new_vrm_page_enabled")) as Boolean &&
                                sideEffect.vehicleEntryEnabled
                            ) {
                                activity.checkoutNavigation.open(location)
                            } else {
                                activity.startActivity((activity.searchNavigation() as SearchNavigator).placeIntent(activity, place))
                            }
                        }
                    }
                    is HomeViewModel.SideEffect.OpenSearch -> {
                        activity.startActivity((activity.searchNavigation() as SearchNavigator).searchIntent())
                    }
                    is HomeViewModel.SideEffect.OpenProfile -> {
                        activity.profileLauncher.launch(ProfileWebviewActivity.Request, null)
                    }
                    is HomeViewModel.SideEffect.OpenLogin -> {
                        val authNavigation = activity.authNavigation
                        // The login config is built every time, but it is used only when the login
                        // v2 flag is off. With the flag on, the social login screen starts
                        // instead.
                        val config = RegistrationConfigs.forLogin(RegistrationConfig.Companion, false, false, false, false)
                        val flag = FeatureFlag(false, "login_v2_enabled")
                        val loginV2 = authNavigation.featureFlags.get(flag) as Boolean
                        val context = authNavigation.context
                        val intent: Intent = if (loginV2) {
                            Intent(context, SocialLoginActivity::class.java)
                        } else {
                            RegistrationActivity.createIntent(context, config)
                        }
                        activity.loginLauncher.launch(intent, null)
                    }
                    is HomeViewModel.SideEffect.StartOnDemand -> {
                        val navigation = activity.onDemandNavigation
                        activity.startActivity(navigation.createIntent(null, null))
                    }
                    is HomeViewModel.SideEffect.StartSearch -> {
                        val request = sideEffect.request
                        // This reduces to: listing set, or destination set, or search expanded. A
                        // request with neither and a collapsed search therefore goes to the last
                        // search instead of opening directly.
                        val openDirectly = !(
                            (
                                request?.listing != null ||
                                    request?.destination != null ||
                                    !(activity.viewModel().uiState.state.value as HomeViewModel.UiState).isSearchExpanded
                                ) &&
                                request?.listing == null &&
                                request?.destination == null
                            )
                        if (request != null && openDirectly) {
                            // The start-search job runs in the activity's lifecycleScope, so it is
                            // cancelled when the activity's lifecycle ends.
                            CoroutineStarter.launch(activity.lifecycleScope, null, null, StartSearchJob(activity, request, null), 3)
                        } else if (!(activity.searchNavigation() as SearchNavigator).openLastSearch(false)) {
                            activity.searchLauncher.launch(SearchLaunchRequest(false, null, false, 215), null)
                        }
                    }
                    is HomeViewModel.SideEffect.SearchWithTimes -> {
                        val searchTimes = sideEffect.searchTimes
                        val intent: Intent
                        // Hourly/daily times send both start and end. Monthly times send the start
                        // and the monthly option with no end. Any other kind of times throws.
                        if (searchTimes is SearchTimes.HourlyDaily) {
                            val navigation = activity.searchNavigation()
                            intent = SearchNavigation.Defaults.timesIntent(
                                navigation,
                                searchTimes.start,
                                searchTimes.end,
                                sideEffect.destination,
                                null,
                                24,
                            )
                        } else {
                            if (searchTimes !is SearchTimes.Monthly) {
                                throw NoWhenBranchMatchedException()
                            }
                            val navigation = activity.searchNavigation()
                            val start: DateTime = searchTimes.start
                            val option: MonthlyOption = searchTimes.option
                            intent = SearchNavigation.Defaults.timesIntent(navigation, start, null, sideEffect.destination, option, 2)
                        }
                        activity.startActivity(intent)
                    }
                    is HomeViewModel.SideEffect.OpenListing -> {
                        val space = sideEffect.space
                        // Only the space is given; every other launch argument is left at its
                        // passed value.
                        val launchArgs = ListingLaunchArgs(space, null, null, null, null, false, null, null, null, false, null, 2046, null)
                        activity.listingLauncher.launch(launchArgs, null)
                    }
                    is HomeViewModel.SideEffect.OpenBooking -> {
                        val booking = sideEffect.booking
                        val intent: Intent
                        // A private-network booking opens the EV detail screen. Otherwise,
                        // start/stop info sends the booking to start/stop checkout with its model,
                        // and without that info the driver booking details open with both flags
                        // false.
                        if (booking.privateNetwork) {
                            intent = EvBookingDetailActivity.createIntent(activity, booking, null, 0, false, 28)
                        } else {
                            val startStopInfo = sideEffect.startStopInfo
                            if (startStopInfo != null) {
                                val id = booking.id
                                val timedTariffs: List<Int> = startStopInfo.timedTariffs
                                val listingId = booking.listing.id
                                val displayIdSafe = booking.listing.displayIdSafe
                                val model = StartStopCheckoutModel(id, timedTariffs, listingId, displayIdSafe, booking, null, null, 96, null)
                                intent = Intent(activity, StartStopCheckoutActivity::class.java)
                                intent.putExtra("extra_checkout_model", model)
                            } else {
                                intent = Intent(activity, DriverBookingDetailsActivity::class.java)
                                intent.putExtra("extra_booking_made_id", booking.id)
                                intent.putExtra("is_from_checkout", false)
                                intent.putExtra("is_voice", false)
                            }
                        }
                        activity.startActivity(intent)
                    }
                    is HomeViewModel.SideEffect.NavigateToBooking -> {
                        // Without a listing location, nothing happens.
                        val location: LatLng? = sideEffect.booking.listing.location
                        if (location != null) {
                            activity.externalNavigationManager.navigateTo(location)
                        }
                    }
                    is HomeViewModel.SideEffect.OpenSupport -> {
                        activity.regionSettings().openSupport(activity, null)
                    }
                    is HomeViewModel.SideEffect.ShowActionSheet -> {
                        ActionSheetDialog(activity, sideEffect.config).show()
                    }
                    is HomeViewModel.SideEffect.ShowDialog -> {
                        val infoSheet = sideEffect.infoSheet
                        // An info sheet wins over a dialog. When both are null, nothing is shown.
                        if (infoSheet != null) {
                            activity.feedback().showInfoSheet(infoSheet)
                        } else {
                            val dialog = sideEffect.dialog
                            if (dialog != null) {
                                activity.feedback().showDialog(dialog)
                            }
                        }
                    }
                    is HomeViewModel.SideEffect.OpenWebPage -> {
                        activity.startActivity(WebViewActivity.createDefaultIntent(activity))
                    }
                    is HomeViewModel.SideEffect.ContactSupport -> {
                        // Only CALL_CS places a call; every other support action opens the support
                        // web page for the region's contact.
                        val callSupport = sideEffect.action == SupportAction.CALL_CS
                        if (callSupport) {
                            ExternalActions.callSupport(activity, activity.regionSettings().supportContact())
                        } else {
                            activity.startActivity(
                                WebViewActivity.createSupportIntent(activity, activity.regionSettings().supportContact()),
                            )
                        }
                    }
                    is HomeViewModel.SideEffect.ShowBarcode -> {
                        val booking = sideEffect.booking
                        val barcode = booking.barcode
                        // A missing barcode is passed as an empty string, so the dialog always
                        // gets a non-null code.
                        val code = barcode ?: ""
                        val barcodeType = booking.barcodeType
                        val accessInstructions = booking.accessInstructions
                        BookingQrCodeDialog.newInstance(code, barcodeType, accessInstructions)
                            .show(activity.supportFragmentManager, "booking_qr_code_dialog")
                    }
                    is HomeViewModel.SideEffect.OpenCheckoutFlow -> {
                        val navigation = activity.checkoutNavigation
                        navigation.open(sideEffect.location)
                    }
                    is HomeViewModel.SideEffect.SetLoading -> {
                        val loading = sideEffect.loading
                        // Loading true shows progress and false hides it, so each show expects a
                        // later false to clear it.
                        if (loading) {
                            FeedbackController.showProgress(activity.feedback(), false, 7)
                        } else {
                            activity.feedback().hideProgress()
                        }
                    }
                    is HomeViewModel.SideEffect.OneTimeLogin -> {
                        val controller = activity.oneTimeLoginController
                        val token = sideEffect.token
                        // The token login reports to the controller through a bound result
                        // callback.
                        val callback = BoundResultCallback(2, controller)
                        controller.repository.loginWithToken(token, null, callback)
                    }
                    is HomeViewModel.SideEffect.OpenPreBookCheckout -> {
                        val listingId = sideEffect.listingId
                        activity.startActivity(
                            PreBookCheckoutActivity.createIntent(
                                activity,
                                CheckoutModel(listingId, listingId.toString(), null, null, null, false, null, false, false, null, null, 2044, null),
                                true,
                                false,
                            ),
                        )
                    }
                    is HomeViewModel.SideEffect.RefreshLogin -> {
                        activity.oneTimeLoginController.notSupported()
                    }
                    is HomeViewModel.SideEffect.OpenBookingDetails -> {
                        activity.startActivity(DriverBookingDetailsActivity.intentFor(sideEffect.bookingId, activity))
                    }
                    is HomeViewModel.SideEffect.ExtendBooking -> {
                        val booking = sideEffect.booking
                        val intent = DriverBookingDetailsActivity.createIntent(activity, booking, false, 12)
                        intent.putExtra("extra_booking_action", BookingAction.Extend)
                        activity.startActivity(intent)
                    }
                    is HomeViewModel.SideEffect.ShowConfirmation -> {
                        val onPositiveButtonClick = sideEffect.onPositiveButtonClick
                        // Title and message each get a colour, a text size (20 and 16, converted
                        // to pixels) and a font. The dialog can be cancelled, and its positive
                        // button runs the side effect's callback.
                        val builder = MessageDialog.Builder()
                        MessageDialog.Builder.setIcon(builder, 2131231391, 14)
                        val title = activity.getString(2132082893)
                        val styledTitle = StyledText(activity, title)
                        TextStyles.applyColor(styledTitle, 2131101321, null, 14)
                        TextStyles.applyTextSize(styledTitle, Dimensions.toPx(20, activity))
                        TextStyles.applyFont(styledTitle, 2131296272, null, 14)
                        builder.title = styledTitle
                        val message = activity.getString(2132082891)
                        val styledMessage = StyledText(activity, message)
                        TextStyles.applyColor(styledMessage, 2131101321, null, 14)
                        TextStyles.applyTextSize(styledMessage, Dimensions.toPx(16, activity))
                        TextStyles.applyFont(styledMessage, 2131296281, null, 14)
                        builder.message = styledMessage
                        builder.cancelable = true
                        val positiveText: Int? = 2132082892
                        val positiveAction = BoundClickAction(9, onPositiveButtonClick as Any)
                        builder.positiveTextRes = positiveText
                        builder.positiveAction = positiveAction
                        activity.feedback().showDialog(builder)
                    }
                    is HomeViewModel.SideEffect.StartNearbySearch -> {
                        val tracker = activity.viewModel().eventTracker
                        // The event is tracked before navigation, whether or not a last search is
                        // reopened.
                        EventTracker.track(tracker, TrackingEvent(1))
                        if (!(activity.searchNavigation() as SearchNavigator).openLastSearch(true)) {
                            activity.searchLauncher.launch(SearchLaunchRequest(false, null, false, 151), null)
                        }
                    }
                    is HomeViewModel.SideEffect.OpenReservations -> {
                        // This screen is started from the search navigator's context rather than
                        // from the activity.
                        val context = (activity.searchNavigation() as SearchNavigator).context
                        val intent = Intent(context, ReservationActivity::class.java)
                        intent.putExtra("extra_start_destination", StartDestination)
                        context.startActivity(intent)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            /**
             * The messaging event itself is not used; the Success value is returned as is.
             */
            1 -> {
                p1 as MessagingEvent
                return (target as MessagingResult.Success).value
            }
            2 -> {
                p1 as CheckoutUpdate
                (target as ExtendCheckoutActivity).refreshSummary()
                return Unit
            }
            3 -> {
                val state = p1 as HeaderState
                val view = target as MessagingHeaderView
                val enabled = view.rendering.state.enabled
                val title = view.resources.getString(2132085725)
                // Only the title (a fixed string) and the enabled flag (taken from the view's
                // current rendering) are replaced; every other field is passed as null or false.
                return HeaderState.copyWith(state, title, enabled, null, null, null, false, 60)
            }
            4 -> {
                val rendering = p1 as HeaderRendering
                val builder = rendering.toBuilder()
                val view = target as ConversationScreenView
                val stateUpdate = BoundLambda(6, view)
                // The header state goes through BoundLambda(6, view), and the back click comes
                // from the view before the rendering is rebuilt.
                builder.state = stateUpdate.invoke(builder.state) as HeaderRenderState
                builder.onBackClick = view.a.b
                return HeaderRendering(builder)
            }
            5 -> {
                val summary = p1 as BookingSummary
                var bookAgain = false
                // Book-again applies only to past bookings that are not pay-on-exit, whose end
                // date is after a cutoff derived from the current time, and whose eligibility flag
                // is exactly true. A null end date or a null flag gives false.
                if (summary.type != BookingType.PAY_ON_EXIT && summary.status == BookingStatus.PAST) {
                    val endDate = summary.endDate
                    val endedRecently: Boolean
                    if (endDate != null) {
                        val time = DateTime()
                        endedRecently = endDate.isAfter(time.a0(time.f().F().A(3, time.d())))
                    } else {
                        endedRecently = false
                    }
                    if (endedRecently && summary.bookAgainEligible == true) {
                        bookAgain = true
                    }
                }
                return bookAgain
            }
            6 -> {
                val step = p1 as NorvoZaViewModel.Step
                // Each NorvoZa step sets the dialog's widgets for that step. Arrival and departure
                // differ in the labels, the quick-duration controls and which time feeds the
                // picker.
                val isArrival = step == NorvoZaViewModel.Step.Arrival
                val dialog = target as NorvoZaDialog
                if (isArrival) {
                    val binding = dialog.binding
                    val nextText = dialog.getString(2132083339)
                    binding.next.text = nextText
                    ViewVisibility.hide(binding.quickDurations.chipGroup)
                    ViewVisibility.hide(binding.labelQuickDuration)
                    ViewVisibility.hide(binding.startTime)
                    ViewVisibility.hide(binding.quickSelector)
                    TimePickers.setTime(binding.timePicker, dialog.viewModel().arrivalTime)
                    val arrivalText = dialog.getString(2132083346)
                    binding.labelArrival.text = arrivalText
                    ViewVisibility.hide(binding.headerLayout)
                    NorvoZaBindings.showArrivalStep(binding)
                } else if (step is NorvoZaViewModel.Step.Departure) {
                    val binding = dialog.binding
                    val arrivalText = dialog.getString(2132083348)
                    binding.labelArrival.text = arrivalText
                    val nextText = dialog.getString(2132083341)
                    binding.next.text = nextText
                    ViewVisibility.show(binding.quickSelector)
                    ViewVisibility.show(binding.quickDurations.chipGroup)
                    ViewVisibility.show(binding.labelQuickDuration)
                    dialog.updateQuickDurations()
                    TimePickers.setTime(binding.timePicker, dialog.viewModel().departureTime)
                    ViewVisibility.hide(binding.headerLayout)
                } else {
                    if (step !is NorvoZaViewModel.Step.Summary) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The summary step hides every input control, lets the content shrink to its
                    // height, shows the header with an edit listener and renders the summary in
                    // the compose view.
                    val binding = dialog.binding
                    ViewVisibility.hide(binding.back)
                    ViewVisibility.hide(binding.next)
                    ViewVisibility.hide(binding.labelArrival)
                    ViewVisibility.hide(binding.startTime)
                    ViewVisibility.hide(binding.switchToDaily)
                    ViewVisibility.hide(binding.barrier4)
                    ViewVisibility.hide(binding.quickSelector)
                    ViewVisibility.hide(binding.labelQuickDuration)
                    ViewVisibility.hide(binding.quickDurations.root)
                    ViewVisibility.hide(binding.datePicker)
                    ViewVisibility.hide(binding.timePicker)
                    val container = binding.contentContainer
                    val layoutParams: ViewGroup.LayoutParams = container.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    container.layoutParams = layoutParams
                    ViewVisibility.show(binding.headerLayout)
                    val editListener = BoundClickListener(4, dialog)
                    binding.headerEdit.setOnClickListener(editListener)
                    val content = SummaryContent(dialog, step, binding)
                    val composable = ContentLambda(463798070, content, true)
                    binding.summaryComposeView.setContent(composable)
                }
                return Unit
            }
            7 -> {
                val scope = p1 as DrawScopeOps
                // The colour is read from the state each time the scope draws. An unspecified
                // colour draws nothing.
                val color = ((target as StateValue).value as ColorValue).value
                if (!ColorValue.same(color, ColorValue.UNSPECIFIED)) {
                    DrawScopeOps.drawRect(scope, color, 0L, 0.0f, null, 126)
                }
                return Unit
            }
            8 -> {
                val receiver = p1 as SemanticsReceiver
                // The target string becomes the content description next to the role.
                SemanticsProps.setRole(receiver, 3)
                SemanticsProps.setContentDescription(receiver, target as String)
                return Unit
            }
            9 -> {
                val error = p1 as Throwable
                val screen = target as CarStatusScreen
                // Any error is turned into a message screen titled with a localized string and
                // handed to the car's ScreenManager.
                val screenManager = screen.carContext.getCarService(ScreenManager::class.java) as ScreenManager
                val carContext = screen.carContext
                val messageContext = screen.carContext
                val message = ErrorMessages.messageFor(error, messageContext)
                val title = screen.localizedString(2132083211)
                screenManager.e(CarMessageScreen(carContext, message, null, title, 20))
                return Unit
            }
            10 -> {
                val state = p1 as HeaderRenderState
                val view = target as ConversationsListScreenView
                val config = view.a.i
                val title = config.b
                val logoUri = Uri.parse(config.d)
                // The same colour value is passed for both the normal and dark variants, for the
                // primary colour and for the on-primary colour.
                val primaryColor = view.a.i.a.a
                val primaryColorDark = view.a.i.a.a
                val onPrimaryColor = view.a.i.a.b
                val onPrimaryColorDark = view.a.i.a.b
                return HeaderRenderState.copyWith(
                    state,
                    title,
                    config.c,
                    logoUri,
                    primaryColor,
                    primaryColorDark,
                    onPrimaryColor,
                    onPrimaryColorDark,
                    8,
                )
            }
            11 -> {
                val entry = p1 as StateEntry
                // The entry's key is looked up in the cache's source.
                return (target as ValueCache).source.lookup(entry.key)
            }
            12 -> {
                val intValue = p1 as Int
                (target as IntState).set(intValue)
                return Unit
            }
            /**
             * Returns whether p1 is in the target collection.
             */
            13 -> return (target as Collection<*>).contains(p1)
            14 -> {
                val item = p1 as SelectableItem
                (target as SelectionViewModel).onItemSelected(item, true)
                return Unit
            }
            15 -> {
                val rendering = p1 as RetryRendering
                val builder = rendering.toBuilder()
                val activity = target as MessagingActivity
                // The retry rendering keeps its builder state updated through TargetLambda(15,
                // activity), and its button goes to BoundHandler(16, activity).
                builder.updateState(TargetLambda(15, activity))
                val onButtonClicked = BoundHandler(16, activity)
                builder.onButtonClicked = onButtonClicked
                return RetryRendering(builder)
            }
            /**
             * Cases 16 to 23 only cast their arguments and forward them to Stripe SDK functions.
             */
            16 -> return IntentConfirmationChallengeViewModel.Companion
                .a(target as androidx.lifecycle.SavedStateHandle, p1 as CreationExtras)
            17 -> return CustomerSheetViewModel.t0(target as CustomerSheetViewModel, p1 as ResolvableString)
            18 -> return LinkControllerInteractor.n(target as LinkControllerInteractor, p1 as Throwable)
            19 -> return InlineSignupViewModel.h0(target as InlineSignupViewModel, p1 as SignUpState)
            20 -> return PaymentSheetViewModel.s0(target as PaymentSheetViewModel, p1 as CvcRecollectionData)
            21 -> {
                @Suppress("UNCHECKED_CAST")
                return USBankAccountFormArguments.Companion.c(target as BaseSheetViewModel, p1 as (Any?) -> Any?)
            }
            22 -> return BacsMandateConfirmationActivity.R(
                target as BacsMandateConfirmationActivity,
                p1 as androidx.activity.a_2,
            )
            23 -> {
                @Suppress("UNCHECKED_CAST")
                return PaymentMethodEmbeddedLayoutUIKt.q(target as () -> Any?, p1 as EffectScope)
            }
            /**
             * Cases 26 and 27 delegate to the two private functions above.
             */
            26 -> return drawBorder(p1)
            27 -> return onSearchResults(p1)
            28 -> {
                val builder = p1 as DescriptorBuilder
                // One element is added per subclass serializer, named by its map key and using
                // that serializer's descriptor, in the map's iteration order.
                for (entry in ((target as SubclassSerializer).serializersByName as Map<*, *>).entries) {
                    DescriptorBuilder.addElement(builder, entry.key as String, (entry.value as KindSerializer).descriptor, false, 12)
                }
                return Unit
            }

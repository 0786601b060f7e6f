// Cases of the R8-merged PropertyMapper that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.activityresult.BaseCheckoutActivity2
import app.callbacks.CallbackDispatcher
import app.adapter.ItemDiffCallback
import app.articleviewer.ArticleViewerScreen
import app.articleviewer.content.ArticleContentState
import app.activityresult.ActionInvoker
import app.checkout.datetime.DateTimeSelection
import app.checkout.details.CheckoutDetailsViewModel
import app.compose.focus.FocusInfo
import app.compose.graphics.LayerScope
import app.compose.layout.LayoutValueReceiver
import app.compose.node.DrawInvalidation
import app.compose.node.NodeLookup
import app.compose.runtime.MutableValueState
import app.compose.text.TextLayoutCache
import app.compose.text.TextStringNode
import app.compose.unit.LayoutValue
import app.connectionbanner.ConnectionBannerRendering
import app.conversation.Message2
import app.conversationscreen.ConversationScreenCoordinator
import app.conversationscreen.DispatchUploadFilesCoroutine
import app.coroutines.CoroutineBuilders
import app.events.EventMapper
import app.events.ScreenEvent
import app.formbutton.FormButtonRendering
import app.forms.FormView
import app.geometry.PixelOffset
import app.geometry.ScreenDensity
import app.graphics.TransformOrigins
import app.home.listeners.LambdaDispatcher
import app.insurance.FeeSummary
import bookings.model.FeeType
import app.navigation.NavOptionsSpec
import app.network.ApiResponse
import app.payment.selection.SelectVehicleDialog
import app.pricing.FormattedAmount
import app.progress.LoadingIndicator
import app.result.LaunchResult
import app.sheet.SheetAnchor
import app.sheet.SheetDefaults
import app.sheet.SheetDialog
import app.sheet.SheetDialogDisposer
import app.sheet.SheetDragHandler
import app.sheet.SheetLayerModifier
import app.targets.Destination
import app.text.AnnotatedText
import app.text.Link
import app.text.LinkStyles
import app.ui.compose.StartAndEndDateTimePickerViewModel
import com.soldevex.feature.bookings.ui.fragment.InsuranceBreakdownFragment
import com.soldevex.feature.checkout.data.model.domain.CheckoutEnd
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import com.stripe.android.uicore.navigation.NavigationEffectsKt
import com.stripe.android.uicore.navigation.PopUpToBehavior
import kotlin.collections.CollectionsKt
import kotlin.math.roundToInt
import org.joda.time.DateTime
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2
        /**
         * Case 0 writes the Boolean argument into the holder's showMap value.
         */
        0 -> {
            val visible = p1 as Boolean
            val holder = captured as ScreenStateHolder
            holder.showMap.value = visible
            Unit
        }
        /**
         * Case 1 stores a value derived from the DateTime argument into endDateFlow.
         */
        1 -> {
            val newStartDate = (p1 as DateTime).b0().d0()
            val viewModel = captured as StartAndEndDateTimePickerViewModel
            while (true) {
                val flow = viewModel.endDateFlow
                val current = flow.value
                // compareAndSet fails when another write lands between the read and the set. The
                // loop then reads again and retries, so the new value is stored without losing
                // that race.
                if (flow.compareAndSet(current, newStartDate)) break
            }
            Unit
        }
        3 -> {
            // Case 3 places the captured placeable at offset 0, 0 in the given scope.
            Placeable.PlacementScope.v(p1 as Placeable.PlacementScope, captured as Placeable, 0, 0)
            Unit
        }
        4 -> {
            // Case 4 ignores its argument and returns a new CallbackDispatcher bound to the
            // captured activity.
            CallbackDispatcher(0, captured as BaseCheckoutActivity2)
        }
        5 -> {
            // Case 5 builds a new rendering from a copy of the old one. The click and state-change
            // handlers are replaced with handlers bound to the captured FormView.
            val rendering = p1 as FormButtonRendering
            val builder = rendering.toBuilder()
            val formView = captured as FormView
            builder.onButtonClicked = ThunkInvoker(3, formView)
            builder.onStateChanged(LambdaDispatcher(3, formView))
            FormButtonRendering(builder)
        }
        6 -> {
            val value = p1 as LayoutValue
            (captured as LayoutValueReceiver).onValue(value)
            Unit
        }
        /**
         * Case 7 updates the vehicle adapter. Nothing happens when the dialog has no adapter, a
         * null list counts as empty, and a list equal to the current items skips the update.
         */
        7 -> {
            val vehicles = p1 as List<Nothing>?
            val dialog = captured as SelectVehicleDialog
            val adapter = dialog.adapter
            if (adapter != null) {
                val newItems = vehicles ?: emptyList()
                val items = adapter.items
                if (newItems != items) {
                    // The diff is computed before the items are cleared and refilled, so it
                    // compares the old contents with the new ones. Move detection is on. For
                    // example, going from [A, B] to [B] dispatches one removal.
                    val diff = DiffUtil.calculateDiff(ItemDiffCallback(items, newItems), true)
                    items.clear()
                    items.addAll(newItems)
                    diff.dispatchUpdatesTo(adapter)
                }
            }
            Unit
        }
        8 -> {
            // Case 8 starts the file upload in the coordinator's coroutine scope and returns at
            // once without waiting for it to finish.
            val selectedFiles = p1 as List<Nothing>
            val coordinator = captured as ConversationScreenCoordinator
            val upload = DispatchUploadFilesCoroutine(selectedFiles, coordinator, null)
            CoroutineBuilders.launch(coordinator.coroutineScope, null, null, upload, 3)
            Unit
        }
        /**
         * Case 9 reports a message timestamp as seen only when the argument is true and a
         * conversation is present. The message is chosen from the conversation's messages.
         */
        9 -> {
            val booleanValue = p1 as Boolean
            val view = captured as ConversationScreenView
            val conversation = view.a.state.conversation
            if (conversation != null && booleanValue) {
                val message = CollectionsKt.Q(conversation.messages) as Message2
                view.a.onMessagesSeen.invoke(message.timestamp)
            }
            Unit
        }
        /**
         * Case 10 keeps a text substitution on the node. When one exists and its text is
         * unchanged, nothing is rebuilt, but invalidation still runs. A changed text updates the
         * existing cache. Without a substitution, a new one is created holding the node's original
         * text and the new text.
         */
        10 -> {
            val substitute = (p1 as AnnotatedText).text
            val node = captured as TextStringNode
            val substitution = node.substitution
            if (substitution != null) {
                if (substitute != substitution.substitute) {
                    substitution.substitute = substitute
                    val layoutCache = substitution.layoutCache
                    if (layoutCache != null) {
                        val style = node.style
                        val fontResolver = node.fontResolver
                        val overflow = node.overflow
                        val softWrap = node.softWrap
                        val maxLines = node.maxLines
                        val minLines = node.minLines
                        layoutCache.text = substitute
                        layoutCache.style = style
                        layoutCache.fontResolver = fontResolver
                        layoutCache.overflow = overflow
                        layoutCache.softWrap = softWrap
                        layoutCache.maxLines = maxLines
                        layoutCache.minLines = minLines
                        // The old flags are shifted left by 2 and bit 2 is set. For example, flags
                        // of 1 become 6.
                        layoutCache.flags = layoutCache.flags shl 2 or 2L
                        layoutCache.markDirty()
                    }
                }
            } else {
                val newSubstitution = TextStringNode.Substitution(node.text, substitute)
                val layoutCache = TextLayoutCache(
                    substitute, node.style, node.fontResolver, node.overflow, node.softWrap, node.maxLines,
                    node.minLines
                )
                // The new cache gets the density of the owning node, which requires the node to
                // have an owner.
                layoutCache.updateDensity(node.requireOwnerNode().density)
                newSubstitution.layoutCache = layoutCache
                node.substitution = newSubstitution
            }
            // Every path invalidates semantics, measurement and drawing before returning true.
            NodeLookup.requireLayoutNode(node).invalidateSemantics()
            NodeLookup.requireLayoutNode(node).invalidateMeasurements()
            DrawInvalidation.invalidateDraw(node)
            true
        }
        /**
         * Case 12 gives the captured styles to link annotations that have no styles of their own.
         * A Url or Clickable link without styles comes back as a copied range. Any other
         * annotation, or a link that already has styles, is returned unchanged.
         */
        12 -> {
            var range = p1 as AnnotatedText.Range<AnnotatedText.Annotation>
            val annotation = range.item
            val styles = captured as LinkStyles
            if (annotation is Link.Url && annotation.styles == null) {
                range.copy(item = Link.Url.withStyles(annotation, styles))
            } else {
                if (annotation is Link.Clickable && annotation.styles == null) {
                    range = range.copy(item = Link.Clickable.withStyles(annotation, styles))
                }
                range
            }
        }
        /**
         * Case 13 copies the state with the LOADING status, colours from the rendering's theme and
         * whether the rendering has items. The background and accent colours each appear twice in
         * the arguments.
         */
        13 -> {
            val state = p1 as ArticleContentState
            val loading = b_2.b_3.LOADING
            val rendering = captured as ArticleViewerScreen.Rendering
            val hasItems = rendering.items.isNotEmpty()
            val theme = rendering.theme
            val backgroundColor = theme.backgroundColor
            val textColor = theme.textColor
            val secondaryTextColor = theme.secondaryTextColor
            val accentColor = theme.accentColor
            ArticleContentState.copyWith(
                state, null, loading, backgroundColor, secondaryTextColor, accentColor, backgroundColor,
                theme.dividerColor, theme.primaryColor, hasItems, null, textColor, accentColor, 25601
            )
        }
        /**
         * Case 14 changes checkout times only when the listing's space accepts prebooking. Null
         * times stay null. Otherwise the end date-time is replaced with the selection's end, which
         * must be an EndDateTime or a ClassCastException is thrown.
         */
        14 -> {
            val selection = p1 as DateTimeSelection
            val viewModel = captured as CheckoutDetailsViewModel
            val space = viewModel.listing.space.value
            if (space != null && space.acceptsPrebook) {
                val checkoutTimes = viewModel.checkoutTimes
                val current = checkoutTimes.value
                checkoutTimes.value = if (current != null) {
                    val selectedEnd = selection.selectedEnd as CheckoutEnd.EndDateTime
                    current.copy(endDateTime = selectedEnd.dateTime)
                } else {
                    null
                }
            }
            Unit
        }
        15 -> {
            // Case 15 copies the focus flag into the captured state.
            val focus = p1 as FocusInfo
            val focused = focus.isFocused
            (captured as MutableValueState<Boolean>).value = focused
            Unit
        }
        16 -> {
            // Case 16 rebuilds the banner with a retry handler bound to the captured
            // MessageLogView.
            val rendering = p1 as ConnectionBannerRendering
            val builder = rendering.toBuilder()
            builder.onRetry(UnreadMessagesRendering(18, captured as MessageLogView))
            ConnectionBannerRendering(builder)
        }
        /**
         * Case 17 stretches the sheet layer when the offset is below the anchors' maximum
         * position.
         */
        17 -> {
            val layer = p1 as LayerScope
            val modifier = captured as SheetLayerModifier
            val offset = modifier.sheetState.offset.current()
            val maxPosition = modifier.sheetState.anchors().maxPosition()
            // For example, a maxPosition of 500, an offset of 440 and a layer height of 300 give
            // an overshoot of 60 and a scaleY of 360 / 300 = 1.2.
            val overshoot = if (offset < maxPosition) maxPosition - offset else 0.0f
            // Stretch the layer by the overshoot, relative to its height (low 32 bits of the packed size).
            layer.scaleY = if (overshoot > 0.0f) {
                (Float.fromBits((layer.size and 0xffffffffL).toInt()) + overshoot) /
                    Float.fromBits((0xffffffffL and layer.size).toInt())
            } else {
                1.0f
            }
            // The origin sits at the horizontal centre of the top edge, so the top edge stays in
            // place while the layer stretches.
            layer.transformOrigin = TransformOrigins.of(0.5f, 0.0f)
            Unit
        }
        18 -> {
            // Case 18 ignores its argument, shows the dialog and returns a disposer for it.
            val dialog = captured as SheetDialog
            dialog.show()
            SheetDialogDisposer(dialog)
        }
        /**
         * Case 19 picks the sheet's vertical position. A valid offset is rounded, so 119.6 becomes
         * 120. A NaN offset gives 0 when the current anchor is Open, or else the negative of the
         * close threshold in pixels.
         */
        19 -> {
            val density = p1 as ScreenDensity
            val sheetState = (captured as SheetDragHandler).sheetState
            val offset = sheetState.offset.current()
            val position = if (!offset.isNaN()) {
                offset.roundToInt()
            } else if (sheetState.currentAnchor.value == SheetAnchor.Open) {
                0
            } else {
                -density.toPixels(SheetDefaults.closeThreshold)
            }
            // The position goes in the low 32 bits and the high 32 bits stay zero. For example,
            // 120 packs to 120.
            PixelOffset((0L shl 32) or (position.toLong() and 0xffffffffL))
        }
        /**
         * Case 20 adds an action to the mapper only when the event targets an External
         * destination. Other destinations add nothing.
         */
        20 -> {
            val mapper = p1 as EventMapper
            val event = captured as ScreenEvent.Selected
            if (event.target is Destination.External) {
                mapper.add(ActionInvoker(7, event))
            }
            Unit
        }
        21 -> {
            // Case 21 sets the fee summary on the LiveData with setValue, which is meant to be
            // called on the main thread.
            val summary = p1 as FeeSummary
            val liveData = captured as MutableLiveData<FeeSummary>
            liveData.value = summary
            Unit
        }
        22 -> {
            // Case 22 shows or hides the indicator to match the argument. A null indicator does
            // nothing.
            val booleanValue = p1 as Boolean
            val indicator = captured as LoadingIndicator?
            if (booleanValue) {
                indicator?.show()
            } else {
                indicator?.hide()
            }
            Unit
        }
        23 -> {
            // Cases 23 to 28 pass the captured object and the argument to one static library
            // function and return its result.
            val response = p1 as ApiResponse<*>
            StripeApiRepository.f(captured as StripeApiRepository, response)
        }
        24 -> SavedPaymentMethodMutator.f(
            captured as SavedPaymentMethodMutator,
            p1 as String?
        )
        25 -> PaymentMethodVerticalLayoutUIKt.m(
            captured as PaymentMethodVerticalLayoutInteractor,
            p1 as DisplayableSavedPaymentMethod?
        )
        26 -> ChallengeFragment.C(captured as ImageView, p1 as Bitmap)
        27 -> CardScanGoogleLauncher.c(captured as CardScanGoogleLauncher, p1 as LaunchResult)
        28 -> NavigationEffectsKt.a(captured as PopUpToBehavior.Current, p1 as NavOptionsSpec)

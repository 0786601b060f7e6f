/*
 * Implements a one-argument callback that many call sites share. The constructor's id picks a
 * single branch, and each invoke casts the argument to that branch's type and returns the branch's
 * result. Apart from id, no state is kept between calls. Branch 9 packs two floats into one Long,
 * and branch 27 unpacks one. Branch 26 re-reads an animation driver under a snapshot observer and
 * adjusts its seeking state when the duration changes.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import androidx.compose.material3.internal.ParentSemanticsNode
import app.avatar.AvatarImageStateHolder
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMapKt
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.TileOverlayKt
import com.soldevex.common.ui.activity.WebViewActivity
import com.stripe.android.common.coroutines.CoalescingOrchestrator
import com.stripe.android.core.model.CountryCode
import com.stripe.android.link.LinkScreen
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.link.ui.signup.SignUpViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.uicore.navigation.NavigationEffectsKt
import com.stripe.android.view.CountryTextInputLayout
import conversation.Conversation
import lanrenor.ConversationKitEvent
import conversationslist.ConversationsListItem
import editing.EditingState
import app.field.FormItemData
import geometry.PointerEvent
import lazyvalue.LazyHolder
import maps.ClusterItem
import maps.ClusterMarker
import ui.animation.AnimatedItemState
import ui.animation.AnimationDriver
import ui.animation.AnimationFactory
import ui.animation.AnimationUtils2
import navigation.LinkCardState
import androidx.navigation.NavDestination
import androidx.navigation.PopUpToBuilder
import nodes.DelegatableNodes
import nodes.SemanticsTreeNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import snapshot.SnapshotObserver
import text.TextRangeSupport
import textinput.DeleteTextCommand
import textinput.LocationEvent
import transition.AnimationSpecFactory
import transition.TransitionState
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import zendesk.ui.android.conversation.avatar.AvatarImageView
import kotlin.math.roundToLong

/**
 * Single-argument callback whose behaviour is selected by [id].
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher6(@JvmField val id: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                // Deletes the code point (or emoji) in front of the cursor.
                val state = o as EditingState
                val text = state.buffer.text
                val selection = state.selection
                val sentinel = TextRangeSupport.sentinel
                // selection is a packed Long whose low 32 bits are read as the end offset; for
                // example, a low half of 5 gives end = 5.
                val end = (selection and 0xffffffffL).toInt()
                var previousOffset: Int
                if (end > 0) {
                    // When an emoji helper is available its result is tried first, and a negative
                    // result falls back to stepping back one code point.
                    val emojiCompat = EmojiLookup.current()
                    if (emojiCompat == null) {
                        previousOffset = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                    } else {
                        previousOffset = emojiCompat.b(end - 1, text)
                        if (previousOffset < 0) {
                            previousOffset = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                        }
                    }
                } else {
                    previousOffset = -1
                }
                if (previousOffset != -1) {
                    // Deletes end - previousOffset chars before the cursor and none after it. For
                    // example, "a" followed by a surrogate pair with end = 3 gives previousOffset
                    // = 1, so 2 chars are removed. At offset 0 the branch returns null and nothing
                    // is deleted.
                    DeleteTextCommand((state.selection and 0xffffffffL).toInt() - previousOffset, 0)
                } else {
                    null
                }
            }
            1 -> {
                o as TransitionState
                // The state argument is only cast, and each call returns a new spec built from
                // fixed values.
                AnimationSpecFactory.fromSpec(AnimationFactory.tween(700, 0, null, 6), 2)
            }
            2 -> {
                val avatarImageStateHolder = o as AvatarImageStateHolder
                val r = AvatarImageView.r
                // Returns the holder unchanged.
                avatarImageStateHolder
            }
            3 -> {
                val destination = o as NavDestination
                val parent = destination.parent
                // Returns the parent only when this destination is the parent's start destination,
                // matched by id. Otherwise it returns null, including for a destination with no
                // parent.
                if (parent != null && parent.startInfo.id == destination.info.id) parent else null
            }
            4 -> {
                // Ids 4 to 7 only check the argument's type and return Unit; a value of another
                // type, or null, throws ClassCastException.
                o as SemanticsPropertyReceiver
                Unit
            }
            5 -> {
                o as FormItemData.Entry
                Unit
            }
            6 -> {
                o as LocationEvent
                Unit
            }
            7 -> {
                (o as Double).toDouble()
                Unit
            }
            8 -> {
                val treeNode = o as SemanticsTreeNode
                val node = treeNode as ParentSemanticsNode
                node.M = false
                // Requests a fresh semantics pass on the owning layout node, then returns false.
                DelegatableNodes.requireLayoutNode(node).invalidateSemantics()
                false
            }
            9 -> {
                // Restores a packed pair of floats saved as a list, or the unspecified value.
                val pointerEvent: PointerEvent
                if (o == false) {
                    pointerEvent = PointerEvent(9205357640488583168L)
                } else {
                    val list = o as List<*>
                    // Both list entries must be non-null floats, because a null or non-float entry
                    // throws.
                    val x = (list[0] as Float?)!!.toFloat()
                    val y = (list[1] as Float?)!!.toFloat()
                    // x fills the high 32 bits and y the low 32 bits. y is masked because toLong
                    // sign-extends, so a negative y such as -1f would otherwise set all the high
                    // bits and erase x. For example, x = 1f and y = 2f pack to 0x3F80000040000000.
                    val packed = (x.toRawBits().toLong() shl 32) or (0xffffffffL and y.toRawBits().toLong())
                    pointerEvent = PointerEvent(packed)
                }
                pointerEvent
            }
            10 -> {
                val item = o as ConversationsListItem
                val n = ConversationsListScreenView.N
                item
            }
            11 -> {
                val conversation = o as Conversation
                // Wraps the conversation in a route event.
                ConversationKitEvent.ConversationRouteEvent(conversation)
            }
            // Ids 12 to 25 forward to static functions and return their results. All except id 18
            // cast the argument first, so a wrong type throws before the call.
            12 -> GoogleMapKt.c(o as MapView)
            13 -> MarkerKt.v0(o as ClusterMarker)
            14 -> MarkerKt.i0(o as ClusterMarker)
            15 -> MarkerKt.b(o as ClusterMarker)
            16 -> MarkerState.a(o as LatLng)
            17 -> TileOverlayKt.g(o as ClusterItem)
            18 -> CoalescingOrchestrator.a(o)
            19 -> LinkScreen.UpdateCard.b(o as LinkCardState)
            20 -> SignUpViewModel.i0(o as SignUpScreenState)
            21 -> USBankAccountFormViewModel.q0(o as List<Nothing>)
            22 -> QrCodeWebViewKt.d(o as Intent)
            23 -> CvcController.e(o as String)
            24 -> NavigationEffectsKt.d(o as Boolean)
            25 -> CountryTextInputLayout.g(o as CountryCode)
            26 -> {
                val animationDriver = o as AnimationDriver
                // The duration is sampled before and after updateBlock re-runs under observeReads,
                // which also records what the block reads so later changes call onChanged.
                val previousDuration = animationDriver.durationNanos
                ((AnimationUtils2.observerLazy as LazyHolder).value as SnapshotObserver)
                    .observeReads(animationDriver, AnimationUtils2.onChanged, animationDriver.updateBlock)
                val duration = animationDriver.durationNanos
                if (previousDuration != duration) {
                    val seeking = animationDriver.seekingState
                    if (seeking != null) {
                        // If the seek position now lies past the new duration, seeking ends;
                        // otherwise the seek takes on the new duration.
                        if (seeking.currentPlayTimeNanos > duration) {
                            animationDriver.endSeeking()
                        } else {
                            seeking.durationNanos = duration
                            if (seeking.animation == null) {
                                // The remaining time is the unplayed fraction of the new duration;
                                // for example, progress 0.25 at 1,000,000,000 ns leaves
                                // 750,000,000 ns.
                                seeking.remainingNanos = ((1.0 - seeking.progress.valueAt(0)) * animationDriver.durationNanos).roundToLong()
                            }
                        }
                    } else if (duration != 0L) {
                        // When no seek is in progress, a seek is started only for a nonzero
                        // duration.
                        animationDriver.initSeeking()
                    }
                }
                Unit
            }
            27 -> {
                val pointerEvent = o as PointerEvent
                // Reverses id 9: the high 32 bits become the first float and the low 32 bits the
                // second.
                AnimatedItemState(
                    Float.fromBits((pointerEvent.packedValue shr 32).toInt()),
                    Float.fromBits((0xffffffffL and pointerEvent.packedValue).toInt())
                )
            }
            28 -> {
                val context = o as Context
                val stableFlag = WebViewActivity.stableFlag
                // Opens the privacy-policy screen from the given context.
                context.startActivity(WebViewActivity.WebViewIntents.getPrivacyPolicyIntent(context))
                Unit
            }
            else -> {
                // Every id not listed above, including negative ones, lands here and expects a
                // PopUpToBuilder.
                val popUpToBuilder = o as PopUpToBuilder
                popUpToBuilder.inclusive = true
                Unit
            }
        }
    }
}

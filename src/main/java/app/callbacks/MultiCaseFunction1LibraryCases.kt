// Cases of the R8-merged MultiCaseFunction1 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import chatconfig.ReplyPanel
import chatlist.ListItem
import quickreply.QuickReplyOption
import quickreply.QuickReplyState
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import authflow.RefreshCallback
import bindings.LayoutBinding
import app.booking.flow.BookingCacheLoader
import booking.cache.RecentBookingsCacheEntry
import cache.CacheEntry
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import composition.CommandEvent
import composition.ValueHolder
import effects.ObserverDisposer
import kotlin.jvm.functions.Function3
import handlers.ResultHandler
import handles.ValueListener
import app.uikit.effects.OnStartObserver
import liveobservers.ObserverAdapters.FunctionObserver
import offsets.OffsetNode
import stripeapi.RequestOptions
import androidx.compose.ui.text.input.TextFieldValue
import transitions.AnimationGroup
        /**
         * Case 0 calls the captured callback only when the new value differs from the captured
         * one. An equal value does nothing.
         */
        0 -> {
            val value = p1 as TextFieldValue
            if ((first as TextFieldValue?) != value) (second as (TextFieldValue) -> Unit).invoke(value)
            Unit
        }
        /**
         * Case 3 stores the value in the holder before it notifies the optional listener, so the
         * listener runs after the update. A null listener only skips the notification.
         */
        3 -> {
            (first as ValueHolder).update(p1)
            (second as ValueListener?)?.onValueChanged(p1)
            Unit
        }
        /**
         * Cases 4 and 5 pass both captured objects and the argument to one static library function
         * and return its result.
         */
        4 -> StripeApiRepository.M(
            first as StripeApiRepository,
            second as ConfirmSetupIntentParams,
            p1 as RequestOptions,
        )
        5 -> DefaultEmbeddedContentHelper.i(
            first as DefaultEmbeddedContentHelper,
            second as PaymentMethodMetadata,
            p1 as String,
        )
        /**
         * Case 6 inflates a binding. It uses the captured fragment's inflater when there is a
         * fragment, or else an inflater from the context. It passes a fresh FrameLayout as the
         * parent with attach set to false. The result must be a LayoutBinding, and its root view
         * is returned.
         */
        6 -> {
            val context = p1 as Context
            val layoutInflater = (first as Fragment?)?.layoutInflater ?: LayoutInflater.from(context)
            val view = (second as Function3<LayoutInflater, FrameLayout, Boolean, *>)
                .invoke(layoutInflater, FrameLayout(context), false) as LayoutBinding
            val root = view.root
            // Keeps the binding reachable from its root view.
            root.setTag(2131427573, view)
            root
        }
        /**
         * Case 7 adds the entry to the group's animations and returns a DisposeAction that holds
         * the group and the entry. The command argument is not read.
         */
        7 -> {
            val command = p1 as CommandEvent
            val group = first as AnimationGroup
            val entry = second as AnimationGroup.Entry
            group.animations.add(entry)
            DisposeAction(1, group, entry)
        }
        /**
         * Case 8 decides between refreshing and observing bookings. The cached entry must be a
         * RecentBookingsCacheEntry or null.
         */
        8 -> {
            val cached = p1 as CacheEntry?
            val loader = first as BookingCacheLoader
            val bookings = loader.bookingsData
            val owner = second as androidx.lifecycle.MutableLiveData
            bookings.b(owner)
            val data = cached as RecentBookingsCacheEntry?
            val repository = loader.repository
            // A fetch runs only for an authenticated session whose cache is missing or expired.
            // For example, a signed-in user with no cache triggers a request, while a signed-out
            // user is always given the observer, even when the cache has expired.
            if (repository.sessionManager.isAuthenticated() && (data == null || data.isExpired())) {
                val callback = RefreshCallback(6, loader, owner)
                repository.fetcher.request(1, null, false, callback)
            } else {
                val handler = ResultHandler(4, loader)
                bookings.a(owner, FunctionObserver(handler))
            }
            Unit
        }
        /**
         * Case 9 places the captured placeable. The node's rtlAware flag picks which placement
         * call is used, and both calls get the node's x and y after each passes through x0.
         */
        9 -> {
            val placeable = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
            val measurable = first as OffsetNode
            if (measurable.rtlAware) {
                androidx.compose.ui.layout.Placeable.PlacementScope.x(
                    placeable,
                    second as androidx.compose.ui.layout.Placeable,
                    placeable.x0(measurable.x),
                    placeable.x0(measurable.y),
                )
            } else {
                placeable.u(
                    second as androidx.compose.ui.layout.Placeable,
                    placeable.x0(measurable.x),
                    placeable.x0(measurable.y),
                    0.0f,
                )
            }
            Unit
        }
        else -> {
            // Case 10 adds an OnStartObserver that wraps the captured function to the owner's
            // lifecycle. It returns an ObserverDisposer that holds both the owner and the
            // observer.
            val command = p1 as CommandEvent
            val observer = OnStartObserver(second as () -> Unit)
            val owner = first as LifecycleOwner
            owner.lifecycle.a(observer)
            ObserverDisposer(1, owner, observer)
        }
        else -> {
            // Builds a new QuickReplyState from the item's buttons, each mapped to its title and
            // payload, with the index and payload taken from the captured settings. The incoming
            // state is only cast.
            val holder = p1 as QuickReplyState
            val item = first as ListItem.ButtonsItem
            val mapped = item.buttons.map { button -> QuickReplyOption(button.title, button.payload) }
            val callbacks = second as ReplyPanel.Settings
            QuickReplyState(mapped, callbacks.index, callbacks.payload)
        }

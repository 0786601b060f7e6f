// Cases of the R8-merged RunnableTask that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.view.animation.AnimationUtils
import androidx.lifecycle.J_2
import app.lightbox.ui.PhotoFragment
import app.lightbox.ui.PhotoFragmentContinuation
import com.google.android.libraries.places.internal.Ce_2
import com.google.android.libraries.places.internal.Eb_2
import com.google.android.libraries.places.internal.jb_2
import com.google.android.libraries.places.internal.ld_2
import com.google.android.libraries.places.internal.pd_2
import com.google.android.libraries.places.internal.wl_2
import com.iterable.iterableapi.d0_2
import com.iterable.iterableapi.k_2
import kotlinx.coroutines.launch
import logging.Logger2
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level

            /**
             * Case 1 launches a PhotoFragmentContinuation for the fragment as a coroutine.
             */
            1 -> { 
                val self = (target as PhotoFragment)
                (J_2.a(self)).launch(block = PhotoFragmentContinuation(self, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            /**
             * Case 2 shuts the channel down forcefully. A reference still holding the pd_2.j0
             * marker is cleared, and each element of the channel's collection, when there is one,
             * is passed the message "Channel is forcefully shutdown". The shutdown status then
             * goes to the registry, to each of the registry's entries and last to its owner.
             */
            2 -> { 
                val self = (target as md_2)
                if (self.b.get() === pd_2.j0) {
                    self.b.set(null)
                }
                val channel = self.e
                val collection = channel.B
                if (collection != null) {
                    val it = collection.iterator()
                    while (it.hasNext()) {
                        (it.next() as ld_2).B("Channel is forcefully shutdown", null)
                    }
                }
                val registry: wl_2 = channel.F
                val status = pd_2.f0
                registry.a(status)
                val list: ArrayList<Any?>
                // The set is copied under the registry's lock and the status is delivered outside
                // it. Iteration therefore runs over the copy, and the set itself may change while
                // entries are called.
                synchronized(registry.a) {
                    list = ArrayList(registry.b as HashSet<*>)
                }
                for (i in 0 until list.size) {
                    (list[i] as Eb_2).c(status)
                }
                (registry.d as pd_2).E.b(status)
            }
            /**
             * Case 3 makes its call only while a flag on the held instance is unset.
             */
            3 -> { 
                val self = (target as InstanceHolder)
                val delegate = (self.instance as Ce_2)
                if (!delegate.z) {
                    delegate.u.a()
                }
            }
            /**
             * Case 4 doubles the backoff value this state saw. The new value is stored and logged
             * only if the counter still holds the old one, so among concurrent increases from the
             * same value only one takes effect. For example, 100 becomes 200, but if another
             * thread already moved the counter off 100, nothing happens.
             */
            4 -> { 
                val self = (target as ib_2)
                val backoff: jb_2 = self.b
                val counter: AtomicLong = backoff.b
                val current: Long = self.a
                // For a positive value, doubling that overflows to a negative number makes maxOf
                // keep the current value, so the counter never turns negative here.
                val longValue = maxOf(current + current, current)
                if (counter.compareAndSet(current, longValue)) {
                    jb_2.c.logp(
                        Level.WARNING,
                        "io.grpc.internal.AtomicBackoff\$State",
                        "backoff",
                        "Increased {0} to {1}",
                        arrayOf<Any?>(backoff.a, longValue)
                    )
                }
            }
            else -> {
                // The final case shows the in-app notification only while the fragment has a
                // context and a dialog window. The background is made transparent, and the view is
                // made fully opaque and visible. When a flag of the fragment is set, an entrance
                // animation chosen by position also runs for 500 ms.
                val self = (target as d0_2)
                if (self.context != null && self.dialog?.window != null) {
                    self.C(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT), self.E())
                    self.a.alpha = 1.0f
                    self.a.visibility = View.VISIBLE
                    if (self.y) {
                        val position = d0_2.F(self.x)
                        // TOP and BOTTOM each have their own animation. CENTER, FULLSCREEN and any
                        // other position share one.
                        val animId = when (position) {
                            k_2.TOP -> 2130772028
                            k_2.CENTER, k_2.FULLSCREEN -> 2130771998
                            k_2.BOTTOM -> 2130772036
                            else -> 2130771998
                        }
                        // If loading or starting the animation throws, only a warning is logged.
                        // The notification stays visible without the animation.
                        try {
                            val animation = AnimationUtils.loadAnimation(self.context, animId)
                            animation.duration = 500
                            self.a.startAnimation(animation)
                        } catch (e: Exception) {
                            Logger2.warn("IterableInAppFragmentHTMLNotification", "Failed to show inapp with animation")
                        }
                    }
                }
            }
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.internal.ib_2
import com.google.android.libraries.places.internal.jf_2
import com.google.android.libraries.places.internal.md_2
import holders.InstanceHolder
    /**
     * The Fragment constructor takes its kind from the caller. The other constructors fix the kind
     * to the case that reads their target type.
     */
    constructor(context: Fragment, kind: Int) : this(kind, context)
    constructor(holder: InstanceHolder) : this(3, holder)
    constructor(owner: md_2) : this(2, owner)
    constructor(outer: jf_2, backoffState: ib_2) : this(4, backoffState)

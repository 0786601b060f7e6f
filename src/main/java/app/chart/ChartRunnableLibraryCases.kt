// Cases of the R8-merged ChartRunnable that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.lightbox.ui.PhotoFragment
import com.google.android.libraries.places.internal.md_2
import com.google.android.libraries.places.internal.pd_2
    constructor(self: PhotoFragment) : this(1, self)
    constructor(owner: md_2) : this(3, owner)
    constructor(channel: pd_2) : this(2, channel)
            1 -> { 
                val self = (target as PhotoFragment)
                self.update(true)
            }
            2 -> { 
                val self = (target as pd_2)
                val timer = self.b0
                // The flag is cleared first, then any pending future is cancelled without
                // interrupting it, and its reference is dropped.
                timer.f = false
                val future = timer.g
                if (future != null) {
                    future.cancel(false)
                    timer.g = null
                }
            }
            else -> { 
                val self = (target as md_2)
                self.e.F()
            }

package imageloader.transition

import android.graphics.drawable.Drawable
import imageloader.target.Target

/**
 * The minimal interface a [Target] of a request must implement to support [Transition]s.
 */
interface TransitionTarget : Target {

    /**
     * The [Drawable] currently managed by this target.
     */
    val drawable: Drawable?
}

/*
 * Shows a dialog with an animated GIF and an optional caption, and closes it on its own 1.5
 * seconds after it is created. The static factory builds and shows the dialog only for a
 * ComponentActivity, which it records as the owner. onCreate then checks that owner, fills the
 * views, starts the Glide load and posts the timed dismiss. The dismiss goes to a main-thread
 * handler that every instance shares. The pending dismiss is removed when the dialog is dismissed
 * or detached from its window, so a closed dialog is not dismissed again later.
 */
package app.dialog5

import com.soldevex.jp.R

import androidx.activity.ComponentActivity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import com.bumptech.glide.Glide

internal class AutoDismissImageDialog private constructor(context: Context, private val message: String?) : AppCompatDialog(context, 0) {

    /**
     * Kept as one object so the same runnable can be both posted to the handler and removed from
     * it.
     */
    private val dismissRunnable = Runnable { this.dismiss() }
    /**
     * Cancels only this dialog's pending dismiss; runnables posted by other instances on the
     * shared handler stay queued.
     */
    val dismissListener = DialogInterface.OnDismissListener {
        handler.removeCallbacks(dismissRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_auto_dismiss)
        window?.setBackgroundDrawable(null)

        // Calls the superclass directly, so this listener skips the wrapping that the override
        // below applies.
        super.setOnDismissListener(dismissListener)

        var title = findViewById<TextView>(R.id.title_text)
        val imageView = findViewById<ImageView>(R.id.image)

        // On this early return no dismiss is posted, so the dialog stays open until something else
        // closes it.
        if (ownerActivity == null || ownerActivity?.isDestroyed == true || imageView == null || title == null) {
            return
        }

        title?.text = message
        // A null or empty message hides the caption view.
        val visible = message != null && message.isNotEmpty()
        title?.isVisible = visible

        Glide.with(context).asGif().load(R.drawable.auction_pass_animated)
            .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
            .listener(ImageLoadListener())
            .into(imageView)

        // The delay counts from onCreate, not from when the GIF finishes loading.
        handler.postDelayed(dismissRunnable, 1500L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(dismissRunnable)
    }

    private class ImageLoadListener : com.bumptech.glide.request.RequestListener<com.bumptech.glide.load.resource.gif.GifDrawable> {
        override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable>, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: com.bumptech.glide.load.resource.gif.GifDrawable, model: Any, target: com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
            // Plays the animation once instead of looping; returning false lets Glide still put
            // the drawable into the ImageView.
            resource.setLoopCount(1)
            return false
        }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // Wrap the given listener together with this dialog
        super.setOnDismissListener(ChainedDismissListener(this, listener))
    }

    companion object {

        private val handler = Handler(Looper.getMainLooper())

        fun show(context: Context, text: String?): AutoDismissImageDialog? {
            // Only a ComponentActivity can own the dialog; any other context shows nothing and
            // gets null.
            if (context is ComponentActivity) {
                return AutoDismissImageDialog(context, text).apply {
                    setOwnerActivity(context)
                    show()
                }
            }
            return null
        }
    }
}

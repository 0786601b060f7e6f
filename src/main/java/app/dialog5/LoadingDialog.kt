/*
 * Shows an indeterminate progress dialog with a layout the caller supplies. onCreate sets that
 * layout, then loads an animated image into one of its image views with Glide. It does so only
 * when an owner activity exists and is not destroyed, and the view is found. The window background
 * is then cleared.
 */
package app.dialog5

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView

public class LoadingDialog(context: Context, val layoutRes: Int) : ProgressDialog(context) {
    init {
        setIndeterminate(true)
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)

        val view: ImageView? = findViewById(2131428443)
        val ownerActivity = getOwnerActivity()
        if (ownerActivity != null && !ownerActivity.isDestroyed() && view != null) {
            com.bumptech.glide.Glide.with(getContext()).asGif()
                .load(2131231606)
                .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE))
                .into(view)
        }

        getWindow()?.setBackgroundDrawable(null)
    }
    companion object {
        public const val DEFAULT_THEME: Int = 0
    }
}

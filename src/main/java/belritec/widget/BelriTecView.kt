/*
 * Inflates the flash alert layout into this view, then reads styled attributes to set state,
 * title, message, text and icon tints, auto-hide and close button visibility, and picks the icon
 * for the state. State 0, 1 or 2 chooses both the icon and one extra drawable state that
 * onCreateDrawableState merges in. setFlashState keeps these two in step by swapping the icon and
 * calling refreshDrawableState. The title and message views are hidden when empty, and the close
 * icon calls hide from the base class.
 */
package belritec.widget

import com.soldevex.jp.R

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.attrs.StyleableAttrs
import binding.lazyFindView

class BelriTecView(context: Context) : BaseBelriTecView(context, null, 0) {

    private val imgAlert by lazyFindView<AppCompatImageView>(R.id.img_alert)
    private val txtTitle by lazyFindView<AppCompatTextView>(R.id.txt_title)
    private val txtMessage by lazyFindView<AppCompatTextView>(R.id.txt_message)
    private val imgClose by lazyFindView<AppCompatImageView>(R.id.img_close)

    /**
     * Defaults to 1; any value other than 0, 1 or 2 gives no icon (resource 0) and no extra
     * drawable state.
     */
    var state = 1

    companion object {
        const val STATE_ERROR = 0
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for three extra slots so the merged state fits in the returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 3)
        if (state == STATE_ERROR) {
            View.mergeDrawableStates(drawableState, intArrayOf(2130970001))
        } else if (state == 1) {
            View.mergeDrawableStates(drawableState, intArrayOf(2130969997))
        } else if (state == 2) {
            View.mergeDrawableStates(drawableState, intArrayOf(2130969994))
        }
        return drawableState
    }

    init {
        // Default auto-hide of 5000 ms, which attribute index 1 may replace.
        hideDelay = 5000L
        View.inflate(context, R.layout.layout_flash_alert, this)

        // With a null AttributeSet and zero style ids, only values set in the context theme are
        // found.
        context.obtainStyledAttributes(
            null,
            StyleableAttrs.attrIdsSecond,
            0,
            0
        ).run {
            try {
                // Visits only the attributes that are present; getIndex maps each one to its
                // position in attrIdsSecond.
                for (index in 0 until indexCount) {
                    when (val idx = getIndex(index)) {
                        3 -> {
                            state = getInteger(idx, 1)
                        }
                        9 -> {
                            setTitle(getString(idx))
                        }
                        5 -> {
                            setMessage(getString(idx))
                        }
                        0 -> {
                            txtMessage.setTextColor(getColorStateList(idx))
                        }
                        4 -> {
                            imgAlert.imageTintList = getColorStateList(idx)
                        }
                        1 -> {
                            // True or absent keeps 5000 ms; false gives -1, which the base class
                            // treats as never posting the hide task.
                            hideDelay = if (getBoolean(idx, true)) 5000L else -1L
                        }
                        2 -> {
                            imgClose.visibility =
                                if (getBoolean(idx, true)) View.VISIBLE else View.GONE
                        }
                    }
                }
            } finally {
                // Releases the TypedArray even if one of the setters throws.
                recycle()
            }
        }

        setBackgroundResource(R.drawable.bg_flash)
        // Starting transparent is what lets onAttachedToWindow run the entrance animation.
        alpha = 0f

        // Uses the state after any attribute override; for example, state 2 gives ic_check.
        val resId = if (state == STATE_ERROR) {
            R.drawable.ic_error_outline
        } else if (state == 1) {
            R.drawable.ic_info
        } else if (state == 2) {
            R.drawable.ic_check
        } else 0
        imgAlert.setImageResource(resId)
        imgClose.setOnClickListener { hide() }
    }

    fun setTitle(title: String?) {
        // Null and empty strings both clear the text and collapse the title.
        if (TextUtils.isEmpty(title)) {
            txtTitle.text = null
            txtTitle.visibility = View.GONE
        } else {
            txtTitle.text = title
            txtTitle.visibility = View.VISIBLE
        }
    }

    fun setMessage(message: CharSequence?) {
        txtMessage.text = message
        if (TextUtils.isEmpty(message)) txtMessage.visibility =
            View.GONE else txtMessage.visibility = View.VISIBLE
    }

    override val message: CharSequence?
        get() = txtMessage.text

    /**
     * A call with the current state does nothing, so the icon and drawable state change only on a
     * real change.
     */
    fun setFlashState(newState: Int) {
        if (state != newState) {
            state = newState
            imgAlert.setImageResource(
                when (state) {
                    0 -> {
                        R.drawable.ic_error_outline
                    }
                    1 -> {
                        R.drawable.ic_info
                    }
                    2 -> {
                        R.drawable.ic_check
                    }
                    else -> {
                        0
                    }
                }
            )
            // Makes onCreateDrawableState run again, so the merged state matches the new value.
            refreshDrawableState()
        }
    }
}

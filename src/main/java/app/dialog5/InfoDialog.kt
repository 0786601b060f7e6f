/*
 * Builds a text dialog with a title, a message that may hold clickable links, and up to two
 * buttons. Callers fill an InfoDialog.Builder through its properties, chained calls or Java-style
 * setters. create() turns any resource ids into strings and then passes the builder to the dialog.
 * The dialog keeps the builder, reads its texts in onCreate and reads its listeners when a button
 * is clicked.
 */
package app.dialog5

import com.soldevex.jp.R

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.view.isVisible
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.app.AppCompatDialog
import android.text.method.LinkMovementMethod

class InfoDialog(context: Context, private val builder: Builder) :
    AppCompatDialog(context, R.style.Theme_App_Dialog_Tall) {

    /**
     * Window features have to be requested before content is set, so this runs in the constructor.
     */
    init {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        setOnDismissListener(null)
        setOnCancelListener(null)
        setOnShowListener(null)
        setCancelable(builder.cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = View.inflate(context, R.layout.a_text_buttons, null).apply {
            // A button shows only when its text is non-null and non-empty; a null text hides it.
            val showOk = builder.positiveButtonText?.isNotEmpty() ?: false
            val showCancel = builder.negativeButtonText?.isNotEmpty() ?: false
            findViewById<MaterialTextView>(R.id.actionClose)!!.apply {
                isVisible = showCancel
                text = builder.negativeButtonText
                // A click does not close the dialog by itself. The listener gets the dialog as
                // receiver and must dismiss it if that is wanted; with no listener set, the click
                // does nothing.
                setOnClickListener { builder.negativeListener?.invoke(this@InfoDialog, DialogInterface.BUTTON_NEGATIVE) }
            }
            findViewById<MaterialTextView>(R.id.actionOk)!!.apply {
                isVisible = showOk
                text = builder.positiveButtonText
                setOnClickListener { builder.positiveListener?.invoke(this@InfoDialog, DialogInterface.BUTTON_POSITIVE) }
            }
            findViewById<MaterialTextView>(R.id.title)!!.text = builder.title
            findViewById<MaterialTextView>(R.id.message)!!.apply {
                text = builder.message
                // Link spans in the message react to taps only with link movement.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        setContentView(view)
        setCancelable(builder.cancelable)
    }

    override fun show() {
        super.show()
        window
    }

    class Builder {
        var title: String? = null
        var message: CharSequence? = null
        var positiveButtonText: String? = null
        var negativeButtonText: String? = null

        var titleResId: Int? = null
        var messageResId: Int? = null
        var positiveButtonResId: Int? = null
        var negativeButtonResId: Int? = null

        /**
         * Runs with the dialog as receiver and the button constant,
         * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, as argument.
         */
        internal var positiveListener: (DialogInterface.(which: Int) -> Unit)? = null
        internal var negativeListener: (DialogInterface.(which: Int) -> Unit)? = null

        var cancelable: Boolean = true

        // The same settings in chained form: each sets one value and returns this builder.
        fun titleResId(resId: Int) = apply { titleResId = resId }

        fun messageResId(resId: Int) = apply { messageResId = resId }

        fun positiveButtonResId(resId: Int) = apply { positiveButtonResId = resId }

        fun negativeButtonResId(resId: Int) = apply { negativeButtonResId = resId }

        fun positiveListener(listener: DialogInterface.(which: Int) -> Unit) = apply { positiveListener = listener }

        /** The message from HTML text (links stay clickable in the dialog). */
        fun fromHtml(html: String) = apply { message = androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY) }

        /** Positive button by label resource; [listener] (dialog, which) runs on its click (nothing when null). */
        fun setPositiveButton(resId: Int, listener: ((DialogInterface, Int) -> Any?)?) {
            positiveButtonResId = resId
            // Adapts a plain two-argument lambda to the receiver form and drops its return value;
            // a null listener clears any listener set earlier.
            positiveListener = listener?.let { l -> fun DialogInterface.(which: Int) { l(this, which) } }
        }

        fun setTitle(titleResId: Int) {
            this.titleResId = titleResId
        }

        fun setMessage(messageResId: Int) {
            this.messageResId = messageResId
        }

        /**
         * The distinct JVM names avoid a clash with the setters Kotlin generates for the message
         * and cancelable properties, which have the same signatures.
         */
        @JvmName("setMessageText")
        fun setMessage(message: CharSequence) {
            this.message = message
        }

        @JvmName("setCancelableFlag")
        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        /** Negative button by label resource, as [setPositiveButton]. */
        fun setNegativeButton(resId: Int, listener: ((DialogInterface, Int) -> Any?)?) {
            negativeButtonResId = resId
            negativeListener = listener?.let { l -> fun DialogInterface.(which: Int) { l(this, which) } }
        }

        /**
         * Returns the dialog already shown, so the caller can dismiss it later.
         */
        fun show(context: Context) = create(context).apply { show() }

        /**
         * The resolved strings are written into this builder's own fields, so the dialog reads
         * them from there.
         */
        fun create(context: Context): InfoDialog {
            // Resource ids take precedence over texts set directly
            titleResId?.also { title = context.getString(it) }
            // A message resource gives a plain string that replaces any styled text from fromHtml,
            // so links from the HTML are lost.
            messageResId?.also { message = context.getString(it) }
            positiveButtonResId?.also { positiveButtonText = context.getString(it) }
            negativeButtonResId?.also { negativeButtonText = context.getString(it) }
            return InfoDialog(context , this)
        }
    }
}

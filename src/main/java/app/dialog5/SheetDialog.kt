/*
 * Shows a bottom sheet of buttons described by a Builder. The Builder can be filled by a lambda
 * directly, through Config, or through SheetBuilder, which wraps it in a ShowOptionsDialog
 * request. It holds a title resource, a message and two lists of buttons. onCreate inflates a
 * binding, sets the title and message labels and hides each one when empty, adds one button per
 * entry to each column, and pins the window to the bottom at full width. Each button runs its own
 * action and then dismisses the sheet.
 */
package app.dialog5

import android.view.Gravity
import android.view.Window
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding
import app.activityresult.ClickDispatcher
import app.booking.detail.NavigationCommandHandler
import app.requests.Request
import app.requests.RequestHandler
import app.ui.binding.FourColumnBinding

class SheetDialog(context: Context, val builder: Builder) : androidx.appcompat.app.AppCompatDialog(context, 0) {
    /** A sheet whose title, message and buttons [fill] puts on its builder. */
    class Config(val fill: (Builder) -> Unit)

    /**
     * Builds the Builder through its init constructor, which runs fill on it at once.
     */
    constructor(context: Context, config: Config) : this(context, Builder { config.fill(this) })

    public final class ActivitySheetDialog(activity: androidx.fragment.app.FragmentActivity) : RequestHandler(NavigationCommandHandler(6, activity)) {
    }
    public sealed class DialogAction : Request() {
        public final class ShowOptionsDialog(val builder: SheetDialog.Builder) : DialogAction() {
            /**
             * Equality and hash follow the Builder, which keeps the identity equals of Any, so two
             * requests match only when they hold the same Builder instance.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is ShowOptionsDialog) {
                    return false
                }
                val that = other as ShowOptionsDialog
                if (this.builder != that.builder) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return this.builder.hashCode()
            }

            override fun toString(): String {
                return "ShowOptionsDialog(builder=" + this.builder + ")"
            }
        }
    }
    fun createButton(sheetButton: Builder.SheetButton): AppCompatButton {
        val button = AppCompatButton(getContext())
        // Full width and wrap-content height, with spacing only above each button.
        val params: android.widget.LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, button.getContext().getResources().getDimensionPixelSize(2131165882), 0, 0)
        button.setLayoutParams(params)
        button.setFilterTouchesWhenObscured(true)
        val stringRes = sheetButton.textRes
        // A textRes wins over text. text starts empty, so a button with neither shows no label.
        button.setText(if (stringRes != null) button.getContext().getString(stringRes) else sheetButton.text)
        // The button's action runs before the sheet is dismissed.
        button.setOnClickListener { sheetButton.onClick?.invoke(); dismiss() }
        return button
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflate: FourColumnBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131624074, null, false)
        var extrasLabel: String? = null
        val titleRes: Int? = builder.titleRes
        // Without a titleRes the title label is hidden.
        val followupStringResource: String? = if (titleRes != null) getContext().getString(titleRes) else null
        inflate.labelFour.setText(followupStringResource)
        inflate.labelFour.setVisibility(if (followupStringResource.isNullOrEmpty()) View.GONE else View.VISIBLE)
        val messageRes: Int? = builder.messageRes
        // messageRes takes precedence over message; with neither set, the message label is hidden.
        val messageText: CharSequence? = if (messageRes != null) getContext().getString(messageRes) else builder.message
        inflate.labelThree.setText(messageText)
        inflate.labelThree.setVisibility(if (messageText.isNullOrEmpty()) View.GONE else View.VISIBLE)
        for (next in builder.buttons) {
            inflate.columnTwo.addView(this.createButton(next))
        }
        val extraButtons: List<Builder.SheetButton> = builder.extraButtons
        // The second column and its label are filled and shown only when extra buttons exist;
        // otherwise they keep the layout's state.
        if (!extraButtons.isEmpty()) {
            inflate.labelTwo.setText(extrasLabel)
            inflate.labelTwo.setVisibility(View.VISIBLE)
            inflate.labelTwo.setOnClickListener(ClickDispatcher(6, inflate))
            for (extraButton in extraButtons) {
                inflate.columnThree.addView(this.createButton(extraButton))
            }
        }
        inflate.labelOne.setVisibility(View.GONE)
        setContentView(inflate.root)
        // The window settings come after setContentView, and they are skipped if the dialog has no
        // window.
        val window = window
        if (window != null) {
            val attributes = window.getAttributes()
            attributes.windowAnimations = 2132148592
            // A full-width sheet pinned to the bottom edge.
            attributes.gravity = Gravity.BOTTOM
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    companion object {
        /** The request that shows an options sheet filled in by [init]. */
        fun SheetBuilder(init: Builder.() -> Unit): DialogAction.ShowOptionsDialog = DialogAction.ShowOptionsDialog(Builder(init))
    }

    public class Builder() {
        public var message: SpannableString? = null
        public var messageRes: Int? = null
        public var titleRes: Int? = null
        /**
         * onCreate reads these mutable lists in insertion order, and each entry becomes one
         * button.
         */
        public val buttons: ArrayList<SheetButton> = ArrayList<SheetButton>()
        public val extraButtons: ArrayList<SheetButton> = ArrayList<SheetButton>()
        public class SheetButton {
            var text: String = ""
            var onClick: (() -> Unit)? = null
            public var textRes: Int? = null
        }
        /**
         * init runs before the button is added, so its text and action are set by then. Only the
         * main list is filled here.
         */
        public fun addButton(init: SheetButton.() -> Unit) {
            val sheetButton = SheetButton()
            init.invoke(sheetButton)
            buttons.add(sheetButton)
        }
        /**
         * The field initializers run before init, so the button lists already exist inside it.
         */
        constructor(init: Builder.() -> Unit) : this() {
            init.invoke(this)
        }
    }
}

/*
 * Shows a message dialog described by a Builder. Builder.show first turns the resource ids that
 * are set into the message, footnote and button texts, then creates this dialog and shows it. The
 * dialog keeps the Builder and reads those fields in onCreate, so they must be complete before
 * show. The constructor sets the transparent window, the dismiss and cancel listeners and
 * cancelability. onCreate inflates the layout and fills in an optional icon (a static image or a
 * one-shot animation), the message, the footnote with its tappable links, and one of two button
 * sets chosen by useAltLayout.
 */
package app.dialog5

import android.graphics.Typeface
import android.view.Window
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.checkout.ui2.ActionClickListener2
import app.checkout.ui2.ClickToggleListener
import app.checkout.ui2.MultiActionClickListener
import app.checkout.ui2.RouterClickListener
import app.checkout.ui2.SwitchClickListener
import app.text.spans.ClickableLinkSpan
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyForegroundColor
import app.text.spans.findMatches
import app.text.spans.setSizeFromResource

/**
 * The Builder stays reachable after the dialog is created: onCreate reads its texts and flags, and
 * OnButtonClickContinuation reads its pendingAction.
 */
class AlertDialogV2(
    context: androidx.activity.ComponentActivity,
    val builder: Builder
) : androidx.appcompat.app.AppCompatDialog(context, 0) {
    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener(DialogDismissLauncher(context, this))
        // A null onCancel passes null and leaves no cancel listener. Otherwise the stored function
        // runs, without arguments, whenever the dialog is cancelled.
        setOnCancelListener((builder.onCancel?.let { onCancel -> DialogInterface.OnCancelListener { onCancel() } }))
        setOnShowListener(null)
        // Cancelability is set here and again at the end of onCreate, both times from the same
        // builder field.
        setCancelable(builder.cancelable)
    }

    /**
     * Runs when the dialog is first created, so builder fields changed after show do not reach
     * views that are already filled.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It must be requested before setContentView below, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Each findViewById below is forced with !!, so a layout that lacks one of these ids
        // throws here rather than later.
        val view = View.inflate(context, 2131624052, null)
        val iconView = view.findViewById<AppCompatImageView>(2131428424)!!
        val messageView = view.findViewById<AppCompatTextView>(2131428072)!!
        val footnoteView = view.findViewById<AppCompatTextView>(2131428071)!!
        view.setOnClickListener(ClickToggleListener(5, this))
        val builder = this.builder
        val iconRes = builder.iconRes
        // A null or non-positive iconRes skips this block, and the icon view keeps the visibility
        // the layout gives it. setDestructive is one way to set a positive id.
        if (iconRes != null) {
            if (iconRes > 0) {
                iconView.setVisibility(View.VISIBLE)
                // One id takes the animated branch below. Any other positive id is shown as a
                // static image with optional size overrides.
                if (iconRes != 2131231171) {
                    iconView.setImageResource(iconRes)
                    val heightRes = builder.iconHeightRes
                    if (heightRes != null) {
                        if (heightRes > 0) {
                            // getDimension returns pixels as a float and toInt truncates, so a
                            // dimension of 47.5 px becomes 47. A null or non-positive size id
                            // keeps the layout's value.
                            iconView.getLayoutParams().height = iconView.getContext().getResources().getDimension(heightRes).toInt()
                        }
                    }
                    val widthRes = builder.iconWidthRes
                    if (widthRes != null) {
                        if (widthRes > 0) {
                            iconView.getLayoutParams().width = iconView.getContext().getResources().getDimension(widthRes).toInt()
                        }
                    }
                } else {
                    // This icon is an animation loaded through Glide with a fixed size
                    val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 59.0f, iconView.getContext().getResources().getDisplayMetrics()).toInt()
                    // At density 2.0 this gives 84 px wide and 118 px high.
                    val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42.0f, iconView.getContext().getResources().getDisplayMetrics()).toInt()
                    iconView.getLayoutParams().height = height
                    iconView.getLayoutParams().width = width
                    // The DATA strategy keeps the source data on disk for later loads;
                    // ImageReadyListener makes the animation play once.
                    com.bumptech.glide.Glide.with(iconView.getContext()).asGif().load(2131231171)
                        .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                        .listener(ImageReadyListener())
                        .into(iconView)
                }
            }
        }
        val message = builder.message
        // A null message leaves messageText null, and setText(null) clears the view.
        val messageText: ResourceSpannableBuilder?
        if (message != null) {
            messageText = ResourceSpannableBuilder(messageView.getContext(), message)
            messageText.setSizeFromResource(2131166360)
            // A destructive dialog colours the message with a different colour resource from a
            // normal one. The size comes from the same dimension resource either way.
            if (builder.isDestructive) {
                messageText.applyForegroundColor(2131099835)
            } else {
                messageText.applyForegroundColor(2131101321)
            }
        } else {
            messageText = null
        }
        messageView.setText(messageText)
        // Visibility reads builder.message itself, so both null and "" hide the view.
        messageView.setVisibility(if (builder.message.isNullOrEmpty()) View.GONE else View.VISIBLE)
        // Any bold or italic is dropped, the typeface family is kept.
        footnoteView.setTypeface(footnoteView.getTypeface(), Typeface.NORMAL)
        val footnote = builder.footnote
        val footnoteText: ResourceSpannableBuilder?
        if (footnote != null) {
            footnoteText = ResourceSpannableBuilder(footnoteView.getContext(), footnote)
            // The footnote uses its own size resource and the normal text colour whether or not
            // the dialog is destructive.
            footnoteText.setSizeFromResource(2131166362)
            footnoteText.applyForegroundColor(2131101321)
        } else {
            footnoteText = null
        }
        footnoteView.setText(footnoteText)
        // As with the message, both a null and an empty footnote hide the view.
        footnoteView.setVisibility(if (builder.footnote.isNullOrEmpty()) View.GONE else View.VISIBLE)
        // LinkMovementMethod is what passes taps on to clickable spans in a TextView, so the
        // footnote links built in Builder.show respond only when it is set.
        footnoteView.setMovementMethod(LinkMovementMethod.getInstance())
        // The layout holds two button sets, each with its own container. The alternative set keeps
        // its inflated backgrounds and swaps only the negative one when destructive. The default
        // set picks its backgrounds from which buttons are shown.
        if (builder.useAltLayout) {
            val isDestructive = builder.isDestructive
            val buttonContainer = view.findViewById<ViewGroup>(2131429781)!!
            val positiveButton = view.findViewById<AppCompatButton>(2131427718)!!
            val negativeButton = view.findViewById<AppCompatButton>(2131427719)!!
            val negativeText = builder.negativeText
            // An empty label counts as no label, the same as null, and hides that button.
            val hasNegative = negativeText != null && negativeText.length > 0
            val positiveText = builder.positiveText
            val hasPositive = positiveText != null && positiveText.length > 0
            // The container is shown even when both buttons end up hidden.
            buttonContainer.setVisibility(View.VISIBLE)
            positiveButton.setVisibility(if (hasPositive) View.VISIBLE else View.GONE)
            // Touches are discarded while another visible window covers this button.
            positiveButton.setFilterTouchesWhenObscured(true)
            positiveButton.setText(builder.positiveText)
            positiveButton.setOnClickListener(RouterClickListener(11, this))
            negativeButton.setVisibility(if (!hasNegative) View.GONE else View.VISIBLE)
            negativeButton.setFilterTouchesWhenObscured(true)
            negativeButton.setText(builder.negativeText)
            negativeButton.setOnClickListener(SwitchClickListener(7, this))
            if (isDestructive) {
                negativeButton.setBackground(androidx.core.content.ContextCompat.getDrawable(negativeButton.getContext(), 2131230919))
            }
        } else {
            val isDestructive = builder.isDestructive
            val buttonContainer = view.findViewById<ViewGroup>(2131428356)!!
            val positiveButton = view.findViewById<AppCompatButton>(2131427654)!!
            val negativeButton = view.findViewById<AppCompatButton>(2131427655)!!
            val negativeText = builder.negativeText
            val hasNegative = negativeText != null && negativeText.length > 0
            val positiveText = builder.positiveText
            val hasPositive = positiveText != null && positiveText.length > 0
            buttonContainer.setVisibility(View.VISIBLE)
            positiveButton.setVisibility(if (hasPositive) View.VISIBLE else View.GONE)
            positiveButton.setFilterTouchesWhenObscured(true)
            // Example: with a negative label the positive button gets 2131230922, and on its own
            // it gets 2131230920.
            positiveButton.setBackgroundResource(if (hasNegative) 2131230922 else 2131230920)
            val positiveLabel = builder.positiveText
            var positiveButtonText: ResourceSpannableBuilder? = null
            if (positiveLabel != null) {
                positiveButtonText = ResourceSpannableBuilder(positiveButton.getContext(), positiveLabel)
                // In this set only the positive label's colour changes for a destructive dialog. A
                // null label leaves the button text null.
                if (isDestructive) {
                    positiveButtonText.applyForegroundColor(2131099781)
                }
            }
            positiveButton.setText(positiveButtonText)
            positiveButton.setOnClickListener(MultiActionClickListener(10, this))
            negativeButton.setVisibility(if (!hasNegative) View.GONE else View.VISIBLE)
            negativeButton.setFilterTouchesWhenObscured(true)
            // Four backgrounds cover the cases: positive shown and destructive gives 2131230925,
            // positive shown and not destructive gives 2131230924, positive hidden and destructive
            // gives 2131230923, and positive hidden and not destructive gives 2131230921.
            negativeButton.setBackgroundResource(
                if (hasPositive && isDestructive) 2131230925
                else if (hasPositive && !isDestructive) 2131230924
                else if (!hasPositive && isDestructive) 2131230923
                else 2131230921
            )
            negativeButton.setText(builder.negativeText)
            negativeButton.setOnClickListener(ActionClickListener2(9, this))
        }
        // The content view is set only after the no-title request above.
        setContentView(view)
        setCancelable(builder.cancelable)
    }

    override fun show() {
        super.show()
        getWindow()
    }

    /**
     * Mutable settings shared between show and the dialog. Nothing is validated, and the same
     * Builder can be shown again, with each call making a new dialog.
     */
    class Builder {
        var iconHeightRes: Int? = null
        var iconWidthRes: Int? = null
        var isDestructive: Boolean = false
        var message: CharSequence? = null
        var messageRes: Int? = null
        var footnote: CharSequence? = null

        /**
         * show turns footnoteRes into the footnote, adding links when spans is not empty. It
         * overwrites any footnote set directly.
         */
        var footnoteRes: Int? = null
        var negativeText: String? = null

        var negativeButtonRes: Int? = null

        /**
         * negativeButtonListener below reads and writes this same field.
         */
        var negativeHandler: ((DialogInterface, Int) -> Any?)? = null

        /** The negative button's action (null: the button only closes the dialog). */
        var negativeButtonListener: ((DialogInterface, Int) -> Any?)?
            get() = negativeHandler
            set(value) {
                negativeHandler = value
            }

        /**
         * Read by OnButtonClickContinuation, which passes it the dialog interface it was given.
         */
        var pendingAction: (suspend (DialogInterface) -> Unit)? = null

        var onCancel: (() -> Unit)? = null

        /**
         * positiveText and negativeText are the labels onCreate shows. show overwrites each one
         * from positiveButtonRes or negativeButtonRes when that is set.
         */
        var positiveText: String? = null

        var positiveButtonRes: Int? = null

        /**
         * Setting positiveAction overwrites this field. Setting this field directly leaves
         * positiveAction as it was.
         */
        var positiveHandler: ((DialogInterface, Int) -> Any?)? = null

        /** The positive button's action without the dialog arguments; setting it sets [positiveHandler]. */
        var positiveAction: (() -> Unit)? = null
            set(value) {
                field = value
                // A null action clears positiveHandler too. The wrapper ignores both the dialog
                // and the button argument.
                positiveHandler = value?.let { action -> { _: DialogInterface, _: Int -> action() } }
            }

        /**
         * The headline: the dialog has no title bar, so a title takes the message line (as [setTitle]);
         * a [messageRes] set with it becomes the body under it, unless a [footnoteRes] is set.
         */
        var titleRes: Int? = null

        /**
         * Only a positive id shows an icon.
         */
        var iconRes: Int? = null

        var cancelable: Boolean = true

        /**
         * Chooses the alternative button set in onCreate.
         */
        var useAltLayout: Boolean = false

        /**
         * Each pair holds a string resource to look for in the footnote and the action its link
         * runs with the activity.
         */
        var spans: Array<Pair<Int, (Context) -> Unit>> = arrayOf()

        /**
         * Resource ids are turned into text before the dialog exists, because onCreate reads only
         * message, footnote and the button texts. A message resource or a text set directly
         * together with a title becomes the body under it, the footnote; other set resources
         * overwrite text set directly. The texts stay written into this Builder after the call.
         */
        fun show(context: androidx.activity.ComponentActivity) {
            // Example: setTitle(T) with setMessage(M) finds footnoteRes null and moves M into it,
            // so T's text becomes the message and M's text the footnote. setMessageRes(M) would
            // already have put M there.
            if (titleRes != null && footnoteRes == null) footnoteRes = this.messageRes
            // Without a title, messageRes itself gives the message. With neither set, a message
            // set directly stays as it is.
            val messageRes = titleRes ?: this.messageRes
            if (messageRes != null) {
                val title = context.getString(messageRes)
                // A second show finds the title already in message and leaves the body as it is.
                if (message != null && message.toString() != title) footnote = message
                message = title
            }
            val footnoteRes = this.footnoteRes
            if (footnoteRes != null) {
                // With no spans the footnote is the plain string and has no links.
                if (spans.isNotEmpty()) {
                    val text = ResourceSpannableBuilder(context, context.getString(footnoteRes))
                    for (pair in spans) {
                        // Each match of the pair's string gets its own link, so a string found
                        // twice gives two links with the same action, and one not found gives
                        // none. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
                        // the link.
                        for (range in findMatches(text, context.getString(pair.first), false, false)) {
                            // A separate listener is made for each match, and each holds the
                            // activity passed to show.
                            val listener = ButtonClickListener(pair, context)
                            text.setSpan(
                                ClickableLinkSpan(listener, true),
                                range.first,
                                range.second,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    footnote = text
                } else {
                    footnote = context.getString(footnoteRes)
                }
            }
            // A button resource overwrites any label set directly; with none set, the direct label
            // stays.
            val negativeButtonRes = this.negativeButtonRes
            if (negativeButtonRes != null) {
                negativeText = context.getString(negativeButtonRes)
            }
            val positiveButtonRes = this.positiveButtonRes
            if (positiveButtonRes != null) {
                positiveText = context.getString(positiveButtonRes)
            }
            // Each call makes a new dialog, and all of them share this Builder and the texts just
            // written into it.
            AlertDialogV2(context, this).show()
        }

        /**
         * Omitted sizes reset to null, so a later call without them drops sizes set earlier.
         */
        fun setIcon(iconRes: Int?, iconHeightRes: Int? = null, iconWidthRes: Int? = null) {
            this.iconRes = iconRes
            this.iconHeightRes = iconHeightRes
            this.iconWidthRes = iconWidthRes
        }

        /**
         * Sets the label resource and the handler together; a null handler clears an earlier one.
         */
        fun setPositiveButton(positiveButtonRes: Int, positiveHandler: ((DialogInterface, Int) -> Any?)?): Builder = apply {
            this.positiveButtonRes = positiveButtonRes
            this.positiveHandler = positiveHandler
        }

        /** The positive button's label alone; its handler is set apart (setPositiveHandler). */
        fun setPositiveButton(positiveButtonRes: Int): Builder = apply {
            this.positiveButtonRes = positiveButtonRes
        }

        /** The positive button's action (see [positiveAction]); null leaves the button only closing the dialog. */
        @JvmName("withPositiveAction")
        fun setPositiveHandler(action: (() -> Unit)?): Builder = apply {
            this.positiveAction = action
        }

        // The builder's short forms, as the post-checkout steps write them inside apply { }.

        /** The headline (see [titleRes]). */
        fun title(titleRes: Int) {
            this.titleRes = titleRes
        }

        /** The body text from [textRes], where each pair's string becomes a link running its action. */
        fun clickableText(textRes: Int, vararg links: Pair<Int, (Context) -> Unit>) {
            this.footnoteRes = textRes
            this.spans = arrayOf(*links)
        }

        /**
         * Goes through the positiveAction setter, so positiveHandler is set as well.
         */
        fun positiveButton(textRes: Int, action: () -> Unit) {
            this.positiveButtonRes = textRes
            this.positiveAction = action
        }

        fun negativeButton(textRes: Int, action: () -> Unit) {
            this.negativeButtonRes = textRes
            // The handler ignores the dialog and button arguments.
            this.negativeHandler = { _, _ -> action() }
        }

        /** Runs [action] once the dialog has gone, however it was closed. */
        fun onDismissListener(action: suspend () -> Unit) {
            // The wrapper drops the DialogInterface that pendingAction is given.
            this.pendingAction = { action() }
        }

        fun cancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        /** An error dialog: the destructive look with its error icon. */
        fun setErrorStyle(): Builder = apply {
            setDestructive()
        }

        fun setNegativeButton(negativeButtonRes: Int, negativeHandler: ((DialogInterface, Int) -> Any?)?): Builder = apply {
            this.negativeButtonRes = negativeButtonRes
            this.negativeHandler = negativeHandler
        }

        /**
         * Fills messageRes. show uses it as the message when no title is set, and moves it to the
         * footnote when a title is set and footnoteRes is not.
         */
        fun setMessage(messageRes: Int): Builder = apply {
            this.messageRes = messageRes
        }

        /** The dialog has no title bar: a title is its headline, the message line above the footnote. */
        fun setTitle(titleRes: Int): Builder = apply {
            this.titleRes = titleRes
        }

        /** Body text under the headline (the footnote). */
        fun setMessageRes(messageRes: Int): Builder = apply {
            this.footnoteRes = messageRes
        }

        @JvmName("setMessageText")
        fun setMessage(message: CharSequence): Builder = apply {
            // show replaces text set here when a title or messageRes is set. The text is then kept
            // as the footnote if it differs, unless a footnoteRes overwrites it.
            this.message = message
        }

        // Fluent forms of the footnote and negative-button fields (their property setters have
        // the same names on the JVM, hence the JVM names).
        @JvmName("withFootnoteRes")
        fun setFootnoteRes(footnoteRes: Int): Builder = apply {
            this.footnoteRes = footnoteRes
        }

        @JvmName("withNegativeButtonRes")
        fun setNegativeButtonRes(negativeButtonRes: Int): Builder = apply {
            this.negativeButtonRes = negativeButtonRes
        }

        @JvmName("withNegativeHandler")
        fun setNegativeHandler(negativeHandler: ((DialogInterface, Int) -> Any?)?): Builder = apply {
            this.negativeHandler = negativeHandler
        }

        fun setDestructive() {
            this.isDestructive = true
            // Through setIcon's defaults this also clears any icon size set earlier. The flag
            // changes the message and button colours in onCreate.
            setIcon(2131231216)
        }
    }
}

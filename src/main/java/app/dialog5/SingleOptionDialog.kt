/*
 * A dialog fragment with a title, a message and one action button that closes the dialog and runs
 * a callback. newInstance resolves the self-report strings, puts them in the arguments and stores
 * the callback. onViewCreated reads the texts back from those arguments.
 */
package app.dialog5

import com.soldevex.jp.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.dialog3.BaseDialogFragment
import app.extensions.autoCleared
import app.ui.binding.DialogSingleOptionBinding

class SingleOptionDialog : BaseDialogFragment() {

    private var binding by autoCleared<DialogSingleOptionBinding>()

    /**
     * Held only as a field, not in the arguments; unless newInstance sets it, a click runs this
     * empty default.
     */
    private var onActionListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_App_Dialog_Tall)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSingleOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set, so the fragment must come from
        // newInstance or carry the same keys.
        val title = requireArguments().getString(KEY_TITLE)
        val message = requireArguments().getString(KEY_MESSAGE)
        val buttonText = requireArguments().getString(KEY_BUTTON_TEXT)
        binding.apply {
            description.text = title
            subtitle.text = message
            button.apply {
                text = buttonText
                // Ignores taps while another visible window covers the button.
                filterTouchesWhenObscured = true
                setOnClickListener {
                    // The dialog is dismissed before the callback runs.
                    dismiss()
                    onActionListener.invoke()
                }
            }
        }
    }

    companion object {

        const val KEY_TITLE = "key_title"
        const val KEY_MESSAGE = "key_message"
        const val KEY_BUTTON_TEXT = "key_button_text"
        fun newInstance(
            context: Context,
            listingTitle: String,
            onActionListener: () -> Unit
        ) = SingleOptionDialog().apply {
            val title = context.getString(R.string.self_report_dialog_title)
            // listingTitle fills the format argument of the message string.
            val message = context.getString(R.string.self_report_dialog_message, listingTitle)
            val buttonText = context.getString(R.string.self_report_dialog_button_text)
            arguments = bundleOf(KEY_TITLE to title, KEY_MESSAGE to message, KEY_BUTTON_TEXT to buttonText)
            this.onActionListener = onActionListener
        }
    }
}

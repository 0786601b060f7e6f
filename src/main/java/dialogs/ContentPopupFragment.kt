package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.soldevex.jp.R

/**
 * A one-off intro popup of a screen ([Type] names which one). Its confirm button closes it and runs
 * the callback it was created with, so the screen carries on with the step the intro came before.
 */
class ContentPopupFragment : DialogFragment() {
    enum class Type { DROP_PIN_INTERSTITIAL_INTRO }

    private var onContinue: (() -> Unit)? = null

    val type: Type?
        get() = arguments?.getString(KEY_TYPE)?.let { Type.valueOf(it) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setPositiveButton(R.string.ok) { _, _ -> onContinue?.invoke() }
            .create()

    companion object {
        private const val KEY_TYPE = "content_popup_type"

        fun newInstance(type: Type, onContinue: () -> Unit): ContentPopupFragment =
            ContentPopupFragment().apply {
                arguments = Bundle().apply { putString(KEY_TYPE, type.name) }
                this.onContinue = onContinue
            }
    }
}

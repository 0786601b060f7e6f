package landingui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment

/**
 * The customer-service education intro shown once before a screen's first search
 * (HomeFragment shows the landing interstitial). Its one button closes it and continues with
 * the action it was shown for ([onContinue]); closing it any other way continues as well, so
 * the intro never blocks the search.
 */
class EducationIntroDialog : DialogFragment() {

    /** Which intro is shown. */
    enum class IntroType {
        LANDING_INTERSTITIAL_INTRO,
    }

    private var onContinue: (() -> Unit)? = null

    val introType: IntroType
        get() = IntroType.valueOf(requireArguments().getString(ARG_INTRO_TYPE)!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(Button(context).apply {
                setText(android.R.string.ok)
                setOnClickListener { dismiss() }
            })
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // The action runs once: a dialog restored after recreation has no action left to run.
        val action = onContinue
        onContinue = null
        action?.invoke()
    }

    companion object {
        private const val ARG_INTRO_TYPE = "arg_intro_type"

        fun newInstance(introType: IntroType, onContinue: () -> Unit): EducationIntroDialog =
            EducationIntroDialog().apply {
                arguments = Bundle().apply { putString(ARG_INTRO_TYPE, introType.name) }
                this.onContinue = onContinue
            }
    }
}

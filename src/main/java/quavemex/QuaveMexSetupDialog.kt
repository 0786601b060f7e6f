package quavemex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog3.BaseStyledDialogFragment
import app.extensions.autoCleared
import app.searchparking.ui3.SearchParkingFragment
import app.ui.binding.ImageButtonTextBinding
import education.LaunchScreenText

/**
 * The car-integration setup prompt of the search screen: the launch text given under
 * PARK_NOW_LAUNCH_SCREEN_TEXT, an action that opens the setup on the screen that showed it, and a
 * close button.
 */
class QuaveMexSetupDialog : BaseStyledDialogFragment() {
    private var binding by autoCleared<ImageButtonTextBinding>()

    /** The screen that opens the setup when the action is taken. */
    var onActionListener: SearchParkingFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ImageButtonTextBinding.inflate(inflater)
        // Without the argument the layout's own text stays.
        arguments?.getParcelable<LaunchScreenText>(LAUNCH_SCREEN_TEXT)?.let { launchText ->
            view.titleText.text = launchText.title
            view.subtitleText.text = launchText.body
        }
        view.actionButton.setOnClickListener {
            onActionListener?.openAndroidAutoSetup()
            dismiss()
        }
        view.closeButton.setOnClickListener { dismiss() }
        binding = view
        return binding.root
    }

    override fun isBackBlocked(): Boolean {
        dismiss()
        return true
    }

    companion object {
        private const val LAUNCH_SCREEN_TEXT = "PARK_NOW_LAUNCH_SCREEN_TEXT"
    }
}

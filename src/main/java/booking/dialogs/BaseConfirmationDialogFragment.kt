package booking.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.booking.ParkingViewModelBase

/**
 * A spoken yes/no confirmation: the dialog starts its [viewModel]'s dialogue, shows what is being said, and
 * closes when the dialogue ends; a "yes" (the result true) runs [onConfirm] first. [T] is the type of the
 * view model's result.
 */
abstract class BaseConfirmationDialogFragment<T> : DialogFragment() {

    /** The app's analytics, set by FragmentInjector. */
    lateinit var analytics: app.camera3.AnalyticsTracker

    abstract val viewModel: ParkingViewModelBase<T>

    /** What a confirmed answer does. */
    abstract fun onConfirm()

    /** The tag the dialog is shown under, so one confirmation of a kind is on screen at a time. */
    abstract fun getConfirmationTag(): String

    fun show(manager: FragmentManager) {
        if (manager.findFragmentByTag(getConfirmationTag()) == null) {
            show(manager, getConfirmationTag())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = view as TextView
        viewModel.state.observe(viewLifecycleOwner) { text.text = it.text }
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (it == true) onConfirm()
            dismissAllowingStateLoss()
        }
        viewModel.voiceDone.observe(viewLifecycleOwner) {
            if (it == true) dismissAllowingStateLoss()
        }
        // Speech starts once per dialog; a recreated view keeps the running dialogue.
        if (savedInstanceState == null) viewModel.initSpeech()
    }
}

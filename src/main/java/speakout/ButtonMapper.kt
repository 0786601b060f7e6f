package speakout

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.booking.ParkingViewModelBase

/**
 * Base of the voice dialogs. Each one runs a voice view model's spoken exchange, named [screenName];
 * [applyText] hands the dialog's text to the view model before speech starts. When the exchange gives
 * a result the dialog closes and [voiceCallback] runs; when the view model gives up, it just closes.
 */
abstract class ButtonMapper<T> : DialogFragment() {
    /** The app's analytics, set by FragmentInjector. */
    lateinit var analytics: app.camera3.AnalyticsTracker

    /** What runs once the exchange has a result. */
    var voiceCallback: (() -> Unit)? = null

    abstract val screenName: String

    abstract fun getViewModel(): ParkingViewModelBase<T>

    abstract fun applyText()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = getViewModel()
        viewModel.resultLiveData.observe(this) {
            dismissAllowingStateLoss()
            voiceCallback?.invoke()
        }
        viewModel.voiceDone.observe(this) { done ->
            if (done == true) dismissAllowingStateLoss()
        }
        applyText()
        viewModel.initSpeech()
    }
}

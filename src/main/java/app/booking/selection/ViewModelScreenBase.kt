package app.booking.selection

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.booking.ParkingViewModelBase
import app.camera3.AnalyticsTracker
import consent.ui.ConsentResultListener

/**
 * Base of the voice screens (duration selection, space confirmation). Each names its screen,
 * gives its spoken-dialogue view model and copies its own state into that model in
 * [applyResults]; the dialogue then starts. Its answer goes to [listener]; a dialogue that ends
 * without one (gave up) cancels.
 */
abstract class ViewModelScreenBase<T> : Fragment() {

    /** Set by the fragment injector. */
    lateinit var analytics: AnalyticsTracker

    abstract val screenName: String

    abstract val viewModel: ParkingViewModelBase<T>

    /** Who receives the dialogue's answer. */
    var listener: ConsentResultListener<T>? = null

    /** Copies the screen's state into the view model before the dialogue starts. */
    abstract fun applyResults()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyResults()
        viewModel.resultLiveData.observe(this) { result -> listener?.onResult(result) }
        viewModel.voiceDone.observe(this) { done -> if (done == true) listener?.onCancel() }
        viewModel.initSpeech()
    }
}

/** The name SpaceConfirmationFragment gives the same base. */
typealias ViewModelScreen<T> = ViewModelScreenBase<T>

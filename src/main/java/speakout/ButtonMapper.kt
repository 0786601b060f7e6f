package speakout

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.booking.ParkingViewModelBase
import app.di2.FragmentInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the voice dialogs. Each one runs a voice view model's spoken exchange, named [screenName];
 * [applyText] hands the dialog's text to the view model before speech starts. When the exchange gives
 * a result the dialog closes and [voiceCallback] runs; when the view model gives up, it just closes.
 */
abstract class ButtonMapper<T> : DialogFragment(), GeneratedComponentManager<Any> {
    private var componentManager: FragmentComponentManager? = null
    private var injected = false

    /** The fragment component of the hosting screen (the app's component graph). */
    @Synchronized
    override fun generatedComponent(): Any =
        (componentManager ?: FragmentComponentManager(this).also { componentManager = it }).generatedComponent()

    /** The voice view models come from the app's view model factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as FragmentInjector).injectSpeakOutDialog(this as SpeakOutDialog)
        }
    }

    /** The app's analytics, set by FragmentInjector when the dialog attaches. */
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

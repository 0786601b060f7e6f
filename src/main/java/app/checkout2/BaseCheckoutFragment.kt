package app.checkout2

import android.os.Bundle
import app.camera3.AnalyticsTracker
import app.checkout3.CheckoutViewModel
import app.fragment.BaseFragment
import javax.inject.Inject
import ui.viewmodel.BaseViewModel

/**
 * Base of the checkout fragments (pay on exit): holds the screen's checkout view model, made by
 * createViewModel when the fragment is created. Requests, dialogs and loading go through
 * BaseFragment once registerViewModel is called with the view in place.
 */
abstract class BaseCheckoutFragment<VM : CheckoutViewModel<*>> : BaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    lateinit var viewModel: VM
        private set

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    /** Routes the view model's requests, dialogs and loading states to this fragment. */
    fun registerViewModel(viewModel: BaseViewModel) {
        observeViewModel(viewModel)
    }

    /** The screen's view model, for the hosting activity's callbacks. */
    fun getViewModelActivity(): VM = viewModel
}

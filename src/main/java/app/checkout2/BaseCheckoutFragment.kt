package app.checkout2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.camera3.AnalyticsTracker
import app.checkout3.CheckoutViewModel
import app.requests.RequestHandler
import app.requests.RequestSource
import javax.inject.Inject

/**
 * Base of the checkout fragments (pay on exit): holds the screen's checkout view model, made by
 * createViewModel when the fragment is created, and the request handlers that the view model's
 * navigation requests are offered to, in order.
 */
abstract class BaseCheckoutFragment<VM : CheckoutViewModel<*>> : Fragment(), RequestSource {

    @Inject
    lateinit var analytics: AnalyticsTracker

    lateinit var viewModel: VM
        private set

    /** The request handlers of this screen (registered in onCreate by the subclass). */
    val lifecycleActions = arrayListOf<RequestHandler>()

    abstract fun createViewModel(): VM

    override fun getRequests(): ArrayList<RequestHandler> = lifecycleActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        viewModel.observeNavigation(this, this)
    }

    /** The screen's view model, for the hosting activity's callbacks. */
    fun getViewModelActivity(): VM = viewModel
}

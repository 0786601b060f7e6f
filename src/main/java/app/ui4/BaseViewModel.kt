package app.ui4

import Ab.k_2

import app.checkout.navigation.CheckoutCoordinator
import app.dialog5.AlertDialog2
import app.dialog5.InfoDialog
import app.requests.Request
import app.requests.RequestStateHolder
import app.viewstate.EventLiveData
import app.viewstate.ResultHolder
import app.viewstate.ResultState
import app.viewstate.ScreenState
import app.viewstate.setFromSource

abstract class BaseViewModel :
    RequestStateHolder,
    ResultHolder,
    ScreenState {

    final override val requestEvents: EventLiveData<Request> = EventLiveData()

    final override val loadingEvents: EventLiveData<ResultState> = EventLiveData()

    final override val dialogEvents: EventLiveData<AlertDialog2.Builder> = EventLiveData()

    final override val sheetEvents: EventLiveData<InfoDialog.Builder> = EventLiveData()

    final override val navigationEvents: EventLiveData<ScreenState.ErrorWrapper> = EventLiveData()

    final override val errorEvents: EventLiveData<ScreenState.MaterialErrorWrapper> = EventLiveData()

    fun attachDelegate(delegateController: CheckoutCoordinator) {
        k_2.i(delegateController, this)
        // loadingEvents becomes a source of the coordinator's G(). This must run on the main
        // thread. Attaching the same coordinator twice gives addSource an unequal second observer
        // for this source, which MediatorLiveData rejects.
        delegateController.G().observeWithAdapter(loadingEvents)
        setFromSource(delegateController, this)
    }

    /**
     * Errors go to setError with a null second argument.
     */
    fun handleError(retryRequest: (() -> Unit)? = null, e: Throwable) {
        setError(error = e, null)
    }
}

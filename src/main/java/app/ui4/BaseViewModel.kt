package app.ui4

import app.errors.forwardErrors
import androidx.lifecycle.ViewModel

import app.checkout.navigation.CheckoutCoordinator
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog
import app.requests.Request
import app.requests.RequestStateHolder
import app.viewstate.EventLiveData
import app.viewstate.ResultHolder
import app.viewstate.ResultState
import app.viewstate.ScreenState
import app.viewstate.setFromSource
import app.viewstate.setError

abstract class BaseViewModel : ViewModel(),
    RequestStateHolder,
    ResultHolder,
    ScreenState {

    private val requestEvents: EventLiveData<Request> = EventLiveData()

    final override fun getRequestState(): EventLiveData<Request> = requestEvents

    final override val result: EventLiveData<ResultState> = EventLiveData()

    final override val builderState: EventLiveData<AlertDialogV2.Builder> = EventLiveData()

    final override val sheetState: EventLiveData<InfoDialog.Builder> = EventLiveData()

    final override val errorState: EventLiveData<ScreenState.ErrorWrapper> = EventLiveData()

    final override val materialError: EventLiveData<ScreenState.MaterialErrorWrapper> = EventLiveData()

    fun attachDelegate(delegateController: CheckoutCoordinator) {
        forwardErrors(delegateController, this)
        // result becomes a source of the coordinator's result. This must run on the main
        // thread. Attaching the same coordinator twice gives addSource an unequal second observer
        // for this source, which MediatorLiveData rejects.
        delegateController.result.observeWithAdapter(result)
        delegateController.setFromSource(this)
    }

    /**
     * Errors go to setError with a null second argument.
     */
    fun handleError(retryRequest: (() -> Unit)? = null, e: Throwable) {
        setError(error = e, null)
    }
}

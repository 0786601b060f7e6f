package ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.adapters.ShowBuilderAdapter
import app.adapters.ShowInfoAdapter
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog
import app.errors.ShowErrorAdapter
import app.requests.Request
import app.requests.RequestCallback
import app.requests.RequestSource
import app.requests.RequestStateHolder
import app.viewstate.ErrorSink
import app.viewstate.Event
import app.viewstate.EventLiveData
import app.viewstate.EventObserver
import app.viewstate.ResultHolder
import app.viewstate.ResultState
import app.viewstate.ScreenState
import app.viewstate.StateConsumer
import app.viewstate.setError
import app.viewstate.setMaterialError

/**
 * This base view model implements interfaces for dispatching
 * different states (loading, error handling, dialogs etc).
 */
abstract class BaseViewModel : ObservableViewModel(),
    RequestStateHolder,
    ResultHolder,
    ScreenState {

    /**
     * Used to open navigation
     */
    val navigationEvents = EventLiveData<Request>()

    /**
     * Dispatches loader state changes
     */
    val loaderEvents = EventLiveData<ResultState>()

    /**
     * Dispatches an action when a dialog should be shown
     */
    val dialogEvents = EventLiveData<AlertDialogV2.Builder>()

    /**
     * Dispatches an action when a alertBuilder should be shown
     */
    val builderEvents = EventLiveData<InfoDialog.Builder>()

    /**
     * Dispatches custom errors to be shown to the user.
     */
    val dialogRequests = EventLiveData<ScreenState.ErrorWrapper>()

    /**
     * Dispatches material errors to be shown to the user.
     */
    val dialogResults = EventLiveData<ScreenState.MaterialErrorWrapper>()

    /**
     * Generic events, also forwarded from delegate view models
     */
    val delegateEvents = EventLiveData<Any>()

    val errors = MutableLiveData<Throwable>()

    /** Sends [effect] once to the screen, through [navigationEvents]. */
    fun sendEffect(effect: Request) {
        navigationEvents.value = Event(effect)
    }

    /**
     * These interface getters return the fields themselves, not new streams. Delegates bound
     * through bindDelegateViewModels therefore feed the same instances the UI observes.
     */
    override val materialError: EventLiveData<ScreenState.MaterialErrorWrapper> get() {
        return dialogResults
    }

    override val result: EventLiveData<ResultState> get() {
        return loaderEvents
    }

    override val builderState: EventLiveData<AlertDialogV2.Builder> get() {
        return dialogEvents
    }

    override fun getRequestState(): EventLiveData<Request> {
        return navigationEvents
    }

    override val sheetState: EventLiveData<InfoDialog.Builder> get() {
        return builderEvents
    }

    /**
     * The explicit super<ResultHolder> selects ResultHolder's default body rather than one
     * inherited from another implemented interface.
     */
    override fun setLoading(cancelable: Boolean) {
        super<ResultHolder>.setLoading(cancelable)
    }

    override val errorState: EventLiveData<ScreenState.ErrorWrapper> get() {
        return dialogRequests
    }

    override fun showMessage(
        message: String?,
        stringResId: Int?,
        clickAction: (() -> Unit)?
    ) {
        super<ResultHolder>.showMessage(message, stringResId, clickAction)
    }

    /**
     * Only the throwable is forwarded, and setError receives null as its second argument.
     */
    fun showError(retryAction: (() -> Unit)?, throwable: Throwable) {
        setError(throwable, null)
    }

    fun showErrorWithAction(throwable: Throwable, message: Int?, retryAction: (() -> Unit)?) {
        setMaterialError(throwable, message, retryAction)
    }

    /**
     * All four dialog streams go to the same dialogHandler. LiveData drops these observers when
     * lifecycleOwner is destroyed, so call this once per owner.
     */
    fun observeDialogs(lifecycleOwner: LifecycleOwner, dialogHandler: ErrorSink) {
        dialogEvents.observe(lifecycleOwner, EventObserver(ShowBuilderAdapter(2, dialogHandler)))
        dialogRequests.observe(lifecycleOwner, EventObserver(ShowErrorAdapter(2, dialogHandler)))
        builderEvents.observe(lifecycleOwner, EventObserver(ShowInfoAdapter(2, dialogHandler)))
        dialogResults.observe(lifecycleOwner, EventObserver(RequestCallback(1, dialogHandler)))
    }

    fun observeLoaders(lifecycleOwner: LifecycleOwner, loaderHandler: StateConsumer) {
        loaderEvents.observe(lifecycleOwner, EventObserver<ResultState>(loaderHandler::accept))
    }

    fun observeNavigation(lifecycleOwner: LifecycleOwner, navigationHandler: RequestSource) {
        navigationEvents.observe(lifecycleOwner, EventObserver(RequestCallback(0, navigationHandler)))
    }

    fun showBuilder(builder: InfoDialog.Builder) {
        // The value is set synchronously, so this must run on the main thread as LiveData.setValue
        // requires.
        builderEvents.value = Event(builder)
    }
}

/**
 * The error dialog the checkout view models show for errors the user can retry: the material error
 * stream with [retryAction] as its retry.
 */
fun BaseViewModel.showErrorDialog(error: Throwable, retryAction: () -> Unit) {
    showErrorWithAction(error, null, retryAction)
}

package ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.requests.Request
import app.checkout3.CheckoutEventObserver
import app.requests.RequestStateHolder
import app.ui4.observeWithAdapter
import app.viewstate.Event
import app.viewstate.ResultHolder
import app.viewstate.ScreenState

/**
 * Forwards navigation, generic, dialog and loader events of [delegateViewModels] to this view model.
 */
fun BaseViewModel.bindDelegateViewModels(
    delegateViewModels: List<BaseViewModel>,
    delegateObserver: Observer<in Event<Any>>? = null
) {
    // Without a delegateObserver, a CheckoutEventObserver bound to this view model forwards
    // generic delegate events.
    val observer: Observer<in Event<Any>> = delegateObserver ?: CheckoutEventObserver(this, 1)
    delegateViewModels.forEach { current ->
        val forwardRequestState = NavigationForwarder(this)
        // A new forwarder is created on every call. Binding the same delegate twice makes
        // addSource throw, because that source is already registered with a different observer.
        navigationEvents.addSource(
            current.getRequestState(),
            forwardRequestState
        )
        delegateEvents.addSource(current.delegateEvents, observer)

        bindDialogRequester(current)
        bindLoaderRequester(current)
    }
}

/**
 * Forwards dialog events of a nested [ScreenState] to this view model.
 */
fun BaseViewModel.bindDialogRequester(dialogRequester: ScreenState) {
    // Only the builder and error streams are forwarded here; sheet and material-error events of
    // the nested state are not.
    dialogEvents.observeWithAdapter(dialogRequester.builderState)
    dialogRequests.observeWithAdapter(dialogRequester.errorState)
}

/**
 * Forwards loader events of a nested [ResultHolder] to this view model.
 */
fun BaseViewModel.bindLoaderRequester(loaderRequester: ResultHolder) {
    loaderEvents.observeWithAdapter(loaderRequester.result)
}

/**
 * Pass the same delegate instances that were bound, because removeSource matches the exact
 * LiveData returned by each getter.
 */
fun BaseViewModel.unbindDelegateViewModels(
    delegateViewModels: List<BaseViewModel>
) {
    delegateViewModels.forEach { current ->
        unbindInvoker(current)
        delegateEvents.removeSource(current.delegateEvents)

        unbindDialogRequester(current)
        unbindLoaderRequester(current)
    }
}

fun BaseViewModel.unbindDialogRequester(dialogRequester: ScreenState) {
    dialogEvents.removeSource(dialogRequester.builderState)
    dialogRequests.removeSource(dialogRequester.errorState)
}

fun BaseViewModel.unbindLoaderRequester(loaderRequester: ResultHolder) {
    loaderEvents.removeSource(loaderRequester.result)
}

fun BaseViewModel.unbindInvoker(invoker: RequestStateHolder) {
    navigationEvents.removeSource(invoker.getRequestState())
}

/** Static form of [bindDelegateViewModels], as the checkout view models call it (the host first). */
@JvmName("bindDelegateViewModelsOf")
fun bindDelegateViewModels(
    lifecycleOwner: BaseViewModel,
    source: List<BaseViewModel>,
    callback: Observer<in Event<Any>>? = null
) = lifecycleOwner.bindDelegateViewModels(source, callback)

/**
 * The four-argument form the prebook checkout calls: [location] is the default-argument mask of
 * the compiled call it was read from; every argument is given here, so it selects nothing.
 */
fun bindDelegateViewModels(
    lifecycleOwner: BaseViewModel,
    source: List<BaseViewModel>,
    callback: Observer<in Event<Any>>?,
    location: Int
) = lifecycleOwner.bindDelegateViewModels(source, callback)

/** Static form of [unbindDelegateViewModels] (the host first). */
@JvmName("unbindDelegateViewModelsOf")
fun unbindDelegateViewModels(host: BaseViewModel, delegateViewModels: List<BaseViewModel>) =
    host.unbindDelegateViewModels(delegateViewModels)

/**
 * Forwards a controller's request stream into this view model's navigation events through
 * [observer] (a [NavigationForwarder]); [unbindInvoker] removes the same source.
 */
fun BaseViewModel.observeEvents(source: LiveData<Event<Request>>, observer: Observer<in Event<Request>>) {
    navigationEvents.addSource(source, observer)
}

/**
 * [unbindDelegateViewModels] for delegates that are request, loader and dialog sources without
 * being this package's view models (the holiday extras' view model among the dates field): their
 * navigation, dialog and loader streams are removed; they have no delegate events.
 */
@JvmName("unbindDelegateSources")
fun <T> BaseViewModel.unbindDelegateViewModels(
    delegateViewModels: List<T>
) where T : RequestStateHolder, T : ResultHolder, T : ScreenState {
    delegateViewModels.forEach { current ->
        unbindInvoker(current)
        if (current is BaseViewModel) delegateEvents.removeSource(current.delegateEvents)

        unbindDialogRequester(current)
        unbindLoaderRequester(current)
    }
}

package app.viewstate

import androidx.annotation.StringRes
import app.dialog5.AlertDialogV2

/**
 * Each call wraps the value in a new Event, so even a repeated value is consumed once.
 */
public fun ScreenState.setBuilderState(builder: AlertDialogV2.Builder) {
    builderState.setValue(Event(builder))
}

public fun ScreenState.setError(error: Throwable, retryCallback: (() -> Unit)?) {
    // The wrapper takes the callback first, the reverse of this function's parameters.
    errorState.setValue(Event(ScreenState.ErrorWrapper(retryCallback, error)))
}

public fun ScreenState.setMaterialError(
    error: Throwable,
    @StringRes title: Int?,
    retryCallback: (() -> Unit)?
) {
    materialError.setValue(Event(ScreenState.MaterialErrorWrapper(error, title, retryCallback)))
}

/** Shows the error dialog built by [builder] (the same stream as [setBuilderState]). */
public fun ScreenState.setError(builder: AlertDialogV2.Builder) {
    setBuilderState(builder)
}

/** Shows [error] with a retry that runs [retry] (a failed request the user can repeat). */
@JvmName("setErrorWithRetry")
public fun ScreenState.setError(error: Throwable, retry: () -> Unit) {
    errorState.value = Event(ScreenState.ErrorWrapper(retry, error))
}

/** Shows the dialog built by [builder], as the checkout view models and controllers name it. */
public fun ScreenState.showDialog(builder: AlertDialogV2.Builder) {
    setBuilderState(builder)
}

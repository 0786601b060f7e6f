package app.progress

/** Whether a view model's loading indicator is up. */
sealed class ProgressState {
    object Loading : ProgressState()

    object Idle : ProgressState()
}

/** The loading indicator's last change: its [state]. */
class ProgressEvent(val state: ProgressState)

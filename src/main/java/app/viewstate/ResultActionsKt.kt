package app.viewstate

import androidx.annotation.StringRes

/**
 * Each helper wraps the state in a new Event, so it is consumed once.
 */
public fun ResultHolder.hide() {
    result.postValue(Event(ResultState.HiddenResult))
}

/**
 * The layout keeps its default; only cancelable is set.
 */
public fun ResultHolder.showDialog(cancelable: Boolean) {
    result.postValue(Event(ResultState.ShowResult(cancelable = cancelable)))
}

public fun ResultHolder.showComplete(message: String?, @StringRes messageRes: Int?, callback: (() -> Unit)?) {
    result.postValue(Event(ResultState.CompleteResult(message, messageRes, callback)))
}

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

/** The loading dialog as the checkout view models show it before a request: not cancelable. */
public fun ResultHolder.showDialog() {
    showDialog(false)
}

/** A completion with a string resource message; [completion] runs when it is acknowledged. */
public fun ResultHolder.showComplete(@StringRes message: Int, completion: () -> Unit) {
    showComplete(null, message, completion)
}

/** Static form of [hide] (the holder first), as the pre-book view model calls it. */
@JvmName("hideHolder")
public fun hide(holder: ResultHolder) {
    holder.hide()
}

package app.viewstate

/**
 * The loading dialog called in its all-defaults form: [defaultsMask] is the compiled default-arguments
 * mask some callers kept (7: every option at its default), so this is ResultHolder.showLoading.
 */
public fun ResultHolder.showLoading(defaultsMask: Int) {
    showLoading()
}

/** The same, in the static form (holder first). */
public fun showLoader(holder: ResultHolder, defaultsMask: Int) {
    holder.showLoading()
}

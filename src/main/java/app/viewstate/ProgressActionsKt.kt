package app.viewstate

/**
 * The loading indicator as the view models name it: showProgress shows the non-cancelable loading
 * dialog (ResultHolder.showLoading), hideProgress hides it (hide).
 */
public fun ResultHolder.showProgress() {
    showLoading()
}

public fun ResultHolder.hideProgress() {
    hide()
}

package app.ui6

import advertising.log
import android.app.AlertDialog
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import api.errors.ErrorCodeMapper
import app.booking.DispatchingFunction2
import app.callbacks.Offer2
import app.dialog5.AlertDialogV2
import app.dialog5.InfoDialog
import app.dialog5.LoadingDialog
import app.launcher.RegistrationIntentFactory
import app.util.HashCombiner
import com.soldevex.core.domain.UnknownDialogError
import com.soldevex.data.error.GoogleApiException
import com.soldevex.networkutil.exceptions.ApiException
import com.soldevex.networkutil.exceptions.NetworkException
import com.soldevex.networkutil.exceptions.SocketException
import com.soldevex.networkutil.utils.VersionCheck
import featureflags.ApiErrorMessages

/**
 * Shows error, alert and progress dialogs on the host activity. Dialogs
 * requested before the observed lifecycle has reached `CREATED` are kept
 * and shown in [onStart].
 */
class ErrorDialogController(
    context: Context,
    val authNavigation: RegistrationIntentFactory,
) : DefaultLifecycleObserver {

    /** Host activity; dialogs are shown on it. Must be a `ComponentActivity`. */
    val activity: ComponentActivity =
        context as? ComponentActivity
            ?: throw IllegalArgumentException("Context must be a ComponentActivity")

    /**
     * At most one progress dialog; showProgressDialog reuses it rather than stacking another.
     */
    var dialog: LoadingDialog? = null
    /**
     * Most recent alert, dismissed before the next alert is shown.
     */
    var alertDialog: InfoDialog? = null

    // Requests made before the lifecycle reached CREATED; handled in onStart.
    var pendingErrorBuilder: AlertDialogV2.Builder? = null
    /**
     * Only the latest deferred request of each kind is kept; a newer request overwrites an older
     * one.
     */
    var pendingAlertBuilder: InfoDialog.Builder? = null
    var pendingDismiss = false

    /**
     * Set in onCreate and cleared in onDestroy. While it is null, isAtLeastCreated is false, so
     * requests are deferred.
     */
    var lifecycle: Lifecycle? = null

    val isAtLeastCreated: Boolean
        get() = lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true

    /**
     * Dismiss the progress dialog, or defer that to [onStart] if the
     * lifecycle hasn't reached `CREATED` yet.
     */
    fun dismissDialogs() {
        if (isAtLeastCreated) {
            dialog?.dismiss()
            dialog = null
        } else {
            pendingDismiss = true
        }
    }

    /** Dismisses the dialogs, as [dismissDialogs]. */
    fun dismiss() = dismissDialogs()

    /**
     * Show the dialog built by [builder]. Kept for [onStart] if the
     * lifecycle hasn't reached `CREATED` yet.
     */
    fun showErrorDialog(builder: AlertDialogV2.Builder) {
        // The progress dialog is dismissed, or its dismissal deferred, even when the error dialog
        // itself is deferred.
        dismissDialogs()
        if (isAtLeastCreated) {
            builder.show(activity)
        } else {
            pendingErrorBuilder = builder
        }
    }

    /**
     * Replace any shown alert dialog with the one built by [builder].
     * Kept for [onStart] if the lifecycle hasn't reached `CREATED` yet.
     */
    /** Shows the alert built by [builder], as [showErrorDialog] does. */
    fun showAlertDialog(builder: AlertDialogV2.Builder) = showErrorDialog(builder)

    /** Shows the dialog [builder] builds, as [showErrorDialog] does. */
    fun showDialog(builder: AlertDialogV2.Builder) = showErrorDialog(builder)

    /** Shows the default, non-cancelable progress dialog. */
    fun showProgress() = showProgressDialog()

    /** Hides the progress dialog, as [dismissDialogs]. */
    fun hideProgress() = dismissDialogs()

    /** Shows the default, non-cancelable progress dialog, as [showProgress]. */
    fun showLoading() = showProgressDialog()

    fun showAlertDialog(builder: InfoDialog.Builder) {
        dismissDialogs()
        if (isAtLeastCreated) {
            // Only one alert is shown at a time.
            alertDialog?.dismiss()
            alertDialog = builder.show(activity)
        } else {
            pendingAlertBuilder = builder
        }
    }

    /**
     * Show the dialog matching [error].
     *
     * @param onRetry `null` = no retry button. Non-null = retry button running it.
     */
    fun handleError(onRetry: (() -> Unit)?, error: Throwable?) {
        // A null error becomes UnknownDialogError, which falls through to the generic dialog.
        val lares = error ?: UnknownDialogError()
        val context = activity

        // Arms are tried in order, so a type matching several arms gets the first.
        val builder: AlertDialogV2.Builder? = when (lares) {
            is SocketException -> AlertDialogV2.Builder().apply {
                setDestructive()
                setTitle(app.R.string.JPSocketErrorDialogTitle)
                setMessageRes(app.R.string.JPSocketErrorDialogMessage)
                setRetryAction(this, onRetry)
            }
            is NetworkException -> AlertDialogV2.Builder().apply {
                setDestructive()
                setTitle(app.R.string.JPNetworkErrorDialogTitle)
                setMessageRes(app.R.string.JPNetworkErrorDialogMessage)
                setRetryAction(this, onRetry)
            }
            is VersionCheck.VersionCheckException -> null

            is ApiException -> {
                val apiError = lares.apiError
                when {
                    // No retry button here, only the two fixed buttons.
                    apiError.code == 1001 -> {
                        HashCombiner.newAlertDialogBuilder().apply {
                            setMessage(ApiErrorMessages.buildErrorMessage(apiError, context, apiError.message))
                            setPositiveButton(app.R.string.dialog_ok, Offer2(7, this@ErrorDialogController))
                            setNegativeButton(app.R.string.JPOK, null)
                        }
                    }
                    // Any non-null message takes this branch, including an empty one. In
                    // handleAlertError, an empty message goes to the generic dialog instead.
                    apiError.message != null -> HashCombiner.newAlertDialogBuilder().apply {
                        setMessage(ApiErrorMessages.buildErrorMessage(apiError, context, apiError.message))
                        setRetryAction(this, onRetry)
                    }
                    else -> buildErrorDialog(context, lares, onRetry)
                }
            }
            is GoogleApiException -> {
                // Network-related status codes get the same dialog as NetworkException.
                if (lares.networkRelatedCode()) AlertDialogV2.Builder().apply {
                    setDestructive()
                    setTitle(app.R.string.JPNetworkErrorDialogTitle)
                    setMessageRes(app.R.string.JPNetworkErrorDialogMessage)
                    setRetryAction(this, onRetry)
                } else HashCombiner.newAlertDialogBuilder().apply {
                    // Shows the resolved message text followed by the status code in parentheses.
                    setMessage("${context.getString(lares.messageRes)} (${lares.statusCode})")
                    setRetryAction(this, onRetry)
                }
            }
            else -> buildErrorDialog(context, lares, onRetry)
        }
        builder?.let { showErrorDialog(it) }
    }

    /**
     * Show the alert dialog matching [error].
     *
     * [title], when non-null, replaces the dialog's title.
     */
    fun handleAlertError(error: Throwable?, @StringRes title: Int?, onRetry: (() -> Unit)?) {
        val lares = error ?: UnknownDialogError()
        val context = activity

        val builder: InfoDialog.Builder? = when (lares) {
            is NetworkException -> InfoDialog.Builder().apply {
                setTitle(app.R.string.JPNetworkErrorDialogTitle)
                setMessage(app.R.string.JPNetworkErrorDialogMessage)
                setRetryAction2(this, onRetry)
                // The title is set last so a caller title overrides the default network title.
                if (title != null) setTitle(title)
            }
            is VersionCheck.VersionCheckException -> null
            is ApiException -> {
                val apiError = lares.apiError
                when {
                    apiError.code == 1001 -> InfoDialog.Builder().apply {
                        setMessage(ApiErrorMessages.buildErrorMessage(apiError, context, apiError.message))
                        setPositiveButton(app.R.string.dialog_ok, app.callbacks.Offer2(10, this@ErrorDialogController))
                        setNegativeButton(app.R.string.JPOK, null)
                        if (title != null) setTitle(title)
                    }
                    // orEmpty treats a null message and an empty one alike.
                    apiError.message.orEmpty().isNotEmpty() -> InfoDialog.Builder().apply {
                        setMessage(ApiErrorMessages.buildErrorMessage(apiError, context, apiError.message))
                        setRetryAction2(this, onRetry)
                        if (title != null) setTitle(title)
                    }
                    else -> buildAlertDialog(context, lares, onRetry).also { b ->
                        if (title != null) b.setTitle(title)
                    }
                }
            }
            is GoogleApiException -> {
                if (lares.networkRelatedCode()) InfoDialog.Builder().apply {
                    setTitle(app.R.string.JPNetworkErrorDialogTitle)
                    setMessage(app.R.string.JPNetworkErrorDialogMessage)
                    setRetryAction2(this, onRetry)
                    if (title != null) setTitle(title)
                } else InfoDialog.Builder().apply {
                    setMessage("${context.getString(lares.messageRes)} (${lares.statusCode})")
                    setRetryAction2(this, onRetry)
                    if (title != null) setTitle(title)
                }
            }
            else -> buildAlertDialog(context, lares, onRetry).also { b ->
            if (title != null) b.setTitle(title) }
        }
        builder?.let { showAlertDialog(it) }
    }

    /** Tells the user that this needs a signed-in user, through [showErrorDialog]. */
    fun showLoginRequiredMessage() {
        showErrorDialog(AlertDialogV2.Builder().setMessageRes(app.R.string.login_to_continue).setPositiveButton(app.R.string.dialog_ok))
    }

    /** Tells the user that there is not enough room for the vehicle, through [showErrorDialog]. */
    fun showNotEnoughRoomMessage() {
        showErrorDialog(AlertDialogV2.Builder().setMessageRes(app.R.string.not_enough_room_message).setPositiveButton(app.R.string.dialog_ok))
    }

    /**
     * Show the progress dialog with layout [layoutRes] once the lifecycle has
     * reached `CREATED`. [onCancelListener] runs when it is cancelled;
     * [cancellable] sets whether it can be cancelled.
     */
    fun showProgressDialog(
        @LayoutRes layoutRes: Int = app.R.layout.dialog_progress,
        onCancelListener: (() -> Unit)? = null,
        cancellable: Boolean = false,
    ) {
        // Unlike error and alert dialogs, progress requests made before CREATED are dropped, not
        // deferred.
        if (!isAtLeastCreated) return
        // An existing dialog is reused, and layoutRes is then ignored.
        val dialog = dialog ?: LoadingDialog(activity, layoutRes).also {
            it.setOwnerActivity(activity)
            it.show()
            this.dialog = it
        }
        dialog.apply {
            setCancelable(cancellable)
            // Each call replaces the listener, so the latest onCancelListener wins.
            setOnCancelListener {
                this@ErrorDialogController.dialog = null
                onCancelListener?.invoke()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycle = owner.lifecycle
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Requests after this point are deferred until a later onStart.
        lifecycle = null
        dialog?.dismiss()
        dialog = null
        alertDialog?.dismiss()
        alertDialog = null
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Handle what was requested before the lifecycle reached CREATED.
        pendingErrorBuilder?.let { showErrorDialog(it) }
        // Cleared after showing. Since the lifecycle is at least CREATED by onStart, showing does
        // not store the builder again.
        pendingErrorBuilder = null
        pendingAlertBuilder?.let { showAlertDialog(it) }
        pendingAlertBuilder = null
        // Runs after the pending dialogs. Their show calls already dismiss the progress dialog, so
        // this matters only when none was pending.
        if (pendingDismiss) {
            dismissDialogs()
            pendingDismiss = false
        }
    }

    companion object {
        /**
         * Generic error dialog for [error], showing its error code and,
         * for an [ApiException], its request id.
         */
        @JvmStatic
        fun buildErrorDialog(
            context: Context,
            error: Throwable,
            onRetry: (() -> Unit)?,
        ): AlertDialogV2.Builder {
            // Every error reaching the generic dialog is logged.
            error.log()
            val errorCode = ErrorCodeMapper.errorCodeOf(error).toString()
            // Errors that are not an ApiException, or have no request id, pass an empty string;
            // trim then drops whitespace left at the ends.
            val requestId = (error as? ApiException)?.apiError?.requestId.orEmpty()
            val message = context.getString(app.R.string.JPErrorDialogMessageTemplate, errorCode, requestId).trim()
            return HashCombiner.newAlertDialogBuilder().apply {
                setMessage(message)
                setRetryAction(this, onRetry)
            }
        }

        /**
         * Generic non-cancellable alert dialog for [error], showing its error
         * code and, for an [ApiException], its request id.
         */
        @JvmStatic
        fun buildAlertDialog(
            context: Context,
            error: Throwable,
            onRetry: (() -> Unit)?,
        ): InfoDialog.Builder {
            error.log()
            val errorCode = ErrorCodeMapper.errorCodeOf(error).toString()
            val requestId = (error as? ApiException)?.apiError?.requestId.orEmpty()
            val message = context.getString(app.R.string.JPErrorDialogMessageTemplate, errorCode, requestId).trim()
            return InfoDialog.Builder().apply {
                setTitle(app.R.string.JPErrorDialogTitle)
                setMessage(message)
                // The dialog can only be closed through its buttons.
                setCancelable(false)
                setRetryAction2(this, onRetry)
            }
        }

        @JvmStatic
        fun showConfirmDialog(context: Context) {
            AlertDialog.Builder(context)
                .setTitle(app.R.string.JPLoggedOutDialogTitle)
                .setMessage(app.R.string.JPLoggedOutDialogMessage)
                .setPositiveButton(app.R.string.JPLoggedOutDialogLoginButton, app.callbacks.Offer2(1, context))
                .setNegativeButton(app.R.string.JPLogoutCancelButton) { _, _ -> return@setNegativeButton }
                .show()
        }
    }
}

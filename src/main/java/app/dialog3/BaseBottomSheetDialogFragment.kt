/*
 * Base class for bottom sheet fragments that forwards error, progress and alert requests to an
 * ErrorDialogController and keeps the sheet fully expanded. In onCreate it registers a request
 * handler that binds any BaseViewModel it receives to this fragment's view lifecycle. getRequests
 * exposes that handler list, and onDestroy empties it. dialogHandler must be assigned before any
 * forwarding method runs.
 */
package app.dialog3

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.dialog5.AlertDialogV2
import app.dialog5.AutoDismissImageDialog
import app.dialog5.InfoDialog
import app.requests.RequestHandler
import app.requests.RequestSource
import app.ui4.DimensionUtils
import app.ui6.ErrorDialogController
import app.viewstate.ErrorSink
import app.viewstate.ResultState
import app.viewstate.StateConsumer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.host.ResponseFunction
import ui.viewmodel.BaseViewModel

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseBottomSheetDialogFragment : HiltBottomSheetFragment(), RequestSource, StateConsumer, ErrorSink {

    /**
     * Lateinit: every show and accept override reads it, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogHandler: ErrorDialogController

    /**
     * The same list that getRequests returns; it is filled in onCreate and emptied in onDestroy,
     * so callers see no handlers after destruction.
     */
    @JvmField
    val lifecycleCallbacks = ArrayList<RequestHandler>()

    final override fun showError(callback: (() -> Unit)?, error: Throwable) {
        dialogHandler.handleError(callback, error)
    }

    /**
     * Maps each loading state to the controller: ShowResult opens a progress dialog whose
     * cancellability comes from the event, HiddenResult closes dialogs, and CompleteResult closes
     * them and then shows an auto-dismissing image dialog.
     */
    final override fun accept(loadingEvent: ResultState) {
        when (loadingEvent) {
            is ResultState.ShowResult -> dialogHandler.showProgressDialog(cancellable = loadingEvent.cancelable)
            is ResultState.HiddenResult -> dialogHandler.dismissDialogs()
            is ResultState.CompleteResult -> {
                dialogHandler.dismissDialogs()
                // A string resource wins over the raw message; for example, when messageRes is
                // set, message is ignored.
                val message = when {
                    loadingEvent.messageRes != null ->
                        getString(loadingEvent.messageRes!!)
                    else -> loadingEvent.message
                }
                // show may return null, and in that case no dismiss listener is attached.
                AutoDismissImageDialog.show(requireActivity(), message)?.setOnDismissListener(
                    DialogDismissListener(loadingEvent)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleCallbacks.add(ResponseFunction {
            // Binds a view model handed in; any other request goes on to the next handler.
            if (it !is BaseViewModel) return@ResponseFunction
            // viewLifecycleOwner throws when no view exists, so this handler must only run while
            // the view is alive.
            it.observeNavigation(viewLifecycleOwner, this)
            it.observeDialogs(viewLifecycleOwner, this)
            it.observeLoaders(viewLifecycleOwner, this)
        })
    }

    final override fun onDestroy() {
        super.onDestroy()
        lifecycleCallbacks.clear()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            BottomSheetDialog(requireContext())

    @SuppressLint("RestrictedApi")
    final override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        (dialog as BottomSheetDialog).apply {
            window?.also { window ->
                DimensionUtils.configureWindow(window)
            }
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            try {
                // Opens the sheet fully at once; the callback below then holds it there.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                behavior.addBottomSheetCallback(BottomSheetStateCallback(this))
            } catch (e: java.lang.Exception) {
            }
        }
    }

    // Keeps the sheet expanded as soon as the user starts dragging it.
    class BottomSheetStateCallback(val dialog: BottomSheetDialog) :
            BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        /**
         * Any drag is answered by resetting the sheet to expanded, so the user cannot pull it down
         * to collapse or hide it; other states are left alone.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                else -> {}
            }
        }
    }

    final override fun showSheet(builder: InfoDialog.Builder) {
        dialogHandler.showAlertDialog(builder)
    }

    final override fun showMaterialError(error: Throwable, defaultValue: Int?, callback: (() -> Unit)?) {
        dialogHandler.handleAlertError(error, defaultValue, callback)
    }

    final override fun showBuilder(builder: AlertDialogV2.Builder) {
        dialogHandler.showErrorDialog(builder)
    }

    final override fun getRequests(): ArrayList<RequestHandler> {
        return lifecycleCallbacks
    }
}

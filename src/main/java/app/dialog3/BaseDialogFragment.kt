/*
 * Base class for regular dialog fragments that routes error, progress and alert requests through
 * an ErrorDialogController, which onCreate also registers as a lifecycle observer. Back presses
 * are checked against isBackBlocked on two paths: an activity OnBackPressedCallback and the
 * dialog's own onBackPressed. A dismissed flag, reset by both show overloads and set in onDismiss,
 * turns repeated dismiss calls into no-ops and is set before dismissListener is notified. Request
 * handlers stay in lifecycleCallbacks from onCreate until onDestroy.
 */
package app.dialog3

import com.soldevex.jp.R

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.dialog5.AlertDialogV2
import app.dialog5.AutoDismissImageDialog
import app.dialog5.InfoDialog
import app.requests.RequestHandler
import app.requests.RequestSource
import app.ui6.ErrorDialogController
import app.viewstate.ErrorSink
import app.viewstate.ResultState
import app.viewstate.StateConsumer
import ui.host.ErrorFunction
import ui.viewmodel.BaseViewModel

abstract class BaseDialogFragment : HiltDialogFragment(), RequestSource, StateConsumer, ErrorSink {

    /**
     * Must be assigned before onCreate reaches addObserver, or the lateinit read throws.
     */
    lateinit var dialogHandler: ErrorDialogController

    @JvmField
    val lifecycleCallbacks = ArrayList<RequestHandler>()

    @JvmField
    var dismissListener: DismissListener? = null

    /**
     * True from onDismiss until the next show call; for example, after the user closes the dialog,
     * a later dismiss() does nothing.
     */
    @JvmField
    var dismissed = false

    /** This dialog's request handlers (the same list as [lifecycleCallbacks]). */
    @get:JvmName("requestHandlers")
    val requests: ArrayList<RequestHandler> get() = lifecycleCallbacks

    /** Connects [viewModel]'s navigation, dialogs and loaders to this dialog, as [observeViewModel]. */
    fun bindViewModel(viewModel: BaseViewModel) = observeViewModel(viewModel)

    /** Starts the screen of [intent] from this dialog. */
    fun start(intent: android.content.Intent) = startActivity(intent)

    fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.observeNavigation(viewLifecycleOwner, this)
        viewModel.observeDialogs(viewLifecycleOwner, this)
        viewModel.observeLoaders(viewLifecycleOwner, this)
    }

    /**
     * Subclasses return true to swallow back presses on both back paths.
     */
    open fun isBackBlocked(): Boolean =
        false

    /**
     * Called from onCreate, before the dialog is built, so the theme set here is the one
     * onCreateDialog passes to the dialog.
     */
    open fun setupStyle() {
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    final override fun showError(callback: (() -> Unit)?, error: Throwable) {
        dialogHandler.handleError(callback, error)
    }

    override fun dismiss() {
        if (!dismissed) {
            super.dismiss()
        }
    }

    /**
     * A CompleteResult shows the resource string if messageRes is set, otherwise the raw message,
     * after closing any open dialogs.
     */
    final override fun accept(loadingEvent: ResultState) {
        when (loadingEvent) {
            is ResultState.ShowResult -> dialogHandler.showProgressDialog(cancellable = loadingEvent.cancelable)
            is ResultState.HiddenResult -> dialogHandler.dismissDialogs()
            is ResultState.CompleteResult -> {
                dialogHandler.dismissDialogs()
                val message = when {
                    loadingEvent.messageRes != null -> getString(loadingEvent.messageRes)
                    else -> loadingEvent.message
                }
                AutoDismissImageDialog.show(requireActivity(), message)?.setOnDismissListener(
                    DialogDismissListener(loadingEvent)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStyle()
        lifecycleCallbacks.add(ErrorFunction {
            // Binds a view model handed in; any other request goes on to the next handler.
            if (it !is BaseViewModel) return@ErrorFunction
            // viewLifecycleOwner throws when no view exists, so this handler must run only while
            // the view is alive.
            it.observeNavigation(viewLifecycleOwner, this)
            it.observeDialogs(viewLifecycleOwner, this)
            it.observeLoaders(viewLifecycleOwner, this)
        })
        lifecycle.addObserver(dialogHandler)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as owner, so the callback is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isBackBlocked()) {
                    // Removing itself before re-dispatching hands this press to the next callback
                    // or to the activity's default; without the removal, the call would come
                    // straight back here. Once it is removed, later presses skip this check.
                    remove()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleCallbacks.clear()
    }

    /**
     * Assumes the root view is a ViewGroup with at least one child; otherwise the cast or the
     * child access throws. Making that child clickable lets it consume taps on the content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ViewGroup).getChildAt(0).isClickable = true
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Set before notifying the listener, so a dismiss() called from inside onDismissed is
        // ignored.
        dismissed = true
        dismissListener?.onDismissed(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : androidx.appcompat.app.AppCompatDialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if (!isBackBlocked()) {
                    super.onBackPressed()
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

    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        dismissed = false
        return super.show(transaction, tag)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        dismissed = false
        super.show(manager, tag)
    }
}

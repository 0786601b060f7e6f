/*
 * Base for screens that turns view-model events into dialogs and also handles back presses,
 * transition animations and activity results. Errors, sheets, builder dialogs and ResultState
 * loading events all go to one ErrorDialogController held in dialogHandler. dialogHandler must be
 * assigned before onCreate, which registers it as a lifecycle observer. Back presses pass through
 * isBackPressBlocked and then onBackPressed before they reach the activity. 3DS results go to
 * pendingCallback, and permission results from both request paths go out to permissionCallbacks.
 */
package app.fragment

import app.callback.NameCallback
import app.callback.ResultCallback
import app.dialog5.AlertDialogV2
import app.dialog5.AutoDismissImageDialog
import app.dialog5.InfoDialog
import app.threeds.ThreeDsResult
import app.ui6.ErrorDialogController
import app.requests.RequestHandler
import app.requests.RequestSource
import app.viewstate.ErrorSink
import app.viewstate.ResultState
import app.viewstate.StateConsumer
import ui.host.CancelFunction
import ui.viewmodel.BaseViewModel
import networkutil.callbacks.PreferenceStore
import com.soldevex.common.ui.activity.ThreeDSOneWebViewActivity
import com.stripe.android.Stripe
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment(), NameCallback, RequestSource,
    StateConsumer,
    ErrorSink {

    /**
     * Returned as-is by getRequests, so callers that add to it change what onDestroy later clears;
     * onCreate seeds it with a CancelFunction that drops pendingCallback.
     */
    val lifecycleActions: ArrayList<RequestHandler> = ArrayList()
    var stripe: Stripe? = null
    /**
     * Lateinit: reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferenceStorage: PreferenceStore
    private val permissionCallbacks = arrayListOf<ResultCallback>()
    lateinit var dialogHandler: ErrorDialogController

    final override fun showError(retry: (() -> Unit)?, error: Throwable) {
        dialogHandler.handleError(retry, error)
    }

    /**
     * ShowResult opens a progress dialog with the event's layout and cancelable flag. HiddenResult
     * closes all dialogs. CompleteResult closes them and then shows a self-dismissing image dialog
     * with the completion message.
     */
    final override fun accept(loadingEvent: ResultState) {
        when (loadingEvent) {
            is ResultState.ShowResult -> {
                dialogHandler.showProgressDialog(loadingEvent.layout, null, loadingEvent.cancelable)
            }
            is ResultState.HiddenResult -> {
                dialogHandler.dismissDialogs()
            }
            is ResultState.CompleteResult -> {
                dialogHandler.dismissDialogs()
                // A string resource wins over a plain message: when messageRes is set, message is
                // ignored even if it is non-null.
                var completionMessage = if (loadingEvent.messageRes != null) {
                    getString(loadingEvent.messageRes)
                } else {
                    loadingEvent.message
                }
                // The event's callback runs when the image dialog is dismissed; if show returns
                // null, no listener is set and the callback never runs.
                AutoDismissImageDialog.show(requireActivity(), completionMessage).also {
                    it?.setOnDismissListener { loadingEvent.callback?.invoke() }
                }
            }
        }
    }

    /** Applies a view model's loading state to this screen, as the loader events do. */
    fun updateForState(state: ResultState) = accept(state)

    final override fun getRequests(): ArrayList<RequestHandler> = lifecycleActions

    /** The controller of this screen's dialogs. */
    val dialogController: ErrorDialogController get() = dialogHandler

    /** Connects [viewModel]'s navigation, dialogs and loaders to this screen, as [observeViewModel]. */
    fun initViewModel(viewModel: BaseViewModel) = observeViewModel(viewModel)

    /** The same for a view model of the other base. */
    fun initViewModel(viewModel: app.ui4.BaseViewModel) {
        // Every observer is bound to viewLifecycleOwner, so this must be called while the fragment
        // has a view, and the observers are removed when that view is destroyed.
        viewModel.getRequestState().observe(viewLifecycleOwner, app.viewstate.EventObserver(app.requests.RequestCallback(0, this)))
        viewModel.builderState.observe(viewLifecycleOwner, app.viewstate.EventObserver(app.adapters.ShowBuilderAdapter(2, this)))
        viewModel.errorState.observe(viewLifecycleOwner, app.viewstate.EventObserver(app.errors.ShowErrorAdapter(2, this)))
        viewModel.sheetState.observe(viewLifecycleOwner, app.viewstate.EventObserver(app.adapters.ShowInfoAdapter(2, this)))
        viewModel.materialError.observe(viewLifecycleOwner, app.viewstate.EventObserver(app.requests.RequestCallback(1, this)))
        viewModel.result.observe(viewLifecycleOwner, app.viewstate.EventObserver<app.viewstate.ResultState>(this::accept))
    }

    /**
     * Uses the view lifecycle too, so the same has-a-view rule as initViewModel applies; this
     * fragment is the target for navigation, dialogs and loaders.
     */
    fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.observeNavigation(viewLifecycleOwner, this)
        viewModel.observeDialogs(viewLifecycleOwner, this)
        viewModel.observeLoaders(viewLifecycleOwner, this)
    }

    /**
     * Returns true when the fragment handles the back press itself.
     */
    open fun isBackPressBlocked(): Boolean = false

    /**
     * Called on a back press that isn't blocked; returns true when the fragment has handled it
     * (the activity then gets no back press).
     */
    open fun onBackPressed(): Boolean = false

    /**
     * Called when an enter animation loaded in onCreateAnimation ends; never called when the
     * transaction gave no animation (nextAnim 0).
     */
    open fun onEnterAnimationEnd() {}
    open fun onExitAnimationStart() {}
    open fun onUserVisibleChanged(isUserVisible: Boolean) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling the callback first is what lets the activity's back press skip it
                // instead of re-entering it, so the press goes on to the next enabled callback or
                // to default handling. The callback then stays disabled, so later presses bypass
                // this fragment.
                if (!isBackPressBlocked() && !onBackPressed()) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleActions.add(CancelFunction { pendingCallback = null })
        lifecycle.addObserver(dialogHandler)
    }

    /**
     * The names do not line up one-to-one: sheets go to showAlertDialog, builders to
     * showErrorDialog and material errors to handleAlertError.
     */
    final override fun showSheet(builder: InfoDialog.Builder) {
        dialogHandler.showAlertDialog(builder)
    }

    final override fun showMaterialError(
        error: Throwable,
        title: Int?,
        successCallback: (() -> Unit)?
    ) {
        dialogHandler.handleAlertError(error, title, successCallback)
    }

    final override fun showBuilder(builder: AlertDialogV2.Builder) {
        dialogHandler.showErrorDialog(builder)
    }

    /**
     * Uses the framework request with code 10001, the same code the permission launcher passes on;
     * the answer arrives in onRequestPermissionsResult, which does not check the code.
     */
    final override fun onNames(permissions: Array<String>) {
        requestPermissions(permissions, 10001)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A nextAnim of 0 means there is no animation resource; returning null leaves the
        // transition to the default behaviour.
        val layout = if (nextAnim != 0) nextAnim else return null
        // The set shares its interpolator, but the listener sits on the inner animation, so the
        // hooks fire at that animation's own start and end.
        val animations = AnimationSet(true)
        animations.addAnimation(
            AnimationUtils.loadAnimation(activity, layout).apply {
                if (enter) {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation) = Unit
                        override fun onAnimationStart(animation: Animation) = Unit
                        override fun onAnimationEnd(animation: Animation) {
                            onEnterAnimationEnd()
                        }
                    })
                } else {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation) = Unit
                        override fun onAnimationEnd(animation: Animation) = Unit
                        override fun onAnimationStart(animation: Animation) {
                            onExitAnimationStart()
                        }
                    })
                }
            }
        )
        return animations
    }

    /**
     * Clears the pending 3DS callback and the registered lifecycle actions.
     */
    override fun onDestroy() {
        // Once this is null, a 3DS result that arrives afterwards reaches no callback.
        pendingCallback = null
        super.onDestroy()
        lifecycleActions.clear()
    }

    /**
     * Handles the response for permission request.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // Every listener sees every result, in the order the listeners were added, with the raw
        // permission and grant arrays.
        for (listener in permissionCallbacks) {
            listener.onResult(permissions, grantResults)
        }
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs only on a fresh creation with no saved state; nothing is added when the view or its
        // observer is null.
        if (savedInstanceState == null) {
            view?.apply {
                viewTreeObserver?.addOnPreDrawListener(PreDrawRemover(this))
            }
        }
    }

    /**
     * One-shot pre-draw listener: on the first call it removes itself from the view's current
     * observer and returns true, so that frame draws normally and later frames never reach it.
     */
    class PreDrawRemover(private val view: View) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

    // ThreeDs
    var pendingCallback: ((ThreeDsResult) -> Unit)? = null
    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. While pendingCallback is null the result is dropped, so
     * set it before launching through challengeLauncher.
     */
    private val threeDsLauncher = registerForActivityResult(
        ThreeDSOneWebViewActivity.ThreeDSOneWebViewActivityResultContract()
    ) {
        // The contract's holder already carries the 3DS outcome (success or cancel).
        pendingCallback?.invoke(it.callback)
    }

    /** The launcher of the 3DS-one challenge screen, whose result goes to pendingCallback. */
    val challengeLauncher get() = threeDsLauncher

    // Forwards the results of a multiple-permission request to the registered callbacks.
    private val permissionsLauncher = registerForActivityResult(
        RequestMultiplePermissions()
    ) { results ->
        val grantResults = results.values.map { granted ->
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // Each grant flag becomes PERMISSION_GRANTED or PERMISSION_DENIED in the map's order. For
        // example, {CAMERA=true, RECORD_AUDIO=false} gives [CAMERA, RECORD_AUDIO] and [GRANTED,
        // DENIED]. The result then takes the same path as framework results.
        onRequestPermissionsResult(10001, results.keys.toTypedArray(), grantResults.toIntArray())
    }
}

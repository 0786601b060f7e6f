/*
 * Connects the conversation screen to the platform. It launches camera and gallery intents through
 * the attachment launcher and sends tapped URIs to an intent launcher inside the lifecycle scope.
 * It also keeps the screen in step with the view model's UI state. Many handler fields take this
 * coordinator as an argument, so they can call back into it. observeConversationState suspends
 * until it is cancelled, so it must run in a coroutine that lasts as long as the screen.
 */
package app.conversationscreen

import app.activityresult.ActionDispatcher
import app.activityresult.MenuItemListener
import app.attachments.AttachmentIntentLauncher
import app.attachments.AttachmentIntents
import app.callbacks.CallbackDispatcher
import app.callbacks.CallbackRouter
import app.callbacks.DeferredAction
import app.callbacks.DispatchFunction
import app.callbacks.LambdaDispatcher2
import app.callbacks.LambdaDispatcher4
import app.callbacks.LambdaDispatcher5
import app.callbacks.SelectionCallbackDispatcher
import app.callbacks.UiCallbackDispatcher
import app.capture.CaptureResultDispatcher
import app.dialog.Function2Dispatcher
import app.homepage.ResultMapFunction
import app.launcher.LaunchThunk
import app.links.ActionSource
import app.login.MultiBranchCallback
import app.nearby.ui.SwitchFunction
import app.preferences.DispatchingFunction2
import app.rendering.Renderable
import app.settings.MessagingSettings
import app.textselection.contextmenu.SwitchingThunk
import app.ui.ComposeLambdaDispatcher
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

class ConversationScreenCoordinator(
    val renderer: Renderable<ConversationScreenCallbacks>,
    val backButtonHandler: MultiBranchCallback,
    val deniedPermissionHandler: DeferredAction,
    val attachMenuHandler: MenuItemListener,
    val uriHandler: ExtendCheckoutViewModelBase,
    val webViewUriHandler: CheckoutState,
    val attachmentIntents: AttachmentIntents,
    val coroutineScope: LifecycleCoroutineScope,
    val viewModel: ChatViewModel,
    val messagingSettings: MessagingSettings,
    val copyTextAction: LambdaDispatcher5,
    val permissionRequester: b_2,
    val attachmentIntentLauncher: AttachmentIntentLauncher
) {
    /**
     * The handlers below are all created when the coordinator is constructed. Those given this
     * keep a reference back to the coordinator.
     */
    val photoCaptureHandler = AbstractEntry(0, this)
    val documentPickerHandler = SwitchFunction(1, 0.toByte())
    val permissionChecker = DispatchingFunction2(1)
    val mediaTracker = ComposeLambdaDispatcher(4)
    val locationHandler = ResultMapFunction(1)
    val fileChooserHandler = DispatchFunction(5)
    val intentFactory = Breakpoint(0)
    val cameraResultHandler = CallbackDispatcher(10, this)
    val galleryResultHandler = CallbackRouter(11, this)
    val filePickerHandler = SwitchingThunk(3, this)
    val audioHandler = BorderStyle(0)
    val contactHandler = LambdaDispatcher2(4, this)
    val uriResultHandler = LambdaDispatcher4(9, this)
    val imageHandler = Function2Dispatcher(4, this)
    val attachmentHandler = ActionDispatcher(6, this)
    val webViewHandler = UiCallbackDispatcher(8, this)

    /**
     * The thunk pairs the launcher with the capture result handler. It only runs when some
     * activity resolves the camera intent, and otherwise nothing happens.
     */
    fun launchCamera(){
       attachmentIntents.cameraIntent().let { intent ->
            val onPhotoCapturedResult = CaptureResultDispatcher(6, this)
            val launcher = attachmentIntentLauncher
            val launchCapture = LaunchThunk(4, launcher, onPhotoCapturedResult)
            // Only launch when some activity can handle the capture intent
            if(intent.resolveActivity(launcher.context.packageManager) != null) {
                launchCapture.invoke()
            }
        }
    }

    fun handleUri(
        uri: String, urlSource: ActionSource, launchIntent: () -> Unit) {
        // The work runs in the lifecycle scope, so launchIntent does not run if that scope is
        // cancelled before the coroutine starts. tel:, mailto: and all other URIs end in
        // launchIntent.
        coroutineScope.launch {
            when{
                uri.startsWith("tel:") -> {

                    launchIntent()

                }
                uri.startsWith("mailto:") -> {

                    launchIntent()
                }
                else -> {

                    launchIntent()

                }
            }

        }
    }
    /**
     * The picker launches only when the intent resolves. Only then is the selection handler stored
     * on the launcher, so the chosen document reaches this coordinator.
     */
    fun launchGallery(){
        attachmentIntents.galleryIntent().let { intent ->
            val onDocumentSelectedResult = SelectionCallbackDispatcher(8, this)
            val launcher = attachmentIntentLauncher
            if(intent.resolveActivity(launcher.context.packageManager) != null) {
                launcher.galleryLauncher.launch(intent, null)
                launcher.onDocumentSelectedResult = onDocumentSelectedResult
            }
        }
    }
    /**
     * Screen-event setup starts in its own coroutine so it runs alongside state collection.
     * Collecting uiState never finishes by itself, so the function returns Nothing and exits only
     * through cancellation or an exception. The parameter shadows the viewModel property.
     */
    suspend fun observeConversationState(viewModel: ChatViewModel): Nothing {

        coroutineScope.launch {
            setupScreenEvents(viewModel)
        }

        val stateCollector = ScreenStateCollector(this, viewModel)
        viewModel.uiState.collect(stateCollector)
    }
}

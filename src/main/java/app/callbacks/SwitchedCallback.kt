/*
 * A single callback whose behaviour is chosen by caseIndex, with the four constructor values cast
 * to whatever that case needs. Case 0 starts a text input session for a focused field, and case 1
 * fills accessibility semantics. Case 2 opens an attachment according to its kind, and case 3
 * builds a camera preview that is bound to barcode scanning once the camera provider is ready. Any
 * other index hands item content to a registry. Values whose types do not match the chosen case
 * make the casts throw.
 */
package app.callbacks

import adapters.IndexedFunction
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import attachments.AttachmentType
import camerabinding.PreviewBinder
import cameraprovider.CameraProviderHolder
import cameraprovider.InitializationResolver
import cameraprovider.ProviderMapper
import camerax.CameraRuntime
import chains.FunctionAdapter
import chains.FutureTransforms
import compat.ContextHelper
import conversation.ConversationItem
import display.DisplayText
import executors.DirectExecutors
import futures.CompleterFutures
import java.util.concurrent.ExecutorService
import lazyitems.ItemContent
import lazyitems.ItemProvider
import lazyitems.ItemRegistry
import lazyitems.ItemScope
import media.MediaKind
import messages.MessageBody
import messages.MessageContent
import messages.MessageContentChecks
import preview.PreviewSurface
import scanning.ScanListener
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import textinput.EditingValue
import textinput.ImeConfig
import textinput.InputSession
import textinput.TextInputHost
import viewer.AttachmentOpener
import vision.BarcodeDetector

class SwitchedCallback(val captured: Any?, val second: Any?, val third: Any?, val fourth: Any?, val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val keyboardController = captured as FieldState
        // A NoOpDisposable is returned whether or not the field has focus; only a focused field
        // gets a session.
        if (keyboardController.hasFocus()) {
          // The ref starts empty and is filled only after the session exists, so the command
          // handler built next can reach the session it belongs to.
          val actuator = kotlin.jvm.internal.Ref.ObjectRef<InputSession>()
          val cb = keyboardController.editProcessor
          val onValueChange = keyboardController.onValueChange
          val textToReplace = EditCommandHandler(cb, onValueChange, actuator, 0)
          val host = second as TextInputHost
          val platformService = host.platformService
          platformService.startInput(third as EditingValue, fourth as ImeConfig, textToReplace, keyboardController.onImeAction)
          val session = InputSession(host, platformService)
          // The session is recorded on the host and on the field state, so later code can find it
          // from either side.
          host.currentSession.set(session)
          actuator.a = session
          keyboardController.inputSession = session
        }
        return NoOpDisposable()
      }
      1 -> {
        val semanticsReceiver = p1 as SemanticsPropertyReceiver
        SemanticsProperties.setContentDescription(semanticsReceiver, captured as String)
        // The three parts are joined with single spaces; for example, "A", "B" and "C" give "A B
        // C".
        SemanticsProperties.setStateDescription(semanticsReceiver, (second as DisplayText).text + " " + (third as String) + " " + (fourth as String))
        SemanticsProperties.setRole(semanticsReceiver, 0)
        return Unit
      }
      2 -> {
        val chatbotUrl = p1 as String
        val chatListAttachmentItem = captured as ConversationItem.MessageEntry
        val type = chatListAttachmentItem.body
        // Images go to the opener with a support check and a media kind taken from the content.
        // Files pass their message to the SwitchedFunction1 callback, and any other body type does
        // nothing.
        if (type is MessageBody.Image) {
          val type2 = AttachmentType.IMAGE
          val content = third as MessageContent.Image
          val isSupported = MessageContentChecks.isSupported(content)
          val kindValue = content.kindValue.value
          val mediaKind = MediaKind.fromValue(kindValue)
          (second as AttachmentOpener).open(chatbotUrl, type2, isSupported, mediaKind)
        }
        else if (type is MessageBody.File) {
          (fourth as SwitchedFunction1).invoke(chatListAttachmentItem.message)
        }
        return Unit
      }
      3 -> {
        val lifecycleOwner = captured as LifecycleOwner
        val executor = second as ExecutorService
        val scanListener = third as ScanListener
        val detector = fourth as BarcodeDetector
        val context = p1 as Context
        val previewView = PreviewSurface(context)
        val holder = CameraProviderHolder.instance
        // The provider future is created once and shared
        val providerFuture = synchronized(holder.lock) {
          var pending = holder.pendingFuture
          if (pending == null) {
            val runtime = CameraRuntime(context)
            pending = CompleterFutures.getFuture(InitializationResolver(holder, runtime))
            holder.pendingFuture = pending
          }
          pending
        }
        val mapper = ProviderMapper(0, context)
        val function = IndexedFunction(1, mapper)
        val directExecutor = DirectExecutors.direct()
        // The mapping runs on a direct executor, on whichever thread completes the provider
        // future; only the binding listener is moved to the main executor.
        val providerChain = FutureTransforms.transform(providerFuture, FunctionAdapter(function), directExecutor)
        providerChain.addListener(
          PreviewBinder(providerChain, lifecycleOwner, previewView, executor, scanListener, detector, 1),
          ContextHelper.getMainExecutor(context),
        )
        // The preview view is returned at once, before the camera is bound, because binding
        // happens later in the listener.
        return previewView
      }
      else -> {
        val layoutNode = third as androidx.compose.ui.layout.SubcomposeLayoutState
        val itemScope = fourth as ItemScope
        val itemContent = second as ItemContent
        val provider = ItemProvider(itemContent, layoutNode, itemScope)
        val registry = captured as ItemRegistry
        // Assigning the provider replaces any earlier one on this registry.
        registry.provider = provider
        return RegistryDisposer(2, registry)
      }
    }
  }
}

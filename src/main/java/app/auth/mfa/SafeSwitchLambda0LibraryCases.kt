// Cases of the R8-merged SafeSwitchLambda0 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.booking2.Duration2
import app.wallet2.TabIndex
import app.home.model.ExploreCategory
import app.home.model.SearchHistoryUiModel
import app.links.ViewModelLinks
import weldelix.WeldeLixViewModel
import app.pelnedor.WaitContinuation
import app.ui.ActivityHolder
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

            /**
             * Starts MfaViewModelAction in the given scope for the view model. No continuation is
             * passed, so the action runs as a fresh coroutine and this case returns at once.
             */
            0 -> {
                val launch = MfaViewModelAction(second as MfaViewModel, null)
                (first as kotlinx.coroutines.CoroutineScope).launch(block = launch as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            1 -> {
                // The state must hold an Int. A null value makes the !! below throw
                // NullPointerException before the callback runs.
                val value = (second as androidx.compose.runtime.MutableState<*>).value as Int?
                (first as (Int) -> Any?).invoke(value!!)
                return Unit
            }
            3 -> {
                // first() throws NoSuchElementException on an empty list, so the callback is
                // reached only when the list has at least one item.
                val item = (second as List<*>).first()
                (first as (Any?) -> Any?).invoke(item)
                return Unit
            }
            4 -> {
                val holder = first as Hp.c_2
                val sender = holder.d
                val context: Context = holder.i
                // The stamp uses the default locale, and createTempFile adds its own random digits
                // after the "JPEG_<stamp>_" prefix and ends the name with ".jpg". Two captures in
                // the same second still get different files.
                val dateStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val fileName = String.format("JPEG_%s_", dateStamp)
                val file = File.createTempFile(fileName, ".jpg", context.cacheDir)
                file.createNewFile()
                // The file goes in the cache directory and is marked for deletion when the VM
                // exits, so unused captures don't pile up.
                file.deleteOnExit()
                // The authority must match a provider declared under the app's package name with
                // this suffix, or no uri is produced.
                val authority = context.packageName + ".zendesk.messaging.provider"
                val uri: Uri? = FileProvider.c(0, context.applicationContext, authority).a(file)
                // With no uri, nothing is stored, no listener is told and no camera is launched;
                // the case still returns Unit.
                if (uri != null) {
                    holder.w = uri
                    holder.e.invoke(listOf(uri))
                    val launcher = holder.t
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property cameraLauncher has not been initialized",
                        )
                    launcher.a(uri, null)
                    holder.v = second as E3.j
                }
                return Unit
            }
            5 -> {
                (first as (Any?) -> Any?).invoke(second as ExploreCategory)
                return Unit
            }
            6 -> {
                (first as (Any?) -> Any?).invoke(second as TabIndex)
                return Unit
            }
            8 -> {
                (first as (Any?) -> Any?).invoke(second as SearchHistoryUiModel)
                return Unit
            }
            9 -> {
                (first as (Any?) -> Any?).invoke(second as Duration2)
                return Unit
            }
            10 -> {
                // Same pattern as case 0: the continuation is created without a parent
                // continuation and launched as a new coroutine in the scope.
                val waitContinuation = WaitContinuation(second as WeldeLixViewModel, null)
                (first as kotlinx.coroutines.CoroutineScope).launch(block = waitContinuation as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            11 -> return USBankAccountFormKt.m(first as () -> Any?, second as () -> Any?)
            else -> {
                // The string becomes the item of a ShowChooseItem event, which is dispatched for
                // the view model instead of being handled here.
                val event = ViewModelLinks.Event.ShowChooseItem(second as String)
                val vm = first as ViewModelLinks
                ActivityHolder.Dispatcher.dispatch(vm, event)
                return Unit
            }

// Cases of the R8-merged MultiResultHandler whose caseId no class of this app constructs (media picker, permissions, Stripe financial connections, web view and car setup results; none registers this callback). Kept aside, out of the build.
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.messaging.MediaUploadHandler
import app.messaging5.UploadFile
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.stripe.android.financialconnections.FinancialConnectionsSheetForTokenResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultForTokenCallback
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForTokenLauncher
import eq.DispatchState
            1 -> {
                // Case 1 acts only when a equals RESULT_OK; any other result code does nothing,
                // and the holder is not told.
                val mediaResult = result as androidx.activity.result.ActivityResult
                if (mediaResult.a == Activity.RESULT_OK) {
                    val intent = mediaResult.d
                    val singleUri = intent?.data
                    val clipData = intent?.clipData
                    val holder = target as MediaUploadHandler
                    // A single returned URI takes precedence over clip data, and a result with
                    // neither does nothing.
                    if (singleUri != null) {
                        val mapper = holder.fileMapper
                        val uploads = listOf(mapper.toUploadFile(holder.context, singleUri))
                        val uris = listOf(singleUri)
                        holder.onFilesSelected(uris)
                        // The selected files go to callback when one is set. With no callback, the
                        // holder's onCancelled runs instead, after onFilesSelected has already
                        // run.
                        val callback = holder.callback
                        if (callback != null) {
                            callback.invoke(uploads)
                        } else {
                            holder.onCancelled()
                        }
                    } else if (clipData != null) {
                        val count = clipData.itemCount
                        val files = ArrayList<UploadFile>()
                        for (index in 0 until count) {
                            val uri = clipData.getItemAt(index).uri
                            val context = holder.context
                            val contentResolver = context.contentResolver
                            // Each clip-data URI gets a persistable read grant before it is mapped
                            // to an upload file.
                            contentResolver?.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            files.add(holder.fileMapper.toUploadFile(context, uri))
                        }
                        // The URIs passed to onFilesSelected are parsed back from each upload
                        // file's uri string, keeping the clip order.
                        val uris = files.map { Uri.parse(it.uri) }
                        holder.onFilesSelected(uris)
                        val callback = holder.callback
                        if (callback != null) {
                            callback.invoke(files)
                        } else {
                            holder.onCancelled()
                        }
                    }
                }
            }
            3 -> {
                FinancialConnectionsSheetForTokenLauncher.a(
                    target as FinancialConnectionsSheetResultForTokenCallback,
                    result as FinancialConnectionsSheetForTokenResult
                )
            }
            4 -> {
                // Case 4 passes the result to the pending callback and then clears it, so a later
                // result finds null and does nothing.
                val granted = result as Boolean
                val state = target as DispatchState
                state.callback?.invoke(granted)
                state.callback = null
            }
            5 -> {
                val granted = result as Boolean?
                val activity = target as WebViewActivity
                // Case 5 loads the initial URL only when a result arrived and the user is
                // authenticated. A false result still counts as arrived; a null result or a
                // signed-out user finishes the activity.
                if (granted != null && activity.userManager.authState.isAuthenticated())
                    activity.loadInitialUrl()
                else
                    activity.finish()
            }
            else -> {
                // Any other kind only checks that the result is a Boolean, then updates the
                // location permission state whatever its value.
                result as Boolean
                (target as AndroidAutoSetupActivity).viewModel.carAndVoicePreferencesUtil.updateLocationPermission()
            }

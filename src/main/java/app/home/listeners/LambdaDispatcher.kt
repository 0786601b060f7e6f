package app.home.listeners

import android.net.Uri
import app.booking.ui.NavCommand
import app.conversationui.HeaderRenderState
import app.messagingheader.HeaderState
import app.messagingview.MessagingHeaderView
import app.permissioncheck.PermissionChecker
import com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel
import app.scanner.ScanLauncher
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView

/** Single callback type whose behaviour is selected by [kind]; [target] is the object the callback acts on. */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    /**
     * Each kind expects one specific target type and argument type. Pairing a kind with the wrong
     * objects throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            3 -> {
                val state = p1 as HeaderState
                val view = target as MessagingHeaderView
                val enabled = view.rendering.state.enabled
                val title = view.resources.getString(2132085725)
                // Only the title changes; the view's current enabled flag is carried over.
                return HeaderState.copyWith(state, title, enabled, null, null, null, false, 60)
            }
            10 -> {
                val state = p1 as HeaderRenderState
                val view = target as ConversationsListScreenView
                val config = view.a.i
                val title = config.b
                val logoUri = Uri.parse(config.d)
                // The dark variants reuse the same values as the light ones.
                val primaryColor = view.a.i.a.a
                val primaryColorDark = view.a.i.a.a
                val onPrimaryColor = view.a.i.a.b
                val onPrimaryColorDark = view.a.i.a.b
                return HeaderRenderState.copyWith(
                    state,
                    title,
                    config.c,
                    logoUri,
                    primaryColor,
                    primaryColorDark,
                    onPrimaryColor,
                    onPrimaryColorDark,
                    8,
                )
            }
            else -> {
                val command = p1 as NavCommand
                val activity = target as PromotionsActivity
                var handled = false
                if (command is PromotionsViewModel.Navigation.SignIn) {
                    activity.startActivity(UserManagementActivity.createLoginIntent(activity, null, null, 50))
                    handled = true
                } else if (command is PromotionsViewModel.Navigation.ScanCode) {
                    // A result of 0 is a granted permission under the platform's
                    // PackageManager.PERMISSION_GRANTED. The scan uses request code 9876 and the
                    // permission request uses 9877, so result handlers must match those codes.
                    if (PermissionChecker.check(activity, "android.permission.CAMERA") == 0) {
                        val scanner = ScanLauncher(activity)
                        scanner.requestCode = 9876
                        scanner.start()
                    } else {
                        activity.requestPermissions(arrayOf("android.permission.CAMERA"), 9877)
                    }
                    handled = true
                }
                return handled
            }
        }
    }
}

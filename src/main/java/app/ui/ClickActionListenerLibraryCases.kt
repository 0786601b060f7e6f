// Cases of the R8-merged ClickActionListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import app.checkout3.StartStopCheckoutViewModel
import app.dialog5.InfoDialog
import app.forms.InputDialog
import app.fragment.ClosableFragment
import app.ui.binding.IconLabelBinding
import app.viewstate.ProgressHost
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.rooteddevices.RootedDeviceActivity
import kotlinx.coroutines.launch
import zendesk.ui.android.common.buttonbanner.ButtonBannerView
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView
import zendesk.ui.android.conversation.articleviewer.articleheader.b_2
            /**
             * Kind 0 invokes v.a of the header view with BACK.
             */
            0 -> (target as ArticleHeaderView).v.a.invoke(b_2.a_2.BACK)
            2 -> {
                // Kind 2 detaches the binding's root; if the root's parent is not a ViewGroup, the
                // as? cast yields null and nothing is removed.
                val binding = target as IconLabelBinding
                (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            }
            3 -> {
                // The dialog's action runs first, then the keyboard is hidden for the clicked
                // view's window, then the dialog closes; a null onActionClick skips only the
                // action.
                val dialog = target as InputDialog
                dialog.onActionClick?.invoke()
                val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 2)
                dialog.dismiss()
            }
            5 -> {
                // Unlike kind 3, the dialog is dismissed before its callback runs, so onDismissed
                // sees an already dismissed dialog.
                val dialog = target as InfoDialog
                dialog.dismiss()
                dialog.onDismissed?.invoke()
            }
            /**
             * Kind 6 closes the fragment through its own close method.
             */
            6 -> (target as ClosableFragment).close()
            7 -> {
                val bannerView = target as ButtonBannerView
                bannerView.a.b.invoke()
                // The three calls on the banner run in this order: a.b is invoked, then v is
                // cancelled, then d is called.
                bannerView.v.cancel()
                // Any kind not listed, such as 1 or 4, falls through to the else branch, so the
                // target must then be a RootedDeviceActivity or the cast throws.
                bannerView.d()
            }
            else -> (target as RootedDeviceActivity).finish()

// Cases of the R8-merged CallbackDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.Manifest
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.booking.ui3.AccessibilityNoticeKt
import app.booking.ui3.TimerState
import app.compose.lambdas.Element
import app.ui.components.FloatDefaults
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment
import com.stripe.android.link.LinkController
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.model.LinkAccount
import geometry.IntRect
import geometry.LayoutDirection
import alignment.Alignment
import kotlin.math.max
import kotlin.math.min
import graphics.Event
import util.ColorUtils
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
            0 -> {
                val userOrNull = o as User?
                val errorOrNull = o1 as Throwable?
                val d = target as AccountViewModel
                // Stores the fetched user, even a null one, before refreshing. The error argument
                // is not consulted.
                d.userState.value = userOrNull
                d.refresh()
                // A selected location takes priority. Its pending search is replayed, and pending
                // navigation is opened only when no location is selected.
                if (d.selectedLatLng != null) {
                    val pendingSearch = d.pendingSearch
                    if (pendingSearch != null) {
                        AccountViewModel.showLocation(d, pendingSearch.first, pendingSearch.second, false)
                    }
                } else {
                    val pendingNavigation = d.pendingNavigation
                    if (pendingNavigation != null) d.openNavigation(pendingNavigation)
                }
                Unit
            }
            1 -> {
                val composer = o as Composer
                val changed = o1 as Int
                val flags = updateChangedFlags(1)
                AccessibilityNoticeKt.AccessibilityNotice(target as TimerState, composer, flags)
                Unit
            }
            2 -> {
                val anchorBounds = o as IntRect
                val menuBounds = o1 as IntRect
                val menuPopupMargins = FloatDefaults.menuMargin
                // Places the anchor's overlap midpoint along the menu as a fraction. For example,
                // anchor 0–100 and menu 50–150 give overlapTop 50, overlapBottom 100, a midpoint
                // of 75, x 25 and a ratio of 0.25.
                val ratio =
                    if (menuBounds.left >= anchorBounds.right) {
                        0f
                    } else if (menuBounds.right <= anchorBounds.left) {
                        1f
                    } else if (menuBounds.width != 0) {
                        val overlapTop = max(anchorBounds.left, menuBounds.left)
                        val overlapBottom = min(anchorBounds.right, menuBounds.right)
                        val overlap = overlapBottom + overlapTop
                        val x = overlap / 2 - menuBounds.left
                        x.toFloat() / menuBounds.width
                    } else {
                        0f
                    }
                // The same rule is applied vertically with top and bottom. A menu below the anchor
                // gives 0, and one above gives 1.
                val ratioY =
                    if (menuBounds.top >= anchorBounds.bottom) {
                        0f
                    } else if (menuBounds.bottom <= anchorBounds.top) {
                        1f
                    } else if (menuBounds.height != 0) {
                        val overlapTop = max(anchorBounds.top, menuBounds.top)
                        val overlapBottom = min(anchorBounds.bottom, menuBounds.bottom)
                        val overlap = overlapBottom + overlapTop
                        val x = overlap / 2 - menuBounds.top
                        x.toFloat() / menuBounds.height
                    } else {
                        0f
                    }
                // Both fractions are packed into one value and published through the state, so
                // readers see a single update.
                val packed = ColorUtils.pack(ratio, ratioY)
                val event = Event(packed)
                (target as MutableState<Any?>).value = event
                Unit
            }
            3 -> {
                val composer = o as Composer
                val changed = o1 as Int
                val flags = updateChangedFlags(1)
                (target as Element).render(composer, flags)
                Unit
            }
            4 -> {
                val customerInfoProvided = o as LinkAccount
                val customerInfoStored = o1 as LinkControllerInteractor.State
                LinkControllerInteractor.l(
                    target as LinkController.PaymentMethodType,
                    customerInfoProvided,
                    customerInfoStored
                )
            }
            5 -> {
                val userOrNull = o as User?
                val errorOrNull = o1 as Throwable?
                (target as kotlin.jvm.functions.Function1<Throwable?, Unit>).invoke(errorOrNull)
                Unit
            }
            6 -> {
                val countVal11 = o as DialogInterface
                val countVal2 = o1 as Int
                (target as AddCardPaymentFragment).permissionLauncher.launch(Manifest.permission.CAMERA, null)
                Unit
            }
            7 -> {
                val countVal1 = o as DialogInterface
                val countVal2 = o1 as Int
                (target as Fragment).requestPermissions(arrayOf(Manifest.permission.CAMERA), 9877)
                Unit
            }
            8 -> {
                val size = o as Int
                val layoutDirection = o1 as LayoutDirection
                (target as Alignment.CrossAxisAlignment).align(0, size, layoutDirection)
            }

/*
 * One function object serves many callbacks, and the kind chosen at construction picks the branch.
 * That branch casts target, and it reads the two arguments in its own way. Branches cover opening
 * a barrier, publishing drive-up results, and launching pointer handling. Others compare
 * countries, filter changed-state sets, copy a booking into landing state, and call Stripe
 * helpers. Two more queue apply notifications without a lock and react to a registration result.
 */
package app.checkout3

import androidx.lifecycle.LifecycleOwner
import app.actions.UserAction
import app.callbacks.ChangeSink
import app.dialogs.ErrorDialogs
import driveup.DriveUpManagerImpl
import app.places.search.LandingViewModel
import app.usererrors.UserErrors
import app.usermanagement.viewmodel.RegisterUserViewModel
import app.usermanagement.viewmodel.SignInAction
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.exceptions.ApiException
import com.stripe.android.core.model.Country
import com.stripe.android.core.model.CountryUtils
import com.stripe.android.ui.core.elements.BsbElement
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardWidgetViewModel
import dispatch.NotifyAction
import java.text.Collator
import kotlinx.coroutines.launch
import uicollection.WrappedSet
import uiinput.PointerPosition
import uinode.InputNode
import uiruntime.RuntimeErrors
import uisnapshot.ApplyObserver
import uisnapshot.TrackedState

/**
 * Forwards results to target.
 */
class ResultHandler(
    val kind: Int,
    val target: Any,
) : (Any?, Any?) -> Any? {
    /**
     * Any kind outside 0 through 8 falls to the registration branch.
     */
    override fun invoke(o: Any?, o2: Any?): Any? = when (kind) {
        0 -> with(target as StartStopCheckoutViewModel) {
            val action = BarrierAction(1, this)
            // The loading indicator is shown before the barrier request starts. The callback
            // carries the follow-up action.
            showLoading()
            val callback = BarrierCallback(this, action)
            bookingRepository.openBarrier(open = true, callback = callback)
            Unit
        }
        1 -> with(target as DriveUpManagerImpl) {
            val list = o as List<*>?
            hasDriveUps = list != null && list.isNotEmpty()
            // Null and empty lists both leave hasDriveUps false. Null is published as an empty
            // list.
            results.value = list ?: emptyList<Any?>()
            Unit
        }
        2 -> with(target as InputNode) {
            val position = o2 as PointerPosition?
            nodeScope().launch { handleInput(position) }
            Unit
        }
        3 -> CountryUtils.b(target as Collator, o as Country, o2 as Country)
        4 -> with(target as ChangeSink) {
            val changed = o as Set<*>
            // WrappedSet is scanned through its backing slots. Other sets go through any.
            if (changed is WrappedSet) {
                val backing = changed.backing
                val elements = backing.elements
                val metadata = backing.metadata
                // With fewer than two metadata words, lastIndex is negative and nothing is
                // scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Walk the metadata words; a byte below 0x80 marks a filled slot.
                    while (true) {
                        var slot = metadata[i]
                        // A word is skipped only when every one of its eight bytes has the high
                        // bit set and the low bit clear.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // This gives 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. For example, when i equals lastIndex, (0).inv() ushr 31
                            // is 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // Byte j of word i is element i*8+j. For example, i=2 and j=3
                                    // gives element 19.
                                    val element = elements[(i shl 3) + j]
                                    // The first element that is not a TrackedState, or has flag 4,
                                    // offers the whole set once. The remaining elements are not
                                    // checked.
                                    if (element !is TrackedState || element.hasFlag(4)) {
                                        offer(changed)
                                        return@with Unit
                                    }
                                }
                                slot = slot shr 8
                            }
                            // Only the final, shorter word ends the scan here.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                return@with Unit
            }
            // Other sets follow the same rule: any non-TrackedState or flag-4 element offers the
            // set.
            if (changed.any { it !is TrackedState || it.hasFlag(4) }) {
                offer(changed)
            }
            Unit
        }
        5 -> with(target as LandingViewModel) {
            val booking = o as Booking?
            val current = state.value
            // A null state stays null.
            state.value = current?.copy(booking = booking)
            Unit
        }
        6 -> BsbElement.a(target as BsbElement, o as Boolean, o2 as String?)
        7 -> CardInputWidget.h(target as String?, o as LifecycleOwner, o2 as CardWidgetViewModel)
        8 -> with(target as ApplyObserver) {
            val changed = o as Set<*>
            while (true) {
                // pendingChanges holds null, one Set, or a List of Sets. For example, null and
                // then A gives A. A followed by B gives [A, B]. A list gets the new set appended.
                val current = pendingChanges.get()
                val updated = when (current) {
                    null -> changed
                    is Set<*> -> listOf(current, changed)
                    is List<*> -> current + listOf(changed)
                    else -> RuntimeErrors.fail("Unexpected notification")
                }
                do {
                    // On a failed swap, the swap is retried while the value is unchanged.
                    // Otherwise the merge is rebuilt from the new value.
                    if (pendingChanges.compareAndSet(current, updated)) {
                        // A notify action is scheduled only when drainChanges returns true.
                        if (drainChanges()) {
                            executor.invoke(NotifyAction(27, this))
                        }
                        return@with Unit
                    }
                } while (pendingChanges.get() === current)
            }
        }
        else -> with(target as RegisterUserViewModel) {
            val registeredUser = o as User?
            val e = o2 as Throwable?
            hideLoading()
            // A registered user is stored, and loading is hidden again before the follow-up user
            // action runs with loading.
            if (registeredUser != null) {
                user.value = registeredUser
                hideLoading()
                runWithLoading(action = UserAction(13, this, registeredUser))
            } else if (e != null) {
                // An existing-user API error opens a dialog holding the entered email and a
                // sign-in action. Any other error goes to handleError. If there is neither user
                // nor error, only loading is hidden.
                if (e is ApiException && UserErrors.isExistingUser(e.apiError)) {
                    val email = formComponent.emailText.value
                    val action = SignInAction(0, this)
                    showDialog(ErrorDialogs.existingAccountDialog(context, email, e, action))
                } else {
                    handleError(null, e)
                }
            }
            Unit
        }
    }
}
